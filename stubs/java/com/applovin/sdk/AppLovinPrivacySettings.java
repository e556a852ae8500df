// Stand-in for AppLovin privacy settings (not served): the consent goes to the log.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinPrivacySettings {

    public static void setHasUserConsent(boolean consent, Context context) {
        Log.i("AppLovin", "user consent: " + consent);
    }
}
