package com.GarbeFen.navratriphotoframes.Navratriphoto;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GarbeFen.navratriphotoframes.MainActivity;
import com.GarbeFen.navratriphotoframes.R;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;
import com.GarbeFen.navratriphotoframes.newclasses.ImageAdapter;
import com.GarbeFen.navratriphotoframes.newclasses.ImageModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Collections;

/**
 * All the app's online frames, read from the database node image_list/all_images and shown in two
 * columns, newest first; a tap opens the frame in the rectangle editor, ImageEditone.
 */
public class AllImageActivity extends AppCompatActivity {

    public ArrayList<ImageModel> imageModels;
    public RecyclerView imageRecycler;
    public TextView errorText;
    public KProgressHUD loadingHud;
    /**
     * The list's database listener (online path only), removed when the screen is destroyed.
     */
    public ValueEventListener listListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_image);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        loadingHud = Helper.getProgress(this);
        loadingHud.show();
        imageModels = new ArrayList<>();
        imageRecycler = findViewById(R.id.resimage);
        errorText = findViewById(R.id.errorlayput);
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // StartActivity stays open under this screen, so leaving returns to it.
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        if (MainActivity.isNetworkAvailable(this)) {
            getAllImages();
        } else {
            hideLoading();
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads every child of image_list/all_images as one frame URL. The listener stays attached
     * while the screen lives, so each change rebuilds the list.
     */
    public void getAllImages() {
        listListener = FirebaseDatabase.getInstance().getReference().child("image_list").child("all_images")
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                imageModels.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setImage_url(String.valueOf(dataSnapshot.getValue()));
                    imageModels.add(imageModel);
                }
                if (!imageModels.isEmpty()) {
                    // The last child is the newest, so it goes first.
                    Collections.reverse(imageModels);
                    // "rectengle" is the mode ImageAdapter opens ImageEditone with.
                    imageRecycler.setAdapter(new ImageAdapter(AllImageActivity.this, imageModels, "rectengle"));
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    imageRecycler.setVisibility(View.GONE);
                }
                hideLoading();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                System.out.println(":::error " + error.getMessage() + "  " + error.getDetails() + "  " + error.getCode());
                errorText.setVisibility(View.VISIBLE);
                imageRecycler.setVisibility(View.GONE);
                hideLoading();
            }
        });
    }

    /**
     * Dismisses the HUD if it is still up; the offline path and the database answer both end here.
     */
    public void hideLoading() {
        if (loadingHud.isShowing()) {
            loadingHud.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listListener != null) {
            FirebaseDatabase.getInstance().getReference().child("image_list").child("all_images").removeEventListener(listListener);
        }
    }
}
