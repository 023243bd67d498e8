// Stand-in for the AppLovin MAX SDK (com.applovin), not served here: no ad ever fills.
package com.applovin.sdk;

/** The configuration the SDK initialized with; the app reads none of it. */
public interface AppLovinSdkConfiguration {
}
