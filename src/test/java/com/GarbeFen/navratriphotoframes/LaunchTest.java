package com.GarbeFen.navratriphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The launch from SplashActivity (online and offline) and the home screen's options.
 */
public class LaunchTest extends AppTest {

    static final String STORE = "https://play.google.com/store/apps/details?id=com.GarbeFen.navratriphotoframes";

    /** Splash → Main after the timer, Main → Start, where the database's festival name shows. */
    @Test
    public void launchReachesStartWithFestivalName() {
        MainActivity main = launch();
        main.startCard.performClick();
        assertTrue(main.isFinishing());
        StartActivity start = next(main, StartActivity.class);
        waitUntil("festival option", () -> start.festivalFrameLayout.getVisibility() == View.VISIBLE);
        assertEquals("Happy Dussehra", start.festivalNameView.getText().toString());
    }

    /** Offline when the timer fires: the toast, and the splash stays without opening MainActivity. */
    @Test
    public void offlineSplashStays() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.GarbeFen.navratriphotoframes", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Please Check your connectivity", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /** Home: no update dialog as shipped; share, rate us, policy and its back. */
    @Test
    public void homeSharesRatesAndOpensPolicy() {
        MainActivity main = launch();
        assertNull(main.dialog);

        main.shareLayout.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        main.rateUsLayout.performClick();
        assertEquals(Uri.parse("market://details?id=com.GarbeFen.navratriphotoframes"),
                shadowOf(main).getNextStartedActivity().getData());

        main.policyLayout.performClick();
        assertTrue(main.isFinishing());
        PrivacyPolicy policy = next(main, PrivacyPolicy.class);
        TextView text = policy.findViewById(R.id.policy_text);
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
        next(policy, MainActivity.class);
    }

    /** Rate us with no store app: market: cannot be resolved, so the web page opens instead. */
    @Test
    public void rateUsFallsBackToWebWithoutStore() {
        MainActivity main = launch();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A browser that handles http links; nothing handles market: links.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);

        main.rateUsLayout.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.GarbeFen.navratriphotoframes"), rate.getData());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Remote Config (its stand-in's file, fetched and activated at the app's start) asks for an
     * update only when required and the installed version differs.
     */
    @Test
    public void noUpdateDialogForTheInstalledVersion() throws Exception {
        assertNull(launchServing("force_update_required=true\nforce_update_current_version=1.3.6\n").dialog);
    }

    /** The dialog shows, update opens the store url (the app's default: not served) and close leaves home. */
    @Test
    public void updateDialogWhenRemoteConfigAsks() throws Exception {
        MainActivity main = launchServing("force_update_required=true\nforce_update_current_version=0.9\n");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == main.dialog && dialog.isShowing());

        dialog.findViewById(R.id.update).performClick();
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse(STORE), update.getData());
        assertTrue((update.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        dialog.findViewById(R.id.close).performClick();
        assertTrue(main.isFinishing());
    }

    /** The app's start with the Remote Config stand-in serving these values from a file of the test's. */
    static MainActivity launchServing(String values) throws Exception {
        File served = File.createTempFile("remote-config", ".properties");
        served.deleteOnExit();
        Files.writeString(served.toPath(), values);
        String shipped = System.getProperty("remoteconfig.file");
        System.setProperty("remoteconfig.file", served.getPath());
        try {
            return launch();
        } finally {
            System.setProperty("remoteconfig.file", shipped);
        }
    }
}
