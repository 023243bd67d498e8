/*
 * Tests the text sticker activity that DualPhotoEditActivity starts for a result. It checks each
 * styling tool's effect on the preview TextView, then the trimmed bitmap handed back through the
 * static finalBitmapText, then the StickerImageView the editor adds to mainFrame when the result
 * comes back. openText loads two photos, presses btn_text, captures the intent sent for a result
 * and builds TextActivity from it, because Robolectric does not launch it. Since the bitmap
 * travels in a static field, it and Helper.imageUri are cleared before each test. tap sends touch
 * events directly, and redPixels counts the delete button's red to tell whether the sticker's
 * controls are drawn.
 */
package com.GarbeFen.navratriphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.GarbeFen.navratriphotoframes.TextSticker.StickerImageView;
import com.GarbeFen.navratriphotoframes.TextSticker.TextActivity;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The text sticker screen, reached from the dual editor's btn_text with two photos in. */
public class TextStickerTest extends AppTest {

    @Before
    public void resetStatics() {
        // Helper.imageUri holds the photos picked in the dual editor; left over, it would give the
        // next test more than two photos.
        Helper.imageUri.clear();
        TextActivity.finalBitmapText = null;
    }

    /** The dual editor with two photos, its btn_text, and TextActivity run with that intent. */
    static TextActivity openText(DualPhotoEditActivity editor) throws Exception {
        // Two plain photos of different colours fill the editor's two slots before the text tool
        // is used.
        DualEditorTest.pick(editor, DualEditorTest.photo(editor, "first", Color.rgb(90, 100, 110)));
        DualEditorTest.pick(editor, DualEditorTest.photo(editor, "second", Color.rgb(140, 80, 60)));
        editor.findViewById(R.id.btn_text).performClick();
        // Robolectric records the start for a result without launching it. The test builds
        // TextActivity from that exact intent, and receiveResult later answers the same intent.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(10226, started.requestCode);
        assertEquals(TextActivity.class.getName(), started.intent.getComponent().getClassName());
        TextActivity text = Robolectric.buildActivity(TextActivity.class, started.intent).setup().get();
        idle();
        // The entry dialog is open as soon as the activity starts, before any tool is used.
        assertTrue(text.enterTextDialog.isShowing());
        return text;
    }

    /** Taps swatch `index` of the colour picker the button opens and confirms it; gives its colour. */
    static int pickColour(TextActivity text, int button, int index) {
        text.findViewById(button).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the ColorPickerView, and the swatch is chosen by clicking
        // its child at index.
        ColorPickerView wheel = (ColorPickerView) shadowOf(picker).getView();
        wheel.getChildAt(index).performClick();
        // The swatch only takes effect when the positive button confirms it, so the returned
        // colour is read after confirming.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return wheel.getSelectedColor();
    }

