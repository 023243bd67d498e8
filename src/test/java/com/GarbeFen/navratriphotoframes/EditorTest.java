/*
 * End-to-end tests of the rectangle and square single-photo editors, reached from the launcher
 * through the start screen, frame type choice and a frame grid. pickPhoto writes a 300 x 400
 * gradient photo and passes it through the gallery and crop screens. edit then moves the photo,
 * runs every effect, adds an asset sticker and two text stickers through TextActivity, and
 * checkSaved reads back the saved JPEG. Both editors share these helpers; only the activity
 * classes on the path and the share screen differ. resetStatics clears the static fields the
 * editors and text screen keep, so that tests do not depend on each other.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.GarbeFen.navratriphotoframes.TextSticker.StickerImageView;
import com.GarbeFen.navratriphotoframes.TextSticker.TextActivity;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The rectangle and square editors, from the app's start, on a photo the test writes. */
public class EditorTest extends AppTest {

    @Before
    public void resetStatics() {
        // The picked photo's URL, the saved bitmaps and the sticker sizes live in statics that can
        // survive from an earlier test, and the save tests compare against bmpSaveFinal.
        RectangleFrame.pos = 0;
        ImageEditone.bmpSaveFinal = null;
        ImageEditone._url = null;
        SqureEditoneActivity.bmpSaveFinal = null;
        SqureEditoneActivity._url = null;
        TextActivity.finalBitmapText = null;
        Helper.StkImgWidth = 0;
        Helper.StkImgHeight = 0;
    }

    /** Start → navratri frames → frame type → rectangle or square grid → first frame. */
    public static Activity openEditor(boolean square) {
        // The square flag selects both the button and the expected activity classes, so one path
        // serves both editors.
        MainActivity main = launch();
        main.findViewById(R.id.startdata).performClick();
        StartActivity start = next(main, StartActivity.class);
        idle();
        start.findViewById(R.id.navratriframe).performClick();
        FrameTypeActivity type = next(start, FrameTypeActivity.class);
        idle();
        type.findViewById(square ? R.id.squareframe : R.id.rectandleframe).performClick();
        Activity grid = square ? next(type, SquareActivity.class) : next(type, RectangleFrame.class);
        idle();
        GridView thumbs = grid.findViewById(R.id.frame_thumb);
        thumbs.performItemClick(thumbs.getChildAt(0), 0, 0);
        Activity editor = square ? next(grid, SqureEditoneActivity.class) : next(grid, ImageEditone.class);
        idle();
        return editor;
    }

