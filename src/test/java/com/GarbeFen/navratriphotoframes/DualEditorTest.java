/*
 * End-to-end tests of the dual photo editor, driven from the launcher through the start screen and
 * frame grid into DualPhotoEditActivity. openEditor reaches the editor, photo writes a gradient
 * PNG into the cache, and pick sends it through the gallery chooser and the crop screen back into
 * the editor. drag, draw and assertNear then check that photos and stickers move by a touch drag
 * and that effects and the saved JPEG show the expected pixels. resetStatics runs before each test
 * so that static fields shared with the app start empty.
 */
package com.GarbeFen.navratriphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.GarbeFen.navratriphotoframes.newclasses.Helper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The dual photo editor, from the app's start, on two photos the test writes. */
public class DualEditorTest extends AppTest {

    @Before
    public void resetStatics() {
        // These statics can carry values from an earlier test; buttonsNeedTwoPhotos asserts
        // bmpSaveFinal is null, and the picked-image list decides when the editor's buttons open.
        Helper.imageUri.clear();
        Helper.StkImgWidth = 0;
        Helper.StkImgHeight = 0;
        DualPhotoEditActivity.bmpSaveFinal = null;
    }

    /** launch() → Start → dual photo → DualFrameActivity → first frame of grid_dual. */
    public static DualPhotoEditActivity openEditor() {
        // Each next() call consumes the screen the previous one started, so the steps must run in
        // this order.
        MainActivity main = launch();
        main.findViewById(R.id.startdata).performClick();
        StartActivity start = next(main, StartActivity.class);
        start.findViewById(R.id.rl_dual_photo).performClick();
        DualFrameActivity frames = next(start, DualFrameActivity.class);
        GridView grid = frames.findViewById(R.id.grid_dual);
        // Idling lets the grid lay out its children; without it getChildAt(0) can return null and
        // the item click would have no view.
        idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        DualPhotoEditActivity editor = next(frames, DualPhotoEditActivity.class);
        idle();
        return editor;
    }

