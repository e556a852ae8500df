/*
 * Shows an AppLovin interstitial and returns RESULT_OK when the ad is hidden or clicked, or when
 * the user leaves. A PureTimerControl runs a 10-second timer on tvCounter and swaps the counter
 * for the close icon through its callbacks. Until onFinished sets timerFinished, the system back
 * key is ignored, but the close icon always works. showInterstitialAd runs on every onResume, so
 * coming back to this activity requests another ad.
 */
package btc.free.get.crane.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.control.PureTimerControl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class ApplovinAdActivity extends AppCompatActivity {

    @BindView(R.id.ivClose)
    protected ImageView ivClose;

    @BindView(R.id.tvCounter)
    protected TextView tvCounter;

    @BindView(R.id.progress_bar_ad)
    protected ProgressBar progressBar;

    private PureTimerControl timerControl;

    /**
     * Gates only the back key. It is set only by the timer's onFinished.
     */
    private boolean timerFinished = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.applovin_ad_activity);
        ButterKnife.bind(this);

        Shit.f();

        timerControl = new PureTimerControl(tvCounter, new PureTimerControl.TimerCallback() {
            @Override
            public void onShowCoverView() {
                ivClose.setVisibility(View.VISIBLE);
                tvCounter.setVisibility(View.GONE);
            }

            @Override
            public void onShowTimerView() {
                ivClose.setVisibility(View.GONE);
                tvCounter.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                timerFinished = true;
            }

            @Override
            public long getTimePassed() {
                return 1000000000L;
            }
        });
        // 1000 ms × 10 = 10,000 ms before the timer finishes.
        timerControl.setTimer(1000L * 10);
        timerControl.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Shit.f();
        showInterstitialAd();
    }

    @OnClick(R.id.ivClose)
    public void ivCloseClick() {
        onBackPressed(true);
    }

    @Override
    public void onBackPressed() {
        onBackPressed(false);
    }

    public void onBackPressed(boolean fromCloseButton) {
        // Example: a back press before the timer has finished returns here and the activity stays;
        // the close button skips this check.
        if (!fromCloseButton && !timerFinished) {
            return;
        }

        Shit.f();
        finishWithResult();
    }

    private void showInterstitialAd() {
        // The dialog and SDK are built with the application context, not this activity. Both
        // listeners are registered before the ad is loaded, so its events are handled from the
        // moment it is shown.
        final AppLovinInterstitialAdDialog interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(App.getContext()), App.getContext());
        AppLovinSdk.getInstance( App.getContext() ).getSettings().setMuted( false );
        interstitialDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {
                finishWithResult();
            }
        });

        interstitialDialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                // The dialog is dismissed before finishing so the ad is closed along with the
                // activity.
                interstitialDialog.dismiss();
                finishWithResult();
            }
        });

        Shit.f();
        AppLovinSdk.getInstance( App.getContext() ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                interstitialDialog.showAndRender(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });
    }

    private void finishWithResult() {
        // The result must be set before finish() to reach the caller. The transition override
        // right after finish() sets the exit animation.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out);
    }
}
