/*
 * Loads a Google Mobile Ads rewarded video, using the ad unit from the server config, and shows it
 * once it is ready. RESULT_OK is set only when the reward callback fires. A failed load finishes
 * with no result, and closing the video without a reward leaves the activity open. rewardShown
 * ensures show() is called once, whether the ad is ready right after loadAd or arrives later
 * through onRewardedVideoAdLoaded. The ad object's resume, pause and destroy calls follow the
 * activity lifecycle.
 */
package btc.free.get.crane.ads;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import btc.free.get.crane.R;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import serverconfig.great.app.serverconfig.AwsApp;

public class GMSRewardedActivity extends AppCompatActivity implements RewardedVideoAdListener {

    private RewardedVideoAd rewardedVideoAd;
    private boolean rewardShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideo();
        Log.d("HEDJBH<EDHBED", "GMS loading");

        // Covers an ad that is already loaded when loadAd returns, so the load callback is not
        // needed.
        if(rewardedVideoAd.isLoaded()) {
            rewardShown = true;
            rewardedVideoAd.show();
        }
    }

    private void loadRewardedVideo() {
        Log.d("HEDJBH<EDHBED", "loadRewardedVideoAd");
        rewardedVideoAd.loadAd(AwsApp.getServerConfig().getAdmobRewarded(), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d("HEDJBH<EDHBED", "onRewardedVideoAdLoaded");
        // This guard stops a second show() when both the onCreate path and this callback see a
        // loaded ad.
        if(!rewardShown && rewardedVideoAd.isLoaded()) {
            rewardShown = true;
            rewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d("HEDJBH<EDHBED", "onRewardedVideoAdClosed");
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.d("HEDJBH<EDHBED", "onRewarded");
        // The result is set before finish() so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d("HEDJBH<EDHBED", "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.d("HEDJBH<EDHBED", "onRewardedVideoAdFailedToLoad");
        finish();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onResume() {
        // The ad is resumed before super, and paused and destroyed before super in the two methods
        // below.
        rewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}
