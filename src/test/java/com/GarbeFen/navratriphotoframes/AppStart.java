package com.GarbeFen.navratriphotoframes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The start: runs the app from its launcher (AppCheck, SplashActivity, its timer, MainActivity) and
 * writes a PNG of each screen reached to target/screens/. Run it with the command in README.md.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.GarbeFen.navratriphotoframes", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertTrue(screenshot(splash, "1-splash").length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(screenshot(main, "2-main").length() > 0);
    }
}
