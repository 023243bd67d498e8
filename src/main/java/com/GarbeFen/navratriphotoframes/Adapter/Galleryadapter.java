/*
 * Backs the list of saved creations: each row loads an image path with Glide and wires open,
 * share, set-as-wallpaper and delete actions. Tapping the row starts Activity_MyCreationView with
 * the path. The three buttons get listener objects holding this adapter and the row position;
 * after a confirmation dialog they call shareImage, Delete_Image or change the paths list.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.GarbeFen.navratriphotoframes.Activity_MyCreationView;
import com.GarbeFen.navratriphotoframes.Helper.helper_my;
import com.GarbeFen.navratriphotoframes.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;
import java.util.ArrayList;

public class Galleryadapter extends BaseAdapter {
    public final Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list itself, so removals by
     * DeleteConfirmListener change the caller's list too.
     */
    public ArrayList<String> paths = new ArrayList();

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    public static final class ViewHolder {
        public ImageView deleteButton;
        public ImageView iconView;
        public LinearLayout container;
        public ImageView setAsButton;
        public ImageView shareButton;
    }

    public Galleryadapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }


    /**
     * Deletes the MediaStore entry whose _data column equals the file's absolute path, tries once
     * more if the file still exists, and returns true when the file is gone.
     */
    public static boolean delete(Context context, File file) {
        String[] strArr = new String[]{file.getAbsolutePath()};
        ContentResolver contentResolver = context.getContentResolver();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        contentResolver.delete(contentUri, "_data=?", strArr);
        if (file.exists()) {
            contentResolver.delete(contentUri, "_data=?", strArr);
        }
        return !file.exists();
    }

    /**
     * Deletes the file only if it exists; on success it shows a toast and calls
     * helper_my.refreshGallery. A missing file or a failed delete gives no message.
     */
    public  void Delete_Image(Context context,String imagePath){
        File file = new File(imagePath);
        if (file.exists()) {
            if (file.delete()) { //Deleting from folder
                Toast.makeText(context, "Delete Successfully", Toast.LENGTH_SHORT).show();
                //For refresh my gallery after delete from folder call
                helper_my.refreshGallery(file,context);
            }
        }
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Scans the file into the media store first so the callback gets a content Uri, then sends it
     * as the stream of an image SEND intent through a chooser.
     */
    public void shareImage(final String shareText, String path) {
        MediaScannerConnection.scanFile(this.activity, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String str, Uri uri) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.putExtra("android.intent.extra.STREAM", uri);
                Galleryadapter.this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
            }
        });
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated against parent without attaching and gets a fresh ViewHolder in
        // its tag; a recycled row reuses its tag's holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_gallery, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iconView = convertView.findViewById(R.id.imgIcon);
            viewHolder.deleteButton = convertView.findViewById(R.id.imgDelete);
            viewHolder.container = convertView.findViewById(R.id.id_mycreation);
            viewHolder.shareButton = convertView.findViewById(R.id.imgShare);
            viewHolder.setAsButton = convertView.findViewById(R.id.imgSetAs);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set on every bind, because a recycled row now shows another position.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Galleryadapter.this.activity, Activity_MyCreationView.class);
                intent.putExtra("path", Galleryadapter.this.paths.get(position));
                Galleryadapter.this.activity.startActivity(intent);
            }
        });
        viewHolder.shareButton.setOnClickListener(new ShareClickListener(this,position));
        viewHolder.setAsButton.setOnClickListener(new WallpaperClickListener(this,position));
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this,position));

        Glide.with(activity).load(this.paths.get(position)).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.iconView);
        System.gc();
        return convertView;
    }
}
