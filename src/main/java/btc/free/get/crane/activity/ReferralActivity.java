/*
 * Shows the user's own referral code for copying or sharing, and lets them enter a referrer's code
 * that is applied when they leave the screen. Both the back icon and the system back key go
 * through applyPromoAndFinish. That method credits the referral bonus at most once per user, then
 * stores and pushes the user and finishes with a slide transition. A native ad is requested on
 * every resume and bound into a holder created on the first delivery.
 */
package btc.free.get.crane.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.ads.NativeHelper;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.RefCodeGenerator;
import btc.free.get.crane.helper.StartapBannerViewHolder;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

public class ReferralActivity  extends AppCompatActivity {

    /**
     * Created lazily on the first loaded ad and reused on later resumes.
     */
    private StartapBannerViewHolder bannerHolder;

    @BindView(R.id.tvRefCode)
    protected TextView tvRefCode;
    @BindView(R.id.etRefCode)
    protected EditText etRefCode;
    @BindView(R.id.adView)
    public RelativeLayout adView;
    @BindView(R.id.abBack)
    public ImageView abBack;
    @BindView(R.id.ivShare)
    protected ImageView ivShare;
    @BindView(R.id.ivCopy)
    protected ImageView ivCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referral_activity);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        Utility.setDrawableColor(ivShare, App.getContext().getResources().getColor(R.color.iconColor));
        Utility.setDrawableColor(ivCopy, App.getContext().getResources().getColor(R.color.iconColor));
        Utility.setDrawableColor(abBack, App.getContext().getResources().getColor(R.color.iconColor));

        Shit.f();

        // Shows the stored own code and any referrer already saved, so after a code is applied the
        // field comes back prefilled.
        tvRefCode.setText(App.getCurrentUser().refCode);
        etRefCode.setText(App.getCurrentUser().myReferrer);
    }

    @Override
    protected void onResume() {
        super.onResume();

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

    @OnClick(R.id.ivCopy)
    public void onCopyRefCode() {
        String refCode = tvRefCode.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the trimmed code with no clip label; the toast confirms it afterwards.
        ClipData clip = ClipData.newPlainText(null, refCode.trim());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, R.string.toast_copy_successful, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.ivShare)
    public void shareClicked() {

        Shit.f();

        Utility.share(this, true);
    }

    @OnClick(R.id.abBack)
    public void onBackClicked() {
        applyPromoAndFinish();
    }

    /**
     * System back is routed through applyPromoAndFinish so a typed code is applied before leaving;
     * super is not called, and that method calls finish itself.
     */
    @Override
    public void onBackPressed() {
        applyPromoAndFinish();
    }

    private void applyPromoAndFinish() {
        User user = App.getCurrentUser();
        // refCodeApplied gates the bonus so it is granted at most once per user.
        if(user.refCodeApplied == false) {
            // The user's own code is no referrer.
            if(etRefCode.getText()!= null && etRefCode.getText().toString().length() == RefCodeGenerator.REF_CODE_LEN
                    && !etRefCode.getText().toString().equals(user.refCode)) {
                // Reached only when the entered code has exactly REF_CODE_LEN characters and
                // differs from the user's own code; any other input applies nothing but the screen
                // still exits.
                user.refCodeApplied = true;
                user.myReferrer = etRefCode.getText().toString();
                App.pushAppliedPromocode();
                // The bonus is 200 times Constants.satoshiToBtc, credited after the applied promo
                // code is pushed.
                user.increaseBalance(Constants.satoshiToBtc*200);
            }
        }
        // The user is saved and pushed whether or not a code was applied, before the screen
        // finishes.
        App.setCurrentUser(user);
        App.pushUserBalance();
        finish();

        // Called after finish to replace the default exit animation.
        overridePendingTransition(R.anim.activity_transition_enter_left_anim, R.anim.activity_transition_exit_left_anim);
    }
}
