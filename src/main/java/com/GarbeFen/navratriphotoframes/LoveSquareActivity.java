/*
 * Shows a screen of square frames to pick from: a grid of built-in drawable frames or, when the
 * intent carries "isonline" set to "true" and a network is up, a two-column list of frame images
 * read from the database path image_list/square_frames. onCreate attaches a banner listener, shows
 * a progress HUD, picks the branch, then builds the built-in list and wires the buttons. The
 * online branch leaves the HUD open until the listener in getSquareImages answers. System back and
 * the album button both open a confirm dialog whose yes button finishes the screen. onDestroy
 * detaches the database listeners that BannerSEVAAds and getSquareImages attached.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GarbeFen.navratriphotoframes.Adapter.Frame_Adapter;
import com.GarbeFen.navratriphotoframes.Model.Frame_Model;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;
import com.GarbeFen.navratriphotoframes.newclasses.ImageAdapter;
import com.GarbeFen.navratriphotoframes.newclasses.ImageModel;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.BackButtonListener;
import unnamed.FrameItemClickListener;
import unnamed.FrameLoader;

public class LoveSquareActivity  extends AppCompatActivity {

    public RecyclerView imageRecycler;
    public GridView  gridView;
    public TextView errorLayout,albumButton;
    public KProgressHUD progressHud;
    /**
     * Rows of the online list. getSquareImages clears and refills it on each database answer, so a
     * changed node replaces the old rows rather than adding to them.
     */
    public ArrayList<ImageModel> imageModels;
    public final LoveSquareActivity self = this;
    /**
     * Built-in frames for the grid, filled by the FrameLoader calls in onCreate and then handed to
     * Frame_Adapter.
     */
    public ArrayList<Frame_Model> frameModels;
    /**
     * Id part of the last banner setting read, the text after the plus sign.
     */
    public String adId;
    /**
     * The database listeners this screen added (the online list's only on that path), removed
     * when it is destroyed.
     */
    public ValueEventListener bannerListener;
    public com.google.firebase.database.ValueEventListener listListener;

    public static int pos;

    /**
     * Reads the banner setting at adsimp.BanerAds, shaped "network+id", and hands the id to the
     * G_AdsManager method for that network key. For example, "mob+X1" splits into ["mob","X1"], so
     * adId becomes "X1" and loadBanner runs. "mob" alone splits into one part and loads nothing,
     * and "xyz+X1" stores adId but matches no case.
     */
    public void BannerSEVAAds() {
        Firebase seva_ADSs = new Firebase(adsimp.BanerAds);
        // This listener stays attached while the screen lives, so each later change of the value
        // runs the switch again.
        bannerListener = seva_ADSs.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                // An absent value loads no banner.
                if (value == null) {
                    return;
                }
                // split takes a regular expression, so the plus is escaped. With "a+b+c" only the
                // first two parts are used.
                String[] split = value.split("\\+");
                if (split.length > 1) {
                    adId = split[1];
                    switch (split[0]) {
                        case "fb":
                            G_AdsManager.getInstance().MetaBannerShow(LoveSquareActivity.this, adId);
                            break;
                        case "mob":
                            G_AdsManager.getInstance().loadBanner(LoveSquareActivity.this, adId);
                            break;
                        case "unity":
                            G_AdsManager.getInstance().loadunityBanner(LoveSquareActivity.this, adId);
                            break;
                        case "applovin":
                            G_AdsManager.getInstance().showBannerMax(LoveSquareActivity.this, adId);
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
     * Builds the exit confirmation used by system back and the album button. It is not cancelable,
     * so back and outside touches leave it open and only its two buttons act. The no button gets a
     * DialogCancelListener holding this dialog.
     */
    public void DialogBoxClass_Back(){
        final Dialog dialog = new Dialog(self);
        // A transparent window background drops the default dialog frame, and the wrap-content
        // size keeps the window as small as its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_back);
        TextView dialogNO = dialog.findViewById(R.id.dialogButton_no);
        TextView dialogYES = dialog.findViewById(R.id.dialogButtonyes);
        dialogYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() closes the screen; onBackPressed is overridden to open this dialog, so
                // calling it here would open the dialog again.
                finish();
            }
        });
        dialogNO.setOnClickListener(new DialogCancelListener(dialog));
        dialog.show();
    }

    /**
     * Attaches a lasting listener to image_list/square_frames. Every answer rebuilds the list from
     * the node's children and refreshes the views, and every answer or failure closes the HUD.
     */
    public void getSquareImages()
    {
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference().child("image_list").child("square_frames");

        Log.v(":::request url", "" + myRef);
        // Attach a listener to read the online frame list
        listListener = myRef.addValueEventListener(new com.google.firebase.database.ValueEventListener()
        {
            @Override
            public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot dataSnapshot)
            {
                imageModels.clear();
                for (com.google.firebase.database.DataSnapshot snapshot : dataSnapshot.getChildren())
                {

                    // Each child value is turned into text with String.valueOf. A string stays as
                    // it is, and a number 5 becomes "5".
                    String data = String.valueOf(snapshot.getValue());
                    Log.d("data", "onDataChange: "+data);

                    ImageModel model=new ImageModel();
                    model.setImage_url(data);
                    imageModels.add(model);
                }

                if (!imageModels.isEmpty())
                {

                    // Reverses the order the snapshot gave, so children A, B, C show as C, B, A. A
                    // fresh ImageAdapter tagged "square" then replaces the previous one.
                    Collections.reverse(imageModels);
                    ImageAdapter adapter = new ImageAdapter(LoveSquareActivity.this, imageModels, "square");
                    imageRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }
                else
                {

                    // With no children, the error text takes the list's place.
                    errorLayout.setVisibility(View.VISIBLE);
                    imageRecycler.setVisibility(View.GONE);

                }

                // hideLoading dismisses only a showing HUD, so later answers from the same
                // listener call it again without effect.
                hideLoading();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                System.out.println(":::error " + databaseError.getMessage() + "  " + databaseError.getDetails() + "  " + databaseError.getCode());
                // A failed or denied read also closes the HUD, and the error text shows in place of
                // the image list.
                errorLayout.setVisibility(View.VISIBLE);
                imageRecycler.setVisibility(View.GONE);
                hideLoading();
            }
        });

    }


    /**
     * System back opens the confirm dialog rather than closing the screen.
     */
    @Override
    public void onBackPressed() {
        DialogBoxClass_Back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_frame);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        BannerSEVAAds();
        // The HUD is shown before the intent is checked. The branches below close it with
        // hideLoading, but for the online load, which closes it once the database answers.
        progressHud=Helper.getProgress(this);
        progressHud.show();

        // These must be set before getSquareImages runs, since its callback clears this list and
        // changes these views.
        imageModels=new ArrayList<>();
        imageRecycler=findViewById(R.id.resimage);
        errorLayout=findViewById(R.id.errorlayput);
        gridView=findViewById(R.id.frame_thumb);

        // Two columns: seven online images fill four rows, and the last row holds one.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        // Only the extra text "true" together with a live network takes the online branch. A
        // missing extra, any other value, or no network closes the HUD at once and leaves the
        // views as the layout sets them. The no-network case also shows a toast.
        if (getIntent().hasExtra("isonline"))
        {
            if (getIntent().getStringExtra("isonline").equals("true"))
            {

                if (MainActivity.isNetworkAvailable(this))
                {
                    // The online branch swaps the built-in grid for the recycler. The grid is
                    // still filled below but stays hidden.
                    gridView.setVisibility(View.GONE);
                    imageRecycler.setVisibility(View.VISIBLE);
                    getSquareImages();
                }
                else
                {
                    hideLoading();

                    Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }

            }
            else
            {
                hideLoading();
            }

        }
        else
        {
            hideLoading();
        }

        albumButton = findViewById(R.id.album_btn);
        // The album button blinks with the blink animation. On click it acts like back by opening
        // the confirm dialog.
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        albumButton.startAnimation(startAnimation);

        LinearLayout linearLayout = findViewById(R.id.back);
        linearLayout.setOnClickListener(new BackButtonListener(this));

        gridView = findViewById(R.id.frame_thumb);
        frameModels = new ArrayList<Frame_Model>();

        // The calls run in this order, each given the shared thumb drawable and the frameModels
        // list. There are 32 of them, and slv12 is called between slv7 and slv8.
        FrameLoader.loadFrame(R.drawable.slv1, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv2, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv3, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv4, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv5, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv7, R.drawable.thumb, frameModels);

        FrameLoader.loadFrame(R.drawable.slv12, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv8, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv9, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv10, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv11, R.drawable.thumb, frameModels);

        FrameLoader.loadFrame(R.drawable.slv13, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv14, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv15, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv16, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv17, R.drawable.thumb, frameModels);

        FrameLoader.loadFrame(R.drawable.slv18, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv19, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv20, R.drawable.thumb, frameModels);

        FrameLoader.loadFrame(R.drawable.slv21, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv22, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv23, R.drawable.thumb, frameModels);

        FrameLoader.loadFrame(R.drawable.slv24, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv25, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv26, R.drawable.thumb, frameModels);

        FrameLoader.loadFrame(R.drawable.slv27, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv28, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv29, R.drawable.thumb, frameModels);

        FrameLoader.loadFrame(R.drawable.slv30, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv31, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv32, R.drawable.thumb, frameModels);
        FrameLoader.loadFrame(R.drawable.slv33, R.drawable.thumb, frameModels);

        // The adapter is built only after every load call, over the filled list.
        Frame_Adapter frameAdapter = new Frame_Adapter(LoveSquareActivity.this, frameModels);
        gridView.setAdapter(frameAdapter);

        // A tap on a built-in frame goes to FrameItemClickListener, which is given this screen.
        gridView.setOnItemClickListener(new FrameItemClickListener(LoveSquareActivity.this));

        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

    }

    /**
     * Dismisses the HUD only when it is showing, so calls after the first do nothing.
     */
    public void hideLoading()
    {
        if (progressHud.isShowing())
        {
            progressHud.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Both listeners would otherwise keep calling back into this finished screen. The list
        // listener is removed from the same path it was added on, and only when the online branch
        // attached it.
        super.onDestroy();
        new Firebase(adsimp.BanerAds).removeEventListener(bannerListener);
        if (listListener != null) {
            FirebaseDatabase.getInstance().getReference().child("image_list").child("square_frames").removeEventListener(listListener);
        }
    }
}
