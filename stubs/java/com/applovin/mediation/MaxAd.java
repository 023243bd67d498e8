// Stand-in for the AppLovin MAX SDK (com.applovin), not served here: no ad ever fills.
package com.applovin.mediation;

/** A loaded MAX ad; listeners are told which one. None fills here. */
public interface MaxAd {
}
