// Stand-in for the AppLovin MAX SDK (com.applovin), not served here: no ad ever fills.
package com.applovin.mediation;

/** MAX error codes. */
public final class MaxErrorCode {
    /** No network had an ad for the request. */
    public static final int NO_FILL = 204;
}
