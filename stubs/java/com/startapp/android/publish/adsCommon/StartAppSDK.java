// Stand-in for the StartApp SDK (not served): the consent goes to the log.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        Log.i("StartApp", "consent " + type + ": " + enabled);
    }
}
