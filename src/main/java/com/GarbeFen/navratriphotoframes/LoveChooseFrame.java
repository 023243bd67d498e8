/*
 * Shows rectangle frames to pick from. With isonline "true" and a network, it shows a two-column
 * list of image URLs read from image_list/rectangle_frames; otherwise it shows a grid of
 * thirty-six bundled frames. onCreate starts the banner-ad listener, shows a progress HUD and
 * picks the source. hideLoading dismisses the HUD either at once or when the database answers.
 * Both database listeners stay registered until onDestroy removes them, so later changes refresh
 * the banner or the online list. The system back key and the album button both open a confirmation
 * dialog that finishes the activity on yes.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GarbeFen.navratriphotoframes.Adapter.Frame_Adapter;
import com.GarbeFen.navratriphotoframes.Model.Frame_Model;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;
import com.GarbeFen.navratriphotoframes.newclasses.ImageAdapter;
import com.GarbeFen.navratriphotoframes.newclasses.ImageModel;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.FrameLoader;
import unnamed.BackClickListener2;
import unnamed.ThumbClickListener;

public class LoveChooseFrame extends AppCompatActivity {

    public static int pos;
    /**
     * Rows for the online list; cleared and refilled on each database callback, so it holds only
     * the latest snapshot.
     */
    public ArrayList<ImageModel> imageModels;
    public RecyclerView imageRecycler;
    public TextView errorText;

    public GridView frameThumbGrid;

    /**
     * Bundled frames in the order added in onCreate, which is the order handed to Frame_Adapter.
     */
    public ArrayList<Frame_Model> frameModels;
    public KProgressHUD loadingHud;
    /**
     * Lets the anonymous listeners reach the activity without writing LoveChooseFrame.this.
     */
    public final LoveChooseFrame activity=this;
    public TextView albumButton;
    /**
     * Ad unit id from the latest banner setting; it is overwritten on each change, even when the
     * network name matches no case.
     */
    public String selectedAdId;
    /**
     * The database listeners this screen added (the online list's only on that path), removed
     * when it is destroyed.
     */
    public ValueEventListener bannerListener;
    public com.google.firebase.database.ValueEventListener listListener;

    public void DialogBoxClass_Back(){


    }

    /**
     * Registers a listener on the adsimp.BanerAds location and loads a banner through G_AdsManager
     * each time a usable value arrives. The returned listener is kept so onDestroy can remove it.
     */
    public void BannerSEVAAds() {
        Firebase reference = new Firebase(adsimp.BanerAds);
        // This listener stays registered while the screen lives, so each later change to the
        // stored value loads a banner again.
        bannerListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String sevaAdsBanner=snapshot.getValue(String.class);
                // An absent value loads no banner.
                if (sevaAdsBanner == null) {
                    return;
                }
                // value has the form "<network>+<ad unit id>"
                String[] sevaBanner = sevaAdsBanner.split("\\+");
                // For example "mob+abc" splits into "mob" and "abc" and loads through loadBanner
                // with id "abc". A value with no plus gives one part, fails this check and loads
                // nothing.
                if(sevaBanner.length>1){
                    selectedAdId = sevaBanner[1];
                    // A network name outside these four cases makes no ad call.
                    switch (sevaBanner[0]) {
                        case "unity" -> G_AdsManager.getInstance().loadunityBanner(activity, selectedAdId);
                        case "fb" -> G_AdsManager.getInstance().MetaBannerShow(activity,selectedAdId);
                        case "mob" -> G_AdsManager.getInstance().loadBanner(activity, selectedAdId);
                        case "applovin" -> G_AdsManager.getInstance().showBannerMax(activity, selectedAdId);
                    }
                }
            }

            // A cancelled read is ignored, and no banner is loaded.
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_choose_frame);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The banner listener starts first, whichever frame source is chosen below.
        BannerSEVAAds();

        // The HUD is shown before the branch below, and every branch ends by dismissing it, either
        // directly or from the database callback.
        loadingHud = Helper.getProgress(LoveChooseFrame.this);
        loadingHud.show();
        imageModels = new ArrayList<>();
        imageRecycler = findViewById(R.id.resimage);
        errorText = findViewById(R.id.errorlayput);
        frameThumbGrid = findViewById(R.id.frame_thumb);

        imageRecycler.setLayoutManager(new GridLayoutManager(LoveChooseFrame.this, 2));

        // With any isonline value other than "true", or none, the bundled frame grid stays
        // visible and only the HUD is dismissed. The online load dismisses it once the database
        // answers.
        if(getIntent().hasExtra("isonline")) {
            if (getIntent().getStringExtra("isonline").equals("true")) {
                // Without a network the online list is never requested. The bundled grid keeps its
                // visibility, and a toast reports the missing connection.
                if (MainActivity.isNetworkAvailable(LoveChooseFrame.this)) {
                    // The views are swapped before the request, so the HUD covers the list while
                    // it loads.
                    frameThumbGrid.setVisibility(View.GONE);
                    imageRecycler.setVisibility(View.VISIBLE);

                    getRectangleImages();
                } else {
                    hideLoading();
                    Toast.makeText(LoveChooseFrame.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            } else {
                hideLoading();
            }
        } else {
            hideLoading();
        }

        albumButton = findViewById(R.id.album_btn);
        Animation animation = AnimationUtils.loadAnimation(LoveChooseFrame.this, R.anim.blink);
        albumButton.startAnimation(animation);
        // The back view gets its own listener class, built with this activity.
        LoveChooseFrame.this.findViewById(R.id.back).setOnClickListener(new BackClickListener2(LoveChooseFrame.this));

        frameThumbGrid = findViewById(R.id.frame_thumb);
        frameModels = new ArrayList<Frame_Model>();

        // Each call passes one frame drawable, lv1 through lv36 in turn, together with the same
        // thumb drawable and the shared list.
        FrameLoader.addFrame(R.drawable.lv1, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv2, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv3, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv4, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv5, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv6, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv7, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv8, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv9, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv10, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv11, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv12, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv13, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv14, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv15, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv16, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv17, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv18, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv19, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv20, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv21, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv22, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv23, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv24, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv25, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv26, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv27, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv28, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv29, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv30, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv31, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv32, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv33, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv34, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv35, R.drawable.thumb, frameModels);
        FrameLoader.addFrame(R.drawable.lv36, R.drawable.thumb, frameModels);


        frameThumbGrid.setAdapter(new Frame_Adapter(this, frameModels));
        // Item clicks go to ThumbClickListener, which receives this activity.
        frameThumbGrid.setOnItemClickListener(new ThumbClickListener(this));

        albumButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Goes through onBackPressed, so the album button shows the same confirmation
                // dialog instead of leaving directly.
                onBackPressed();
            }
        });
    }

    /**
     * Listens on image_list/rectangle_frames and rebuilds the online list on every change. The
     * listener is stored in listListener so onDestroy can detach it. onCreate calls this only when
     * isonline is "true" and a network is available.
     */
    public void getRectangleImages() {
        Query request_url;
        request_url = FirebaseDatabase.getInstance().getReference().child("image_list").child("rectangle_frames");
        Log.v(":::request url", "" + request_url);

        listListener = request_url.addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot snapshot) {
                // Cleared first because this callback runs again on each later change. Without the
                // clear, the list would gain duplicates.
                imageModels.clear();
                for (com.google.firebase.database.DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    // Each child's value becomes one image URL; String.valueOf gives text for
                    // non-string values too.
                    String imageUrl = String.valueOf(dataSnapshot.getValue());

                    ImageModel imageModel = new ImageModel();
                    imageModel.setImage_url(imageUrl);
                    imageModels.add(imageModel);

                }
                if (!imageModels.isEmpty()) {
                    // Reversed so the last child comes first: children a, b, c show as c, b, a.
                    Collections.reverse(imageModels);
                    // A fresh adapter is attached on each callback and passed the tag "rectengle"
                    // as it stands.
                    ImageAdapter mAdapter = new ImageAdapter(LoveChooseFrame.this, imageModels, "rectengle");
                    imageRecycler.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty path shows the error text in place of the list.
                    errorText.setVisibility(View.VISIBLE);
                    imageRecycler.setVisibility(View.GONE);
                }
                // Runs for both outcomes. The check inside hideLoading keeps later callbacks
                // harmless once the HUD is gone.
                hideLoading();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed or denied read is printed to standard output and shown with the same
                // error view as an empty list.
                System.out.println(":::error " + error.getMessage() + "  " + error.getDetails() + "  " + error.getCode());
                errorText.setVisibility(View.VISIBLE);
                imageRecycler.setVisibility(View.GONE);
                hideLoading();
            }
        });
    }

    /**
     * Dismisses only when the HUD is showing, so any branch may call it, any number of times.
     */
    public void hideLoading() {
        if (loadingHud.isShowing()) {
            loadingHud.dismiss();
        }

    }

    /**
     * Replaces the default back handling with a confirmation dialog; the activity leaves only
     * through the yes button.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(activity);
        // The transparent window background leaves only the dialog_back layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so the back key and outside touches leave it open, and the two buttons
        // are the way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_back);
        final TextView noBtn = dialog.findViewById(R.id.dialogButton_no);
        TextView yesBtn = dialog.findViewById(R.id.dialogButtonyes);
        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The helper runs the superclass's back handling and bypasses this override, which
                // would only open another dialog; finish then closes the activity.
                superOnBackPressed();
                activity.finish();

            }
        });
        // No just cancels the dialog and keeps the screen.
        noBtn.setOnClickListener(new DialogCancelListener(dialog));
        dialog.show();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the banner listener registered in onCreate through a new reference to the same
        // location.
        new Firebase(adsimp.BanerAds).removeEventListener(bannerListener);
        // listListener is set only on the online path, hence the null check.
        if (listListener != null) {
            FirebaseDatabase.getInstance().getReference().child("image_list").child("rectangle_frames").removeEventListener(listListener);
        }
    }
}
