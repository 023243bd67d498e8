/*
 * Shows a screen offering a square or a rectangle frame and opens the matching screen on tap,
 * sometimes behind a full-screen ad. Ad placements come from remote database values read as
 * "network+id": the text before the first plus picks the ad network, and the text after it, up to
 * any next plus, is the unit id. A tap counter kept in preferences links onClick and onStart. Each
 * frame tap stores the raised count, and onStart reloads the interstitial only when the stored
 * count is a multiple of the configured interval.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

public class FrameTypeActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout squareFrameView, rectangleFrameView;

    public String nativeAdId;
    /**
     * Starts empty, and onClick treats an empty id as "no interstitial". Taps therefore open the
     * frame screen directly until a remote value containing a plus has arrived.
     */
    public String interstitialAdId = "";
    /**
     * Working copy of the tap count; onStart reloads it from preferences each time the screen
     * becomes visible.
     */
    public int clickCount = 0;
    /**
     * The database listeners this screen added, removed when it is destroyed.
     */
    public ValueEventListener nativeListener, interstitialListener;

    /**
     * Called once from onCreate, so the native ad slot is filled per creation of the screen, not
     * per return to it.
     */
    public void SevaNativeADmob() {
        Firebase reference = new Firebase(adsimp.NativeAds);
        // addValueEventListener keeps listening while the screen lives, so every change to the
        // remote value runs this again and loads another native ad.
        nativeListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String data = dataSnapshot.getValue(String.class);
                if (data != null && !data.isEmpty()) {
                    // For example "mob+abc" splits into ["mob", "abc"]. A value with no plus
                    // splits into one element and is ignored by the length check below.
                    String[] splitted = data.split("\\+");

                    if (splitted.length > 1) {
                        // Stored before the switch, so the id is kept even when the network name
                        // matches no case.
                        FrameTypeActivity.this.nativeAdId = splitted[1];
                        switch (splitted[0]) {
                            case "mob":
                                G_AdsManager.getInstance().showNativeAds(FrameTypeActivity.this, findViewById(R.id.flNative), nativeAdId);
                                break;
                            case "applovin":
                                G_AdsManager.getInstance().loadMREC(FrameTypeActivity.this, findViewById(R.id.flNative), nativeAdId);
                                break;
                            // This network renders into its own container, flNativeMax, unlike the
                            // two cases above which share flNative.
                            case "applovinnative":
                                G_AdsManager.getInstance().loadNativeMax(FrameTypeActivity.this, findViewById(R.id.flNativeMax), nativeAdId);
                                break;
                            default:
                                break;
                        }


                    }
                }

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                Log.i("Showads", firebaseError.getMessage().toString());
            }
        });
    }

    public void SevaloadInterstitialAds() {

        Firebase reference = new Firebase(adsimp.FrameTypeActivityInterstitial);
        // onStart calls this on each return, so the listener an earlier call added goes first.
        if (interstitialListener != null) {
            reference.removeEventListener(interstitialListener);
        }
        interstitialListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String data = dataSnapshot.getValue(String.class);
                if (data != null && !data.isEmpty()) {
                    String[] splitted = data.split("\\+");

                    if (splitted.length > 1) {
                        // Set before the switch, so any value with a plus makes later taps route
                        // through showInterstitialAd, whatever the network name.
                        FrameTypeActivity.this.interstitialAdId = splitted[1];

                        switch (splitted[0]) {
                            case "fb":
                                Log.d("interstitialIds", "onDataChange: " + interstitialAdId);
                                G_AdsManager.getInstance().MetaInterstitial(FrameTypeActivity.this, interstitialAdId);

                                break;
                            case "mob":
                                G_AdsManager.getInstance().loadInterstitialAd(FrameTypeActivity.this, interstitialAdId);
                                break;
                            case "unity":
                                G_AdsManager.getInstance().UnityDisplayInterstitialAd(FrameTypeActivity.this, interstitialAdId);
                                break;
                            case "applovin":
                                G_AdsManager.getInstance().loadMaxInterstitial(FrameTypeActivity.this, interstitialAdId);
                                break;
                            default:
                                break;
                        }


                    }
                }

            }

            // Errors are dropped, leaving interstitialAdId as it was, so taps keep their current
            // routing.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frame_type);
        // The native ad is requested before the views below are wired; it does not depend on them.
        SevaNativeADmob();
        ImageView fback = findViewById(R.id.fback);
        fback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        squareFrameView = findViewById(R.id.squareframe);
        rectangleFrameView = findViewById(R.id.rectandleframe);

        squareFrameView.setOnClickListener(this);
        rectangleFrameView.setOnClickListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        new Firebase(adsimp.NativeAds).removeEventListener(nativeListener);
        if (interstitialListener != null) {
            new Firebase(adsimp.FrameTypeActivityInterstitial).removeEventListener(interstitialListener);
        }
        G_AdsManager.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example with an interval of 3: after a reload the stored count is 1, and taps store 1,
        // 2, then 3. On the return that reads 3, the remainder is 0, so the count resets and the
        // interstitial reloads, once every three taps.
        clickCount = PreferClassG.getInt(getApplicationContext(), PreferClassG.showAds);

        if (clickCount % PreferClassG.getInterval(getApplicationContext(), PreferClassG.interval) == 0) {
            // The field becomes 0 while preferences get 1. The next tap raises the field to 1 and
            // stores 1 again, which starts the new cycle.
            clickCount = 0;
            PreferClassG.setInteger(getApplicationContext(), PreferClassG.showAds, 1);
            // Only reached on starts that hit the interval; on other starts the listener from the
            // last reload stays attached and interstitialAdId keeps its value.
            SevaloadInterstitialAds();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rectandleframe:
                // The count is saved before navigating, so onStart reads it when the user comes
                // back from the frame screen.
                clickCount++;
                PreferClassG.setInteger(getApplicationContext(), PreferClassG.showAds, clickCount);

                // When an id is known, starting RectangleFrame is handed to the ad manager as a
                // callback instead of happening here.
                if (!interstitialAdId.equals("")) {
                    G_AdsManager.getInstance().showInterstitialAd(FrameTypeActivity.this, () ->
                            FrameTypeActivity.this.startActivity(new Intent(FrameTypeActivity.this, RectangleFrame.class)));
                } else {
                    FrameTypeActivity.this.startActivity(new Intent(FrameTypeActivity.this, RectangleFrame.class));

                }


                break;
            // Same counting and ad routing as the rectangle case, opening SquareActivity instead.
            case R.id.squareframe:
                clickCount++;
                PreferClassG.setInteger(getApplicationContext(), PreferClassG.showAds, clickCount);

                if (!interstitialAdId.equals("")) {
                    G_AdsManager.getInstance().showInterstitialAd(FrameTypeActivity.this, () -> {
                        FrameTypeActivity.this.startActivity(new Intent(FrameTypeActivity.this, SquareActivity.class));
                    });

                } else {
                    FrameTypeActivity.this.startActivity(new Intent(FrameTypeActivity.this, SquareActivity.class));

                }
                break;
        }
    }
}
