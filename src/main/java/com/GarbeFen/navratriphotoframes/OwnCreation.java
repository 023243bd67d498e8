/*
 * Lists the app's saved pictures from its folder on external storage, newest first, and shows a
 * tapped one full screen in a dialog. collectImagePaths fills the static IMAGEALLARY. onCreate,
 * and again onResume, clear it, refill it and attach a new Galleryadapter, so returning to the
 * screen picks up new files. A banner setting read from the database loads a banner, and its
 * listener is removed in onDestroy. Back and the back button both open MainActivity and finish
 * this screen.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.Adapter.Galleryadapter;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class OwnCreation extends AppCompatActivity {


    public Galleryadapter galleryAdapter;
    public ListView gridView;
    public ImageView backButton;

    /**
     * Static, so every instance shares this one list. Each scan clears it first, so entries are
     * not doubled.
     */
    public static ArrayList<String> IMAGEALLARY = new ArrayList<String>();

    /**
     * Index of the last tapped picture, used to pick its path from IMAGEALLARY.
     */
    public static int pos;
    public String adId;
    /**
     * The banner setting's database listener, removed when the screen is destroyed.
     */
    public ValueEventListener bannerListener;
    /**
     * 1 << 10 is 1024 bytes. Files of that size or smaller are skipped as invalid.
     */
    public static final long MIN_IMAGE_SIZE = 1 << 10;

    // Adds image files larger than 1 KB from the folder, newest entry first
    public static void collectImagePaths(File ActualDir) {

        // listFiles gives null when the folder is missing or is not a directory. That case logs
        // "Empty Folder" and adds nothing.
        File[] fileNames = ActualDir.listFiles();
        if (fileNames != null) {
            // File.listFiles promises no particular order: sorted oldest first, so walking the
            // array from the end adds the newest first.
            Arrays.sort(fileNames, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            for (int i = fileNames.length-1; i >= 0; i--) {

                String newpth = fileNames[i].toString();
                File path = new File(newpth);
                Log.d("listAllImages"+path.length(), path.length() + "");
                // For example, a 900-byte file is skipped and a 50000-byte "a.png" is added. The
                // extension test is a case-sensitive substring match on the whole path, so "A.JPG"
                // is not added.
                if (path.length() <= MIN_IMAGE_SIZE) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (path.toString().contains(".jpg") || path.toString().contains(".png") || path.toString().contains(".jpeg")) {
                    IMAGEALLARY.add(newpth);
                }
                System.out.println(newpth);
            }
        } else {
            System.out.println("Empty Folder");
        }
    }


    /**
     * Handles the banner setting the same way LoveSquareActivity does. "network+id" is split on
     * the plus, the id is kept in adId, and it is passed to G_AdsManager for the keys fb, mob,
     * unity and applovin. A value with no plus or another key loads nothing.
     */
    public void BannerSEVAAds() {
        Firebase seva_ADSs = new Firebase(adsimp.BanerAds);
        bannerListener = seva_ADSs.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                // An absent value loads no banner.
                if (value == null) {
                    return;
                }
                String[] split = value.split("\\+");
                if (split.length > 1) {
                    adId = split[1];
                    switch (split[0]) {
                        case "fb":
                            G_AdsManager.getInstance().MetaBannerShow(OwnCreation.this, adId);
                            break;
                        case "mob":
                            G_AdsManager.getInstance().loadBanner(OwnCreation.this, adId);
                            break;
                        case "unity":
                            G_AdsManager.getInstance().loadunityBanner(OwnCreation.this, adId);
                            break;
                        case "applovin":
                            G_AdsManager.getInstance().showBannerMax(OwnCreation.this, adId);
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
     * Back opens MainActivity and finishes this screen, instead of returning to whatever screen
     * started it.
     */
    @Override
   public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        BannerSEVAAds();
        gridView = findViewById(R.id.gridview);
        backButton = findViewById(R.id.fback);

        String folder_path;
        // The adapter is built over the shared list. The list is then cleared and refilled by
        // collectImagePaths before the adapter is attached.
        galleryAdapter = new Galleryadapter(OwnCreation.this, IMAGEALLARY);
        IMAGEALLARY.clear();



        // API 29 and up scan Pictures/<foldername>/ under external storage. Older versions scan
        // <foldername>/ at the external storage root.
        if (Build.VERSION.SDK_INT >= 29) {

            folder_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES +"/" +getResources().getString(R.string.foldername) + "/" ;
        } else {

            folder_path = Environment.getExternalStorageDirectory() + "/" +getResources().getString(R.string.foldername) + "/" ;
        }

        Log.i("file_path",folder_path);

        collectImagePaths(new File(folder_path));
        gridView.setAdapter(galleryAdapter);

        // An empty folder hides the list. onResume shows it again once pictures appear.
        if (IMAGEALLARY.size() <= 0) {
            gridView.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getApplicationContext();
               startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                galleryAdapter.getItemId(i);
                // The tap index is kept in pos, and that entry's path is parsed as a URI for the
                // image view. The dialog is sized to the full display, for example 1080 by 2340
                // pixels, and closes on an outside touch.
                pos = i;


                final Dialog dialog = new Dialog(OwnCreation.this);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                double height = displayMetrics.heightPixels;
                double width = displayMetrics.widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_screen_view);
                dialog.getWindow().setLayout((int) (width * 1.0d), (int) (height * 1.0d));
                dialog.setCanceledOnTouchOutside(true);
                ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(IMAGEALLARY.get(pos)));
                dialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        String folder_path;

        // onResume also runs right after onCreate on first start, so the folder is scanned twice
        // then. Each scan starts from a cleared list and gives the same result.
        galleryAdapter = new Galleryadapter(OwnCreation.this, OwnCreation.IMAGEALLARY);
        IMAGEALLARY.clear();

        if (Build.VERSION.SDK_INT >= 29) {
            folder_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES + "/" +getResources().getString(R.string.foldername) + "/";
        } else {
            folder_path = Environment.getExternalStorageDirectory() + "/" +getResources().getString(R.string.foldername) + "/" ;
        }

        collectImagePaths(new File(folder_path));
        gridView.setAdapter(galleryAdapter);
        if (IMAGEALLARY.size() <= 0) {
            gridView.setVisibility(View.GONE);
        } else {
            // Shown again when pictures were saved after an empty first visit.
            gridView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed through a new reference to the same setting, so the banner callback stops
        // reaching this finished screen.
        new Firebase(adsimp.BanerAds).removeEventListener(bannerListener);
    }
}
