/*
 * Holds the source of one native ad entry: an admob flag, a CustomAd, an AppLovin native ad or a
 * StartApp native ad. Each factory sets one of these and leaves the rest at their defaults, so a
 * reader finds the source by checking which one is true or non-null.
 */
package btc.free.get.crane.model;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import serverconfig.great.app.serverconfig.model.CustomAd;

public class AppInfo {
    /**
     * transient keeps these ad objects out of Java serialization.
     */
    public transient CustomAd customAd = null;
    public transient boolean isAdmob = false;
    public transient AppLovinNativeAd applovinNative = null;
    public transient NativeAdDetails startappNative = null;

    public static AppInfo createAdmob() {
        AppInfo appInfo = new AppInfo();
        appInfo.isAdmob = true;
        return appInfo;
    }

    public static AppInfo createCustomAd(CustomAd customAd) {
        AppInfo appInfo = new AppInfo();
        appInfo.customAd = customAd;
        return appInfo;
    }

    public static AppInfo createStartApp(NativeAdDetails startappAd) {
        AppInfo appInfo = new AppInfo();
        appInfo.startappNative = startappAd;
        return appInfo;
    }

    public static AppInfo createApplovin(AppLovinNativeAd applovinNative) {
        AppInfo appInfo = new AppInfo();
        appInfo.applovinNative = applovinNative;
        return appInfo;
    }
}
