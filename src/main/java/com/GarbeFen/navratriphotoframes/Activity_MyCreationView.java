/*
 * Shows one saved image full screen. The image's file path arrives as the "path" intent extra, and
 * the screen has back, set-as-wallpaper, delete and share buttons. Each action button gets its own
 * listener object holding this activity and that path. Those listeners show a YES/NO dialog and
 * then call back into Delete_Image or shareImage, or set the wallpaper themselves. A realtime
 * database listener attached in onCreate loads a banner whenever the banner setting changes, and
 * onDestroy detaches that same listener.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.Helper.helper_my;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.io.File;

public class Activity_MyCreationView extends AppCompatActivity {

    public ImageView backButton;
    public ImageView imageView;
    public ImageView deleteButton;
    public ImageView shareButton;
    public ImageView setAsButton;

    public static final int DEFAULT_MODE = 0;

    /**
     * Second part of the latest banner setting, replaced on each data change whose value contains
     * a "+".
     */
    public String adId;
    /**
     * The banner setting's database listener, removed when the screen is destroyed.
     */
    public ValueEventListener bannerListener;

    /**
     * The banner setting has the form "provider+adId". The listener stays attached while the
     * screen lives, so every change to the value loads a banner again.
     */
    public void BannerSEVAAds() {
        // The listener object is kept so that onDestroy can remove this exact instance.
        bannerListener = new Firebase(adsimp.BanerAds).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                // An absent value loads no banner.
                if (value == null) {
                    return;
                }
                // Val_1  -ads name val_2 ads id
                String[] split = value.split("\\+");
                // A value without "+" splits into one element and loads nothing; for example,
                // "mob+abc" gives provider "mob" and adId "abc".
                if (split.length > 1) {
                    adId = split[1];
                    // A provider name that matches no case loads no banner.
                    switch (split[0]) {
                        case "unity":
                            G_AdsManager.getInstance().loadunityBanner(Activity_MyCreationView.this, adId);
                            break;
                        case "mob":
                            G_AdsManager.getInstance().loadBanner(Activity_MyCreationView.this, adId);
                            break;
                        case "fb":
                            G_AdsManager.getInstance().MetaBannerShow(Activity_MyCreationView.this, adId);
                            break;
                        case "applovin":
                            G_AdsManager.getInstance().showBannerMax(Activity_MyCreationView.this, adId);
                            break;
                    }
                }
            }
            // Read errors are ignored, so the screen simply stays without a banner.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

    }

    /**
     * Only a successful delete shows the toast, rescans the gallery through
     * helper_my.refreshGallery and leaves the screen. A missing file or a delete that returns
     * false shows nothing and keeps the screen open.
     */
    public void Delete_Image(Context context,String file_path)
    {
        boolean deleteResult;
        File deleteFile = new File(file_path);
        if (deleteFile.exists() ) {
            deleteResult = deleteFile.delete();

            if (deleteResult) {
                Toast.makeText(context, "Delete Successfully", Toast.LENGTH_SHORT).show();
                helper_my.refreshGallery(deleteFile, context);
                onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate and setContentView attach
        // the content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__my_creation_view);

        BannerSEVAAds();

        imageView = findViewById(R.id.id_image_view);
        backButton = findViewById(R.id.creation_back);
        setAsButton = findViewById(R.id.imgSetAs_creation);
        deleteButton = findViewById(R.id.imgDelete_creation);
        shareButton = findViewById(R.id.imgShare_creation);

        // BitmapFactory.decodeFile returns null when the file can't be decoded, and the view then
        // shows no image.
        String img_path = getIntent().getStringExtra("path");
        Bitmap bitmap = BitmapFactory.decodeFile(img_path);
        imageView.setImageBitmap(bitmap);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // All three action listeners share this activity and the same path, and their confirm
        // handlers read both back.
        setAsButton.setOnClickListener(new SetWallpaperClickListener(this, img_path));

        deleteButton.setOnClickListener(new DeleteClickListener(this, img_path));

        shareButton.setOnClickListener(new ShareClickListener(this, img_path));
    }
    /**
     * The file is scanned first so that the callback gets a content Uri for EXTRA_STREAM. The
     * chooser is started only from that callback, with msg as the extra text.
     */
    public void shareImage(final String msg, String file_path)
    {
        MediaScannerConnection.scanFile(Activity_MyCreationView.this, new String[] {file_path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, msg);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                Intent shareIntent = Intent.createChooser(share, "Share Image");
                startActivity(shareIntent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        new Firebase(adsimp.BanerAds).removeEventListener(bannerListener);
    }
}
