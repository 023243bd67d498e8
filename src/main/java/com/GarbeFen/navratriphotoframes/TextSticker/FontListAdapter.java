/*
 * Serves font asset paths to a grid. getCount and getItem read the path list, and ids are
 * positions. getView builds a centred sample TextView once per recycled cell and sets a fresh
 * typeface for each position.
 */
package com.GarbeFen.navratriphotoframes.TextSticker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The font dialog's grid: one cell per font asset path, a sample text drawn in that font.
 * Positions match fontPaths, which TextActivity's font click reads.
 */
public class FontListAdapter extends BaseAdapter {
    public final ArrayList<String> fontPaths;
    public final Context context;

    public FontListAdapter(ArrayList<String> fontPaths, Context context) {
        this.fontPaths = fontPaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fontPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return fontPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps the size, padding and sample text it was built with, so only the
        // typeface below changes when it is rebound.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            // 12dp in pixels, truncated by the cast: at density 2.625 this is 31.5, giving 31 px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            cell = new TextView(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding, padding, padding, padding);
            cell.setTextSize(20);
            cell.setText("Text");
        }
        // Loaded on every bind, recycled cell or not, so a reused cell never shows the font of its
        // earlier position.
        cell.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths.get(position)));
        return cell;
    }
}
