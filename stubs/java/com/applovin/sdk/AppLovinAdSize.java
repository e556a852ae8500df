// Stand-in for AppLovin ad sizes (not served).
package com.applovin.sdk;

public enum AppLovinAdSize {
    INTERSTITIAL
}
