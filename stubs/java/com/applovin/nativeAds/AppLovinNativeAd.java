// Stand-in for an AppLovin native ad (not served): plain texts saying it is a stand-in, no images; impressions and clicks go to the log.
package com.applovin.nativeAds;

import android.content.Context;
import android.util.Log;

public class AppLovinNativeAd {

    public String getTitle() {
        return "AppLovin stand-in ad";
    }

    public String getDescriptionText() {
        return "A stand-in for an AppLovin native ad: no ads are served here.";
    }

    public String getCtaText() {
        return "Open";
    }

    public String getIconUrl() {
        return "";
    }

    public void trackImpression() {
        Log.i("AppLovin", "native impression: " + getTitle());
    }

    public void launchClickTarget(Context context) {
        Log.i("AppLovin", "native click: " + getTitle());
    }
}
