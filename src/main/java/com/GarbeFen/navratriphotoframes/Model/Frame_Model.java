/*
 * Pairs two int values, a thumbnail and a frame, behind plain getters and setters; both fields are
 * also public.
 */
package com.GarbeFen.navratriphotoframes.Model;

public class Frame_Model {

    public int thumb;
    public int frame;

    public Frame_Model(int thumb, int frame) {
        this.thumb = thumb;
        this.frame = frame;
    }

    public int getFrame() {
        return frame;
    }

    public int getThumb() {
        return thumb;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }
}
