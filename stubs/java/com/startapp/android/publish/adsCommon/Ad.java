// Stand-in for a StartApp ad (not served): the base of the stand-in ads; answers a load with one ad on the main thread.
package com.startapp.android.publish.adsCommon;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class Ad {

    protected void answerLoad(final AdEventListener listener) {
        Log.i("StartApp", "stand-in load: " + getClass().getSimpleName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveAd(Ad.this);
            }
        });
    }
}
