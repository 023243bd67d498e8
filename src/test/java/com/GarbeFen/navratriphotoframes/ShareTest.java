/*
 * Saves a photo from the rectangle editor and from the square editor, then presses every button on
 * the share screen that follows. EditorTest opens the editor and picks a photo, and the editor's
 * static bmpSaveFinal is the saved picture against which each shared image is compared by size.
 * checkShare first waits for the save thread's progress bar to hide, then makes unresolvable
 * activity starts fail. Next it registers each target app only after checking the absent case, and
 * it reads every shared Uri back through the content resolver.
 */
package com.GarbeFen.navratriphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.GarbeFen.navratriphotoframes.TokanData.Glob;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/** The two share screens, reached by saving a photo in the rectangle and the square editor. */
public class ShareTest extends AppTest {

    @Before
    public void resetStatics() {
        // EditorTest's reset clears the editors' static state, so a bitmap saved in one test
        // cannot be shared in another.
        new EditorTest().resetStatics();
    }

    /** Registers an app whose activity takes ACTION_SEND of images (or the system's chooser). */
    public static void install(String pkg, String action, String type) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName component = new ComponentName(pkg, pkg + ".Receiver");
        // The component is named pkg.Receiver, for example com.whatsapp.Receiver, and is added
        // only if not already present, so repeated calls do not duplicate it.
        shadowOf(pm).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents started as activities only match filters that carry CATEGORY_DEFAULT,
        // so without it the installed app would not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The chooser is registered with no type, because ACTION_CHOOSER carries no data type to
        // match.
        if (type != null) {
            try {
                filter.addDataType(type);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                // A bad MIME type is a mistake in the test itself, so it fails it at once.
                throw new AssertionError(e);
            }
        }
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    /** The picture a content Uri reads as, through the media provider. */
    public static Bitmap read(Uri uri) throws Exception {
        // Only content Uris are accepted; a file Uri fails here before anything is read.
        assertEquals("content", uri.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            // decodeStream gives null for data it cannot decode, so the width comparisons in
            // checkShare would then fail with an exception.
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Every button of a share screen: the four apps (absent: a toast; installed: ACTION_SEND of the
     * saved picture to that app), Share More, album, back. Starting an activity nothing resolves
     * fails as on a device, whose system chooser is always there.
     */
    public static void checkShare(Activity share, Bitmap saved) throws Exception {
        ProgressBar progress = share.findViewById(R.id.progressBar);
        waitUntil("the save thread", () -> progress.getVisibility() == View.GONE);
        // From here on, starting an activity that no filter resolves throws, so a button that
        // starts something with its app absent fails the test instead of passing silently.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registering the system package for ACTION_CHOOSER matches a device, where the chooser
        // always resolves.
        install("android", Intent.ACTION_CHOOSER, null);
        int[] buttons = {R.id.iv_whatsapp, R.id.iv_facebook, R.id.iv_instagram, R.id.iv_Hike};
        // The two arrays are parallel: buttons[i] is expected to address apps[i].
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.bsb.hike"};
        for (int i = 0; i < buttons.length; i++) {
            ShadowToast.reset();
            share.findViewById(buttons[i]).performClick();
            assertEquals(apps[i], "You can not share image to this app", ShadowToast.getTextOfLatestToast());
            // With the app absent, the toast must be the only effect and no activity is started.
            assertNull(shadowOf(share).getNextStartedActivity());

            install(apps[i], Intent.ACTION_SEND, "image/*");
            share.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // Once installed, the intent names the app's package explicitly and carries the saved
            // picture, compared by width.
            assertEquals(apps[i], sent.getPackage());
            assertEquals(saved.getWidth(), read(sent.getParcelableExtra(Intent.EXTRA_STREAM)).getWidth());
        }

        share.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, more.getAction());
        // Share More leaves the package unset, so the chooser offers every app that takes the
        // send.
        assertNull(more.getPackage());
        assertEquals(Glob.app_name + " Create By : " + Glob.app_link, more.getStringExtra(Intent.EXTRA_TEXT));
        Bitmap sent = read(more.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(saved.getWidth(), sent.getWidth());
        assertEquals(saved.getHeight(), sent.getHeight());

        share.findViewById(R.id.album_btn).performClick();
        next(share, OwnCreation.class);
        // Back from the share screen returns to StartActivity.
        share.onBackPressed();
        next(share, StartActivity.class);
    }

    @Test
    public void rectangleShare() throws Exception {
        // false opens the rectangle editor, whose save leads to ShareActivity; the square test
        // passes true and expects SquareShareActivity.
        Activity editor = EditorTest.openEditor(false);
        EditorTest.pickPhoto(editor);
        editor.findViewById(R.id.btn_save).performClick();
        checkShare(next(editor, ShareActivity.class), ImageEditone.bmpSaveFinal);
    }

    @Test
    public void squareShare() throws Exception {
        Activity editor = EditorTest.openEditor(true);
        EditorTest.pickPhoto(editor);
        editor.findViewById(R.id.btn_save).performClick();
        checkShare(next(editor, SquareShareActivity.class), SqureEditoneActivity.bmpSaveFinal);
    }
}