    /** The screen asked for last for a result, taken also off the started list (which holds it too). */
    public static ShadowActivity.IntentForResult forResult(Activity activity) {
        // A for-result start is also logged as a plain start. Draining that entry here keeps later
        // getNextStartedActivity checks, such as the null check in withoutPhoto, from seeing it.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** A mid-tone photo with smooth variation: red, green and blue each ramp a little. */
    public static int photoColour(int x, int y) {
        // Integer arithmetic: at the middle (150, 200) this gives red 120+9000/300 = 150, green
        // 100+10000/400 = 125 and blue 70+10500/700 = 85.
        return Color.rgb(120 + 60 * x / 300, 100 + 50 * y / 400, 70 + 30 * (x + y) / 700);
    }

    /** Gallery pick of the photo, handed through the crop screen; the photo then shows. */
    public static void pickPhoto(Activity editor) throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 300; x++) {
                photo.setPixel(x, y, photoColour(x, y));
            }
        }
        File file = new File(editor.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult pick = forResult(editor);
        Intent asked = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // Either pick action is accepted, as long as it asks for images.
        assertTrue(Intent.ACTION_PICK.equals(asked.getAction()) || Intent.ACTION_GET_CONTENT.equals(asked.getAction()));
        assertEquals("image/*", asked.getType());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        ShadowActivity.IntentForResult crop = forResult(editor);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper runs for real, and its result code and intent are returned to the editor,
        // which then shows the cropped photo.
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        ImageView main = editor.findViewById(R.id.main_image);
        Bitmap shown = draw(main);
        // The drawn view's middle must match the photo's middle, photoColour(150, 200), so the
        // image is shown centred and unchanged.
        assertNear(photoColour(150, 200), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void assertNear(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Each channel must differ by less than 12.
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 12);
        assertTrue(message, Math.abs(Color.green(expected) - Color.green(actual)) < 12);
        assertTrue(message, Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event is recycled after dispatch, so a caller gets no event to reuse.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** btn_text → TextActivity (run here: text typed, ivDone) → its result back to the editor. */
    public static StickerImageView addText(Activity editor, String text) {
        editor.findViewById(R.id.btn_text).performClick();
        ShadowActivity.IntentForResult asked = forResult(editor);
        assertEquals(TextActivity.class.getName(), asked.intent.getComponent().getClassName());
        TextActivity textScreen = Robolectric.buildActivity(TextActivity.class, asked.intent).setup().get();
        idle();
        ((EditText) textScreen.enterTextDialog.findViewById(R.id.etForEnterText)).setText(text);
        textScreen.enterTextDialog.findViewById(R.id.ivDoneForEnterText).performClick();
        idle();
        textScreen.findViewById(R.id.ivDone).performClick();
        assertTrue(textScreen.isFinishing());
        shadowOf(editor).receiveResult(asked.intent, shadowOf(textScreen).getResultCode(), shadowOf(textScreen).getResultIntent());
        idle();
        FrameLayout frame = editor.findViewById(R.id.main_Frame);
        // The new text sticker is appended last to main_Frame and shows its controls while
        // selected.
        StickerImageView sticker = (StickerImageView) frame.getChildAt(frame.getChildCount() - 1);
        assertFalse(sticker.isControlItemsHidden());
        assertTrue(sticker.getWidth() > 0);
        return sticker;
    }

    /** Photo (moved by a drag), the 22 effects and the original, an asset sticker, two text stickers. */
    public static void edit(Activity editor) throws Exception {
        pickPhoto(editor);
        ImageView main = editor.findViewById(R.id.main_image);
        // The move from (10, 10) to (40, 30) must translate the photo by exactly 30, 20.
        touch(main, MotionEvent.ACTION_DOWN, 10, 10);
        touch(main, MotionEvent.ACTION_MOVE, 40, 30);
        touch(main, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(30f, main.getTranslationX(), 0.01f);
        assertEquals(20f, main.getTranslationY(), 0.01f);

        editor.findViewById(R.id.btn_effect).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.all_catogry).getVisibility());
        Bitmap original = draw(main);
        // Unlike the dual test, each effect is undone by ef_original before the next, so each must
        // differ from the original and the original must come back exactly.
        for (int i = 1; i <= 22; i++) {
            editor.findViewById(editor.getResources().getIdentifier("ef" + i, "id", editor.getPackageName())).performClick();
            assertFalse("effect " + i + " changes nothing", draw(main).sameAs(original));
            editor.findViewById(R.id.ef_original).performClick();
            assertTrue("original after effect " + i, draw(main).sameAs(original));
        }

        FrameLayout frame = editor.findViewById(R.id.main_Frame);
        int children = frame.getChildCount();
        editor.findViewById(R.id.btn_sticker).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.llgrid);
        assertEquals(3, grid.getAdapter().getCount());
        // The second of the three stickers is picked. Reopening the dialog and pressing close
        // shows that it can be dismissed without adding a child.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals(children + 1, frame.getChildCount());
        ImageView sticker = (ImageView) frame.getChildAt(children);
        assertNotNull(sticker.getDrawable());
        editor.findViewById(R.id.btn_sticker).performClick();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.close).performClick();
        assertFalse(again.isShowing());

        StickerImageView first = addText(editor, "Garba");
        StickerImageView second = addText(editor, "Dandiya");
        // One asset sticker and two text stickers add three children. Tapping the first text
        // sticker selects it and hides the second one's controls.
        assertEquals(children + 3, frame.getChildCount());
        touch(first, MotionEvent.ACTION_DOWN, first.getWidth() / 2f, first.getHeight() / 2f);
        touch(first, MotionEvent.ACTION_UP, first.getWidth() / 2f, first.getHeight() / 2f);
        assertTrue(second.isControlItemsHidden());
        assertFalse(first.isControlItemsHidden());
    }

    /**
     * Save: a JPEG under Pictures/<foldername> with the photo in the frame's middle and the frame's
     * colour at its border; returns the newest such file.
     */
    public static File checkSaved(Activity editor) {
        ImageView frameImage = editor.findViewById(R.id.frameimage);
        // The frame's own colour is sampled at (2, 2), where its border is expected.
        int frameColour = ((BitmapDrawable) frameImage.getDrawable()).getBitmap().getPixel(2, 2);
        File folder = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES + "/" + editor.getString(R.string.foldername));
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        assertNotNull(files);
        // Exactly one .jpg is expected, so this must follow a single save in the test.
        assertEquals(1, files.length);
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        // The middle must hold the photo's middle colour, and both the top edge and the left edge
        // must show the frame colour.
        assertNear(photoColour(150, 200), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertNear(frameColour, saved.getPixel(saved.getWidth() / 2, 2));
        assertNear(frameColour, saved.getPixel(2, saved.getHeight() / 2));
        return files[0];
    }

    @Test
    public void rectangleEditor() throws Exception {
        edit(openEditor(false));
    }

    @Test
    public void squareEditor() throws Exception {
        edit(openEditor(true));
    }

    @Test
    public void rectangleSave() throws Exception {
        Activity editor = openEditor(false);
        pickPhoto(editor);
        editor.findViewById(R.id.btn_save).performClick();
        checkSaved(editor);
        ShareActivity share = next(editor, ShareActivity.class);
        // The share screen hides its progress bar once its save thread ends. waitUntil idles and
        // polls up to 200 times, 50 ms apart, before failing.
        waitUntil("the save thread", () -> share.progressBar.getVisibility() == View.GONE);
        // The share screen must show the same bitmap object that the editor stored in its static
        // field.
        assertSame(ImageEditone.bmpSaveFinal, ((BitmapDrawable) share.finalImage.getDrawable()).getBitmap());
    }

    @Test
    public void squareSave() throws Exception {
        Activity editor = openEditor(true);
        pickPhoto(editor);
        editor.findViewById(R.id.btn_save).performClick();
        checkSaved(editor);
        SquareShareActivity share = next(editor, SquareShareActivity.class);
        waitUntil("the save thread", () -> share.progressBar.getVisibility() == View.GONE);
        assertSame(SqureEditoneActivity.bmpSaveFinal, ((BitmapDrawable) share.ivFinalImage.getDrawable()).getBitmap());
    }

    /** Before a photo is picked, every tool and save only say so, in both editors. */
    @Test
    public void withoutPhoto() {
        // Both editors are opened in turn within one test. After openEditor, the started list is
        // empty, so any start caused by a button would show up in the null check.
        for (boolean square : new boolean[]{false, true}) {
            Activity editor = openEditor(square);
            for (int button : new int[]{R.id.btn_effect, R.id.btn_sticker, R.id.btn_text, R.id.btn_save}) {
                ShadowToast.reset();
                editor.findViewById(button).performClick();
                idle();
                assertEquals("Please Select Image First", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(editor).getNextStartedActivity());
                assertEquals(View.GONE, editor.findViewById(R.id.all_catogry).getVisibility());
            }
        }
    }
}
