/*
 * Runs a square photo-frame editor screen: the user picks a gallery image, crops it with the crop
 * library and shows it in mainFrame, then applies effects, adds asset stickers from a dialog and
 * text stickers returned by TextActivity. On save, the frame is drawn to a bitmap, cut to its
 * visible pixels, written as a JPEG to the gallery, and the share screen is opened. The images
 * flag, set only by a crop result, gates every tool except the gallery button, and stickerIds
 * records each text sticker so its controls can be hidden. An interstitial ad id read from a
 * Firebase value is loaded when a stored counter reaches the stored interval, and if an id has
 * arrived, save shows that ad first.
 */
package com.GarbeFen.navratriphotoframes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.MyTouch.MultiTouchListener;
import com.GarbeFen.navratriphotoframes.SubFile.Effects;
import com.GarbeFen.navratriphotoframes.TextSticker.StickerAdapter;
import com.GarbeFen.navratriphotoframes.TextSticker.StickerImageView;
import com.GarbeFen.navratriphotoframes.TextSticker.StickerView;
import com.GarbeFen.navratriphotoframes.TextSticker.TextActivity;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;
import com.bumptech.glide.Glide;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import unnamed.CloseStickerListener;
import unnamed.StickerItemClickListener;
import unnamed.StickerClickListener;

/**
 * The activity is its own click listener: onCreate registers it on the frame, the five tool
 * buttons and all 23 effect buttons, and onClick dispatches by view id.
 */
public class SqureEditoneActivity extends AppCompatActivity implements View.OnClickListener {

    public FrameLayout mainFrame;
    public ImageView mainImage;
    public ImageView frameImage;
    /**
     * Each effect button shows a preview of its effect, set in onCreate, and applies the matching
     * effect to mainImage in onClick.
     */
    public ImageView effectOriginalButton, effect1Button, effect2Button, effect3Button, effect4Button, effect5Button;
    public ImageView  effect6Button, effect7Button, effect8Button, effect9Button, effect10Button;

    public ImageView  effect11Button, effect12Button, effect13Button, effect14Button, effect15Button;
    public ImageView  effect16Button, effect17Button, effect18Button, effect19Button, effect20Button;
    public ImageView  effect21Button, effect22Button;
    public RelativeLayout categoryLayout;
    public LinearLayout functionLayout;
    public Intent shareIntent;
    public Uri selectedImage;
    /**
     * Holds the text sticker most recently built in onActivityResult; stickerId is the random view
     * id it was given.
     */
    public StickerImageView currentSticker;
    public int stickerId;
    public String Edit_Folder_name;
    /**
     * Set to the trimmed capture on each save; being static, it stays reachable after this
     * activity finishes.
     */
    public static   Bitmap  bmpSaveFinal;
    /**
     * Stays false until a crop result arrives; the effect, sticker, text and save actions only
     * proceed once it is true.
     */
    public Boolean images = false;
    public Dialog stickerDialog;
    public GridView stickerGrid;
    /**
     * Rebuilt from the asset folder each time the sticker dialog opens.
     */
    public ArrayList<String> stickerPaths = new ArrayList<>();
    /**
     * View ids of the text stickers added to mainFrame; entries are only appended, and
     * hideStickerControls walks them all.
     */
    public final ArrayList<Integer> stickerIds = new ArrayList<>();
    public static File _url;
    public String str;

    /**
     * Stays empty until a Firebase value with a plus sign arrives; the save button shows an ad
     * only when this is non-empty.
     */
    public String interstitialId = "";
    /**
     * The interstitial setting's database listener, removed when the screen is destroyed.
     */
    public ValueEventListener interstitialListener;
    /**
     * Local copy of the stored save counter; onStart reloads it, and each save click adds one and
     * stores it back.
     */
    public int adCounter = 0;

