package com.GarbeFen.navratriphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;


import com.GarbeFen.navratriphotoframes.newclasses.OtherOptionActivity;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

/**
 * Ads through G_AdsManager, from the app's start, with the database stand-in's values (every
 * network "mob+…") and the ad stand-ins, which never fill unless a test sets AdMob's testFill.
 */
public class AdsTest extends AppTest {

    public final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void cleanAds() {
        // The manager and the fill switch are static: start every test without either.
        G_AdsManager.destroy();
        InterstitialAd.testFill = false;
    }

    @After
    public void resetFill() {
        InterstitialAd.testFill = false;
        G_AdsManager.destroy();
    }

    /** launch(), then waits for the splash's database "counter" to land (it writes showAds 1). */
    public MainActivity launchCounted() {
        MainActivity main = launch();
        waitUntil("the database counter", () -> PreferClassG.getInt(app, PreferClassG.showAds) == 1);
        return main;
    }

    /** Runs the screen `from` started last, keeping its controller to restart it later. */
    public static <T extends Activity> ActivityController<T> control(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The class of the screen `from` started last. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return intent.getComponent().getClassName();
    }

    /** Once the screen's banner value has come, banner_container holds the network's view, empty. */
    public static void assertEmptyBanner(Activity screen, Supplier<String> adId, Class<?> view) {
        waitUntil(screen.getClass().getSimpleName() + "'s banner value", () -> adId.get() != null);
        ViewGroup container = screen.findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        assertTrue(view.isInstance(container.getChildAt(0)));
        assertEquals(0, ((ViewGroup) container.getChildAt(0)).getChildCount());
    }

