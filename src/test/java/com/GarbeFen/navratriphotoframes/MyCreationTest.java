package com.GarbeFen.navratriphotoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import hoststub.WallpaperShadow;

/**
 * My Creation (OwnCreation, Galleryadapter) and its viewer (Activity_MyCreationView), reached from
 * the app's start, on pictures the test writes into Pictures/<foldername>.
 */
@Config(shadows = WallpaperShadow.class)
public class MyCreationTest extends AppTest {

    File folder;
    StartActivity start;
    ActivityController<OwnCreation> list;

    /** The folder OwnCreation lists on SDK 35 (external storage is new for each test); no wallpaper yet. */
    @Before
    public void folderAndNoWallpaper() {
        folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/"
                + RuntimeEnvironment.getApplication().getString(R.string.foldername));
        WallpaperShadow.bitmap = null;
    }

    /** Writes a picture of random pixels (well over 1 KB) `width` wide, last modified at `mtime`. */
    File picture(String name, int width, long mtime) throws Exception {
        int[] pixels = new int[width * 80];
        Random random = new Random(width);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = random.nextInt() | 0xff000000;
        }
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, 80, Bitmap.Config.ARGB_8888)
                    .compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(file.setLastModified(mtime));
        return file;
    }

    /** launch() → start card → StartActivity → my creation option → OwnCreation. */
    OwnCreation open() {
        if (start == null) {
            MainActivity main = launch();
            main.startCard.performClick();
            start = next(main, StartActivity.class);
        }
        start.myCreationLayout.performClick();
        list = Robolectric.buildActivity(OwnCreation.class, shadowOf(start).getNextStartedActivity()).setup();
        idle();
        return list.get();
    }

    /** The list's row for `position`, as the ListView lays it out. */
    static View row(OwnCreation own, int position) {
        idle();
        return own.gridView.getChildAt(position - own.gridView.getFirstVisiblePosition());
    }

    /** Clicks `button`, checks the confirm dialog's title and answers YES or NO. */
    static void ask(View button, String title, boolean yes) {
        button.performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /** The width of the picture `view` shows: each test picture has its own. */
    static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    /** The chooser `from` started: ACTION_SEND with the content Uri of `file`. */
    static void assertShared(android.app.Activity from, File file) throws Exception {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Shared as a picture, so apps that take pictures are offered.
        assertEquals("image/*", send.getType());
        assertEquals("Share Image", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = from.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    /** Asks each of the three buttons and answers NO: nothing is shared, set or deleted. */
    static void answerNo(android.app.Activity at, View share, View wallpaper, View delete, File... files) {
        ask(share, "Confirm Share...", false);
        ask(wallpaper, "Confirm Set Wallpaper...", false);
        ask(delete, "Confirm Delete...", false);
        assertNull(shadowOf(at).getNextStartedActivity());
        assertNull(WallpaperShadow.bitmap);
        for (File file : files) {
            assertTrue(file.exists());
        }
    }

    @Test
    public void listsSavedPicturesNewestFirst() throws Exception {
        // Ages follow the names here, not the directory's order; the newest two files are left out.
        long now = System.currentTimeMillis() - 60_000;
        File a = picture("a.jpg", 100, now - 1000);
        File b = picture("b.png", 110, now - 2000);
        File c = picture("c.jpeg", 120, now - 3000);
        picture("other.bmp", 130, now);
        Files.write(new File(folder, "small.jpg").toPath(), new byte[1024]);
        OwnCreation own = open();
        List<String> expected = Arrays.asList(a.getPath(), b.getPath(), c.getPath());
        assertEquals(expected, own.galleryAdapter.paths);
        assertEquals(View.VISIBLE, own.gridView.getVisibility());
        assertEquals(3, own.gridView.getCount());
    }

    @Test
    public void missingOrEmptyFolderHidesTheList() {
        // No picture saved yet: no folder at all.
        OwnCreation own = open();
        assertEquals(View.GONE, own.gridView.getVisibility());
        assertTrue(folder.mkdirs());
        own = open();
        assertEquals(View.GONE, own.gridView.getVisibility());
        assertEquals(0, own.gridView.getCount());
    }

    @Test
    public void tapShowsThePictureFullScreen() throws Exception {
        long now = System.currentTimeMillis() - 60_000;
        picture("new.jpg", 140, now);
        picture("old.jpg", 100, now - 1000);
        OwnCreation own = open();
        // The picture in the row opens the viewer with that picture.
        row(own, 1).findViewById(R.id.id_mycreation).performClick();
        Activity_MyCreationView viewer = next(own, Activity_MyCreationView.class);
        assertEquals(100, width(viewer.imageView));
        // The list's item click shows it in the full-screen dialog.
        own.gridView.performItemClick(row(own, 0), 0, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(140, width(dialog.findViewById(R.id.iv_image)));
    }

    @Test
    public void rowButtonsAskThenAct() throws Exception {
        long now = System.currentTimeMillis() - 60_000;
        File newer = picture("new.jpg", 140, now);
        File older = picture("old.jpg", 100, now - 1000);
        OwnCreation own = open();
        View row = row(own, 0);
        answerNo(own, row.findViewById(R.id.imgShare), row.findViewById(R.id.imgSetAs), row.findViewById(R.id.imgDelete), newer, older);
        assertEquals(2, own.gridView.getCount());

        ask(row(own, 0).findViewById(R.id.imgShare), "Confirm Share...", true);
        assertShared(own, newer);
        ask(row(own, 1).findViewById(R.id.imgSetAs), "Confirm Set Wallpaper...", true);
        assertEquals(100, WallpaperShadow.bitmap.getWidth());
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());

        ask(row(own, 0).findViewById(R.id.imgDelete), "Confirm Delete...", true);
        assertFalse(newer.exists());
        assertEquals(1, own.gridView.getCount());
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
        ask(row(own, 0).findViewById(R.id.imgDelete), "Confirm Delete...", true);
        assertFalse(older.exists());
        assertEquals(0, own.gridView.getCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerButtonsAskThenAct() throws Exception {
        long now = System.currentTimeMillis() - 60_000;
        File newer = picture("new.jpg", 140, now);
        File older = picture("old.jpg", 100, now - 1000);
        OwnCreation own = open();
        row(own, 0).findViewById(R.id.id_mycreation).performClick();
        list.pause().stop();
        Activity_MyCreationView viewer = next(own, Activity_MyCreationView.class);
        answerNo(viewer, viewer.shareButton, viewer.setAsButton, viewer.deleteButton, newer, older);

        ask(viewer.shareButton, "Confirm Share...", true);
        assertShared(viewer, newer);
        ask(viewer.setAsButton, "Confirm Set Wallpaper...", true);
        assertEquals(140, WallpaperShadow.bitmap.getWidth());
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        ask(viewer.deleteButton, "Confirm Delete...", true);
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
        // The viewer closes and the list, shown again, has one picture less.
        assertTrue(viewer.isFinishing());
        list.restart().resume();
        assertEquals(Arrays.asList(older.getPath()), own.galleryAdapter.paths);
        assertEquals(1, own.gridView.getCount());
    }
}
