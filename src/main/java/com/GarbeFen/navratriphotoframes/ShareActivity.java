/*
 * Shows the finished photo and sends it to other apps. onCreate picks the bitmap from one of two
 * editor screens based on the "tag" extra, starts ImageSaveTask on a new thread and wires the
 * buttons to onClick, which routes by view id. Four buttons each target one fixed app package, one
 * opens the system chooser with caption text, and the album button moves to OwnCreation. As in
 * RectangleFrame, a live database listener picks the banner network and is removed in onDestroy.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;
import android.net.Uri;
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

import unnamed.ImageSaveTask;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView finalImage;
    public FrameLayout saveFrame;
    public ProgressBar progressBar;
    public String adId;
    /**
     * The banner setting's database listener, removed when the screen is destroyed.
     */
    public ValueEventListener bannerListener;
    /**
     * Created by the no-argument constructor while the activity is constructed on the main thread,
     * so it posts to the main looper.
     */
    public final Handler handler = new Handler();
    /**
     * Value of the "tag" intent extra; null when the extra is absent, which selects the
     * ImageEditone bitmap.
     */
    public String sourceTag;
    public int mode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();


        BannerSEVAAds();

        if (getIntent() != null) {
            sourceTag = getIntent().getStringExtra("tag");
        }

        progressBar = findViewById(R.id.progressBar);
        saveFrame = findViewById(R.id.saveimageframe);

        // The save task receives this activity and runs off the main thread; it starts before
        // finalImage is looked up and the buttons are wired, so it runs alongside the rest of
        // onCreate.
        Thread thread = new Thread(new ImageSaveTask(this));
        thread.start();

        finalImage = findViewById(R.id.ivFinalImage);
        // Only the exact string "DualPhoto" selects DualPhotoEditActivity's bitmap; any other tag,
        // or none, falls back to ImageEditone.bmpSaveFinal. Both are static fields, so the chosen
        // editor must have set its bitmap before this screen starts.
        if (sourceTag != null && sourceTag.equals("DualPhoto")) {

            finalImage.setImageBitmap(DualPhotoEditActivity.bmpSaveFinal);
        } else {

            finalImage.setImageBitmap(ImageEditone.bmpSaveFinal);
        }
        // The preview image and all six buttons share this activity as their click listener.
        finalImage.setOnClickListener(this);
        findViewById(R.id.iv_whatsapp).setOnClickListener(this);
        findViewById(R.id.iv_facebook).setOnClickListener(this);
        findViewById(R.id.iv_instagram).setOnClickListener(this);
        findViewById(R.id.iv_Hike).setOnClickListener(this);
        findViewById(R.id.iv_Share_More).setOnClickListener(this);
        findViewById(R.id.album_btn).setOnClickListener(this);

    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this screen by default, and StartActivity is then opened,
        // so back from sharing leads to the start screen rather than the editor.
        super.onBackPressed();
        Intent i = new Intent(ShareActivity.this, StartActivity.class);
        startActivity(i);
        finish();


    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the button ids registered in onCreate; the preview image's id
        // has no case, so tapping it does nothing.
        switch (v.getId()) {
            case R.id.iv_whatsapp:
                // setPackage limits the share to one app package. The catch turns any failure
                // while building or starting it into a toast. Started without a chooser: the
                // system's chooser always starts, so an absent app would never reach the catch.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.setPackage("com.whatsapp");
                    // Glob turns the saved path in ImageEditone._url into a content URI, and the
                    // read-grant flag lets the receiving app open that URI.
                    Uri screenshotUri = Glob.getImageContentUri(getApplicationContext(), ImageEditone._url);
                    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "You can not share image to this app", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_facebook:
                try {
                    // Same steps as the case above, aimed at a different single app package.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.setPackage("com.facebook.katana");
                    Uri screenshotUri = Glob.getImageContentUri(getApplicationContext(), ImageEditone._url);
                    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "You can not share image to this app", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.iv_instagram:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.setPackage("com.instagram.android");
                    Uri screenshotUri = Glob.getImageContentUri(getApplicationContext(), ImageEditone._url);
                    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "You can not share image to this app", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.iv_Hike:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.setPackage("com.bsb.hike");
                    Uri screenshotUri = Glob.getImageContentUri(getApplicationContext(), ImageEditone._url);
                    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "You can not share image to this app", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.iv_Share_More:
                Intent it = new Intent(Intent.ACTION_SEND);
                it.setType("image/*");
                it.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " + Glob.app_link);
                Uri screenshotUri = Glob.getImageContentUri(getApplicationContext(), ImageEditone._url);
                it.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                startActivity(Intent.createChooser(it, "Share Image using"));

                break;

            // finish() after starting OwnCreation removes this screen from the back stack.
            case R.id.album_btn:
                Intent intent = new Intent(ShareActivity.this, OwnCreation.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Same protocol as RectangleFrame.BannerSEVAAds: a "prefix+unitId" value is read live from
     * adsimp.BanerAds, and this activity is passed to G_AdsManager as the banner host. Each later
     * change to the value requests another banner.
     */
    public void BannerSEVAAds() {

        Firebase firebase = new Firebase(adsimp.BanerAds);
        bannerListener = firebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String message = snapshot.getValue(String.class);
                // An absent value loads no banner.
                if (message == null) {
                    return;
                }
                // With "fb+x" the parts are "fb" and "x", so MetaBannerShow receives "x"; a value
                // without a plus gives one part and skips the switch.
                String[] adid = message.split("\\+");

                if (adid.length > 1) {

                    adId = adid[1];
                    switch (adid[0]) {
                        case "unity": {
                            G_AdsManager.getInstance().loadunityBanner(ShareActivity.this, adId);
                            break;
                        }
                        case "mob": {
                            G_AdsManager.getInstance().loadBanner(ShareActivity.this, adId);
                            break;
                        }
                        case "fb": {
                            G_AdsManager.getInstance().MetaBannerShow(ShareActivity.this, adId);
                            break;
                        }
                        case "applovin": {
                            G_AdsManager.getInstance().showBannerMax(ShareActivity.this, adId);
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
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener by object identity through a fresh reference to the same path, so
        // no banner request reaches G_AdsManager after this screen is gone.
        new Firebase(adsimp.BanerAds).removeEventListener(bannerListener);
    }
}
