/*
 * A screen that shows twelve frames in a grid, with a banner ad whose network and unit id come
 * from a database value. onCreate starts the banner listener and fills frames with one Frame_Model
 * per frame drawable, all sharing the same thumb drawable. It binds the list through
 * Frame_Adapter, sends item clicks to FrameItemClickListener2 and back clicks to
 * BackButtonClickListener. onDestroy detaches the banner listener. load is a separate path that
 * requests an interstitial, with the unit id read from preferences.
 */
package com.GarbeFen.navratriphotoframes;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.Adapter.Frame_Adapter;
import com.GarbeFen.navratriphotoframes.Helper.PrefreClass;
import com.GarbeFen.navratriphotoframes.Model.Frame_Model;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BackButtonClickListener;
import unnamed.FrameItemClickListener2;

public class DualFrameActivity extends AppCompatActivity {
    /**
     * Self reference set in onCreate before it is passed to Frame_Adapter.
     */
    public DualFrameActivity activity;
    public ImageView backButton;
    public GridView frameGrid;
    /**
     * Filled once in onCreate. Final, so the adapter and this activity hold the same list.
     */
    public final ArrayList<Frame_Model> frames;
    public static final int DEFAULT_INDEX = 0;
    /**
     * The unit id part of the most recent banner value, passed to G_AdsManager.
     */
    public String adId;
    /**
     * The banner setting's database listener, removed when the screen is destroyed.
     */
    public ValueEventListener bannerListener;

    public DualFrameActivity() {
        frames = new ArrayList<>();
    }

    /**
     * The stored value picks the banner network. For example "mob+abc" splits into ["mob", "abc"]
     * and calls loadBanner with "abc". An unknown prefix shows nothing. The listener stays
     * attached while the screen lives, so a later change of the value shows another banner.
     */
    public void BannerSEVAAds() {

        Firebase databaseReference = new Firebase(adsimp.BanerAds);
        // The listener fires once with the current value and again on each change.
        bannerListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                // An absent value loads no banner.
                if (value == null) {
                    return;
                }

                // Value has the form "<network>+<ad unit id>"
                String[] valuearray;
                // The plus sign is escaped because split takes a regex, where + is a quantifier.
                // Trailing empty parts are dropped: "applovin+" gives ["applovin"], and nothing is
                // shown.
                valuearray = value.split("\\+");

                // A value with no plus sign gives one element and shows nothing. Extra parts, as
                // in "mob+abc+x", are ignored.
                if (valuearray.length > 1) {

                    adId = valuearray[1];
                    // Matching is exact and case-sensitive, so "Mob" falls to default.
                    switch (valuearray[0]) {
                        case "fb":
                            G_AdsManager.getInstance().MetaBannerShow(DualFrameActivity.this, adId);
                            break;
                        case "mob":
                            G_AdsManager.getInstance().loadBanner(DualFrameActivity.this, adId);
                            break;
                        case "unity":
                            G_AdsManager.getInstance().loadunityBanner(DualFrameActivity.this, adId);
                            break;
                        case "applovin":
                            G_AdsManager.getInstance().showBannerMax(DualFrameActivity.this, adId);
                            break;

                        default:
                            break;
                    }


                }

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

    }

    /**
     * Loads an interstitial using the unit id stored under PrefreClass.AllClick. When it loads,
     * the ad is given an EmptyAdCallback.
     */
    public void load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The same process-wide test device configuration, set before the request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("EAEE281B4B21B7ED7683E8AC8F201525", "3E1EAE11BE757ECE235341E4CB28B166")).build();
        MobileAds.setRequestConfiguration(configuration);
        InterstitialAd.load(this, PrefreClass.getString(getApplicationContext(), PrefreClass.AllClick), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitialAd.setFullScreenContentCallback(new EmptyAdCallback());

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dual_frame);

        BannerSEVAAds();

        this.activity = this;
        backButton = findViewById(R.id.iv_back);
        frameGrid = findViewById(R.id.grid_dual);

        backButton.setOnClickListener(new BackButtonClickListener(this));

        // Entries are passed to Frame_Adapter in this order.
        frames.add(new Frame_Model(R.drawable.nav_frame1, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame2, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame3, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame4, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame5, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame6, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame7, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame8, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame9, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame10, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame11, R.drawable.thumb));
        frames.add(new Frame_Model(R.drawable.nav_frame12, R.drawable.thumb));

        // Uses the activity field set above, so that assignment must come first.
        frameGrid.setAdapter(new Frame_Adapter(activity, frames));

        frameGrid.setOnItemClickListener(new FrameItemClickListener2(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fresh reference to the same path, adsimp.BanerAds, detaches the listener stored by
        // BannerSEVAAds in onCreate.
        new Firebase(adsimp.BanerAds).removeEventListener(bannerListener);
    }
}
