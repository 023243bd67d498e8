/*
 * Shows a grid of 59 built-in frames and loads a banner whose ad network and unit id come from a
 * database value. onCreate builds the frame list, hands it to Frame_Adapter for the GridView and
 * attaches click handlers from other classes. The album button swaps this screen for OwnCreation.
 * BannerSEVAAds registers a live database listener from onCreate, and onDestroy removes that same
 * listener object, so the two must stay paired. Back is intercepted and routed through a
 * confirmation dialog instead of closing the screen at once.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.Adapter.Frame_Adapter;
import com.GarbeFen.navratriphotoframes.Model.Frame_Model;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.ArrayList;

import unnamed.BackClickListener;
import unnamed.FrameItemClickListener3;
import unnamed.FrameLoader;

public class RectangleFrame extends AppCompatActivity {

    public TextView albumButton;

    public GridView frameThumbs;

    /**
     * Filled in onCreate and then handed to Frame_Adapter; the adapter is built only after all 59
     * load calls, so it receives the complete list.
     */
    public ArrayList<Frame_Model> rect;

    /**
     * Holds this activity for the listener classes and the dialog created in onCreate and
     * DialogBoxClass_Back.
     */
    public final RectangleFrame activity = this;
    public String adId;
    /**
     * The banner setting's database listener, removed when the screen is destroyed.
     */
    public ValueEventListener bannerListener;

    public static int pos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_frame);
        // FLAG_FULLSCREEN is passed as both value and mask, so only that one window flag changes
        // and the status bar is hidden for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Registers the banner listener before any view is looked up; the banner itself loads only
        // later, when the database delivers a value.
        BannerSEVAAds();

        albumButton = findViewById(R.id.album_btn);
        // The album button starts blinking as soon as it is found; how often it repeats comes from
        // R.anim.blink, not from this code.
        albumButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));

        LinearLayout back = findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener(activity));
        frameThumbs = findViewById(R.id.frame_thumb);

        rect = new ArrayList<Frame_Model>();

        // Each call passes one frame drawable (frm1 through frm59 in order), the shared thumb
        // drawable and rect; adding or removing a frame means adding or removing one call here.
        FrameLoader.load(R.drawable.frm1, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm2, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm3, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm4, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm5, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm6, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm7, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm8, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm9, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm10, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm11, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm12, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm13, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm14, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm15, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm16, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm17, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm18, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm19, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm20, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm21, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm22, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm23, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm24, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm25, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm26, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm27, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm28, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm29, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm30, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm31, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm32, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm33, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm34, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm35, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm36, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm37, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm38, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm39, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm40, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm41, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm42, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm43, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm44, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm45, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm46, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm47, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm48, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm49, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm50, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm51, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm52, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm53, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm54, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm55, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm56, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm57, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm58, R.drawable.thumb, rect);
        FrameLoader.load(R.drawable.frm59, R.drawable.thumb, rect);


        // FrameItemClickListener3 receives the activity, not the list, while the adapter receives
        // both this activity and rect.
        frameThumbs.setAdapter(new Frame_Adapter(this, rect));
        frameThumbs.setOnItemClickListener(new FrameItemClickListener3(activity));

        // finish() after startActivity drops this screen from the back stack, so backing out of
        // OwnCreation does not return here.
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RectangleFrame.this, OwnCreation.class);
                startActivity(intent);
                finish();

            }


        });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the dialog's yes button decides.
        DialogBoxClass_Back();
    }

    public void DialogBoxClass_Back() {
        final Dialog dialog = new Dialog(activity);
        // A transparent window background lets the dialog_back layout draw its own shape, and
        // WRAP_CONTENT sizes the window to that layout instead of the default dialog width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so the back key and taps outside leave it open; only its two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_back);
        // No only cancels the dialog; yes ends the activity.
        TextView noButton = dialog.findViewById(R.id.dialogButton_no);
        TextView yesButton = dialog.findViewById(R.id.dialogButtonyes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ends this activity with no other screen started.
                finish();
            }
        });
        noButton.setOnClickListener(new DialogCancelListener(dialog));
        dialog.show();
    }

    /**
     * Reads "prefix+unitId" from adsimp.BanerAds and loads a banner from the matching network.
     * addValueEventListener keeps listening while the screen lives, so every later change to the
     * value runs this again and requests another banner.
     */
    public void BannerSEVAAds() {

        // Builds a reference to the adsimp.BanerAds location; the listener returned by
        // addValueEventListener is stored so onDestroy can remove it.
        Firebase firebase = new Firebase(adsimp.BanerAds);
        bannerListener = firebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String message = snapshot.getValue(String.class);
                // An absent value loads no banner.
                if (message == null) {
                    return;
                }
                // split takes a regex, so the plus is escaped. For example "mob+x1" gives ["mob",
                // "x1"], so adId becomes "x1" and loadBanner runs; "mob" alone gives one part and
                // loads nothing; with "mob+x1+y" only "x1" is used.
                String[] adid = message.split("\\+");
                if (adid.length > 1) {
                    adId = adid[1];
                    // The prefix picks the G_AdsManager method; an unknown prefix matches no case,
                    // so adId is updated but no banner is requested.
                    switch (adid[0]) {
                        case "unity": {
                            G_AdsManager.getInstance().loadunityBanner(RectangleFrame.this, adId);
                            break;
                        }
                        case "mob": {
                            G_AdsManager.getInstance().loadBanner(RectangleFrame.this, adId);
                            break;
                        }
                        case "fb": {
                            G_AdsManager.getInstance().MetaBannerShow(RectangleFrame.this, adId);
                            break;
                        }
                        case "applovin": {
                            G_AdsManager.getInstance().showBannerMax(RectangleFrame.this, adId);
                            break;
                        }

                    }
                }
            }

            // Nothing runs when the read is cancelled.
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fresh reference to the same location works because removal matches the stored listener
        // object; without this call the listener stays registered and keeps calling G_AdsManager
        // with this destroyed activity.
        new Firebase(adsimp.BanerAds).removeEventListener(bannerListener);
    }
}
