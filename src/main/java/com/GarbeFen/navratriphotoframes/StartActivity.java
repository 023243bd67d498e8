/*
 * A full-screen option screen: onCreate wires six layouts and the back icon to click listeners and
 * attaches database value listeners that show or hide the festival option and choose a native ad
 * network. onStart reads a stored counter and interval to decide whether to attach a third
 * listener, which loads an interstitial through G_AdsManager.getInstance(). Database values of the
 * form network+id pick the ad call. The listener fields are shared between registration and
 * onDestroy, which detaches them and tears down the ad manager.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import unnamed.BdaySongClickListener;
import unnamed.DualPhotoClickListener;
import unnamed.FestivalFrameClickListener;
import unnamed.LoveFrameClickListener;
import unnamed.MyCreationClickListener;
import unnamed.NavratriFrameClickListener;

public class StartActivity extends AppCompatActivity {
    public static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Set to the text after the first '+' in the native-ads value and replaced on every database
     * change, even when the network name matches no case.
     */
    public String nativeAdId;
    /**
     * Starts empty; only a database value containing '+' replaces it, so it stays empty until the
     * interstitial listener has fired with such a value.
     */
    public String interstitialAdId = "";
    /**
     * Last value read from the festival location, or null when that location holds nothing.
     */
    public String festivalText;
    public TextView festivalNameView;
    public RelativeLayout loveFrameLayout;
    public RelativeLayout navratriFrameLayout;
    public RelativeLayout festivalFrameLayout;
    public RelativeLayout bdaySongLayout;
    public RelativeLayout dualPhotoLayout;
    public RelativeLayout myCreationLayout;
    /**
     * Copy of the stored ad counter read in onStart; reset to 0 there when it is a multiple of the
     * interval.
     */
    public int showAdCounter = 0;
    /**
     * The database listeners this screen added, removed when it is destroyed.
     */
    public ValueEventListener festivalListener, nativeListener, interstitialListener;

    /**
     * Both storage permissions must be granted; one alone returns false.
     */
    public static boolean checkPermission(Context context) {
        int writePermission = ContextCompat.checkSelfPermission(context,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        int readPermission = ContextCompat.checkSelfPermission(context,
                "android.permission.READ_EXTERNAL_STORAGE");
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The user's answer arrives later through the activity's onRequestPermissionsResult, tagged
     * with requestCode; the request itself does not block.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                requestCode);
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity explicitly and finishes this screen before the default back
        // handling runs.
        startActivity(new Intent(StartActivity.this, MainActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        ImageView imageView = findViewById(R.id.fback);
        // The back icon reuses onBackPressed, so tapping it follows the same MainActivity route as
        // the system back key.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity.this.onBackPressed();
            }
        });
        // Runs before the layout fields are assigned; its callback looks up flNative or
        // flNativeMax by id when data arrives, so it needs no field.
        SevaNativeADmob();

        dualPhotoLayout = findViewById(R.id.rl_dual_photo);
        bdaySongLayout = findViewById(R.id.tvCreateBdaySong);
        myCreationLayout=findViewById(R.id.mycreation);
        loveFrameLayout = findViewById(R.id.loveframe);
        festivalFrameLayout = findViewById(R.id.festivalframe);
        navratriFrameLayout = findViewById(R.id.navratriframe);
        festivalNameView = findViewById(R.id.festival_option_name);
        // Called only after festivalNameView and festivalFrameLayout are assigned, because the
        // listener's callback dereferences both fields.
        checkfestival();
        dualPhotoLayout.setOnClickListener(new DualPhotoClickListener(StartActivity.this));

        navratriFrameLayout.setOnClickListener(new NavratriFrameClickListener(StartActivity.this));

        festivalFrameLayout.setOnClickListener(new FestivalFrameClickListener(StartActivity.this));

        bdaySongLayout.setOnClickListener(new BdaySongClickListener(StartActivity.this));

        loveFrameLayout.setOnClickListener(new LoveFrameClickListener(StartActivity.this));
        myCreationLayout.setOnClickListener(new MyCreationClickListener(StartActivity.this));

    }

    /**
     * Shows the festival option only when the stored name is present and non-empty. The listener
     * stays attached, so a later change updates or hides it while the activity lives. On error
     * nothing changes and the layout's own visibility stands.
     */
    public void checkfestival() {
        festivalListener = new Firebase(adsimp.Festival).addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(FirebaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                festivalText = dataSnapshot.getValue(String.class);
                // For example a value "X" shows the option labelled X, while "" or a missing value
                // sets the whole option GONE.
                if (festivalText != null && !festivalText.isEmpty()) {
                    festivalNameView.setText(festivalText);
                    festivalFrameLayout.setVisibility(View.VISIBLE);
                    // Marquee scrolling only runs on a selected, single-line TextView, hence all
                    // three calls together.
                    festivalNameView.setSelected(true);
                    festivalNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    festivalNameView.setSingleLine(true);
                } else {

                    festivalFrameLayout.setVisibility(View.GONE);
                }

            }
        });


    }


    /**
     * Reads a value like "mob+ID" from the native-ads location and, on every change, hands the id
     * to the ad call for that network: mob and applovin fill flNative, applovinnative fills
     * flNativeMax. Values without '+' are ignored.
     */
    public void SevaNativeADmob() {
        nativeListener = new Firebase(adsimp.NativeAds).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String nativeStr = dataSnapshot.getValue(String.class);

                // Value format: "<network>+<ad unit id>"
                if (nativeStr != null && !nativeStr.isEmpty()) {
                    // split takes a regex, so '+' is escaped; "mob+ID" gives ["mob", "ID"], while
                    // "mob+A+B" gives three parts and only "A" is used as the id.
                    String[] parts = nativeStr.split("\\+");
                    if (parts.length > 1) {
                        nativeAdId = parts[1];
                        String networkType =parts[0];
                        // A network name with no case, such as "fb", loads nothing here although
                        // nativeAdId was already updated.
                        switch (networkType) {
                            case "mob":
                                G_AdsManager.getInstance().showNativeAds(StartActivity.this, findViewById(R.id.flNative), nativeAdId);
                                break;

                            case "applovin":
                                G_AdsManager.getInstance().loadMREC(StartActivity.this,  findViewById(R.id.flNative), nativeAdId);
                                break;

                            case "applovinnative":
                                G_AdsManager.getInstance().loadNativeMax(StartActivity.this,  findViewById(R.id.flNativeMax), nativeAdId);
                                break;

                        }
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError databaseError) {
                Log.i("Showads", databaseError.getMessage().toString());
            }
        });
    }

    /**
     * Picks the interstitial loader from the network prefix of a "network+id" value: fb, mob,
     * unity or applovin; other prefixes or values without '+' load nothing. Runs again on each
     * database change while the listener stays attached.
     */
    public void SevaloadInterstitialAds() {
        // onStart calls this on each return, so the listener an earlier call added goes first.
        if (interstitialListener != null) {
            new Firebase(adsimp.StartActivityInterstitial).removeEventListener(interstitialListener);
        }
        interstitialListener = new Firebase(adsimp.StartActivityInterstitial).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String nativeStr = dataSnapshot.getValue(String.class);

                // Value format: "<network>+<ad unit id>"
                if (nativeStr != null && !nativeStr.isEmpty()) {
                    String[] parts = nativeStr.split("\\+");
                    if (parts.length > 1) {
                        interstitialAdId = parts[1];
                        Log.d("interstitialIds", "onDataChange: "+interstitialAdId);

                        String networkType =parts[0];
                        switch (networkType) {
                            case "fb":
                                G_AdsManager.getInstance().MetaInterstitial(StartActivity.this, interstitialAdId);
                                break;

                            case "mob":
                                G_AdsManager.getInstance().loadInterstitialAd(StartActivity.this, interstitialAdId);
                                break;
                            case "unity":
                                G_AdsManager.getInstance().UnityDisplayInterstitialAd(StartActivity.this, interstitialAdId);
                                break;
                            case "applovin":
                                G_AdsManager.getInstance().loadMaxInterstitial( StartActivity.this, interstitialAdId );
                                break;
                        }
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError databaseError) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These two listeners are registered in onCreate, so both are set whenever onCreate
        // completed.
        new Firebase(adsimp.Festival).removeEventListener(festivalListener);
        new Firebase(adsimp.NativeAds).removeEventListener(nativeListener);
        // Null when no onStart ever reached the load branch, for example when the counter was
        // never a multiple of the interval.
        if (interstitialListener != null) {
            new Firebase(adsimp.StartActivityInterstitial).removeEventListener(interstitialListener);
        }
        // The ad manager is torn down through its static destroy once the listeners are detached.
        G_AdsManager.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.showAdCounter = PreferClassG.getInt(getApplicationContext(), PreferClassG.showAds);
        // Example with interval 3: stored 0 or 3 gives remainder 0, so the stored value becomes 1
        // and the interstitial listener is attached; stored 1 or 2 leaves everything as is. An
        // interval of 0 makes % throw ArithmeticException.
        if (this.showAdCounter % PreferClassG.getInterval( getApplicationContext(), PreferClassG.interval ) == 0) {
            this.showAdCounter = 0;
            // showAdCounter was just set to 0, so this always writes 1.
            PreferClassG.setInteger(getApplicationContext(), PreferClassG.showAds, showAdCounter + 1);
            SevaloadInterstitialAds();
        }
    }

}
