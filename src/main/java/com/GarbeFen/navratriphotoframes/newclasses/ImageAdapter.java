/*
 * Feeds a list of ImageModel entries to a RecyclerView, loading each image_url into an item with
 * Glide. Tapping an item opens one of two editor screens, chosen by frameType. The chosen screen
 * gets the URL under "image" and the string "true" under "isonline". The list sits in a static
 * field, so building a new adapter replaces the list that every existing instance reads.
 */
package com.GarbeFen.navratriphotoframes.newclasses;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.GarbeFen.navratriphotoframes.ImageEditone;
import com.GarbeFen.navratriphotoframes.R;
import com.GarbeFen.navratriphotoframes.SqureEditoneActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.VHolder> {

    public final Activity activity;
    public final String frameType;
    /**
     * Static and assigned in the constructor, so the last adapter built decides what all instances
     * bind and count.
     */
    public static ArrayList<ImageModel> list;

    public ImageAdapter(Activity activity, ArrayList<ImageModel> list, String frameType) {
        this.activity = activity;
        ImageAdapter.list = list;
        this.frameType = frameType;
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_image, parent, false);

        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, final int position) {

        // Glide shows the thumbframe drawable while loading; if the load fails, it shows the
        // random color resource from Helper as the error image.
        Glide.with(activity).load(list.get(position).getImage_url()).error(Helper.getRandomColor()).placeholder(R.drawable.thumbframe).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "rectengle" opens ImageEditone; any other value, including
                // null-safe spellings such as "rectangle", falls to the square editor. position is
                // the value captured when this item was bound.
                if (frameType.equals("rectengle")){
                    Log.v(":::type","rectengle");
                    Intent intent = new Intent(activity, ImageEditone.class);
                    intent.putExtra("isonline", "true");
                    intent.putExtra("image", list.get(position).getImage_url());
                    activity.startActivity(intent);
                }
                else{
                    Log.v(":::type","square");
                    Intent intent = new Intent(activity, SqureEditoneActivity.class);
                    intent.putExtra("isonline", "true");
                    intent.putExtra("image", list.get(position).getImage_url());
                    activity.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);


        }
    }
}
