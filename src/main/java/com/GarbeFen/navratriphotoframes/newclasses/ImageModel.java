/*
 * Data holder for one frame image: an id and an image_url, the URL that ImageAdapter loads and
 * forwards to the editors.
 */
package com.GarbeFen.navratriphotoframes.newclasses;

public class ImageModel {
    public String id, image_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