    /** Once the screen's native value has come and its load answered, both containers stay empty. */
    public static void assertNoNative(Activity screen, Supplier<String> adId) {
        waitUntil(screen.getClass().getSimpleName() + "'s native value", () -> adId.get() != null);
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.flNative)).getChildCount());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.flNativeMax)).getChildCount());
        assertNull(G_AdsManager.getInstance().adMobNative);
    }

    /** One saved picture in My Creation's folder: noise, so that its file is over 1024 bytes. */
    public void savePicture() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES + "/" + app.getString(R.string.foldername));
        folder.mkdirs();
        Bitmap noise = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int i = 0; i < 64 * 64; i++) {
            noise.setPixel(i % 64, i / 64, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, "saved.png"))) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Walks every screen that asks for a banner, native ad or interstitial: each goes on without one. */
    @Test
    public void adScreensGoOnWithoutAds() throws Exception {
        MainActivity main = launchCounted();
        assertNoNative(main, () -> main.adNativeId);
        main.startCard.performClick();
        StartActivity start = next(main, StartActivity.class);
        assertNoNative(start, () -> start.nativeAdId);

        // navratri: Start counts 2, FrameTypeActivity misses; its square click counts 3, so the
        // square editor loads its interstitial.
        start.navratriFrameLayout.performClick();
        FrameTypeActivity frameType = next(start, FrameTypeActivity.class);
        assertNoNative(frameType, () -> frameType.nativeAdId);
        frameType.squareFrameView.performClick();
        SquareActivity square = next(frameType, SquareActivity.class);
        assertEmptyBanner(square, () -> square.adId, com.google.android.gms.ads.AdView.class);
        square.gridView.performItemClick(null, 0, 0);
        SqureEditoneActivity editor = next(square, SqureEditoneActivity.class);
        waitUntil("the editor's interstitial id", () -> editor.interstitialId.equals("local-square-interstitial"));
        assertNull(G_AdsManager.getInstance().adMobInterstitial);
        frameType.rectangleFrameView.performClick();
        RectangleFrame rectangle = next(frameType, RectangleFrame.class);
        assertEmptyBanner(rectangle, () -> rectangle.adId, com.google.android.gms.ads.AdView.class);

        // festival: Start counts 3, so OtherOptionActivity loads its interstitial; with none
        // filled its option opens at once.
        waitUntil("the festival name", () -> start.festivalText != null);
        start.festivalFrameLayout.performClick();
        OtherOptionActivity other = next(start, OtherOptionActivity.class);
        assertNoNative(other, () -> other.nativeAdId);
        waitUntil("the festival screen's interstitial id", () -> other.interstitialAdId.equals("local-other-interstitial"));
        other.rectangleFrame.performClick();
        LoveChooseFrame online = next(other, LoveChooseFrame.class);
        assertEmptyBanner(online, () -> online.selectedAdId, com.google.android.gms.ads.AdView.class);

        start.dualPhotoLayout.performClick();
        DualFrameActivity dual = next(start, DualFrameActivity.class);
        assertEmptyBanner(dual, () -> dual.adId, com.google.android.gms.ads.AdView.class);

        start.loveFrameLayout.performClick();
        LoveFrameTypeActivity love = next(start, LoveFrameTypeActivity.class);
        assertNoNative(love, () -> love.selectedAdId);
        love.squareButton.performClick();
        LoveSquareActivity loveSquare = next(love, LoveSquareActivity.class);
        assertEmptyBanner(loveSquare, () -> loveSquare.adId, com.google.android.gms.ads.AdView.class);

        // My Creation with one saved picture, and its viewer.
        savePicture();
        start.myCreationLayout.performClick();
        OwnCreation own = next(start, OwnCreation.class);
        assertEmptyBanner(own, () -> own.adId, com.google.android.gms.ads.AdView.class);
        own.gridView.getAdapter().getView(0, null, own.gridView).findViewById(R.id.id_mycreation).performClick();
        Activity_MyCreationView viewer = next(own, Activity_MyCreationView.class);
        assertEmptyBanner(viewer, () -> viewer.adId, com.google.android.gms.ads.AdView.class);
    }

    /**
     * The other networks' values ("fb", "unity", "applovin", "applovinnative") through the entry
     * points the screens call for them: the view goes in empty, and showInterstitialAd opens the
     * next screen at once.
     */
    @Test
    public void otherNetworksGoOnWithoutAds() {
        MainActivity main = launch();
        main.startCard.performClick();
        StartActivity start = next(main, StartActivity.class);
        start.dualPhotoLayout.performClick();
        DualFrameActivity dual = next(start, DualFrameActivity.class);
        waitUntil("the banner value", () -> dual.adId != null);

        G_AdsManager.getInstance().MetaBannerShow(dual, "fb-banner");
        assertEmptyBanner(dual, () -> dual.adId, com.facebook.ads.AdView.class);
        G_AdsManager.getInstance().loadunityBanner(dual, "unity-banner");
        assertEmptyBanner(dual, () -> dual.adId, com.unity3d.services.banners.BannerView.class);
        G_AdsManager.getInstance().showBannerMax(dual, "max-banner");
        assertEmptyBanner(dual, () -> dual.adId, com.applovin.mediation.ads.MaxAdView.class);

        FrameLayout flNative = start.findViewById(R.id.flNative);
        FrameLayout flNativeMax = start.findViewById(R.id.flNativeMax);
        G_AdsManager.getInstance().loadMREC(start, flNative, "max-mrec");
        G_AdsManager.getInstance().loadNativeMax(start, flNativeMax, "max-native");
        idle();
        assertTrue(flNative.getChildAt(0) instanceof com.applovin.mediation.ads.MaxAdView);
        assertEquals(0, ((ViewGroup) flNative.getChildAt(0)).getChildCount());
        assertEquals(0, flNativeMax.getChildCount());

        List<BiConsumer<Activity, String>> loads = List.of(
                (a, id) -> G_AdsManager.getInstance().MetaInterstitial(a, id),
                (a, id) -> G_AdsManager.getInstance().UnityDisplayInterstitialAd(a, id),
                (a, id) -> G_AdsManager.getInstance().loadMaxInterstitial(a, id));
        for (BiConsumer<Activity, String> load : loads) {
            G_AdsManager.destroy();
            load.accept(start, "interstitial");
            idle();
            G_AdsManager.getInstance().showInterstitialAd(start, new OpenFrameTypeListener(start));
            idle();
            assertEquals(FrameTypeActivity.class.getName(), started(start));
            assertNull(shadowOf(start).getNextStartedActivity());
        }
    }

    /**
     * With an interstitial id set, an option opens its screen through showInterstitialAd: at once
     * with no ad (StartActivity), only after dismissal with a filled AdMob ad (FrameTypeActivity).
     */
    @Test
    public void interstitialOpensScreenAtOnceOrAfterDismissal() {
        MainActivity main = launchCounted();
        // Three clicks counted earlier: StartActivity.onStart loads its interstitial.
        PreferClassG.setInteger(app, PreferClassG.showAds, 3);
        main.startCard.performClick();
        StartActivity start = next(main, StartActivity.class);
        waitUntil("the start interstitial id", () -> start.interstitialAdId.equals("local-start-interstitial"));
        idle();
        assertNull(G_AdsManager.getInstance().adMobInterstitial);
        start.dualPhotoLayout.performClick();
        assertEquals(DualFrameActivity.class.getName(), started(start));

        // The third click from here counts 3, so FrameTypeActivity loads its (filled) interstitial.
        InterstitialAd.testFill = true;
        start.loveFrameLayout.performClick();
        assertEquals(LoveFrameTypeActivity.class.getName(), started(start));
        start.navratriFrameLayout.performClick();
        FrameTypeActivity frameType = next(start, FrameTypeActivity.class);
        waitUntil("a filled interstitial", () -> G_AdsManager.getInstance().adMobInterstitial != null);
        assertEquals("local-frame-type-interstitial", frameType.interstitialAdId);
        InterstitialAd ad = G_AdsManager.getInstance().adMobInterstitial;

        frameType.squareFrameView.performClick();
        idle();
        // On screen: nothing opens yet, and the manager no longer holds the shown ad.
        assertNull(shadowOf(frameType).getNextStartedActivity());
        assertNull(G_AdsManager.getInstance().adMobInterstitial);
        ad.dismiss();
        assertEquals(SquareActivity.class.getName(), started(frameType));
    }

    /** The splash opens MainActivity after its timer, and no app-open ad loads (none fills). */
    @Test
    public void splashGoesOnWithoutAppOpenAd() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.getPackageName(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        AppOpenManager manager = null;
        for (Object callback : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callback instanceof AppOpenManager) {
                manager = (AppOpenManager) callback;
            }
        }
        AppOpenManager appOpen = manager;
        waitUntil("the app-open unit id", () -> splash.adUnitId != null && appOpen.adUnitId != null);
        idle();
        assertEquals("local-app-open", splash.adUnitId);
        assertNull(splash.appOpenAd);
        assertNull(appOpen.appOpenAd);
        assertFalse(SplashActivity.appOpenShown);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * The database counter sets the interval; StartActivity.onStart loads an interstitial only when
     * the clicks counted reach a multiple of it.
     */
    @Test
    public void counterAndIntervalDecideWhenInterstitialLoads() {
        PreferClassG.setInteger(app, PreferClassG.interval, 5);
        PreferClassG.setInteger(app, PreferClassG.showAds, 4);
        MainActivity main = launch();
        waitUntil("the database counter", () -> PreferClassG.getInterval(app, PreferClassG.interval) == 3);
        assertEquals(1, PreferClassG.getInt(app, PreferClassG.showAds));

        main.startCard.performClick();
        ActivityController<StartActivity> controller = control(main, StartActivity.class);
        StartActivity start = controller.get();
        start.dualPhotoLayout.performClick();
        assertEquals(2, PreferClassG.getInt(app, PreferClassG.showAds));
        assertEquals(DualFrameActivity.class.getName(), started(start));
        // Back from the dual screen with 2 counted: no load.
        controller.pause().stop().restart().start().resume();
        for (int i = 0; i < 20; i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals("", start.interstitialAdId);

        start.dualPhotoLayout.performClick();
        assertEquals(3, PreferClassG.getInt(app, PreferClassG.showAds));
        started(start);
        controller.pause().stop().restart().start().resume();
        assertEquals(1, PreferClassG.getInt(app, PreferClassG.showAds));
        waitUntil("the start interstitial id", () -> start.interstitialAdId.equals("local-start-interstitial"));
    }

    /** destroy() drops the manager and what it holds: the next getInstance() is a new, empty one. */
    @Test
    public void destroyStartsClean() {
        MainActivity main = launch();
        main.startCard.performClick();
        ActivityController<StartActivity> controller = control(main, StartActivity.class);
        StartActivity start = controller.get();
        InterstitialAd.testFill = true;
        G_AdsManager held = G_AdsManager.getInstance();
        held.loadInterstitialAd(start, "filled");
        idle();
        assertNotNull(held.adMobInterstitial);

        // Back leaves the start screen, whose onDestroy destroys the manager.
        start.findViewById(R.id.fback).performClick();
        controller.pause().stop().destroy();
        G_AdsManager fresh = G_AdsManager.getInstance();
        assertNotSame(held, fresh);
        assertNull(fresh.adMobInterstitial);
        assertNull(fresh.closeListener);
    }

    /** The database keys of the ad values, the counter and the app-open unit id. */
    static final String[] AD_KEYS = {"AppOpen", "counter", "NativeAds", "BanerAds", "SplashActivityInterstitial",
            "StartActivityInterstitial", "OtherOptionActivityInterstitial", "FrameTypeActivityInterstitial",
            "SqureEditoneActivityInterstitial"};

    /**
     * Waits for the value at each key through a listener of the test's own, added after the app's:
     * the app's listeners there have had their answer by then. Returns the values.
     */
    public static Map<String, Object> answers(Firebase root, String... keys) {
        Map<String, Object> values = new HashMap<>();
        for (String key : keys) {
            AtomicBoolean answered = new AtomicBoolean();
            root.child(key).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    values.put(key, snapshot.getValue());
                    answered.set(true);
                }

                @Override
                public void onCancelled(FirebaseError error) {
                }
            });
            waitUntil("the value of " + key, answered::get);
        }
        return values;
    }

    /** The database stand-in's root; the legacy client needs the app's context first. */
    public Firebase root() {
        Firebase.setAndroidContext(app);
        return new Firebase(app.getString(R.string.firebase_database_url));
    }

    /**
     * With no ad values, no counter and no app-open unit id in the database (then a non-numeric
     * counter, then no festival name), every screen that reads them opens and goes on without an
     * ad, from the splash to the share screens. The test puts the values back in the finally block.
     */
    @Test
    public void screensGoOnWithoutDatabaseValues() throws Exception {
        Firebase root = root();
        Map<String, Object> saved = answers(root, AD_KEYS);
        saved.putAll(answers(root, "Festival"));
        Map<String, Object> absent = new HashMap<>();
        for (String key : AD_KEYS) {
            absent.put(key, null);
        }
        try {
            OnlineFramesTest.write(root, absent);
            PreferClassG.setInteger(app, PreferClassG.interval, 5);
            MainActivity main = launch();
            answers(root, "counter", "SplashActivityInterstitial", "AppOpen", "NativeAds");
            OnlineFramesTest.write(root, Map.of("counter", "three"));
            answers(root, "counter");
            assertEquals(5, PreferClassG.getInterval(app, PreferClassG.interval));

            // Each screen with the stored click count due, so it asks for its interstitial too.
            main.startCard.performClick();
            PreferClassG.setInteger(app, PreferClassG.showAds, 0);
            StartActivity start = next(main, StartActivity.class);
            answers(root, "NativeAds", "StartActivityInterstitial", "Festival");
            start.navratriFrameLayout.performClick();
            PreferClassG.setInteger(app, PreferClassG.showAds, 0);
            FrameTypeActivity frameType = next(start, FrameTypeActivity.class);
            answers(root, "NativeAds", "FrameTypeActivityInterstitial");
            assertNull(frameType.nativeAdId);
            assertEquals("", frameType.interstitialAdId);

            for (boolean square : new boolean[]{true, false}) {
                (square ? frameType.squareFrameView : frameType.rectangleFrameView).performClick();
                PreferClassG.setInteger(app, PreferClassG.showAds, 0);
                Activity grid = square ? next(frameType, SquareActivity.class) : next(frameType, RectangleFrame.class);
                answers(root, "BanerAds");
                ((GridView) grid.findViewById(R.id.frame_thumb)).performItemClick(null, 0, 0);
                Activity editor = square ? next(grid, SqureEditoneActivity.class) : next(grid, ImageEditone.class);
                answers(root, "SqureEditoneActivityInterstitial");
                EditorTest.pickPhoto(editor);
                editor.findViewById(R.id.btn_save).performClick();
                if (square) {
                    next(editor, SquareShareActivity.class);
                } else {
                    next(editor, ShareActivity.class);
                }
                answers(root, "BanerAds");
            }

            start.festivalFrameLayout.performClick();
            PreferClassG.setInteger(app, PreferClassG.showAds, 0);
            OtherOptionActivity other = next(start, OtherOptionActivity.class);
            answers(root, "NativeAds", "OtherOptionActivityInterstitial");
            assertEquals("", other.interstitialAdId);
            other.rectangleFrame.performClick();
            next(other, LoveChooseFrame.class);
            other.squareFrame.performClick();
            next(other, LoveSquareActivity.class);
            start.dualPhotoLayout.performClick();
            next(start, DualFrameActivity.class);
            start.loveFrameLayout.performClick();
            next(start, LoveFrameTypeActivity.class);
            start.myCreationLayout.performClick();
            OwnCreation own = next(start, OwnCreation.class);
            answers(root, "BanerAds", "NativeAds");
            own.gridView.getAdapter().getView(0, null, own.gridView).findViewById(R.id.id_mycreation).performClick();
            Activity_MyCreationView viewer = next(own, Activity_MyCreationView.class);
            answers(root, "BanerAds");
            assertNull(viewer.adId);

            // No festival name: the start screen hides its option.
            OnlineFramesTest.write(root, Collections.singletonMap("Festival", null));
            waitUntil("the festival option hidden", () -> start.festivalFrameLayout.getVisibility() == View.GONE);
        } finally {
            OnlineFramesTest.write(root, saved);
        }
    }

    /**
     * A screen that is destroyed hears no later change of the values it read: each screen opened
     * (and started again) with its interstitial due keeps the ids it had. The test changes the
     * values for a moment and puts them back in the finally block.
     */
    @Test
    public void destroyedScreensStopListening() throws Exception {
        Firebase root = root();
        MainActivity main = launchCounted();
        List<ActivityController<?>> screens = new ArrayList<>();
        main.startCard.performClick();
        PreferClassG.setInteger(app, PreferClassG.showAds, 0);
        ActivityController<StartActivity> startControl = control(main, StartActivity.class);
        StartActivity start = startControl.get();
        waitUntil("the start screen's values", () -> start.festivalText != null && start.nativeAdId != null
                && !start.interstitialAdId.isEmpty());
        screens.add(startControl);

        start.navratriFrameLayout.performClick();
        PreferClassG.setInteger(app, PreferClassG.showAds, 0);
        ActivityController<FrameTypeActivity> frameTypeControl = control(start, FrameTypeActivity.class);
        FrameTypeActivity frameType = frameTypeControl.get();
        waitUntil("the frame type screen's values", () -> frameType.nativeAdId != null && !frameType.interstitialAdId.isEmpty());
        screens.add(frameTypeControl);
        frameType.squareFrameView.performClick();
        SquareActivity square = next(frameType, SquareActivity.class);
        square.gridView.performItemClick(null, 0, 0);
        PreferClassG.setInteger(app, PreferClassG.showAds, 0);
        ActivityController<SqureEditoneActivity> editorControl = control(square, SqureEditoneActivity.class);
        SqureEditoneActivity editor = editorControl.get();
        waitUntil("the editor's interstitial id", () -> !editor.interstitialId.isEmpty());
        screens.add(editorControl);

        start.festivalFrameLayout.performClick();
        PreferClassG.setInteger(app, PreferClassG.showAds, 0);
        ActivityController<OtherOptionActivity> otherControl = control(start, OtherOptionActivity.class);
        OtherOptionActivity other = otherControl.get();
        waitUntil("the festival screen's values", () -> other.nativeAdId != null && !other.interstitialAdId.isEmpty());
        screens.add(otherControl);
        start.dualPhotoLayout.performClick();
        ActivityController<DualFrameActivity> dualControl = control(start, DualFrameActivity.class);
        DualFrameActivity dual = dualControl.get();
        screens.add(dualControl);
        start.loveFrameLayout.performClick();
        ActivityController<LoveFrameTypeActivity> loveControl = control(start, LoveFrameTypeActivity.class);
        LoveFrameTypeActivity love = loveControl.get();
        screens.add(loveControl);
        savePicture();
        start.myCreationLayout.performClick();
        ActivityController<OwnCreation> ownControl = control(start, OwnCreation.class);
        OwnCreation own = ownControl.get();
        screens.add(ownControl);
        own.gridView.getAdapter().getView(0, null, own.gridView).findViewById(R.id.id_mycreation).performClick();
        ActivityController<Activity_MyCreationView> viewerControl = control(own, Activity_MyCreationView.class);
        Activity_MyCreationView viewer = viewerControl.get();
        screens.add(viewerControl);
        waitUntil("the banner and native values", () -> dual.adId != null && love.selectedAdId != null
                && own.adId != null && viewer.adId != null);

        // Started again with the click count due: each asks for its interstitial once more.
        for (ActivityController<?> screen : List.of(startControl, frameTypeControl, otherControl, editorControl)) {
            PreferClassG.setInteger(app, PreferClassG.showAds, 0);
            screen.pause().stop().restart().start().resume();
        }
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }

        String[] read = {"Festival", "NativeAds", "BanerAds", "StartActivityInterstitial",
                "FrameTypeActivityInterstitial", "OtherOptionActivityInterstitial", "SqureEditoneActivityInterstitial"};
        Map<String, Object> saved = answers(root, read);
        Map<String, Object> changed = new HashMap<>();
        for (String key : read) {
            changed.put(key, "mob+changed");
        }
        try {
            OnlineFramesTest.write(root, changed);
            answers(root, read);
            assertEquals("Happy Dussehra", start.festivalText);
            assertEquals("local-native", start.nativeAdId);
            assertEquals("local-start-interstitial", start.interstitialAdId);
            assertEquals("local-native", frameType.nativeAdId);
            assertEquals("local-frame-type-interstitial", frameType.interstitialAdId);
            assertEquals("local-square-interstitial", editor.interstitialId);
            assertEquals("local-native", other.nativeAdId);
            assertEquals("local-other-interstitial", other.interstitialAdId);
            assertEquals("local-banner", dual.adId);
            assertEquals("local-native", love.selectedAdId);
            assertEquals("local-banner", own.adId);
            assertEquals("local-banner", viewer.adId);
        } finally {
            OnlineFramesTest.write(root, saved);
        }
    }
}
