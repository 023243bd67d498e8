/*
 * Lets the user choose between the square and rectangle frame screens, with ads around that
 * choice. onCreate registers a database listener for the native-ad setting, starts loading an
 * interstitial and wires the two choice views to onClick. A click starts LoveSquareActivity or
 * LoveChooseFrame with isonline "false", then shows the interstitial if one has loaded, and
 * finishes this screen. onDestroy detaches the native-ad listener and calls
 * G_AdsManager.destroy().
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.Helper.PrefreClass;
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

import java.util.Arrays;

public class LoveFrameTypeActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout squareButton, rectangleButton;
    /**
     * Ad unit id from the latest native-ad setting; it is overwritten on each change.
     */
    public String selectedAdId;
    /**
     * Null until a load succeeds. A click before that, or after a failed load, navigates with no
     * ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * The native-ad setting's database listener, removed when the screen is destroyed.
     */
    public ValueEventListener nativeListener;


    /**
     * Loads a native ad into flNative or flNativeMax according to the network named in the
     * adsimp.NativeAds value, on the first read and on each later change.
     */
    public void SevaNativeADmob() {
        Firebase reference = new Firebase(adsimp.NativeAds);
        nativeListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String sevaAdsNative = snapshot.getValue(String.class);
                // An absent or empty value loads no native ad.
                if (sevaAdsNative != null && !sevaAdsNative.isEmpty()) {
                    // value has the form "<network>+<ad unit id>"
                    String[] sevaNative = sevaAdsNative.split("\\+");
                    if (sevaNative.length > 1) {
                        selectedAdId = sevaNative[1];
                        // mob and applovin use the flNative container and applovinnative uses
                        // flNativeMax; any other name makes no call.
                        switch (sevaNative[0]) {
                            case "mob" -> G_AdsManager.getInstance().showNativeAds(LoveFrameTypeActivity.this,
                                    LoveFrameTypeActivity.this.findViewById(R.id.flNative), selectedAdId);
                            case "applovin" -> G_AdsManager.getInstance().loadMREC(LoveFrameTypeActivity.this, LoveFrameTypeActivity.this.findViewById(R.id.flNative), selectedAdId);
                            case "applovinnative" -> G_AdsManager.getInstance().loadNativeMax(LoveFrameTypeActivity.this, LoveFrameTypeActivity.this.findViewById(R.id.flNativeMax), selectedAdId);
                        }
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A cancelled read is only logged, and no native ad is loaded.
                Log.i("Showads", firebaseError.getMessage().toString());
            }
        });
    }

    /**
     * Applies the test-device configuration before the request so it is in place for this load. It
     * then requests an interstitial with the ad unit id stored under PrefreClass.AllClick.
     */
    public void load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RequestConfiguration config = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("EAEE281B4B21B7ED7683E8AC8F201525", "3E1EAE11BE757ECE235341E4CB28B166")).build();
        MobileAds.setRequestConfiguration(config);
        InterstitialAd.load(this, PrefreClass.getString(getApplicationContext(), PrefreClass.AllClick), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The parameter shadows the field, so the assignment names the outer
                        // instance; onClick reads this field.
                        LoveFrameTypeActivity.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new SilentAdCallback());

                    }

                    // A failed load leaves the field null, so clicks just navigate.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frame_type);
        // Both ad requests start before the views are wired, and neither waits for the other.
        SevaNativeADmob();

        Loadads();
        ImageView backbtn = findViewById(R.id.fback);
        backbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        squareButton = findViewById(R.id.squareframe);
        rectangleButton = findViewById(R.id.rectandleframe);

        squareButton.setOnClickListener(this);
        rectangleButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch starts the next screen, shows the interstitial if one has loaded, then
        // finishes this screen, so back from the next screen does not return here.
        if (id == R.id.squareframe) {
                Intent intent1 = new Intent(LoveFrameTypeActivity.this, LoveSquareActivity.class);
                // With "false", LoveChooseFrame keeps its bundled grid and never queries the
                // database list.
                intent1.putExtra("isonline", "false");
                startActivity(intent1);
                if (interstitialAd != null) {
                    interstitialAd.show(LoveFrameTypeActivity.this);
                }
                finish();
        } else if (id == R.id.rectandleframe) {
                Intent intent2 = new Intent(LoveFrameTypeActivity.this, LoveChooseFrame.class);
                intent2.putExtra("isonline", "false");
                startActivity(intent2);
                if (interstitialAd != null) {
                    interstitialAd.show(LoveFrameTypeActivity.this);
                }
                finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       // Removes the listener through a new reference to the same location; G_AdsManager.destroy
       // is a static call, not tied to this instance.
       new Firebase(adsimp.NativeAds).removeEventListener(nativeListener);
       G_AdsManager.destroy();
    }

    /**
     * Entry point used by onCreate; it only delegates to load.
     */
    public void Loadads() {
        load();
    }
}
