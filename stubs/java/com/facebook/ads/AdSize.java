// Stand-in for Meta Audience Network (com.facebook.ads), not served here: no ad ever fills.
package com.facebook.ads;

/** A banner size: full width, height in dp. */
public class AdSize {
    /** The 50 dp high banner. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
