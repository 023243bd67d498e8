/*
 * Lets the user pick square or rectangle frames, with ads configured from Firebase values.
 * onCreate attaches a listener for the native ad slot. onStart reads a saved tap counter and, when
 * it hits the stored interval, resets it and attaches the interstitial listener. Each listener
 * splits a "network+adId" string and hands the id to the matching G_AdsManager call. A tap bumps
 * and saves the counter, then opens the next screen either after an interstitial closes or at
 * once. onDestroy detaches both listeners and destroys the ad manager.
 */
package com.GarbeFen.navratriphotoframes.newclasses;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.G_AdsManager;
import com.GarbeFen.navratriphotoframes.LoveChooseFrame;
import com.GarbeFen.navratriphotoframes.LoveSquareActivity;
import com.GarbeFen.navratriphotoframes.PreferClassG;
import com.GarbeFen.navratriphotoframes.R;
import com.GarbeFen.navratriphotoframes.adsimp;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

public class OtherOptionActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout squareFrame, rectangleFrame;
    public Intent intent;
    /**
     * interstitialAdId starts empty; onClick reads empty as meaning no interstitial id arrived and
     * navigates without an ad.
     */
    public String interstitialAdId = "", nativeAdId;
    /**
     * In-memory copy of the saved PreferClassG.showAds counter; onStart reloads it and each tap
     * saves it.
     */
    public int adClickCount = 0;
    /**
     * The database listeners this screen added, removed when it is destroyed.
     */
    public ValueEventListener nativeListener, interstitialListener;
    public void SevaNativeADmob() {
        Firebase reference = new Firebase(adsimp.NativeAds);
        nativeListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Stored value has the form "network+adId"
                String nativeAds = snapshot.getValue(String.class);
                if (nativeAds != null && !nativeAds.isEmpty()) {
                    // The plus sign is escaped because split takes a regex in which "+" is a
                    // quantifier. For example, "mob+abc" gives ["mob", "abc"]. A value with no "+"
                    // gives one element and is skipped by the length check.
                    String[] ids = nativeAds.split("\\+");
                    if (ids.length > 1) {
                        nativeAdId = ids[1];
                        // MREC and AdMob native ads go into flNative, while AppLovin native ads
                        // use flNativeMax; an unrecognised network loads nothing, though
                        // nativeAdId is still stored.
                        switch (ids[0]) {
                            case "applovin":
                                G_AdsManager.getInstance().loadMREC(OtherOptionActivity.this, findViewById(R.id.flNative), nativeAdId);
                                break;
                            case "applovinnative":
                                G_AdsManager.getInstance().loadNativeMax(OtherOptionActivity.this, findViewById(R.id.flNativeMax), nativeAdId);
                                break;
                            case "mob":
                                G_AdsManager.getInstance().showNativeAds(OtherOptionActivity.this, findViewById(R.id.flNative), nativeAdId);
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

        Firebase reference = new Firebase(adsimp.OtherOptionActivityInterstitial);
        // onStart calls this on each return, so the listener an earlier call added goes first.
        if (interstitialListener != null) {
            reference.removeEventListener(interstitialListener);
        }
        // A value listener fires once with the current value and again on every change, so editing
        // the database entry reloads the interstitial while this screen is alive.
        interstitialListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Stored value has the form "network+adId"
                String interstitial = snapshot.getValue(String.class);
                if (interstitial != null && !interstitial.isEmpty()) {
                    String[] ids = interstitial.split("\\+");
                    if (ids.length > 1) {
                        // Stored before the switch, so any non-empty id, even one for an unlisted
                        // network, makes onClick take the showInterstitialAd path.
                        interstitialAdId = ids[1];
                        switch (ids[0]) {
                            case "applovin":
                                G_AdsManager.getInstance().loadMaxInterstitial(OtherOptionActivity.this, interstitialAdId);
                                break;
                            case "fb":
                                Log.d("interstitialIds", "onDataChange: "+interstitialAdId);
                                G_AdsManager.getInstance().MetaInterstitial(OtherOptionActivity.this, interstitialAdId);
                                break;
                            case "mob":
                                G_AdsManager.getInstance().loadInterstitialAd(OtherOptionActivity.this, interstitialAdId);
                                break;
                            case "unity":
                                G_AdsManager.getInstance().UnityDisplayInterstitialAd(OtherOptionActivity.this, interstitialAdId);
                                break;
                        }
                    }
                }
            }


            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_option);
        SevaNativeADmob();
        ImageView imageView = findViewById(R.id.fback);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        squareFrame = findViewById(R.id.squareframe);
        rectangleFrame = findViewById(R.id.rectandleframe);

        squareFrame.setOnClickListener(this);
        rectangleFrame.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Both branches run the same steps and differ only in the activity they open.
        if (id == R.id.rectandleframe) {
            intent = new Intent(OtherOptionActivity.this, LoveChooseFrame.class);
            intent.putExtra("isonline", "true");
            // The count is saved before navigating because finish() ends this instance, and the
            // next visit's onStart reads the saved value.
            adClickCount = adClickCount + 1;
            PreferClassG.setInteger(getApplicationContext(), PreferClassG.showAds, adClickCount);
            if (!interstitialAdId.equals("")){
                // The callback reads the intent field set just above, and finish() waits until the
                // ad closes so this activity is still alive while the ad shows.
                G_AdsManager.getInstance().showInterstitialAd(OtherOptionActivity.this, new G_AdsManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(intent);
                        finish();
                    }
                });
            }else {
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.squareframe) {
            intent = new Intent(OtherOptionActivity.this, LoveSquareActivity.class);
            intent.putExtra("isonline", "true");
            adClickCount = adClickCount + 1;
            PreferClassG.setInteger(getApplicationContext(), PreferClassG.showAds, adClickCount);
            if (!interstitialAdId.equals("")){
                G_AdsManager.getInstance().showInterstitialAd(OtherOptionActivity.this, new G_AdsManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(intent);
                        finish();
                    }
                });
            }else {
                startActivity(intent);
                finish();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A new Firebase object for the same URL points to the same location, so it can detach a
        // listener added through an earlier reference. nativeListener is always set in onCreate,
        // but interstitialListener exists only if onStart reached the interval, hence the null
        // check.
        new Firebase(adsimp.NativeAds).removeEventListener(nativeListener);
        if (interstitialListener != null) {
            new Firebase(adsimp.OtherOptionActivityInterstitial).removeEventListener(interstitialListener);
        }
        G_AdsManager.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        adClickCount = PreferClassG.getInt(getApplicationContext(), PreferClassG.showAds);
        // Worked trace with an interval of 3: a saved 3 gives 3 % 3 == 0, so ads load and 1 is
        // saved while the field becomes 0. The next tap saves 0 + 1 = 1. Later visits read 1 and
        // then 2, and skip loading. A tap after reading 2 saves 3, so the following visit loads
        // again.
        if ((adClickCount % PreferClassG.getInterval(getApplicationContext(), PreferClassG.interval)) == 0) {

            adClickCount = 0;
            PreferClassG.setInteger(getApplicationContext(), PreferClassG.showAds, 1);
            SevaloadInterstitialAds();
        }
    }
}
