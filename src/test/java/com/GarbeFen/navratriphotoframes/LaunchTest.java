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

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Jobs 1 and 2: the launch from SplashActivity (online and offline) and the home screen's options.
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

    /** Home: no update dialog with the app's defaults; share, rate us, policy and its back. */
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
     * Remote Config asks for an update only when required and the installed version differs:
     * then the dialog shows, update opens the store url and close leaves home.
     */
    @Test
    public void updateDialogWhenRemoteConfigAsks() {
        Map<String, Object> sameVersion = new HashMap<>();
        sameVersion.put("force_update_required", true);
        sameVersion.put("force_update_current_version", "1.3.6");
        sameVersion.put("force_update_store_url", "https://example.org/update");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(sameVersion);
        assertNull(launch().dialog);

        Map<String, Object> older = new HashMap<>(sameVersion);
        older.put("force_update_current_version", "0.9");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(older);
        MainActivity main = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == main.dialog && dialog.isShowing());

        dialog.findViewById(R.id.update).performClick();
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/update"), update.getData());
        assertTrue((update.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        dialog.findViewById(R.id.close).performClick();
        assertTrue(main.isFinishing());
    }
}