    /** A styled text handed to the editor: a sticker on the frame whose controls hide. */
    @Test
    public void styledTextBecomesAStickerOnTheFrame() throws Exception {
        DualPhotoEditActivity editor = DualEditorTest.openEditor();
        TextActivity text = openText(editor);
        text.textInput.setText("Garba");
        text.enterTextDialog.findViewById(R.id.ivDoneForEnterText).performClick();
        assertFalse(text.enterTextDialog.isShowing());
        assertEquals("Garba", text.textView.getText().toString());

        text.findViewById(R.id.ivSize).performClick();
        assertEquals(View.VISIBLE, text.sizeBar.getVisibility());
        text.sizeBar.setProgress(30);
        // The size bar's progress is applied as sp. Progress 30 is 30 × scaledDensity pixels, so
        // 30 px at a scaled density of 1.
        assertEquals(30 * text.getResources().getDisplayMetrics().scaledDensity, text.textView.getTextSize(), 0.01f);

        text.findViewById(R.id.ivFont).performClick();
        idle();
        // Choosing grid item 1 applies the second font and closes the font dialog.
        text.fontGrid.performItemClick(text.fontGrid.getChildAt(1), 1, 1);
        assertFalse(text.fontDialog.isShowing());
        // The text measures as the second font asset would draw it.
        Paint second = new Paint();
        second.setTextSize(text.textView.getTextSize());
        second.setTypeface(Typeface.createFromAsset(text.getAssets(), text.fontPaths.get(1)));
        // Typefaces from assets cannot be compared directly, so equal widths for "Garba" stand in
        // as proof that the second font is applied.
        assertEquals(second.measureText("Garba"), text.textView.getPaint().measureText("Garba"), 0.01f);

        text.findViewById(R.id.ivOpacity).performClick();
        assertEquals(View.VISIBLE, text.opacityBar.getVisibility());
        // Opening one panel hides the one opened before it.
        assertEquals(View.GONE, text.sizeBar.getVisibility());
        text.opacityBar.setProgress(200);
        // Opacity progress runs over 0–255, so 200 becomes an alpha of 200/255, about 0.784.
        assertEquals(200 / 255f, text.textView.getAlpha(), 0.001f);

        text.findViewById(R.id.ivInnerTexture).performClick();
        idle();
        assertEquals(3, text.textureList.getChildCount());
        // A finger tap on the second texture of the strip.
        View item = text.textureList.getChildAt(1);
        // The tap lands at the centre of the second texture in the list's coordinates, so it goes
        // through the list's own touch handling rather than a click call.
        tap(text.textureList, (item.getLeft() + item.getRight()) / 2f, item.getHeight() / 2f);
        // The texture is applied as a BitmapShader on the text paint.
        assertTrue(text.textView.getPaint().getShader() instanceof BitmapShader);

        text.findViewById(R.id.ivShadow).performClick();
        assertEquals(View.VISIBLE, text.shadowContainer.getVisibility());
        ((SeekBar) text.findViewById(R.id.sbTextShadow)).setProgress(6);
        assertEquals(6f, text.textView.getShadowRadius(), 0.01f);
        // A cancelled text-colour pick leaves the next shadow-colour pick to the shadow.
        text.findViewById(R.id.ivTextColor).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        int plainColour = text.textView.getCurrentTextColor();
        int shadowColour = pickColour(text, R.id.ivShadowColor, 4);
        assertEquals(shadowColour, text.textView.getShadowColor());
        assertEquals(plainColour, text.textView.getCurrentTextColor());
        // Swatch 8 then sets the text colour and leaves the shadow colour set by swatch 4.
        int textColour = pickColour(text, R.id.ivTextColor, 8);
        assertEquals(textColour, text.textView.getCurrentTextColor());
        assertEquals(shadowColour, text.textView.getShadowColor());

        text.findViewById(R.id.ivDone).performClick();
        assertTrue(text.isFinishing());
        // Done ends with RESULT_OK and leaves the sticker in TextActivity.finalBitmapText.
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Bitmap sticker = TextActivity.finalBitmapText;
        // Trimmed to the text, at the chosen opacity.
        assertTrue(sticker.getWidth() < text.textView.getWidth() && sticker.getHeight() <= text.textView.getHeight());
        // Its first and last content column and row included.
        Bitmap drawn = DualEditorTest.draw(text.textView);
        // The box starts inverted (left and top at the size, right and bottom at -1), so the first
        // non-transparent pixel sets all four edges.
        int left = drawn.getWidth(), right = -1, top = drawn.getHeight(), bottom = -1;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (drawn.getPixel(x, y) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // The bounds are inclusive, so a text spanning columns 3 to 10 gives a width of 8. The
        // sticker must match this box exactly, with no column lost or added.
        assertEquals(right - left + 1, sticker.getWidth());
        assertEquals(bottom - top + 1, sticker.getHeight());
        // The most opaque pixel in the sticker must equal the chosen opacity of 200, so the alpha
        // is baked into the bitmap.
        int maxAlpha = 0;
        for (int y = 0; y < sticker.getHeight(); y++) {
            for (int x = 0; x < sticker.getWidth(); x++) {
                maxAlpha = Math.max(maxAlpha, Color.alpha(sticker.getPixel(x, y)));
            }
        }
        assertEquals(200, maxAlpha);

        int children = editor.mainFrame.getChildCount();
        // Sending the recorded result back to the editor makes it add one sticker view to
        // mainFrame.
        shadowOf(editor).receiveResult(text.getIntent(), Activity.RESULT_OK, shadowOf(text).getResultIntent());
        idle();
        assertEquals(children + 1, editor.mainFrame.getChildCount());
        // The new sticker is appended after the existing children, and its first child shows the
        // very bitmap returned.
        StickerImageView onFrame = (StickerImageView) editor.mainFrame.getChildAt(children);
        assertSame(sticker, ((BitmapDrawable) ((ImageView) onFrame.getChildAt(0)).getDrawable()).getBitmap());
        assertFalse(onFrame.isControlItemsHidden());
        // A new sticker starts with its controls shown, so some pure red from the delete button is
        // drawn.
        assertTrue(redPixels(onFrame) > 0);
        // A tap on the frame hides the controls (then not drawn), a tap on the sticker shows them.
        editor.mainFrame.performClick();
        assertTrue(onFrame.isControlItemsHidden());
        // Once hidden, the controls are not drawn at all, so no red pixel remains.
        assertEquals(0, redPixels(onFrame));
        tap(onFrame, onFrame.getWidth() / 2f, onFrame.getHeight() / 2f);
        assertFalse(onFrame.isControlItemsHidden());

        // With a second text on the frame, a tap on the first shows the first's controls only.
        shadowOf(editor).receiveResult(text.getIntent(), Activity.RESULT_OK, shadowOf(text).getResultIntent());
        idle();
        StickerImageView newest = (StickerImageView) editor.mainFrame.getChildAt(children + 1);
        tap(onFrame, onFrame.getWidth() / 2f, onFrame.getHeight() / 2f);
        assertFalse(onFrame.isControlItemsHidden());
        // Tapping the first sticker shows its controls and leaves the newest one hidden, so only
        // one sticker is selected at a time.
        assertTrue(newest.isControlItemsHidden());
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP 50 ms apart at the same point, with meta state 0, form a short tap rather
        // than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Pixels of the delete button's pure red in the sticker's drawing. */
    static int redPixels(View view) {
        Bitmap drawn = DualEditorTest.draw(view);
        int count = 0;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                // Only pixels that are exactly Color.RED count, so anti-aliased edges and the
                // photos' colours do not add to the count.
                count += drawn.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        return count;
    }

    /** No text: the field shows the error, the tools and done refuse, nothing is handed back. */
    @Test
    public void refusesEmptyText() throws Exception {
        TextActivity text = openText(DualEditorTest.openEditor());
        text.enterTextDialog.findViewById(R.id.ivDoneForEnterText).performClick();
        // Done on an empty field sets this error on the input and keeps the entry dialog open.
        assertEquals("Please Add Text First", text.textInput.getError().toString());
        assertTrue(text.enterTextDialog.isShowing());
        // Spaces only are refused as the empty text is.
        text.textInput.setError(null);
        text.textInput.setText("   ");
        text.enterTextDialog.findViewById(R.id.ivDoneForEnterText).performClick();
        assertEquals("Please Add Text First", text.textInput.getError().toString());
        assertTrue(text.enterTextDialog.isShowing());
        // The dialog is dismissed so the toolbar buttons underneath can be pressed with no text.
        text.enterTextDialog.dismiss();

        for (int id : new int[]{R.id.ivSize, R.id.ivFont, R.id.ivOpacity, R.id.ivInnerTexture, R.id.ivShadow,
                R.id.ivShadowColor, R.id.ivTextColor, R.id.ivDone}) {
            ShadowToast.reset();
            // Each tool, including done, answers with the same toast, and idle lets any dialog it
            // might open appear.
            text.findViewById(id).performClick();
            idle();
            assertEquals("Please Add Text First", ShadowToast.getTextOfLatestToast());
        }
        for (View panel : new View[]{text.sizeBar, text.opacityBar, text.textureList, text.shadowContainer}) {
            assertEquals(View.GONE, panel.getVisibility());
        }
        // The font dialog was never created, and no colour dialog was ever shown.
        assertNull(text.fontDialog);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A text at size 0 draws nothing: done refuses as for an empty text.
        text.findViewById(R.id.ivClearText).performClick();
        text.textInput.setText("Garba");
        text.enterTextDialog.findViewById(R.id.ivDoneForEnterText).performClick();
        text.findViewById(R.id.ivSize).performClick();
        // Size 0 leaves a non-empty text that draws no pixels.
        text.sizeBar.setProgress(0);
        ShadowToast.reset();
        text.findViewById(R.id.ivDone).performClick();
        idle();
        assertEquals("Please Add Text First", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        // Done refused, so the activity stays open and the static sticker stays null.
        assertNull(TextActivity.finalBitmapText);
    }
}
