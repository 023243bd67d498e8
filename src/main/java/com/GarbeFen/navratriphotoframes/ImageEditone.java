/*
 * Runs a photo-frame editor that layers a frame image over a photo the user picks, then lets them
 * crop the photo, apply colour effects, add stickers and text, and save the result. A frame is
 * loaded in onCreate, either from a URL extra or from a resource position. Every button goes
 * through onClick. Picking a photo starts the gallery (request 10), and onActivityResult passes
 * that result to the crop activity. When the crop returns, it shows the photo and sets images to
 * true, which unlocks effects, stickers, text and save. Text comes back under request 10226 as a
 * sticker view whose random id is kept in stickerIds, so hideStickerControls can find it later.
 * Saving draws mainFrame into a bitmap, crops it to its non-transparent area, writes a JPEG to
 * MediaStore or a folder, and opens ShareActivity with the result left in the static bmpSaveFinal.
 */
package com.GarbeFen.navratriphotoframes;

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

import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.MyTouch.MultiTouchListener;
import com.GarbeFen.navratriphotoframes.SubFile.Effects;
import com.GarbeFen.navratriphotoframes.TextSticker.StickerAdapter;
import com.GarbeFen.navratriphotoframes.TextSticker.StickerImageView;
import com.GarbeFen.navratriphotoframes.TextSticker.StickerView;
import com.GarbeFen.navratriphotoframes.TextSticker.TextActivity;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;
import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import unnamed.CloseStickerDialogListener;
import unnamed.StickerItemClickListener;
import unnamed.StickerViewClickListener;

/**
 * One onClick handles every button, effect thumbnail and the frame container, telling them apart
 * by view id.
 */
