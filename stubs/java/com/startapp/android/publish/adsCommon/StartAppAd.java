// Stand-in for a StartApp full-screen ad (not served): showing logs the impression and the rewarded video counts as watched.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public enum AdMode {
        REWARDED_VIDEO
    }

    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        answerLoad(listener);
    }

    public void showAd() {
        Log.i("StartApp", "impression: StartApp stand-in video");
        if (videoListener != null) {
            videoListener.onVideoCompleted();
        }
    }
}