    /**
     * Passed to each text sticker built here, so touching one sticker runs hideStickerControls
     * over every recorded sticker.
     */
    public final StickerView.OnTouchSticker stickerTouchListener = new StickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            hideStickerControls();
        }
    };

    /**
     * Reads the ad setting at the Firebase location adsimp.SqureEditoneActivityInterstitial and
     * loads an interstitial with the ad network the value names.
     */
    public void SevaloadInterstitialAds() {

        Firebase firebase = new Firebase(adsimp.SqureEditoneActivityInterstitial);
        // The listener stays registered while the screen lives, so each later change to the stored
        // value runs this again and loads another ad. onStart calls this on each return, so the
        // listener an earlier call added goes first.
        if (interstitialListener != null) {
            firebase.removeEventListener(interstitialListener);
        }
        interstitialListener = firebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A null or empty value leaves interstitialId as it was and loads nothing.
                String idString = snapshot.getValue(String.class);
                if (idString != null && !idString.isEmpty()) {

                    // Format is "<network>+<ad unit id>"
                    String[] idParts = idString.split( "\\+");
                    // A value with no plus sign yields one part and is ignored.
                    if (idParts.length > 1) {
                        interstitialId = idParts[1];

                        switch (idParts[0]) {
                            case "mob": // AdMob
                                G_AdsManager.getInstance().loadInterstitialAd(SqureEditoneActivity.this, interstitialId);
                                break;
                            case "fb": // Meta
                                Log.d("interstitialIds", "onDataChange: " + interstitialId);
                                G_AdsManager.getInstance().MetaInterstitial(SqureEditoneActivity.this, interstitialId );

                                break;
                            case "applovin": // AppLovin
                                G_AdsManager.getInstance().loadMaxInterstitial(SqureEditoneActivity.this, interstitialId);
                                break;
                            case "unity": // Unity
                                G_AdsManager.getInstance().UnityDisplayInterstitialAd(SqureEditoneActivity.this, interstitialId);
                                break;
                            // An unknown prefix still sets interstitialId, so save will try to
                            // show an ad even though none was loaded here.
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onCancelled( FirebaseError error) {
            }
        });


    }



    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's size, finds the smallest box
     * holding every pixel with non-zero alpha, and returns that region as a new bitmap, or null if
     * no pixel is visible. Bitmap.createBitmap throws if the view's width or height is zero.
     */
    public final Bitmap getTrimmedBitmap(View view) {
        Bitmap original = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(original);
        view.draw(c);

        // Each bound starts at a value any visible pixel will beat: left and top at the far edge,
        // right and bottom at -1.
        int left = original.getWidth();
        int right = -1;
        int top = original.getHeight();
        int bottom = -1;

        // Every pixel is read with getPixel, so the cost is width times height calls; for a 1080
        // by 1080 frame that is 1,166,400 reads.
        for (int x = 0; x < original.getWidth(); x++) {
            for (int y = 0; y < original.getHeight(); y++) {
                int pixel = original.getPixel(x, y);
                // The shift carries the sign bit for opaque colours, so the mask keeps only the
                // top byte: 0x80FF0000 gives an alpha of 0x80, which is 128.
                int alpha = (pixel >> 24) & 0xff;

                if (alpha > 0) { // visible pixel
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }

        // With no visible pixel, right stays -1 and left stays at the width, so this test catches
        // the empty case.
        if (right < left || bottom < top) {
            return null; // no content found
        }

        // Bounds are inclusive, hence the plus one: if only pixels (1,1) and (2,1) are visible,
        // the crop starts at (1,1) with width 2 and height 1.
        return Bitmap.createBitmap(original, left, top, right - left + 1, bottom - top + 1);
    }



    /**
     * Looks up each recorded sticker id inside mainFrame and sets its control items hidden; it
     * runs before effects open, before capture, and on frame or sticker taps.
     */
    public final void hideStickerControls() {
        for (int i = 0; i < stickerIds.size(); i++) {
            View view = mainFrame.findViewById(stickerIds.get(i));
            // An id with no view, or with a view of another type, fails instanceof (null included)
            // and is skipped.
            if (view instanceof StickerImageView) {
                ((StickerImageView) view).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Writes the picture to the gallery folder; returns false, after saying so, when it could not.
     */
    public final boolean saveImage(Bitmap finalBitmap) {
        // Both branches write a JPEG at quality 100 named after the current time in milliseconds;
        // the first uses MediaStore, the second writes a file directly.
        Log.i("saveImage", "ImageEditone");

        // From Android Q, the file goes through MediaStore into Pictures plus the app folder name,
        // with no direct file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            ContentResolver resolver = getContentResolver();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getResources().getString(R.string.foldername));
            // The insert creates the gallery row first; the stream opened on its Uri then receives
            // the compressed bytes.
            Uri imageuri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream fos;
            try {
                fos = resolver.openOutputStream(Objects.requireNonNull(imageuri));
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                Toast.makeText(SqureEditoneActivity.this, "File Saved", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                // Not saved: the caller keeps the editor open, so that the save can be tried again.
                e.printStackTrace();
                Toast.makeText(SqureEditoneActivity.this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                return false;
            }

        } else {
            String FolderPath;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                FolderPath = String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)) + "/" + getResources().getString(R.string.foldername);
            } else {
                // Before Q, the folder sits under the external storage root and is written through
                // java.io.
                FolderPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.foldername);
            }
            File file = new File(FolderPath);
            // mkdir creates only the last level and returns false if the folder already exists;
            // that result is not checked, so a failure shows up as an IOException when the stream
            // opens.
            file.mkdir();

            File file2 = new File(file, String.format("%d.jpg", System.currentTimeMillis()));
            try {
                FileOutputStream fos1 = new FileOutputStream(file2);
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos1);
                fos1.flush();
                fos1.close();
                Toast.makeText(SqureEditoneActivity.this, "Saved", Toast.LENGTH_SHORT).show();

                // Announces the new file to the media scanner so the gallery lists it; the
                // MediaStore branch needs no broadcast because the insert already registers it.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file2);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
            } catch (IOException e) {
                // Not saved: the caller keeps the editor open, so that the save can be tried again.
                e.printStackTrace();
                Toast.makeText(SqureEditoneActivity.this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Reached only when the chosen branch wrote and closed its stream without an IOException.
        return true;
    }


    /**
     * Handles the three request codes only when the result is RESULT_OK; cancelled or failed
     * results are ignored.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 10 is the gallery pick, which starts the crop screen. Its result returns under
            // the crop library's request code. Code 10226 is the text screen.
            switch (requestCode) {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // The cropped image replaces whatever was shown before, and setting images to
                    // true enables the other tools.
                    selectedImage = result.getUri();
                    mainImage.setImageURI(selectedImage);
                    // Each crop attaches a new MultiTouchListener to the image.
                    mainImage.setOnTouchListener(new MultiTouchListener());
                    images = true;
                    break;
                case 10226:
                    // Wraps the static bitmap TextActivity left in finalBitmapText as a new
                    // sticker view and adds it to mainFrame.
                    currentSticker = new StickerImageView(this, stickerTouchListener);
                    currentSticker.setImageBitmap(TextActivity.finalBitmapText);
                    // The id is random; a negative draw is negated, so -42 becomes 42.
                    stickerId = new Random().nextInt();
                    if (stickerId < 0) {
                        stickerId = -stickerId;
                    }
                    currentSticker.setId(stickerId);
                    // Recording the id is what lets hideStickerControls find this sticker later.
                    stickerIds.add(stickerId);
                    currentSticker.setOnClickListener(new StickerClickListener(this));
                    mainFrame.addView(currentSticker);
                    break;
                case 10:
                    // The picked image's Uri goes straight to the crop screen, whose result comes
                    // back under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(data.getData()).start(this);
                    break;
            }
        }

    }



    /**
     * Dispatches every click by view id; apart from the gallery, frame and effect buttons, each
     * tool first checks the images flag and otherwise shows a toast.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The gallery button needs no image yet, since it is how the first image arrives.
            case R.id.btn_gallery:
                categoryLayout.setVisibility(View.GONE);
                Intent gallIntent = new Intent(Intent.ACTION_PICK);
                gallIntent.setType("image/*");
                startActivityForResult(Intent.createChooser(gallIntent, "Select an Image"), 10);
                break;

            case R.id.btn_effect:
                hideStickerControls();
                if (images) {
                    categoryLayout.setVisibility(View.VISIBLE);
                    functionLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this, "Please Select Image First", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btn_sticker:
                categoryLayout.setVisibility(View.GONE);
                if (images) {
                    // Builds a new full-screen, translucent, untitled dialog on each open, with
                    // the dim behind it cleared.
                    stickerDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
                    stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    stickerDialog.setContentView(R.layout.dialog_sticker);
                    stickerDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    stickerDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    stickerDialog.setCancelable(true);
                    stickerDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    ImageView closeB = stickerDialog.findViewById(R.id.close);
                    closeB.setOnClickListener(new CloseStickerListener(this));

                    stickerGrid = stickerDialog.findViewById(R.id.llgrid);

                    stickerPaths = new ArrayList<>();
                    stickerPaths.clear();
                    try {
                        // Lists the "cakestic" asset folder and prefixes each name with the
                        // folder, so "a.png" becomes "cakestic/a.png".
                        String[] files = getResources().getAssets().list("cakestic");
                        if (files != null) {
                            for (String path : files) {
                                stickerPaths.add("cakestic/" + path);
                            }
                        }
                    } catch (IOException e) {
                        // If listing fails, stickerPaths stays empty and the grid opens with no
                        // items.
                        e.printStackTrace();
                    }

                    StickerAdapter stickerAdapter = new StickerAdapter(stickerPaths, this);
                    stickerGrid.setAdapter(stickerAdapter);
                    stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));
                    stickerDialog.show();

                } else {
                    Toast.makeText(SqureEditoneActivity.this, "Please Select Image First", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btn_text:
                categoryLayout.setVisibility(View.GONE);
                if (images) {
                    Intent textIntent = new Intent(this, TextActivity.class);
                    startActivityForResult(textIntent, 10226);
                } else {
                    Toast.makeText(this, "Please Select Image First", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.main_Frame:
                hideStickerControls();
                break;

            // Counts the save and stores the count, then saves either after the interstitial
            // closes or at once when no ad id has arrived.
            case R.id.btn_save:
                shareIntent = new Intent(this, SquareShareActivity.class);
                adCounter = adCounter + 1;
                PreferClassG.setInteger(getApplicationContext(), PreferClassG.showAds, adCounter);
                // An empty id means no ad setting has been received, so the save happens without
                // an ad.
                if (!interstitialId.equals("")){
                    G_AdsManager.getInstance().showInterstitialAd(SqureEditoneActivity.this, new G_AdsManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            categoryLayout.setVisibility(View.GONE);
                            // Controls are set hidden before the capture, so the captured bitmap
                            // is taken with them hidden.
                            hideStickerControls();
                            if (images) {
                                bmpSaveFinal = getTrimmedBitmap(mainFrame);
                                if (!saveImage(bmpSaveFinal)) {
                                    // On a failed save the method returns before the share screen
                                    // opens, so the editor stays open.
                                    return;
                                }
                                startActivity(shareIntent);
                                // After the share screen starts, this editor finishes.
                                finish();
                            }else {
                                Toast.makeText(SqureEditoneActivity.this, "Please Select Image First", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }else {
                    categoryLayout.setVisibility(View.GONE);
                    // Same sequence as the ad path above, without waiting for an ad.
                    hideStickerControls();
                    if (images) {
                        bmpSaveFinal = getTrimmedBitmap(mainFrame);
                        if (!saveImage(bmpSaveFinal)) {
                            return;
                        }
                        startActivity(shareIntent);
                        finish();
                    }else {
                        Toast.makeText(this, "Please Select Image First", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            // Effect buttons apply their filter to the main image
            case R.id.ef_original:
                Effects.applyEffectNone(mainImage);
                break;
            case R.id.ef1:
                Effects.applyEffect1(mainImage);
                break;
            case R.id.ef2:
                Effects.applyEffect2(mainImage);
                break;
            case R.id.ef3:
                Effects.applyEffect3(mainImage);
                break;
            case R.id.ef4:
                Effects.applyEffect4(mainImage);
                break;
            case R.id.ef5:
                Effects.applyEffect5(mainImage);
                break;
            case R.id.ef6:
                Effects.applyEffect6(mainImage);
                break;
            case R.id.ef7:
                Effects.applyEffect7(mainImage);
                break;
            case R.id.ef8:
                Effects.applyEffect8(mainImage);
                break;
            case R.id.ef9:
                Effects.applyEffect9(mainImage);
                break;
            case R.id.ef10:
                Effects.applyEffect10(mainImage);
                break;
            case R.id.ef11:
                Effects.applyEffect11(mainImage);
                break;
            case R.id.ef12:
                Effects.applyEffect12(mainImage);
                break;
            case R.id.ef13:
                Effects.applyEffect13(mainImage);
                break;
            case R.id.ef14:
                Effects.applyEffect14(mainImage);
                break;
            case R.id.ef15:
                Effects.applyEffect15(mainImage);
                break;
            case R.id.ef16:
                Effects.applyEffect16(mainImage);
                break;
            case R.id.ef17:
                Effects.applyEffect17(mainImage);
                break;
            case R.id.ef18:
                Effects.applyEffect18(mainImage);
                break;
            case R.id.ef19:
                Effects.applyEffect19(mainImage);
                break;
            case R.id.ef20:
                Effects.applyEffect20(mainImage);
                break;
            case R.id.ef21:
                Effects.applyEffect21(mainImage);
                break;
            case R.id.ef22:
                Effects.applyEffect22(mainImage);
                break;
        }
    }

    /**
     * Sets up the full-screen layout, loads the frame image, registers the click listener on every
     * control, and paints each effect preview.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squre_editone);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        Edit_Folder_name = getResources().getString(R.string.foldername);
        mainFrame = findViewById(R.id.main_Frame);
        mainFrame.setOnClickListener(this);
        mainImage = findViewById(R.id.main_image);

        frameImage = findViewById(R.id.frameimage);
        // A frame marked "isonline" is loaded from the "image" extra with Glide, using a random
        // colour from Helper as placeholder and error image; otherwise the resource held in
        // RectangleFrame.pos is shown.
        if (getIntent().hasExtra("isonline")) {

            Glide.with(this).load(getIntent().getStringExtra("image")).error(Helper.getRandomColor()).
                    placeholder(Helper.getRandomColor()).
                    into(frameImage);

        } else {
            frameImage.setImageResource(RectangleFrame.pos);
        }
        ImageView galleryButton = findViewById(R.id.btn_gallery);
        galleryButton.setOnClickListener(this);
        ImageView mainEffect = findViewById(R.id.btn_effect);
        mainEffect.setOnClickListener(this);
        ImageView stickerB = findViewById(R.id.btn_sticker);
        stickerB.setOnClickListener(this);
        ImageView textB = findViewById(R.id.btn_text);
        textB.setOnClickListener(this);
        ImageView saveB = findViewById(R.id.btn_save);
        saveB.setOnClickListener(this);

        functionLayout = findViewById(R.id.function_call);
        categoryLayout = findViewById(R.id.all_catogry);

        // Every effect button is bound both to onClick, which applies its effect to mainImage, and
        // to its own preview below.
        effectOriginalButton = findViewById(R.id.ef_original);
        effectOriginalButton.setOnClickListener(this);
        effect1Button = findViewById(R.id.ef1);
        effect1Button.setOnClickListener(this);
        effect2Button = findViewById(R.id.ef2);
        effect2Button.setOnClickListener(this);
        effect3Button = findViewById(R.id.ef3);
        effect3Button.setOnClickListener(this);
        effect4Button = findViewById(R.id.ef4);
        effect4Button.setOnClickListener(this);
        effect5Button = findViewById(R.id.ef5);
        effect5Button.setOnClickListener(this);
        effect6Button = findViewById(R.id.ef6);
        effect6Button.setOnClickListener(this);
        effect7Button = findViewById(R.id.ef7);
        effect7Button.setOnClickListener(this);
        effect8Button = findViewById(R.id.ef8);
        effect8Button.setOnClickListener(this);
        effect9Button = findViewById(R.id.ef9);
        effect9Button.setOnClickListener(this);
        effect10Button = findViewById(R.id.ef10);
        effect10Button.setOnClickListener(this);

        effect11Button = findViewById(R.id.ef11);
        effect11Button.setOnClickListener(this);
        effect12Button = findViewById(R.id.ef12);
        effect12Button.setOnClickListener(this);
        effect13Button = findViewById(R.id.ef13);
        effect13Button.setOnClickListener(this);
        effect14Button = findViewById(R.id.ef14);
        effect14Button.setOnClickListener(this);
        effect15Button = findViewById(R.id.ef15);
        effect15Button.setOnClickListener(this);
        effect16Button = findViewById(R.id.ef16);
        effect16Button.setOnClickListener(this);
        effect17Button = findViewById(R.id.ef17);
        effect17Button.setOnClickListener(this);
        effect18Button = findViewById(R.id.ef18);
        effect18Button.setOnClickListener(this);
        effect19Button = findViewById(R.id.ef19);
        effect19Button.setOnClickListener(this);
        effect20Button = findViewById(R.id.ef20);
        effect20Button.setOnClickListener(this);
        effect21Button = findViewById(R.id.ef21);
        effect21Button.setOnClickListener(this);
        effect22Button = findViewById(R.id.ef22);
        effect22Button.setOnClickListener(this);

        // Preview each effect on its own button
        Effects.applyEffectNone(effectOriginalButton);
        Effects.applyEffect1(effect1Button);
        Effects.applyEffect2(effect2Button);
        Effects.applyEffect3(effect3Button);
        Effects.applyEffect4(effect4Button);
        Effects.applyEffect5(effect5Button);
        Effects.applyEffect6(effect6Button);
        Effects.applyEffect7(effect7Button);
        Effects.applyEffect8(effect8Button);
        Effects.applyEffect9(effect9Button);
        Effects.applyEffect10(effect10Button);

        Effects.applyEffect11(effect11Button);
        Effects.applyEffect12(effect12Button);
        Effects.applyEffect13(effect13Button);
        Effects.applyEffect14(effect14Button);
        Effects.applyEffect15(effect15Button);
        Effects.applyEffect16(effect16Button);
        Effects.applyEffect17(effect17Button);
        Effects.applyEffect18(effect18Button);
        Effects.applyEffect19(effect19Button);
        Effects.applyEffect20(effect20Button);

        Effects.applyEffect21(effect21Button);
        Effects.applyEffect22(effect22Button);
    }

    /**
     * Loads an ad only when the stored counter is a multiple of the stored interval; an interval
     * of zero would throw ArithmeticException.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Interstitial Ads Call
        adCounter = PreferClassG.getInt(getApplicationContext(), PreferClassG.showAds);
        int interval = PreferClassG.getInterval(getApplicationContext(), PreferClassG.interval);
        // With an interval of 3, a stored count of 3 loads an ad, while 2 does not. After a load,
        // the field is 0 and the stored count is 1, so the next save click stores 1 again.
        if (adCounter % interval == 0) {
            adCounter = 0;
            PreferClassG.setInteger(getApplicationContext(), PreferClassG.showAds, 1);
            SevaloadInterstitialAds();
        }
    }

    /**
     * Nothing beyond the superclass call runs on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Removes the Firebase listener so later changes to the ad value stop loading ads for this
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialListener != null) {
            // The listener is removed through a new reference to the same location.
            new Firebase(adsimp.SqureEditoneActivityInterstitial).removeEventListener(interstitialListener);
        }
    }


}
