package com.GarbeFen.navratriphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.GarbeFen.navratriphotoframes.Navratriphoto.AllImageActivity;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;
import com.GarbeFen.navratriphotoframes.newclasses.OtherOptionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

/** Navigation: each screen from the app's start, through the screens' own views. */
public class NavigationTest extends AppTest {

    /** launch(), then Main's start card: the StartActivity every option begins from. */
    private static StartActivity start() {
        G_AdsManager.destroy();
        MainActivity main = launch();
        main.startCard.performClick();
        return next(main, StartActivity.class);
    }

    /** Clicks the view `id` of `from` and runs the screen it opens, which must be `type`. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        return next(from, type);
    }

    /** Rectangle, square, love rectangle, love square and dual grids, reached as a user does. */
    private static Activity[] grids() {
        StartActivity start = start();
        FrameTypeActivity types = open(start, R.id.navratriframe, FrameTypeActivity.class);
        return new Activity[]{
                open(types, R.id.rectandleframe, RectangleFrame.class),
                open(types, R.id.squareframe, SquareActivity.class),
                open(open(start, R.id.loveframe, LoveFrameTypeActivity.class), R.id.rectandleframe, LoveChooseFrame.class),
                open(open(start, R.id.loveframe, LoveFrameTypeActivity.class), R.id.squareframe, LoveSquareActivity.class),
                open(start, R.id.rl_dual_photo, DualFrameActivity.class)};
    }

    /** The user leaves StartActivity for another screen and comes back: onStart runs again. */
    private static void comeBack(ActivityController<StartActivity> controller) {
        controller.pause().stop().restart().resume();
    }

    @Test
    public void startOptionsOpenTheirScreensWithoutAndWithAnInterstitial() {
        G_AdsManager.destroy();
        MainActivity main = launch();
        // Splash stores the database's counter (interval 3) and showAds 1 once it arrives.
        waitUntil("counter", () -> main.getSharedPreferences("AdsID", 0).contains(PreferClassG.interval));
        main.startCard.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, intent).setup();
        StartActivity start = controller.get();
        // Option id, the screen it opens, the listener that opens it after the interstitial.
        Object[][] options = {
                {R.id.rl_dual_photo, DualFrameActivity.class, OpenDualFrameListener.class},
                {R.id.navratriframe, FrameTypeActivity.class, OpenFrameTypeListener.class},
                {R.id.festivalframe, OtherOptionActivity.class, OpenOtherOptionListener.class},
                {R.id.tvCreateBdaySong, AllImageActivity.class, OpenAllImageListener.class},
                {R.id.loveframe, LoveFrameTypeActivity.class, OpenLoveFrameTypeListener.class},
                {R.id.mycreation, OwnCreation.class, OpenOwnCreationListener.class}};

