/*
 * Forwards one consent decision to the StartApp and AppLovin ad SDKs.
 */
package btc.free.get.crane.helper;

import btc.free.get.crane.App;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class GDPRHelper {

    public static void sendUserConsent(boolean consented) {
        setStartAppConsent(consented);
        setAppLovinConsent(consented);
    }

    private static void setStartAppConsent(boolean consented) {
        // StartApp also records a consent type label and the current time in milliseconds;
        // AppLovin takes only the flag.
        StartAppSDK.setUserConsent (App.getContext(),
                "EULA",
                System.currentTimeMillis(),
                consented);
    }

    private static void setAppLovinConsent(boolean consented) {
        AppLovinPrivacySettings.setHasUserConsent(consented, App.getContext());
    }
}
