/*
 * Drives the app under Robolectric from MainActivity to each screen that lists frames, then checks
 * which of its two views is visible (the online RecyclerView, or a bundled grid or error text) and
 * which image URLs the online list holds, in order. Every test enters through start(), follows
 * each click with next() to get the activity it started, and uses waitUntil wherever a result
 * arrives asynchronously, such as the database read or Glide's load. emptyListsShowErrorText
 * rewrites the shared image_list node through the Firebase client, and its finally block writes
 * the saved children back so later tests read the same data.
 */
package com.GarbeFen.navratriphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.GarbeFen.navratriphotoframes.Navratriphoto.AllImageActivity;
import com.GarbeFen.navratriphotoframes.newclasses.ImageAdapter;
import com.GarbeFen.navratriphotoframes.newclasses.OtherOptionActivity;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The festival option's online lists, the love frame type screen's bundled grids and
 * the all images list, each from the app's start, with the database stand-in's image_list.
 */
public class OnlineFramesTest extends AppTest {

    /**
     * Each expected image_url is this drawable resource prefix followed by a name the tests give,
     * so "frm5" is expected as FRAMES + "frm5".
     */
    static final String FRAMES = "android.resource://com.GarbeFen.navratriphotoframes/drawable/";

    /** Launches and opens StartActivity once the database's festival name has shown its option. */
    static StartActivity start() {
        MainActivity main = launch();
        // startCard leads to StartActivity, whose festival option only becomes visible once the
        // database answers, hence the wait before returning.
        main.startCard.performClick();
        StartActivity start = next(main, StartActivity.class);
        waitUntil("festival option", () -> start.festivalFrameLayout.getVisibility() == View.VISIBLE);
        return start;
    }

    /** Lays the list out and taps the image of the item at the position. */
    static void tap(RecyclerView list, int position) {
        // Running the main looper for 100 ms lets the RecyclerView lay out and bind its holders;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The message names the position, so a list shorter than expected fails here rather than
        // with a NullPointerException on the cast below.
        assertNotNull("no item at " + position, holder);
        ((ImageAdapter.VHolder) holder).imageView.performClick();
    }

    /** The editor's frame view ends up with the tapped frame's picture, loaded by Glide. */
    static void assertFrameShown(ImageView frame) {
        // The load finishes asynchronously, so this polls; success means the drawable has become a
        // BitmapDrawable.
        waitUntil("frame picture", () -> frame.getDrawable() instanceof BitmapDrawable);
    }

