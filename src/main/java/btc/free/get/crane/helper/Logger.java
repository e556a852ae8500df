/*
 * Holds string names for rating and ad events, and static logging helpers that other code calls
 * with them. Only logFacebookEvent writes anything: it prefixes the message and sends it to the
 * Android info log under LOG_TAG. logErrorToCrashlytics forwards to logError, whose body is empty,
 * as is that of logd, so both return without output.
 */
package btc.free.get.crane.helper;

import android.util.Log;

public class Logger {
    public static final String RATE_DLG_OPENED_EVENT = "rate dlg opened";
    public static final String RATE_MORE_4_EVENT = "rate more4";
    public static final String RATE_LESS_4_EVENT = "rate less4";
    public static final String ADMOB_LOAD_ADD = "Admob-beforeAd interstitial";
    public static final String ADMOB_SHOWN_ADD = "Admob-beforeAd interstitial";
    public static final String FB_LOAD_AD = "FB-beforeAd interstitial";
    public static final String FB_SHOWN_ADD = "FB-shownAd interstitial";
    public static final String FB_CLICK_ADD = "FB-click interstitial";
    public static final String CUSTOM_AD = "CustomAd clicked";
    public static final String FLASHLIGHT_AD = "flashlightAd clicked";

    public static final String APPLOVIN_LOAD_ADD = "Applovin loadAd";
    public static final String APPLOVIN_SHOWN_ADD = "Applovin shownAd";
    public static final String APPLOVIN_CLICK_ADD = "Applovin clickAd";

    public static final String APPODEAL_LOAD_ADD = "Appodeal loadAd";
    public static final String APPODEAL_SHOWN_ADD = "Appodeal shownAd";
    public static final String APPODEAL_CLICK_ADD = "Appodeal clickAd";

    public static final String APPODEAL_REW_LOAD_ADD = "AppodealRewVid loadAd";
    public static final String APPODEAL_REW_SHOWN_ADD = "AppodealRewVid shownAd";
    public static final String APPODEAL_REW_CLICK_ADD = "AppodealRewVid clickAd";

    /**
     * Fully qualified name of this class, used as the Android log tag by logFacebookEvent.
     */
    public static final String LOG_TAG = Logger.class.getName();

    public static void logErrorToCrashlytics(String message, Throwable throwable) {
        logError(message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
    }

    public static void logd(String tag, String message) {
    }

    public static void logFacebookEvent(String message) {
        // Example: the message "click" is logged at info level as "Fb event: click".
        Log.i(LOG_TAG, "Fb event: " + message);
    }

}
