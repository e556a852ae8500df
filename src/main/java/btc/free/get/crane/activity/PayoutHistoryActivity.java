/*
 * Screen with a back icon, a withdrawal button that opens the payout dialog, and a native ad slot.
 * Each onResume requests a native ad through NativeHelper. The callback wraps adView in a view
 * holder on the first delivery and binds every later ad into that same holder. The activity
 * implements the payout dialog helper's callback and passes itself when showing the dialog.
 */
package btc.free.get.crane.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.ads.NativeHelper;
import btc.free.get.crane.dilaog.PayoutDialogHelper;
import btc.free.get.crane.helper.StartapBannerViewHolder;
import btc.free.get.crane.helper.Utility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

public class PayoutHistoryActivity extends AppCompatActivity implements PayoutDialogHelper.PayoutDialogHelperCallback {

    /**
     * Created lazily on the first loaded ad and reused, so repeated resumes rebind the ad view
     * rather than rebuild it.
     */
    private StartapBannerViewHolder bannerHolder;

    @BindView(R.id.adView)
    public RelativeLayout adView;
    @BindView(R.id.abBack)
    public ImageView abBack;
    @BindView(R.id.btWithdrawal)
    public Button btWithdrawal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payout_history_activity);
        // Must follow setContentView so the ids exist; tintIcons then uses the bound abBack.
        ButterKnife.bind(this);
        Shit.f();
        tintIcons();
    }

    private void tintIcons() {
        Utility.setDrawableColor(abBack, App.getContext().getResources().getColor(R.color.iconColor));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new ad is requested on every resume, not once per creation.
        loadNativeAd();
    }

    private void loadNativeAd() {
        NativeHelper.addStartApp(this, new NativeHelper.OnStartappCallback() {
            @Override
            public void onLoaded(NativeAdDetails nativeAdDetails) {
                if(bannerHolder == null) {
                    bannerHolder = new StartapBannerViewHolder(adView);
                }
                bannerHolder.bind(nativeAdDetails);
            }
        });
        Shit.f();
    }

    @OnClick(R.id.abBack)
    public void abBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btWithdrawal)
    public void onWithrawal() {
        // Passes this activity, which implements the dialog helper's callback interface.
        PayoutDialogHelper.show(this);
    }

    @Override
    public void onWithdrawHistoryClicked() {

    }
}
