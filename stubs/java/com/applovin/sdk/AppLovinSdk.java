// Stand-in for the AppLovin SDK (not served): every load answers with one plain stand-in ad, on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.Collections;

/**
 * One object plays the SDK, its settings, its ad service and its native ad service.
 */
public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();
    private boolean muted;

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AppLovinSdk getSettings() {
        return this;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public AppLovinSdk getAdService() {
        return this;
    }

    public AppLovinSdk getNativeAdService() {
        return this;
    }

    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        Log.i("AppLovin", "stand-in load: " + size);
        post(new Runnable() {
            @Override
            public void run() {
                listener.adReceived(new AppLovinAd());
            }
        });
    }

    public void loadNativeAds(int count, final AppLovinNativeAdLoadListener listener) {
        Log.i("AppLovin", "stand-in native load");
        post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdsLoaded(Collections.singletonList(new AppLovinNativeAd()));
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
