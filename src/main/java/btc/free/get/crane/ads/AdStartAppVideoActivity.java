/*
 * Shows a StartApp rewarded video over a loading layout and then closes itself. RESULT_OK is set
 * only when the video listener reports completion. A failed load just finishes, leaving the
 * default cancelled result. The video listener is attached before loading starts, so it is in
 * place when the ad plays.
 */
package btc.free.get.crane.ads;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import btc.free.get.crane.R;
import btc.free.get.crane.Shit;

import butterknife.ButterKnife;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AdStartAppVideoActivity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);

        final StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        Shit.f();
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // The ad is shown as soon as it arrives, with no wait for user input.
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                finish();
            }
        });
    }
}
