/*
 * Supplies frame thumbnails to a grid-style AdapterView, one cell per Frame_Model addressed by
 * list index. Each cell is inflated from frames_thumb or recycled. Its ImageView first gets the
 * frame resource, then Glide loads the thumbnail into the same view.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.GarbeFen.navratriphotoframes.Model.Frame_Model;
import com.GarbeFen.navratriphotoframes.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Frame_Adapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<Frame_Model> frames;

    public Frame_Adapter(Context context, ArrayList<Frame_Model> frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public int getCount() {
        return frames.size();
    }

    @Override
    public Object getItem(int i) {
        return frames.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(convertView==null){

            // Inflated with a null parent, so layout parameters on the XML root are not applied to
            // the cell.
            grid = inflater.inflate(R.layout.frames_thumb, null);
        }else{
            grid = convertView;
        }
        ImageView imageView = grid.findViewById(R.id.diwali_frame_thumb);
        // The frame bitmap is decoded synchronously and shown first; the Glide load below targets
        // the same ImageView, so the thumbnail replaces it once loaded.
        imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), frames.get(position).getFrame()));
        Glide.with(context).load(frames.get(position).getThumb()).into(imageView);
        return grid;
    }
}
