// Stand-in for the AppLovin MAX SDK (com.applovin), not served here: no ad ever fills.
package com.applovin.mediation;

/** An ad format; MaxAdView takes one for sizes other than the banner. */
public final class MaxAdFormat {
    /** The 300x250 medium rectangle. */
    public static final MaxAdFormat MREC = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