public class ImageEditone extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the last saved composite, cropped to its non-transparent pixels, or null when no pixel
     * had alpha above zero. It is static, so it belongs to the class rather than to one activity
     * instance.
     */
    public static Bitmap bmpSaveFinal = null;
    public static File _url;
    public FrameLayout mainFrame;
    public LinearLayout functionLayout;
    public RelativeLayout categoryLayout;
    public ImageView mainImage, frameImage;
    public String Edit_Folder_name;
    public String str;
    /**
     * Starts false and becomes true only after a crop result arrives. Effects, stickers, text and
     * save each check it and show a toast while it is false.
     */
    public Boolean images = false;
    /**
     * Uri of the cropped photo returned by the crop activity.
     */
    public Uri selectedImage;
    /**
     * Given to every text sticker created in onActivityResult; its callback hides the controls of
     * all tracked stickers.
     */
    public final StickerView.OnTouchSticker touchListener = new StickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            hideStickerControls();
        }
    };
    /**
     * Ids of the text stickers added to mainFrame, in the order they were added.
     * hideStickerControls can reach only the views whose ids are listed here.
     */
    public final ArrayList<Integer> stickerIds = new ArrayList<>();
    /**
     * Preview thumbnails. onCreate draws each one with its effect, and clicking one applies the
     * same effect to mainImage.
     */
    public ImageView originalEffectView, effectView1, effectView2, effectView3, effectView4, effectView5, effectView6, effectView7, effectView8, effectView9, effectView10, effectView11, effectView12, effectView13, effectView14, effectView15, effectView16, effectView17, effectView18, effectView19, effectView20, effectView21, effectView22;
    public GridView stickerGrid;
    public ArrayList<String> stickerPaths = new ArrayList<>();
    public Dialog stickerDialog;
    /**
     * Id of the most recently added text sticker, always made non-negative before use.
     */
    public int stickerId;
    /**
     * Most recent text sticker view; it is replaced each time a new text result arrives.
     */
    public StickerImageView stickerImageView;

    /**
     * Looks up each tracked id inside mainFrame and hides that sticker's controls. An id with no
     * matching view, or a view that is not a StickerImageView, is skipped. Save calls this before
     * rendering, so the controls are not drawn into the output image.
     */
    public final void hideStickerControls() {
        for (int i = 0; i < stickerIds.size(); i++) {
            View view = mainFrame.findViewById(stickerIds.get(i));
            if (view instanceof StickerImageView) {
                StickerImageView stickerImageView = (StickerImageView) view;
                stickerImageView.setControlItemsHidden(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored entirely, so a cancelled pick starts no crop and
        // leaves images and the current photo as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The gallery's picked Uri goes straight to the crop library, whose result comes back
            // to this same method under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            case 10:
                CropImage.activity(data.getData()).start(this);
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                selectedImage = result.getUri();
                mainImage.setImageURI(selectedImage);
                // A new MultiTouchListener is attached on every crop, replacing any earlier one on
                // mainImage.
                mainImage.setOnTouchListener(new MultiTouchListener());
                images = true;
                break;
            // Result of the text screen. The bitmap is read from the static
            // TextActivity.finalBitmapText, not from the result Intent.
            case 10226:
                stickerImageView = new StickerImageView(ImageEditone.this, touchListener);
                stickerImageView.setImageBitmap(TextActivity.finalBitmapText);
                Random r = new Random();
                stickerId = r.nextInt();
                // Turns a negative random id into its positive counterpart: for -5, -5 - (-5 * 2)
                // = -5 + 10 = 5.
                if (stickerId < 0)
                    stickerId = stickerId - stickerId * 2;
                // Setting the id lets hideStickerControls find this view again through
                // mainFrame.findViewById.
                stickerImageView.setId(stickerId);
                stickerIds.add(stickerId);
                stickerImageView.setOnClickListener(new StickerViewClickListener(ImageEditone.this));
                // Added as the last child, so it is drawn above the photo and the frame.
                mainFrame.addView(stickerImageView);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gallery:
                // Opening the gallery collapses the effects panel.
                categoryLayout.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Request code 10 is the one onActivityResult answers by starting the crop.
                startActivityForResult(Intent.createChooser(intent, "Select an Image"), 10);
                break;
            case R.id.btn_effect:
                hideStickerControls();
                // The effects panel opens only once a photo is loaded; otherwise a toast is shown.
                if (this.images) {
                    categoryLayout.setVisibility(View.VISIBLE);
                    functionLayout.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(ImageEditone.this, "Please Select Image First", Toast.LENGTH_LONG).show();
                break;
            case R.id.btn_sticker:
                categoryLayout.setVisibility(View.GONE);
                if (this.images) {
                    // The sticker picker is a new full-screen translucent dialog, built again on
                    // every tap.
                    this.stickerDialog = new Dialog(ImageEditone.this, android.R.style.Theme_Translucent_NoTitleBar);

                    this.stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    this.stickerDialog.setContentView(R.layout.dialog_sticker);
                    this.stickerDialog.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    this.stickerDialog.getWindow().getAttributes().windowAnimations =
                            R.style.DialogAnimation;
                    this.stickerDialog.setCancelable(true);
                    // Clearing the dim flag keeps the editor behind the dialog at full brightness.
                    this.stickerDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    ImageView close = this.stickerDialog.findViewById(R.id.close);
                    close.setOnClickListener(new CloseStickerDialogListener(this));
                    this.stickerGrid = this.stickerDialog.findViewById(R.id.llgrid);
                    stickerPaths = new ArrayList<>();
                    stickerPaths.clear();
                    try {
                        // Lists the files in the "cakestic" asset folder and stores paths relative
                        // to the assets root, so a file a.png becomes "cakestic/a.png". On an
                        // IOException the list stays empty and the dialog still opens with an
                        // empty grid.
                        String[] list = getResources().getAssets().list("cakestic");
                        if (list != null) {
                            for (String str : list) {
                                stickerPaths.add("cakestic" + "/" + str);
                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    StickerAdapter stickerAdapter = new StickerAdapter(stickerPaths, this);
                    this.stickerGrid.setAdapter(stickerAdapter);

                    this.stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));

                    this.stickerDialog.show();
                    return;
                }
                Toast.makeText(ImageEditone.this, "Please Select Image First", Toast.LENGTH_LONG).show();
                break;
            case R.id.btn_text:
                categoryLayout.setVisibility(View.GONE);
                if (this.images) {
                    // Request 10226 is matched in onActivityResult, which then builds a text
                    // sticker.
                    startActivityForResult(new Intent(ImageEditone.this, TextActivity.class), 10226);
                    return;
                }
                Toast.makeText(ImageEditone.this, "Please Select Image First", Toast.LENGTH_LONG).show();
                break;
            case R.id.btn_save:

                categoryLayout.setVisibility(View.GONE);
                // Hides the sticker controls before drawing, so the saved picture shows no
                // handles.
                hideStickerControls();
                if (images) {
                    // A bitmap the size of mainFrame. Drawing the frame into it renders all its
                    // children: photo, frame image and stickers.
                    Bitmap b = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(b);
                    mainFrame.draw(canvas);

                    // bounding box of all pixels that are not fully transparent
                    int mLeft = b.getWidth();
                    // Left and top start past the far edges and right and bottom at -1, so the
                    // first visible pixel sets all four bounds.
                    int mRight = -1;
                    int mTop = b.getHeight();
                    int mBottom = -1;
                    // Reads every pixel once with getPixel, so the cost grows with width times
                    // height. For example, in a 100x50 bitmap whose only visible pixels are (10,5)
                    // and (20,8), the bounds end as left 10, right 20, top 5 and bottom 8.
                    for (int j = 0; j < b.getHeight(); ++j)
                        for (int i = 0; i < b.getWidth(); ++i)
                            if (((b.getPixel(i, j) >> 24) & 0xFF) > 0) // alpha above 0
                            {
                                if (i < mLeft)
                                    mLeft = i;
                                if (i > mRight)
                                    mRight = i;
                                if (j < mTop)
                                    mTop = j;
                                if (j > mBottom)
                                    mBottom = j;
                            }

                    // True only if at least one visible pixel was found. In the example the crop
                    // is 20-10+1 = 11 pixels wide and 8-5+1 = 4 high.
                    if (mRight >= mLeft && mBottom >= mTop)
                        bmpSaveFinal = Bitmap.createBitmap(b, mLeft, mTop, mRight - mLeft + 1, mBottom - mTop + 1);
                    else
                        bmpSaveFinal = null;
                    Log.i("saveImage", "ImageEditone");
                    // On Android 10 and later, the image is inserted through MediaStore under
                    // Pictures/<foldername>. MediaStore indexes it itself, so no scanner broadcast
                    // is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        // The current time in milliseconds is used as the file name, giving names
                        // like <millis>.jpg.
                        String filename = System.currentTimeMillis() + ".jpg";
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.foldername));
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        OutputStream fos;

                        try {
                            // Only an IOException (FileNotFoundException among them) is caught
                            // around this write.
                            fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                            // Writes the JPEG at quality 100, the highest setting.
                            bmpSaveFinal.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            Objects.requireNonNull(fos).flush();
                            fos.close();
                            Toast.makeText(this, "File Saved", Toast.LENGTH_SHORT).show();

                        } catch (IOException e) {
                            // Not saved: the editor stays open, so that saving can be tried again.
                            e.printStackTrace();
                            Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                            return;
                        }


                    } else {
                        // Before Android 10, the file is written directly to a folder on storage.
                        String fullPath = "";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            fullPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + getResources().getString(R.string.foldername);

                        } else {
                            // The folder sits at the top of external storage and is named by the
                            // foldername string resource.
                            fullPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.foldername);
                        }


                        File file = new File(fullPath);
                        // mkdir's result is not checked, so a folder that already exists is simply
                        // reused.
                        file.mkdir();
                        String fileName = String.format("%d.jpg", System.currentTimeMillis());
                        File outputFile = new File(file, fileName);
                        try {
                            FileOutputStream fos = new FileOutputStream(outputFile);

                            bmpSaveFinal.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                            // Asks the media scanner to index the new file so that gallery apps
                            // can see it.
                            Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(outputFile);
                            intent1.setData(contentUri);
                            sendBroadcast(intent1);


                        } catch (IOException e) {
                            // Not saved: the editor stays open, so that saving can be tried again.
                            e.printStackTrace();
                            Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // Reached only once the picture is saved. bmpSaveFinal is static, so the
                    // cropped bitmap stays set after this activity moves to the background and
                    // ShareActivity starts.
                    startActivity(new Intent(ImageEditone.this, ShareActivity.class));
                    return;
                }
                Toast.makeText(ImageEditone.this, "Please Select Image First", Toast.LENGTH_LONG).show();
                break;
            // Each effect id applies its effect to mainImage. ef_original calls applyEffectNone to
            // go back to the unfiltered look.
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
            case R.id.ef_original:
                Effects.applyEffectNone(mainImage);
                break;


            // Tapping the frame background hides the controls of all tracked stickers.
            case R.id.main_Frame:
                hideStickerControls();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_edit);
        // Makes the editor full screen, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requireNonNull throws if the theme provides no action bar, so this line needs an
        // activity theme that has one.
        Objects.requireNonNull(getSupportActionBar()).hide();
        Edit_Folder_name = getResources().getString(R.string.foldername);
        mainFrame = findViewById(R.id.main_Frame);
        mainFrame.setOnClickListener(this);
        mainImage = findViewById(R.id.main_image);
        frameImage = findViewById(R.id.frameimage);
        // When the launching Intent has an "isonline" extra, Glide loads the frame from the
        // "image" string extra and uses a random colour while it loads and if the load fails.
        // Otherwise the frame is the drawable resource held in RectangleFrame.pos.
        if (getIntent().hasExtra("isonline")) {

            Glide.with(ImageEditone.this).load(getIntent().getStringExtra("image")).error(Helper.getRandomColor()).placeholder(Helper.getRandomColor()).into(frameImage);
        } else {
            frameImage.setImageResource(RectangleFrame.pos);
        }
        // All five toolbar buttons share this activity as their click listener, and onClick tells
        // them apart by id.
        ImageView btn_gallery = findViewById(R.id.btn_gallery);
        btn_gallery.setOnClickListener(this);
        ImageView btn_effect = findViewById(R.id.btn_effect);
        btn_effect.setOnClickListener(this);
        ImageView btn_sticker = findViewById(R.id.btn_sticker);
        btn_sticker.setOnClickListener(this);
        ImageView btn_text = findViewById(R.id.btn_text);
        btn_text.setOnClickListener(this);
        ImageView btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        functionLayout = findViewById(R.id.function_call);


        // The panel that holds the effect thumbnails. It starts out however the layout sets it and
        // is shown only by the effect button.
        categoryLayout = findViewById(R.id.all_catogry);
        originalEffectView = findViewById(R.id.ef_original);
        originalEffectView.setOnClickListener(this);

        effectView1 = findViewById(R.id.ef1);
        effectView1.setOnClickListener(this);

        effectView2 = findViewById(R.id.ef2);
        effectView2.setOnClickListener(this);

        effectView3 = findViewById(R.id.ef3);
        effectView3.setOnClickListener(this);

        effectView4 = findViewById(R.id.ef4);
        effectView4.setOnClickListener(this);

        effectView5 = findViewById(R.id.ef5);
        effectView5.setOnClickListener(this);

        effectView6 = findViewById(R.id.ef6);
        effectView6.setOnClickListener(this);

        effectView7 = findViewById(R.id.ef7);
        effectView7.setOnClickListener(this);

        effectView8 = findViewById(R.id.ef8);
        effectView8.setOnClickListener(this);

        effectView9 = findViewById(R.id.ef9);
        effectView9.setOnClickListener(this);

        effectView10 = findViewById(R.id.ef10);
        effectView10.setOnClickListener(this);

        effectView11 = findViewById(R.id.ef11);
        effectView11.setOnClickListener(this);

        effectView12 = findViewById(R.id.ef12);
        effectView12.setOnClickListener(this);

        effectView13 = findViewById(R.id.ef13);
        effectView13.setOnClickListener(this);

        effectView14 = findViewById(R.id.ef14);
        effectView14.setOnClickListener(this);

        effectView15 = findViewById(R.id.ef15);
        effectView15.setOnClickListener(this);

        effectView16 = findViewById(R.id.ef16);
        effectView16.setOnClickListener(this);

        effectView17 = findViewById(R.id.ef17);
        effectView17.setOnClickListener(this);

        effectView18 = findViewById(R.id.ef18);
        effectView18.setOnClickListener(this);

        effectView19 = findViewById(R.id.ef19);
        effectView19.setOnClickListener(this);

        effectView20 = findViewById(R.id.ef20);
        effectView20.setOnClickListener(this);

        effectView21 = findViewById(R.id.ef21);
        effectView21.setOnClickListener(this);

        effectView22 = findViewById(R.id.ef22);
        effectView22.setOnClickListener(this);

        // Draws each thumbnail with the effect that clicking it will apply to mainImage, so the
        // panel previews every choice.
        Effects.applyEffectNone(originalEffectView);
        Effects.applyEffect1(effectView1);
        Effects.applyEffect2(effectView2);
        Effects.applyEffect3(effectView3);
        Effects.applyEffect4(effectView4);
        Effects.applyEffect5(effectView5);
        Effects.applyEffect6(effectView6);
        Effects.applyEffect7(effectView7);
        Effects.applyEffect8(effectView8);
        Effects.applyEffect9(effectView9);
        Effects.applyEffect10(effectView10);
        Effects.applyEffect11(effectView11);
        Effects.applyEffect12(effectView12);
        Effects.applyEffect13(effectView13);
        Effects.applyEffect14(effectView14);
        Effects.applyEffect15(effectView15);
        Effects.applyEffect16(effectView16);
        Effects.applyEffect17(effectView17);
        Effects.applyEffect18(effectView18);
        Effects.applyEffect19(effectView19);
        Effects.applyEffect20(effectView20);
        Effects.applyEffect21(effectView21);
        Effects.applyEffect22(effectView22);
    }


    /**
     * Does nothing beyond the default onResume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
