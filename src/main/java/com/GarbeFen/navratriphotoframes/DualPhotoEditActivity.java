/*
 * Runs a two-photo frame editor. The user picks images that pass through a crop screen into a main
 * photo view and a second photo view behind a frame, then adds colour effects, asset stickers and
 * text stickers, and saves the composed frame as a JPEG. onClick handles every button, and
 * onActivityResult receives the gallery pick, the crop and the text screen's output. Cropped image
 * URIs are counted in the shared Helper.imageUri list, which onCreate empties; the effect panel,
 * sticker, text and save buttons need at least two entries. Saving draws mainFrame to a bitmap,
 * trims its transparent edges, writes it through MediaStore or a plain file, and then opens the
 * share screen.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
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
import com.GarbeFen.navratriphotoframes.TextSticker.TextActivity;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import unnamed.StickerTouchCallback;

/**
 * onCreate registers this activity as the click listener for the frame, every effect button and
 * the five tool buttons, so one switch in onClick handles all of them.
 */
public class DualPhotoEditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the photos, the frame and the stickers; what it renders is exactly what the save
     * action captures.
     */
    public FrameLayout mainFrame;
    /**
     * mainImage takes the first cropped image and subImage every later one; frameImage shows
     * Helper.dualFrame.
     */
    public ImageView mainImage, subImage, frameImage;
    /**
     * Static, so the trimmed bitmap of the last save stays reachable through the class after this
     * activity instance is gone; it is set to null when the captured frame had no pixel with any
     * alpha.
     */
    public static Bitmap bmpSaveFinal;
    public GridView stickerGrid;
    public StickerImageView stickerImageView;
    /**
     * Ids of the text stickers added in onActivityResult; hideStickerControls walks this list to
     * clear their handles.
     */
    public final ArrayList<Integer> stickerViewIds = new ArrayList<>();
    public LinearLayout functionLayout;
    public RelativeLayout categoryLayout;
    public ImageView effect1Button, effect2Button, effect3Button, effect4Button, effect5Button, effect6Button, effect7Button, effect8Button, effect9Button,
            effect10Button, effect11Button, effect12Button, effect13Button, effect14Button, effect15Button, effect16Button, effect17Button, effect18Button,
            effect19Button, effect20Button, effect21Button, effect22Button;
    /**
     * One callback shared by every text sticker created in onActivityResult.
     */
    public final StickerTouchCallback touchCallback = new StickerTouchCallback(this);

    public ArrayList<String> stickerPaths = new ArrayList<>();
    /**
     * Rebuilt on each sticker button press; the close icon and a grid pick both dismiss it.
     */
    public Dialog stickerDialog;
    public String folder_name;
    public static File _url;
    /**
     * Id of the most recent text sticker, a random int whose sign is flipped when negative (see
     * onActivityResult).
     */
    public int newViewId;
    public ImageView originalEffectButton;

    /**
     * Looks each stored id up inside mainFrame instead of keeping view references, so only
     * stickers still attached to the frame are reached.
     */
    public final void hideStickerControls() {
        for (int i = 0; i < stickerViewIds.size(); i++) {
            View childView = mainFrame.findViewById(stickerViewIds.get(i));
            // findViewById returns null for an id no longer in the frame, and instanceof is false
            // for null, so such ids are skipped.
            if (childView instanceof StickerImageView) {
                ((StickerImageView) childView).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Handles three request codes in a chain: 100 (gallery pick) starts the crop screen, whose own
     * result fills a photo view, and 10226 (text screen) adds a text sticker. Any result other
     * than RESULT_OK, such as a cancelled pick, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //Result of Gallery
                case 100:
                    // Sends the picked image URI to the crop screen; nothing is shown yet, because
                    // the image arrives under the crop request code below.
                    CropImage.activity(data.getData())
                            .start(this);
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri imageUri = result.getUri();
                    // Every crop appends, even when it only replaces the second photo, so the list
                    // size counts crops since onCreate, not distinct images.
                    Helper.imageUri.add(imageUri);

                    // The first crop fills the empty main view, and every later crop goes to
                    // subImage, so a third pick replaces the second photo while mainImage keeps
                    // the first.
                    if (mainImage.getDrawable() == null) {
                        mainImage.setImageURI(imageUri);
                        // Each photo view gets its own new MultiTouchListener, so the two photos
                        // move and scale independently.
                        MultiTouchListener multiTouchListener = new MultiTouchListener();
                        mainImage.setOnTouchListener(multiTouchListener);

                    } else {
                        subImage.setImageURI(imageUri);
                        MultiTouchListener multiTouchListener = new MultiTouchListener();
                        subImage.setOnTouchListener(multiTouchListener);
                    }
                    break;

                //Text Result
                case 10226:
                    stickerImageView = new StickerImageView(this, touchCallback);
                    // The bitmap is read from a static field on TextActivity, so that screen must
                    // have set it before returning.
                    stickerImageView.setImageBitmap(TextActivity.finalBitmapText);

                    newViewId = new Random().nextInt();
                    // Turns a negative random value into its positive counterpart, e.g. -7 - (-7 *
                    // 2) = -7 + 14 = 7; Integer.MIN_VALUE has no positive int counterpart and
                    // comes out unchanged.
                    if (newViewId < 0) {
                        newViewId = newViewId - newViewId * 2;
                    }

                    // The id is stored in stickerViewIds as well as set on the view, so
                    // hideStickerControls can find the sticker later.
                    stickerImageView.setId(newViewId);
                    stickerViewIds.add(newViewId);
                    // Tapping always clears the handles on every tracked sticker first, then shows
                    // them on the tapped sticker.
                    stickerImageView.setOnClickListener(view -> {

                        if (((StickerImageView) view).isControlItemsHidden()) {
                            hideStickerControls();
                            ((StickerImageView) view).setControlItemsHidden(false);
                        } else {
                            hideStickerControls();
                            ((StickerImageView) view).setControlItemsHidden(false);
                        }


                    });
                    // Added last, so it draws above the photos and the frame already in mainFrame
                    // and is included when the frame is saved.
                    mainFrame.addView(stickerImageView);
                    break;
            }


        }
    }

    /**
     * Dispatches on the clicked view's id. Effect buttons apply the same effect to both photo
     * views. The tool buttons check the crop count in Helper.imageUri before acting, except the
     * gallery button, which is how that count grows.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // A tap on the frame's own area clears the handles of all tracked text stickers.
            case R.id.main_Frame:
                hideStickerControls();
                break;
            // Each effect case applies to mainImage and subImage whether or not a photo is loaded
            // yet; ef_original resets both with applyEffectNone.
            case R.id.ef1:
                Effects.applyEffect1(mainImage);
                Effects.applyEffect1(subImage);
                break;
            case R.id.ef2:
                Effects.applyEffect2(mainImage);
                Effects.applyEffect2(subImage);
                break;
            case R.id.ef_original:
                Effects.applyEffectNone(mainImage);
                Effects.applyEffectNone(subImage);
                break;
            case R.id.ef3:
                Effects.applyEffect3(mainImage);
                Effects.applyEffect3(subImage);
                break;
            case R.id.ef4:
                Effects.applyEffect4(mainImage);
                Effects.applyEffect4(subImage);
                break;
            case R.id.ef5:
                Effects.applyEffect5(mainImage);
                Effects.applyEffect5(subImage);
                break;
            case R.id.ef6:
                Effects.applyEffect6(mainImage);
                Effects.applyEffect6(subImage);
                break;
            case R.id.ef7:
                Effects.applyEffect7(mainImage);
                Effects.applyEffect7(subImage);
                break;
            case R.id.ef8:
                Effects.applyEffect8(mainImage);
                Effects.applyEffect8(subImage);
                break;
            case R.id.ef9:
                Effects.applyEffect9(mainImage);
                Effects.applyEffect9(subImage);
                break;
            case R.id.ef10:
                Effects.applyEffect10(mainImage);
                Effects.applyEffect10(subImage);
                break;
            case R.id.ef11:
                Effects.applyEffect11(mainImage);
                Effects.applyEffect11(subImage);
                break;
            case R.id.ef12:
                Effects.applyEffect12(mainImage);
                Effects.applyEffect12(subImage);
                break;
            case R.id.ef13:
                Effects.applyEffect13(mainImage);
                Effects.applyEffect13(subImage);
                break;
            case R.id.ef14:
                Effects.applyEffect14(mainImage);
                Effects.applyEffect14(subImage);
                break;
            case R.id.ef15:
                Effects.applyEffect15(mainImage);
                Effects.applyEffect15(subImage);
                break;
            case R.id.ef16:
                Effects.applyEffect16(mainImage);
                Effects.applyEffect16(subImage);
                break;
            case R.id.ef17:
                Effects.applyEffect17(mainImage);
                Effects.applyEffect17(subImage);
                break;
            case R.id.ef18:
                Effects.applyEffect18(mainImage);
                Effects.applyEffect18(subImage);
                break;
            case R.id.ef19:
                Effects.applyEffect19(mainImage);
                Effects.applyEffect19(subImage);
                break;
            case R.id.ef20:
                Effects.applyEffect20(mainImage);
                Effects.applyEffect20(subImage);
                break;
            case R.id.ef21:
                Effects.applyEffect21(mainImage);
                Effects.applyEffect21(subImage);
                break;
            case R.id.ef22:
                Effects.applyEffect22(mainImage);
                Effects.applyEffect22(subImage);

                break;


            case R.id.btn_gallery:
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                // Request code 100 routes the pick to the first case in onActivityResult.
                startActivityForResult(Intent.createChooser(photoPickerIntent, "Select an Image"), 100);
                break;

            case R.id.btn_effect:
                // Clears the sticker handles before the effect panels are shown.
                hideStickerControls();
                // Two or more crop results since onCreate unlock this panel and the sticker, text
                // and save actions; with fewer, only a toast is shown.
                if (Helper.imageUri.size() >= 2) {
                    categoryLayout.setVisibility(View.VISIBLE);
                    functionLayout.setVisibility(View.VISIBLE);

                } else {
                    Toast.makeText(this, "Please Select Image First", Toast.LENGTH_LONG).show();

                }
                break;

            //Sticker
            case R.id.btn_sticker:
                // The effect category panel is hidden for the sticker, text and save actions
                // alike.
                categoryLayout.setVisibility(View.GONE);
                if (Helper.imageUri.size() >= 2) {
                    // Full-screen translucent dialog with no title, and the dim flag is cleared
                    // below, so the editor stays visible behind the sticker grid.
                    stickerDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
                    stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    stickerDialog.setContentView(R.layout.dialog_sticker);
                    stickerDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // The window animation style applies to both showing and dismissing.
                    stickerDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    stickerDialog.setCancelable(true);
                    //for not dim the background
                    stickerDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    ImageView imageViewClose = stickerDialog.findViewById(R.id.close);
                    imageViewClose.setOnClickListener(view1 -> stickerDialog.dismiss());
                    stickerGrid = stickerDialog.findViewById(R.id.llgrid);

                    stickerPaths = new ArrayList<>();
                    stickerPaths.clear();
                    try {
                        // Lists the "cakestic" asset folder and prefixes each name with the
                        // folder, so AssetManager.open can take it unchanged at the grid click; a
                        // listing failure leaves the grid empty.
                        String[] files = getResources().getAssets().list("cakestic");
                        if (files != null) {
                            for (String file : files) {
                                stickerPaths.add("cakestic/" + file);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // The adapter and the click handler both read stickerPaths, so grid positions
                    // and paths line up.
                    StickerAdapter adapter = new StickerAdapter(stickerPaths, this);

                    stickerGrid.setAdapter(adapter);

                    stickerGrid.setOnItemClickListener((parent, view1, position, id) -> {
                        // A local id, separate from the newViewId field and not added to
                        // stickerViewIds; it gets the same sign flip as text sticker ids.
                        int newViewId = new Random().nextInt();
                        if (newViewId < 0) {
                            newViewId = newViewId - newViewId * 2;
                        }
                        ImageView stickerImageView = new ImageView(this);
                        // try-with-resources closes the asset stream whether decoding succeeds or
                        // an IOException is thrown; on that exception no sticker is added, but the
                        // dialog still closes.
                        try (InputStream stickerStream = this.getAssets().open(stickerPaths.get(position))) {
                            Drawable d = Drawable.createFromStream(stickerStream, null);
                            stickerImageView.setImageDrawable(d);
                            stickerImageView.setId(newViewId);
                            //scaling part
                            int currH = d.getIntrinsicHeight();
                            int currW = d.getIntrinsicWidth();
                            // A non-zero Helper.StkImgWidth or StkImgHeight replaces the
                            // drawable's own size on that axis; zero keeps the intrinsic value.
                            if (Helper.StkImgWidth != 0) {
                                currW = Helper.StkImgWidth;
                            }
                            if (Helper.StkImgHeight != 0) {
                                currH = Helper.StkImgHeight;
                            }
                            Log.i("Tesfdghfg", "widthFruits" + currH);
                            // large stickers are shown at half size
                            if (currH > 1000) {
                                // Only the height decides: an 800x1200 sticker becomes 400x600,
                                // while a 1500x900 one keeps full size because 900 is not above
                                // 1000.
                                stickerImageView.setLayoutParams(new FrameLayout.LayoutParams(currW / 2, currH / 2));
                            } else {
                                stickerImageView.setLayoutParams(new FrameLayout.LayoutParams(currW, currH));
                            }
                            // Effects.AddSticker receives the view with its size and id already
                            // set, together with mainFrame as the target.
                            Effects.AddSticker(this, stickerImageView, newViewId, mainFrame);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Placed after the try, so the dialog closes after every pick, even when
                        // the asset failed to load.
                        stickerDialog.dismiss();
                    });

                    stickerDialog.show();


                } else {
                    Toast.makeText(this, "Please Select Image First", Toast.LENGTH_LONG).show();

                }
                break;

            case R.id.btn_text:
                categoryLayout.setVisibility(View.GONE);
                if (Helper.imageUri.size() >= 2) {
                    Intent i = new Intent(this, TextActivity.class);
                    // Request code 10226 matches the text case in onActivityResult.
                    startActivityForResult(i, 10226);
                } else {
                    Toast.makeText(this, "Please Select Image First", Toast.LENGTH_LONG).show();

                }
                break;
            // Captures, trims and writes the image, then opens the share screen; a failed write
            // returns early, so the share screen is not opened.
            case R.id.btn_save:
                categoryLayout.setVisibility(View.GONE);
                // Handles are cleared before the capture so that they are not drawn into the saved
                // image.
                hideStickerControls();
                if (Helper.imageUri.size() >= 2) {
                    //for Scope Storage File SAving
                    // Copies the frame at its current on-screen size. The frame must already be
                    // laid out, because Bitmap.createBitmap rejects a width or height of zero.
                    Bitmap bmp = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    // draw renders mainFrame and all its children, stickers included, into the
                    // bitmap.
                    mainFrame.draw(canvas);
// BITMAP TRANSPARENT TO CROP IMAGE
                    int top = bmp.getHeight();
                    // The bounds start inverted (top at the height, left at the width, bottom and
                    // right at -1), so the first pixel with any alpha sets all four; if no such
                    // pixel exists they stay inverted.
                    int bottom = -1;
                    int left = bmp.getWidth();
                    int right = -1;

                    for (int y = 0; y < bmp.getHeight(); y++) {
                        for (int x = 0; x < bmp.getWidth(); x++) {
                            // Shifting the ARGB colour right by 24 bits gives the alpha; the 0xFF
                            // mask is needed because >> on a negative int copies the sign bit. Any
                            // alpha above zero counts, however faint.
                            if (((bmp.getPixel(x, y) >> 24) & 0xFF) > 0) {
                                if (x < left) {
                                    left = x;
                                }
                                if (x > right) {
                                    right = x;
                                }
                                if (y < top) {
                                    top = y;
                                }
                                if (y > bottom) {
                                    bottom = y;
                                }
                            }
                        }
                    }
                    if (right < left || bottom < top) {
                        bmpSaveFinal = null;
                    } else {
                        // The bounds are inclusive, hence the +1: visible pixels spanning x 10..49
                        // and y 5..24 give a 40x20 crop starting at (10,5).
                        bmpSaveFinal = Bitmap.createBitmap(bmp, left, top, right - left + 1, bottom - top + 1);
                    }
                    //File Save in a Scope Storage
                    Log.i("saveImage", "ImageEditone");
                    String pathSDCard;
                    // From API 29 the image is inserted through MediaStore under Pictures/<folder
                    // name>, with no file path involved.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) // FOR SDK 29 AND ABOVE
                    {
                        ContentResolver resolver = getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        // The display name is the current time in milliseconds followed by .jpg.
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.foldername));
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);


                        OutputStream fos = null;
                        try {
                            Objects.requireNonNull(imageUri);
                            fos = resolver.openOutputStream(imageUri);
                            // Quality 100 is the highest JPEG setting; JPEG stores no alpha
                            // channel.
                            bmpSaveFinal.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                            Toast.makeText(DualPhotoEditActivity.this, "File Saved", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            // Not saved: the editor stays open, so that saving can be tried again.
                            e.printStackTrace();
                            Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                            return;
                        }

                    } else { // FOR SDK 28 AND BELOW
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {// FROM SDK 30 AND ABOVE
                            pathSDCard = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + getResources().getString(R.string.foldername);
                        } else {  // BELOW SDK 30
                            pathSDCard = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.foldername);
                        }

                        File f = new File(pathSDCard);
                        // mkdir creates only the last folder level, and an existing folder is left
                        // as it is.
                        f.mkdir();


                        // Uses the same millisecond-based name as the MediaStore path.
                        File file = new File(f, String.format("%d.jpg", System.currentTimeMillis()));
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            bmpSaveFinal.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                            Toast.makeText(DualPhotoEditActivity.this, "Saved", Toast.LENGTH_SHORT).show();

                            //MEDIA SCAN BROADCAST TO UPDATE SYSTEM FILE MANAGER WITH NEWLY CREATED IMAGE FILE
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            // The scan broadcast asks the media scanner to index the new file so
                            // that galleries list it.
                            Uri contentUri = Uri.fromFile(file);
                            mediaScanIntent.setData(contentUri);
                            this.sendBroadcast(mediaScanIntent);
                        } catch (IOException e) {
                            // Not saved: the editor stays open, so that saving can be tried again.
                            e.printStackTrace();
                            Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // The share screen opens once either save path has saved. The "DualPhoto" tag
                    // tells it which editor it came from.
                    startActivity(new Intent(this, ShareActivity.class).putExtra("tag", "DualPhoto"));

                } else {
                    Toast.makeText(this, "Please Select Image First", Toast.LENGTH_LONG).show();

                }
                break;

        }
    }


    /**
     * The window flags are set before setContentView, the content is set before any findViewById,
     * and Helper.imageUri is emptied so that the two-image checks count only crops made in this
     * editor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dual_photo_edit);
        getSupportActionBar().hide();
        Helper.imageUri.clear();
        folder_name = getResources().getString(R.string.foldername);


        mainFrame = findViewById(R.id.main_Frame);
        // The frame's own listener lets a tap on empty space clear sticker handles through
        // onClick.
        mainFrame.setOnClickListener(this);
        mainImage = findViewById(R.id.main_image);
        frameImage = findViewById(R.id.frameimage);
        subImage = findViewById(R.id.sub_image);

        //image view Effect
        originalEffectButton = findViewById(R.id.ef_original);
        originalEffectButton.setOnClickListener(this);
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

        // Each effect button's own image gets the effect that button applies, so the buttons act
        // as previews of their effects.
        Effects.applyEffectNone(originalEffectButton);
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


        //Frame
        frameImage.setImageResource(Helper.dualFrame);

        //function
        ImageView btn_gallery = findViewById(R.id.btn_gallery);
        // The five tool buttons are kept as locals, because onClick needs only their ids.
        btn_gallery.setOnClickListener(this);
        ImageView btn_effect = findViewById(R.id.btn_effect);
        btn_effect.setOnClickListener(this);
        ImageView btn_sticker = findViewById(R.id.btn_sticker);
        btn_sticker.setOnClickListener(this);
        ImageView btn_text = findViewById(R.id.btn_text);
        btn_text.setOnClickListener(this);
        ImageView btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        // Both panels are looked up here and then shown or hidden only from onClick.
        functionLayout = findViewById(R.id.function_call);
        categoryLayout = findViewById(R.id.all_catogry);
    }

}
