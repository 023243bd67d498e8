/*
 * Shows a grid of square photo frames and guards leaving the screen with a confirm dialog.
 * onCreate sets the layout and full-screen flag, registers a database listener that picks a banner
 * ad call from a stored "provider+id" value, fills the frames list and hands it to a Frame_Adapter
 * on the grid, then wires the back, album and grid-item clicks. The listener is kept in a field so
 * onDestroy can unregister it from the same database location. The back key and the dialog share
 * one path: onBackPressed only opens the dialog, and only its yes button finishes the activity.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.Adapter.Frame_Adapter;
import com.GarbeFen.navratriphotoframes.Model.Frame_Model;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.ArrayList;

import unnamed.BackButtonListener;
import unnamed.FrameItemClickListener;
import unnamed.FrameLoader;

public class SquareActivity extends AppCompatActivity {

    public ArrayList<Frame_Model> frames;
    public GridView gridView;
    public TextView albumButton;
    /**
     * Refers to this activity and serves as the dialog's context.
     */
    public final SquareActivity self = SquareActivity.this;
    public static int pos;

    public String adId;
    /**
     * The banner setting's database listener, removed when the screen is destroyed.
     */
    public ValueEventListener bannerListener;
    /**
     * Call at most once per activity: the field keeps only the latest listener, and onDestroy
     * removes just that one.
     */
    public void BannerSEVAAds() {
        // The listener stays registered while the screen lives, so every later change to the
        // stored value runs this again and requests another banner for this activity.
        bannerListener = new Firebase(adsimp.BanerAds).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String s = dataSnapshot.getValue(String.class);
                // An absent value loads no banner.
                if (s == null) {
                    return;
                }
                // The value is split on each plus sign, so "mob+123" gives provider "mob" and adId
                // "123". A value with no plus yields one element and loads nothing. Parts after
                // the second are ignored.
                String[] split = s.split("\\+");
                if (split.length > 1) {
                    adId = split[1];
                    // Provider names are matched exactly and case-sensitively. An unknown name
                    // still sets adId but requests no banner.
                    switch (split[0]) {
                        case "unity":

                            G_AdsManager.getInstance().loadunityBanner(SquareActivity.this, adId);

                            break;
                        case "fb":
                            G_AdsManager.getInstance().MetaBannerShow(SquareActivity.this, adId);
                            break;
                        case "mob":
                            G_AdsManager.getInstance().loadBanner(SquareActivity.this, adId);
                            break;
                        case "applovin":
                            G_AdsManager.getInstance().showBannerMax(SquareActivity.this, adId);
                            break;
                        default:
                            break;
                    }
                }
            }

            // Database errors are ignored, so a failed read leaves the screen without a banner.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    public void DialogBoxClass_Back() {
        // A new dialog is built on each call, so nothing carries over between back presses.
        Dialog exit = new Dialog(self);
        exit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fits the dialog layout.
        exit.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so neither the back key nor an outside tap dismisses it; only the two
        // buttons act.
        exit.setCancelable(false);
        exit.setContentView(R.layout.dialog_back);
        TextView yes = exit.findViewById(R.id.dialogButtonyes);
        TextView no = exit.findViewById(R.id.dialogButton_no);
        yes.setOnClickListener(view -> {
            finish();
        });
        no.setOnClickListener(new DialogCancelListener(exit));
        exit.show();
    }

    @Override
    public void onBackPressed() {
        DialogBoxClass_Back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_frame);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        BannerSEVAAds();

        albumButton = findViewById(R.id.album_btn);
        albumButton.startAnimation(AnimationUtils.loadAnimation(SquareActivity.this, R.anim.blink));
        findViewById(R.id.back).setOnClickListener(new BackButtonListener(SquareActivity.this));
        gridView = findViewById(R.id.frame_thumb);
        // The list is rebuilt on each creation. The order of the addFrame calls is the grid order,
        // and sq12 comes right after sq7, so positions do not follow resource numbers. Every entry
        // passes the same thumb drawable as its second argument.
        frames = new ArrayList<>();
        FrameLoader.addFrame(R.drawable.sq1, R.drawable.thumb, frames);
        FrameLoader.addFrame(R.drawable.sq2, R.drawable.thumb, frames);
        FrameLoader.addFrame(R.drawable.sq3, R.drawable.thumb, frames);
        FrameLoader.addFrame(R.drawable.sq4, R.drawable.thumb, frames);
        FrameLoader.addFrame(R.drawable.sq5, R.drawable.thumb, frames);

        FrameLoader.addFrame(R.drawable.sq7, R.drawable.thumb, frames);

        FrameLoader.addFrame(R.drawable.sq12, R.drawable.thumb, frames);

        FrameLoader.addFrame(R.drawable.sq8, R.drawable.thumb, frames);
        FrameLoader.addFrame(R.drawable.sq9, R.drawable.thumb, frames);
        FrameLoader.addFrame(R.drawable.sq10, R.drawable.thumb, frames);
        FrameLoader.addFrame(R.drawable.sq11, R.drawable.thumb, frames);
        FrameLoader.addFrame(R.drawable.sq13,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq14,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq15,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq16,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq17,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq18,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq19,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq20,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq21,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq22,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq23,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq24,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq25,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq26,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq27,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq28,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq29,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq30,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq31,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq32,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq33,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq34,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq35,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq36,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq37,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq38,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq39,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq40,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq41,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq42,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq43,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq44,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq45,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq46,R.drawable.thumb,frames);
        FrameLoader.addFrame(R.drawable.sq47,R.drawable.thumb,frames);
        // The adapter and the item click listener are attached only after the list is complete.
        gridView.setAdapter(new Frame_Adapter(this, frames));
        gridView.setOnItemClickListener(new FrameItemClickListener(SquareActivity.this));

        albumButton.setOnClickListener(v -> {
            Intent myIntent = new Intent(SquareActivity.this, OwnCreation.class);
            startActivity(myIntent);
            // finish() takes this grid off the back stack, so backing out of the album does not
            // return here.
            finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fresh reference to the same location is enough, because removal is keyed by the
        // listener object kept in bannerListener.
        new Firebase(adsimp.BanerAds).removeEventListener(bannerListener);
    }
}
