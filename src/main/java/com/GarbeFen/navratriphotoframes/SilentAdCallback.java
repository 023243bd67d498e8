/*
 * All three overrides are empty, so showing, failing to show or dismissing an ad with this
 * callback attached leaves app state untouched.
 */
package com.GarbeFen.navratriphotoframes;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Full-screen ad callback that ignores all events.
public final class SilentAdCallback extends FullScreenContentCallback {
    @Override public final void onAdShowedFullScreenContent() {}
    @Override public final void onAdFailedToShowFullScreenContent(AdError e) {}
    @Override public final void onAdDismissedFullScreenContent() {}
}