    /** A 200 x 150 photo: mid-tone gradients from the base colour, in the app's cache. */
    public static File photo(Activity activity, String name, int base) throws Exception {
        // Each pixel is the base colour plus a ramp. At the middle (100, 75) red gains 100/4 = 25,
        // green 75/3 = 25 and blue (100+75)/10 = 17. The save test checks exactly these offsets.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, Color.rgb(Color.red(base) + x / 4, Color.green(base) + y / 3, Color.blue(base) + (x + y) / 10));
            }
        }
        File file = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** btn_gallery → the gallery answers with the file → the crop screen → its result back. */
    public static void pick(DualPhotoEditActivity editor, File file) {
        editor.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity shadow = shadowOf(editor);
        // The gallery button starts a chooser; the actual ACTION_PICK request travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        Intent pickIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        assertEquals("image/*", pickIntent.getType());
        // Answering the chooser with the file's Uri makes the editor start the cropper, which is
        // the next for-result start.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // The crop screen is run for real, and whatever result code and intent it has set after
        // setup are handed back to the editor.
        CropImageActivity cropActivity = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());
        idle();
    }

    /** Draws the view alone (its filter applied) into a bitmap. */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A finger drag of 30, 20 px on the view, which must follow it. */
    static void drag(View view) {
        // All three events share one down time. The view must end translated by the 30, 20 px
        // move, within half a pixel.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 30, y + 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 30, y + 20, 0));
        assertEquals(30f, view.getTranslationX(), 0.5f);
        assertEquals(20f, view.getTranslationY(), 0.5f);
    }

    static List<File> saved() {
        // A missing folder yields null from listFiles, which becomes an empty list so callers can
        // compare before and after.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Pictures/Navratri Photo Frames").listFiles();
        return files == null ? List.of() : Arrays.asList(files);
    }

    /** Two photos picked, moved, the 22 effects on both and back, a sticker, save → share screen. */
    @Test
    public void editsTwoPhotosAndSavesThemInTheFrame() throws Exception {
        DualPhotoEditActivity editor = openEditor();
        // Before any pick, the frame shows the first dual frame, compared pixel by pixel.
        assertTrue(((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.nav_frame1)));
        pick(editor, photo(editor, "first", Color.rgb(90, 100, 110)));
        pick(editor, photo(editor, "second", Color.rgb(140, 80, 60)));
        drag(editor.mainImage);
        drag(editor.subImage);

        editor.findViewById(R.id.btn_effect).performClick();
        assertEquals(View.VISIBLE, editor.categoryLayout.getVisibility());
        // These baselines hold the pixels from before any effect; both the effect checks and
        // ef_original are compared against them.
        Bitmap main = draw(editor.mainImage);
        Bitmap sub = draw(editor.subImage);
        HashSet<Integer> looks = new HashSet<>();
        // Effects are applied one after another without resetting. Each must change both photos
        // and give the main photo a pixel hash not seen for any earlier effect.
        for (int i = 1; i <= 22; i++) {
            editor.findViewById(editor.getResources().getIdentifier("ef" + i, "id", editor.getPackageName())).performClick();
            Bitmap mainNow = draw(editor.mainImage);
            assertFalse("ef" + i + " on main_image", mainNow.sameAs(main));
            assertFalse("ef" + i + " on sub_image", draw(editor.subImage).sameAs(sub));
            int[] pixels = new int[mainNow.getWidth() * mainNow.getHeight()];
            mainNow.getPixels(pixels, 0, mainNow.getWidth(), 0, 0, mainNow.getWidth(), mainNow.getHeight());
            assertTrue("ef" + i + " looks like an earlier effect", looks.add(Arrays.hashCode(pixels)));
        }
        editor.findViewById(R.id.ef_original).performClick();
        assertTrue(draw(editor.mainImage).sameAs(main));
        assertTrue(draw(editor.subImage).sameAs(sub));

        editor.findViewById(R.id.btn_sticker).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.llgrid);
        // The sticker dialog's grid offers three stickers; picking one closes the dialog and
        // appends exactly one ImageView to mainFrame.
        assertEquals(3, grid.getCount());
        int children = editor.mainFrame.getChildCount();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertFalse(dialog.isShowing());
        assertEquals(children + 1, editor.mainFrame.getChildCount());
        ImageView sticker = (ImageView) editor.mainFrame.getChildAt(children);
        assertNotNull(sticker.getDrawable());
        idle();
        drag(sticker);

        // The folder may already hold files, so only files new since the listing before the save
        // count, and exactly one is expected.
        List<File> before = saved();
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast());
        List<File> after = new ArrayList<>(saved());
        after.removeAll(before);
        assertEquals(1, after.size());
        assertTrue(after.get(0).getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(after.get(0).getPath());
        Bitmap shown = DualPhotoEditActivity.bmpSaveFinal;
        assertEquals(shown.getHeight(), jpeg.getHeight());
        // The frame's border is opaque, so nothing is trimmed: each photo's and the sticker's middle
        // (moved 30, 20) holds its own middle colour.
        assertEquals(editor.mainFrame.getWidth(), jpeg.getWidth());
        // The main image's middle, moved by the drag, should hold the photo's middle colour:
        // 90+25, 100+25, 110+17. The sub image uses the same offsets on its own base colour plus
        // its left edge.
        assertNear(Color.rgb(90 + 25, 100 + 25, 110 + 17), jpeg.getPixel(
                editor.mainImage.getWidth() / 2 + 30, editor.mainImage.getHeight() / 2 + 20));
        assertNear(Color.rgb(140 + 25, 80 + 25, 60 + 17), jpeg.getPixel(
                editor.subImage.getLeft() + editor.subImage.getWidth() / 2 + 30, editor.subImage.getHeight() / 2 + 20));
        // The sticker is checked against its own drawn middle, moved by the drag from its left and
        // top.
        assertNear(draw(sticker).getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2), jpeg.getPixel(
                sticker.getLeft() + sticker.getWidth() / 2 + 30, sticker.getTop() + sticker.getHeight() / 2 + 20));

        // Peeking leaves the start in place so that next() can still take it and open
        // ShareActivity, which must show the very bitmap the editor kept.
        assertEquals("DualPhoto", shadowOf(editor).peekNextStartedActivity().getStringExtra("tag"));
        ShareActivity shareActivity = next(editor, ShareActivity.class);
        ImageView finalImage = shareActivity.findViewById(R.id.ivFinalImage);
        assertSame(shown, ((BitmapDrawable) finalImage.getDrawable()).getBitmap());
    }

    static void assertNear(int expected, int actual) {
        // A channel passes when it is within 12 of the expected value; the hex pair in the message
        // shows both colours.
        String both = Integer.toHexString(expected) + " " + Integer.toHexString(actual);
        assertEquals(both, Color.red(expected), Color.red(actual), 12);
        assertEquals(both, Color.green(expected), Color.green(actual), 12);
        assertEquals(both, Color.blue(expected), Color.blue(actual), 12);
    }

    /** Effect, sticker, text and save refuse until two photos are in: one is not enough. */
    @Test
    public void buttonsNeedTwoPhotos() throws Exception {
        DualPhotoEditActivity editor = openEditor();
        for (int photos = 0; photos < 2; photos++) {
            // Robolectric logs every start app-wide; the latest one must stay the same.
            Object latest = shadowOf(editor).peekNextStartedActivityForResult();
            // On each pass, with no photo and then with one, all four buttons must only show the
            // toast, leave categories hidden and open no dialog, start or save.
            for (int id : new int[]{R.id.btn_effect, R.id.btn_sticker, R.id.btn_text, R.id.btn_save}) {
                ShadowToast.reset();
                editor.findViewById(id).performClick();
                assertEquals("Please Select Image First", ShadowToast.getTextOfLatestToast());
            }
            assertEquals(View.GONE, editor.categoryLayout.getVisibility());
            assertNull(editor.stickerDialog);
            assertSame(latest, shadowOf(editor).peekNextStartedActivityForResult());
            assertNull(DualPhotoEditActivity.bmpSaveFinal);
            // This pick makes the first pass end with one photo and the second pass end with two.
            pick(editor, photo(editor, "photo" + photos, Color.rgb(100, 120, 90)));
        }
        // The second photo opens the gate.
        editor.findViewById(R.id.btn_effect).performClick();
        assertEquals(View.VISIBLE, editor.categoryLayout.getVisibility());
    }
}
