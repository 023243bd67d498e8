/*
 * Runs the home screen: it starts a force-update check, loads a native ad from a database setting,
 * and wires cards for start, share, rate and privacy. ForceUpdateChecker calls back onUpdateNeeded
 * with a link, which opens a non-cancelable update dialog. Back needs a second press while
 * exitPressed is still set to end the process. onDestroy detaches the native-ad listener and then
 * calls G_AdsManager.destroy.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import unnamed.ExitResetTask;

public class MainActivity extends AppCompatActivity implements ForceUpdateChecker.OnUpdateNeededListener   {


    public CardView startCard;

    public Dialog dialog;
    /**
     * Set by the first back press. A second press while it is true ends the process.
     */
    public boolean exitPressed = false;

    public LinearLayout rateUsLayout, policyLayout, shareLayout;

    public static final int NO_FLAG = 0;

    public String adNativeId;
    /**
     * The native-ad setting's database listener, removed when the screen is destroyed.
     */
    public ValueEventListener nativeListener;

    /**
     * Returns true only when the system reports an active network that is connected. With no
     * active network the lookup gives null and the result is false. LoveSquareActivity calls it
     * before reading its online list.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if(activeNetworkInfo != null && activeNetworkInfo.isConnected())
            return true;
        else
            return false;
    }


    /**
     * Reads a native-ad setting shaped "network+id". An absent or empty value, or one with no '+',
     * shows nothing. "applovinnative" fills flNativeMax, and the other two networks fill flNative.
     */
    public void SevaNativeADmob() {
        Firebase seva_ADSs = new Firebase(adsimp.NativeAds);
        // This listener stays attached while the screen lives, so a changed value runs the switch
        // again.
        nativeListener = seva_ADSs.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
               if(value != null && !value.isEmpty()){
                String[] split = value.split("\\+");
                if (split.length > 1) {
                     adNativeId = split[1];
                    switch (split[0]) {
                        case "mob":
                            G_AdsManager.getInstance().showNativeAds(MainActivity.this , findViewById(R.id.flNative) , adNativeId);
                            break;
                        case "applovin":
                            G_AdsManager.getInstance().loadMREC(MainActivity.this , findViewById(R.id.flNative) , adNativeId);
                            break;
                        case "applovinnative":
                            G_AdsManager.getInstance().loadNativeMax(MainActivity.this , findViewById(R.id.flNativeMax) , adNativeId);
                            break;
                    }
                }
               }

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A failed or denied read only logs its message, and no ad is loaded.
                Log.i("Showads",firebaseError.getMessage().toString());

            }
        });
    }


    @Override
    public void onBackPressed() {
        // On the second press the task moves behind others and the process is ended.
        if (exitPressed){moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }else {
            // The first press only sets the flag, shows a hint, and posts ExitResetTask with this
            // screen to the main thread to run 2000 ms later.
            exitPressed = true;
            Toast.makeText(this,"double tap to exit!",Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper())
                    .postDelayed(new ExitResetTask(this), 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        // Registers this screen as the update listener before check runs, so onUpdateNeeded can be
        // called with the update link.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

        SevaNativeADmob();

           policyLayout = findViewById(R.id.policy);
        startCard=findViewById(R.id.startdata);

        rateUsLayout = findViewById(R.id.rateus);
        shareLayout = findViewById(R.id.share);

        startCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start and privacy both finish this screen after opening the next one, so back
                // from there does not return to this instance.
                startActivity(new Intent(MainActivity.this, StartActivity.class));
                finish();
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Shares plain text holding the store page built from this app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName());
                shareIntent.setType("text/plain");
                MainActivity.this.startActivity(shareIntent);
            }
        });



        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = MainActivity.this.getPackageName();
                // Tries the store app's market scheme first. When no app handles it, startActivity
                // throws ActivityNotFoundException and the same page opens through its web address
                // instead.
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName));
                try {
                    MainActivity.this.startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });




        policyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
                finish();
            }
        });

    }

    /**
     * Builds a dialog that back and outside touches cannot dismiss. Its close button is the only
     * way to remove it, while update opens the link and leaves the dialog showing.
     */
    @Override
    public void onUpdateNeeded(final String updateurl) {
        dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_updaatecheck);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the base back behaviour directly, which skips the two-press override
                // above. The dialog goes first, so that its window does not outlive the screen.
                dialog.dismiss();
                MainActivity.super.onBackPressed();
            }
        });
        dialog.findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_NEW_TASK opens the link in its own task, and the dialog stays up
                // behind it.
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(updateurl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        dialog.show();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The listener would otherwise keep calling into this finished screen. It is removed
        // through a new reference to the same setting, before G_AdsManager.destroy runs.
        new Firebase(adsimp.NativeAds).removeEventListener(nativeListener);

        G_AdsManager.destroy();
    }
}
