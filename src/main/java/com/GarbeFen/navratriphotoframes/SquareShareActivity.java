/*
 * Shows the finished square image and offers to share it with a fixed target app or through a
 * general chooser. onCreate loads the banner the same way as the frame grid and starts an
 * ImageSaveRunnable on a new thread. It then displays the bitmap held in the static
 * SqureEditoneActivity.bmpSaveFinal, so the editor must set that before this screen opens. Each
 * share button reads the static SqureEditoneActivity._url and turns it into a content URI through
 * Glob.getImageContentUri. Back and the album button both move to another screen and finish this
 * one, and onDestroy unregisters the banner listener.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.TokanData.Glob;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import unnamed.ImageSaveRunnable;

/**
 * The activity is its own click listener, so one onClick serves the image and every button, told
 * apart by view id.
 */
public class SquareShareActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView ivFinalImage;
    public ProgressBar progressBar;
    /**
     * Created with the activity on the main thread, so it is bound to the main looper.
     */
    public final Handler handler = new Handler();
    public FrameLayout saveFrame;
    public int random_save = 0;

    public String adId;
    /**
     * The banner setting's database listener, removed when the screen is destroyed.
     */
    public ValueEventListener bannerListener;
    public void BannerSEVAAds() {
        // The same banner lookup as the frame grid; each change to the stored value requests
        // another banner while the screen lives.
        bannerListener = new Firebase(adsimp.BanerAds).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String s = dataSnapshot.getValue(String.class);
                // An absent value loads no banner.
                if (s == null) {
                    return;
                }
                // Same parsing as the frame grid: "fb+789" gives provider "fb" and adId "789", and
                // a value without a plus loads nothing.
                String[] split = s.split("\\+");
                if (split.length > 1) {
                    adId = split[1];
                    switch (split[0]) {
                        case "unity":

                            G_AdsManager.getInstance().loadunityBanner(SquareShareActivity.this, adId);

                            break;
                        case "fb":
                            G_AdsManager.getInstance().MetaBannerShow(SquareShareActivity.this, adId);
                            break;
                        case "mob":
                            G_AdsManager.getInstance().loadBanner(SquareShareActivity.this, adId);
                            break;
                        case "applovin":
                            G_AdsManager.getInstance().showBannerMax(SquareShareActivity.this, adId);
                            break;
                        default:
                            break;
                    }
                }
            }

            // Database errors are dropped, leaving the screen without a banner.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes this activity. The start screen is launched
        // afterwards, so back lands there rather than on the editor.
        super.onBackPressed();
        Intent intent = new Intent(SquareShareActivity.this, StartActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        BannerSEVAAds();

        // progressBar and saveFrame are looked up before the save thread starts; ivFinalImage is
        // looked up only after it.
        progressBar = findViewById(R.id.progressBar);
        saveFrame = findViewById(R.id.saveimageframe);
        // The save work runs off the main thread, while the image below is shown at once from the
        // shared bitmap.
        new Thread(new ImageSaveRunnable(SquareShareActivity.this)).start();
        ivFinalImage = findViewById(R.id.ivFinalImage);
        ivFinalImage.setImageBitmap(SqureEditoneActivity.bmpSaveFinal);
        ivFinalImage.setOnClickListener(this);
        findViewById(R.id.iv_whatsapp).setOnClickListener(this);
        findViewById(R.id.iv_facebook).setOnClickListener(this);
        findViewById(R.id.iv_instagram).setOnClickListener(this);
        findViewById(R.id.iv_Hike).setOnClickListener(this);
        findViewById(R.id.iv_Share_More).setOnClickListener(this);
        findViewById(R.id.album_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent share;
        // Views with any other id match no case and do nothing.
        switch (v.getId()) {
            case R.id.iv_instagram: {
                try {
                    // Each branch fixes the target package; any failure while building or starting
                    // the share becomes the same toast. Started without a chooser: the system's
                    // chooser always starts, so an absent app would never reach the catch.
                    share = new Intent("android.intent.action.SEND");
                    share.setType("image/*");
                    share.setPackage("com.instagram.android");
                    share.putExtra("android.intent.extra.STREAM", Glob.getImageContentUri(this.getApplicationContext(), SqureEditoneActivity._url));
                    // The read grant lets the receiving app read the content URI.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    this.startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(this, "You can not share image to this app", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same steps as the branch above, with a different fixed target package.
            case R.id.iv_facebook: {
                try {
                    share = new Intent("android.intent.action.SEND");
                    share.setType("image/*");
                    share.setPackage("com.facebook.katana");
                    share.putExtra("android.intent.extra.STREAM", Glob.getImageContentUri(this.getApplicationContext(), SqureEditoneActivity._url));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    this.startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(this, "You can not share image to this app", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same steps again, with a different fixed target package. A missing app or a bad URI
            // ends in the toast.
            case R.id.iv_whatsapp: {
                try {
                    share = new Intent("android.intent.action.SEND");
                    share.setType("image/*");
                    share.setPackage("com.whatsapp");
                    share.putExtra("android.intent.extra.STREAM", Glob.getImageContentUri(this.getApplicationContext(), SqureEditoneActivity._url));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    this.startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(this, "You can not share image to this app", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Same steps again, with a different fixed target package.
            case R.id.iv_Hike: {
                try {
                    share = new Intent("android.intent.action.SEND");
                    share.setType("image/*");
                    share.setPackage("com.bsb.hike");
                    share.putExtra("android.intent.extra.STREAM", Glob.getImageContentUri(this.getApplicationContext(), SqureEditoneActivity._url));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    this.startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(this, "You can not share image to this app", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.iv_Share_More:
                // Goes through a chooser with no fixed package. Besides the image stream, it adds
                // a caption built from Glob.app_name and Glob.app_link.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " + Glob.app_link);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Glob.getImageContentUri(getApplicationContext(), SqureEditoneActivity._url));
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;
            case R.id.album_btn:
                share = new Intent(SquareShareActivity.this, OwnCreation.class);
                startActivity(share);
                // finish() keeps this screen off the back stack once the album opens.
                finish();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal is keyed by the stored listener object, so a new reference to the same location
        // is enough.
        new Firebase(adsimp.BanerAds).removeEventListener(bannerListener);
    }
}
