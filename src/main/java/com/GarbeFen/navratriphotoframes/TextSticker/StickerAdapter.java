package com.GarbeFen.navratriphotoframes.TextSticker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The sticker dialog's grid: one cell per asset path, showing that asset's image. Positions match
 * stickerPaths, which the editors' item click reads.
 */
public class StickerAdapter extends BaseAdapter {
    public final ArrayList<String> stickerPaths;
    public final Context context;

    public StickerAdapter(ArrayList<String> stickerPaths, Context context) {
        this.stickerPaths = stickerPaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return stickerPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return stickerPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            // Cells are 80dp high and as wide as the grid's column; the image fits inside.
            float density = context.getResources().getDisplayMetrics().density;
            cell = new ImageView(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (80 * density)));
            cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.setPadding((int) (6 * density), (int) (6 * density), (int) (6 * density), (int) (6 * density));
        }
        try (InputStream in = context.getAssets().open(stickerPaths.get(position))) {
            cell.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cell;
    }
}
