/*
 * Feeds texture thumbnails to the texture list: each position maps to an asset path, and getView
 * decodes that asset into the row's circular image on every call. The path list is the one the
 * activity passed in, and the activity builds a new list and adapter whenever the panel opens.
 */
package com.GarbeFen.navratriphotoframes.TextSticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.GarbeFen.navratriphotoframes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class TextureAdapter extends BaseAdapter {
    public final ArrayList<String> texturePaths;
    public final Context context;

    public TextureAdapter(ArrayList<String> texturePaths, Context context) {
        this.texturePaths = texturePaths;

        this.context = context;
    }

    @Override
    public int getCount() {
        return texturePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return texturePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions; the activity's click listener uses the position to pick the
        // matching texture path.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        new ViewHolder();
        // A recycled row is reused as it is and only gets a new image.
        if (null==convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.texture_item, null);
        }
        CircleImageView textureImageView = convertView.findViewById(R.id.cvTextureItem);
        // try-with-resources closes the asset stream after decoding. An IOException is logged, and
        // the row is returned without a new image.
        try (InputStream textureStream = context.getAssets().open(texturePaths.get(position))) {
            Bitmap textureBitMap=BitmapFactory.decodeStream(textureStream);
            textureImageView.setImageBitmap(textureBitMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public class ViewHolder {
    }

}