        // Stored count 1 is no multiple of 3, so no interstitial id is asked for: each opens at once.
        assertEquals("", start.interstitialAdId);
        int count = 1;
        for (Object[] option : options) {
            start.findViewById((Integer) option[0]).performClick();
            assertEquals(++count, PreferClassG.getInt(start, PreferClassG.showAds));
            assertEquals(((Class<?>) option[1]).getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
            assertNull(G_AdsManager.getInstance().closeListener);
        }
        // Back at 7 nothing loads; two more visits reach 9, and that return asks for the id.
        comeBack(controller);
        assertEquals(7, PreferClassG.getInt(start, PreferClassG.showAds));
        for (int i = 8; i <= 9; i++) {
            start.dualPhotoLayout.performClick();
            shadowOf(start).getNextStartedActivity();
            comeBack(controller);
        }
        assertEquals(1, PreferClassG.getInt(start, PreferClassG.showAds));
        waitUntil("StartActivityInterstitial", () -> !start.interstitialAdId.isEmpty());
        assertEquals("local-start-interstitial", start.interstitialAdId);

        // With an id each goes through showInterstitialAd; no ad fills, so the screen opens at once.
        count = 0;
        for (Object[] option : options) {
            start.findViewById((Integer) option[0]).performClick();
            assertEquals(++count, PreferClassG.getInt(start, PreferClassG.showAds));
            assertEquals(option[2], G_AdsManager.getInstance().closeListener.getClass());
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) option[1];
            next(start, type);
        }
    }

    @Test
    public void frameTypeOpensBothGridsWhoseAlbumOpensMyCreation() {
        FrameTypeActivity types = open(start(), R.id.navratriframe, FrameTypeActivity.class);
        Activity rectangle = open(types, R.id.rectandleframe, RectangleFrame.class);
        Activity square = open(types, R.id.squareframe, SquareActivity.class);
        for (Activity grid : new Activity[]{rectangle, square}) {
            open(grid, R.id.album_btn, OwnCreation.class);
            assertTrue(grid.isFinishing());
        }
    }

    @Test
    public void backFromEachGridAsksAndYesLeaves() {
        Activity[] grids = grids();
        for (int i = 0; i < 4; i++) {
            Activity grid = grids[i];
            // The love grids' album button asks the same question as back.
            int[] askers = i < 2 ? new int[]{R.id.back} : new int[]{R.id.back, R.id.album_btn};
            for (int asker : askers) {
                grid.findViewById(asker).performClick();
                Dialog ask = ShadowDialog.getLatestDialog();
                assertTrue(ask.isShowing());
                ask.findViewById(R.id.dialogButton_no).performClick();
                assertFalse(ask.isShowing());
                assertFalse(grid.isFinishing());
            }
            Dialog asked = ShadowDialog.getLatestDialog();
            grid.findViewById(R.id.back).performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertNotSame(asked, ask);
            ask.findViewById(R.id.dialogButtonyes).performClick();
            assertTrue(grid.getClass().getSimpleName(), grid.isFinishing());
            // Yes leaves without asking again.
            assertSame(grid.getClass().getSimpleName(), ask, ShadowDialog.getLatestDialog());
        }
        // DualFrameActivity keeps the plain back: it leaves without asking.
        Dialog asked = ShadowDialog.getLatestDialog();
        grids[4].findViewById(R.id.iv_back).performClick();
        assertTrue(grids[4].isFinishing());
        assertEquals(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void frameTappedInEachGridOpensItsEditorShowingThatFrame() {
        RectangleFrame.pos = 0;
        Helper.dualFrame = 0;
        Activity[] grids = grids();
        Class<?>[] editors = {ImageEditone.class, SqureEditoneActivity.class, ImageEditone.class,
                SqureEditoneActivity.class, DualPhotoEditActivity.class};
        // The seventh cell of each grid, in the order the grids add their frames.
        int[] frames = {R.drawable.frm7, R.drawable.sq12, R.drawable.lv7, R.drawable.slv12, R.drawable.nav_frame7};
        for (int i = 0; i < grids.length; i++) {
            GridView grid = grids[i].findViewById(i < 4 ? R.id.frame_thumb : R.id.grid_dual);
            idle();
            View cell = grid.getChildAt(6 - grid.getFirstVisiblePosition());
            assertNotNull("cell 6 of " + grids[i].getClass().getSimpleName() + " not laid out", cell);
            grid.performItemClick(cell, 6, 6);
            @SuppressWarnings("unchecked")
            Activity editor = next(grids[i], (Class<Activity>) editors[i]);
            ImageView frame = editor.findViewById(R.id.frameimage);
            assertNotNull(frame.getDrawable());
            assertEquals(editor.getClass().getSimpleName(), frames[i], shadowOf(frame.getDrawable()).getCreatedFromResId());
            assertEquals(frames[i], i < 4 ? RectangleFrame.pos : Helper.dualFrame);
        }
    }

    @Test
    public void mainDoubleBackExitsOnlyWithinTwoSeconds() {
        MainActivity main = launch();
        main.onBackPressed();
        assertEquals("double tap to exit!", ShadowToast.getTextOfLatestToast());
        assertTrue(main.exitPressed);
        // ExitResetTask ends the window at 2 s, not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(main.exitPressed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(main.exitPressed);

        // A press after the reset only asks again.
        main.onBackPressed();
        assertTrue(main.exitPressed);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // The second press within 2 s exits: System.exit(1) is stopped here so the test JVM lives.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("second back press did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