    static void assertOnlineList(RecyclerView list, View grid, String... urls) {
        // The adapter arrives only after the database read, so this waits for an adapter whose
        // item count equals urls.length exactly, which also rejects extra entries.
        waitUntil("online list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == urls.length);
        for (int i = 0; i < urls.length; i++) {
            // ImageAdapter.list is read statically, so it holds the items of the adapter built
            // most recently. Comparing position by position checks the newest-first order, for
            // example frm5 at 0 and frm3 at 1.
            assertEquals(FRAMES + urls[i], ImageAdapter.list.get(i).getImage_url());
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list and the other view are exclusive. In allImagesListsEveryOnlineFrame the other
        // view is the error text, not a grid.
        assertEquals(View.GONE, grid.getVisibility());
    }

    /**
     * The bundled grids are local: 36 frames on the rectangle screen and 32 on the square screen.
     * No wait is needed, and the online list must stay GONE.
     */
    static void assertBundledGrid(GridView grid, RecyclerView list, int count) {
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(count, grid.getAdapter().getCount());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Festival option → rectangle / square: the database's lists, newest first; a tap opens the editor. */
    @Test
    public void festivalOptionShowsOnlineFrames() {
        StartActivity start = start();
        start.festivalFrameLayout.performClick();
        OtherOptionActivity other = next(start, OtherOptionActivity.class);
        other.rectangleFrame.performClick();
        // The option screen finishes itself when it opens a frame list, so the second half of the
        // test clicks through again from start.
        assertTrue(other.isFinishing());
        LoveChooseFrame rectangles = next(other, LoveChooseFrame.class);
        // The flag is passed as the string "true", not as a boolean extra.
        assertEquals("true", rectangles.getIntent().getStringExtra("isonline"));
        assertOnlineList(rectangles.imageRecycler, rectangles.frameThumbGrid, "frm5", "frm3");
        // Position 0 is the newest rectangle frame, frm5, and it is expected unchanged in the
        // editor's "image" extra.
        tap(rectangles.imageRecycler, 0);
        ImageEditone editor = next(rectangles, ImageEditone.class);
        assertEquals(FRAMES + "frm5", editor.getIntent().getStringExtra("image"));
        assertFrameShown(editor.frameImage);

        start.festivalFrameLayout.performClick();
        other = next(start, OtherOptionActivity.class);
        other.squareFrame.performClick();
        LoveSquareActivity squares = next(other, LoveSquareActivity.class);
        assertOnlineList(squares.imageRecycler, squares.gridView, "sq4", "sq2");
        // Position 1 of the square list is sq2, the older of the two.
        tap(squares.imageRecycler, 1);
        SqureEditoneActivity squareEditor = next(squares, SqureEditoneActivity.class);
        assertEquals(FRAMES + "sq2", squareEditor.getIntent().getStringExtra("image"));
        assertFrameShown(squareEditor.frameImage);
    }

    /** Offline, both online lists give the no_internet toast and keep the bundled grid. */
    @Test
    public void offlineKeepsBundledGrids() {
        StartActivity start = start();
        // Clearing the active network before the option screens open means each list screen finds
        // no connection when it starts.
        shadowOf((ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start.festivalFrameLayout.performClick();
        OtherOptionActivity other = next(start, OtherOptionActivity.class);
        other.rectangleFrame.performClick();
        LoveChooseFrame rectangles = next(other, LoveChooseFrame.class);
        assertEquals(start.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertBundledGrid(rectangles.frameThumbGrid, rectangles.imageRecycler, 36);
        // With no request sent, the loading HUD must not be left showing.
        assertFalse(rectangles.loadingHud.isShowing());

        // The reset makes sure the square screen's toast check cannot pass on the rectangle
        // screen's earlier toast.
        ShadowToast.reset();
        start.festivalFrameLayout.performClick();
        other = next(start, OtherOptionActivity.class);
        other.squareFrame.performClick();
        LoveSquareActivity squares = next(other, LoveSquareActivity.class);
        assertEquals(start.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertBundledGrid(squares.gridView, squares.imageRecycler, 32);
        assertFalse(squares.progressHud.isShowing());
    }

    /** Love frames → square / rectangle: the bundled grids of 32 / 36 frames, no database list. */
    @Test
    public void loveFrameTypeOpensBundledGrids() {
        StartActivity start = start();
        start.loveFrameLayout.performClick();
        LoveFrameTypeActivity type = next(start, LoveFrameTypeActivity.class);
        type.squareButton.performClick();
        // The type screen finishes once a shape is chosen, like the option screen does.
        assertTrue(type.isFinishing());
        LoveSquareActivity squares = next(type, LoveSquareActivity.class);
        assertBundledGrid(squares.gridView, squares.imageRecycler, 32);

        start.loveFrameLayout.performClick();
        type = next(start, LoveFrameTypeActivity.class);
        type.rectangleButton.performClick();
        LoveChooseFrame rectangles = next(type, LoveChooseFrame.class);
        assertBundledGrid(rectangles.frameThumbGrid, rectangles.imageRecycler, 36);
        // Through the love frames path the rectangle screen never gets an adapter, so no online
        // list was built.
        assertNull(rectangles.imageRecycler.getAdapter());
    }

    /** All images: image_list/all_images newest first; a tap opens ImageEditone with that frame. */
    @Test
    public void allImagesListsEveryOnlineFrame() {
        StartActivity start = start();
        start.bdaySongLayout.performClick();
        AllImageActivity all = next(start, AllImageActivity.class);
        // Three entries from all_images are expected, newest first; errorText is the view that
        // must be GONE here.
        assertOnlineList(all.imageRecycler, all.errorText, "nav_frame4", "lv2", "frm7");
        assertFalse(all.loadingHud.isShowing());
        // Position 2 is the oldest entry, frm7.
        tap(all.imageRecycler, 2);
        ImageEditone editor = next(all, ImageEditone.class);
        assertEquals(FRAMES + "frm7", editor.getIntent().getStringExtra("image"));
        assertFrameShown(editor.frameImage);
    }

    /**
     * An emptied image_list shows each list's error text in place of the list. The test empties the
     * three lists in the database stand-in for a moment and puts them back in the finally block.
     */
    @Test
    public void emptyListsShowErrorText() {
        // The three list screens are opened first and each waits for its adapter, so every screen
        // has had its first load before the data changes under it.
        StartActivity start = start();
        start.festivalFrameLayout.performClick();
        OtherOptionActivity other = next(start, OtherOptionActivity.class);
        other.rectangleFrame.performClick();
        LoveChooseFrame rectangles = next(other, LoveChooseFrame.class);
        waitUntil("rectangle list", () -> rectangles.imageRecycler.getAdapter() != null);
        start.festivalFrameLayout.performClick();
        other = next(start, OtherOptionActivity.class);
        other.squareFrame.performClick();
        LoveSquareActivity squares = next(other, LoveSquareActivity.class);
        waitUntil("square list", () -> squares.imageRecycler.getAdapter() != null);
        start.bdaySongLayout.performClick();
        AllImageActivity all = next(start, AllImageActivity.class);
        waitUntil("all images list", () -> all.imageRecycler.getAdapter() != null);

        // The same database URL resource the app reads gives the image_list reference that all
        // three screens list from.
        Firebase imageList = new Firebase(start.getString(R.string.firebase_database_url)).child("image_list");
        AtomicReference<Object> saved = new AtomicReference<>();
        // A single-value read captures the current children, so they can be restored afterwards.
        imageList.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                saved.set(snapshot.getValue());
            }

            // onCancelled leaves saved unset, so only a successful read ends the wait below.
            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        waitUntil("image_list", () -> saved.get() != null);
        @SuppressWarnings("unchecked")
        Map<String, Object> lists = (Map<String, Object>) saved.get();
        Map<String, Object> empty = new HashMap<>();
        // Mapping every child key to null makes updateChildren delete each list while leaving the
        // others' keys untouched by anything else.
        for (String key : lists.keySet()) {
            empty.put(key, null);
        }
        // The write-back sits in finally, so the original lists are restored even when the error
        // texts never appear and the wait fails.
        try {
            write(imageList, empty);
            waitUntil("error texts", () -> rectangles.errorText.getVisibility() == View.VISIBLE
                    && squares.errorLayout.getVisibility() == View.VISIBLE
                    && all.errorText.getVisibility() == View.VISIBLE);
        } finally {
            write(imageList, lists);
        }
        assertEquals(View.GONE, rectangles.imageRecycler.getVisibility());
        assertEquals(View.GONE, squares.imageRecycler.getVisibility());
        assertEquals(View.GONE, all.imageRecycler.getVisibility());
    }

    /** Writes the children under the location and waits until the stand-in has them. */
    static void write(Firebase location, Map<String, Object> children) {
        // The completion callback runs off the test's call, so a flag is polled instead of
        // returning straight after updateChildren. A write error fails the assertion inside the
        // callback.
        AtomicBoolean done = new AtomicBoolean();
        location.updateChildren(children, (error, ref) -> {
            assertNull(error);
            done.set(true);
        });
        waitUntil("database write", done::get);
    }
}
