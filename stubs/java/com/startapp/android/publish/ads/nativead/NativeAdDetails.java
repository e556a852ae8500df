// Stand-in for a StartApp native ad (not served): plain texts saying it is a stand-in, no images; impressions and clicks go to the log.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.util.Log;

public class NativeAdDetails {

    public String getTitle() {
        return "StartApp stand-in ad";
    }

    public String getDescription() {
        return "A stand-in for a StartApp native ad: no ads are served here.";
    }

    public String getInstalls() {
        return "Open";
    }

    public String getImageUrl() {
        return "";
    }

    public String getSecondaryImageUrl() {
        return "";
    }

    public void sendImpression(Context context) {
        Log.i("StartApp", "impression: " + getTitle());
    }

    public void sendClick(Context context) {
        Log.i("StartApp", "click: " + getTitle());
    }
}
