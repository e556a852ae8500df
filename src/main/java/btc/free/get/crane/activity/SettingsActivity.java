/*
 * Settings screen that shows the current user's notification and statistics choices, a promo code
 * field, privacy and site links, a consent widget and a logout action. onCreate lays the window
 * out under the status bar, binds the views and fills them from App.getCurrentUser. The checkbox
 * states are written back to the user only when the screen closes, by either the toolbar back icon
 * or the system back key, both of which go through saveSettingsAndClose. Logout signs out of
 * Google, clears the user, resets the first-launch flag and restarts at the tutorial.
 */
package btc.free.get.crane.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.AppPreferenceManager;
import btc.free.get.crane.helper.NotificationReceiver;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;
import btc.free.get.crane.tutorial.TutorialActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import serverconfig.great.app.serverconfig.AwsApp;

import solution.great.lib.helper.GDPRWidget;

/**
 * Settings screen
 */
public class SettingsActivity extends AppCompatActivity {

    /*views*/
    @BindView(R.id.abBack)
    protected ImageView abBack;

    @BindView(R.id.cbNotify)
    protected CheckBox cbNotify;

    @BindView(R.id.cbAnonStat)
    protected CheckBox cbAnonStat;

    @BindView(R.id.ivPrivacy)
    protected ImageView ivPrivacy;

    @BindView(R.id.etPromoCode)
    protected EditText etPromoCode;

    @BindView(R.id.btnApply)
    protected Button btnApply;

    @BindView(R.id.ivSite)
    protected ImageView ivSite;

    @BindView(R.id.vMargin)
    protected View vMargin;

    @BindView(R.id.flGdpr)
    protected FrameLayout flGdpr;

    /**
     * Created on each logout tap and kept only so the signOut task has a client to run on.
     */
    private GoogleSignInClient signInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shit.f();
        // Lets the layout draw behind the status bar; vMargin below takes up that space again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status bar colouring is only available from API 21.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
        }
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sizes the spacer to the status bar height, so on a bar of, say, 24 dp the content
            // starts exactly below it. Older versions leave the spacer at its layout height.
            vMargin.getLayoutParams().height = UIHelper.getStatusBarHeight();
        }

        initUi();
    }

    private void initUi() {
        // The three icons are tinted with the same iconColor resource.
        Utility.setDrawableColor(abBack, App.getContext().getResources().getColor(R.color.iconColor));
        Utility.setDrawableColor(ivPrivacy, App.getContext().getResources().getColor(R.color.iconColor));
        Utility.setDrawableColor(ivSite, App.getContext().getResources().getColor(R.color.iconColor));

        User u = App.getCurrentUser();
        cbNotify.setButtonDrawable(Utility.getCheckBoxDrawable());
        // bind runs before this, so setChecked here can fire the cbNotify change listener when the
        // stored value differs from the layout default.
        cbNotify.setChecked(u.notifyEnabled);
        cbAnonStat.setButtonDrawable(Utility.getCheckBoxDrawable());
        cbAnonStat.setChecked(u.sendAnonStatistics);
        // The field is refilled from walletAddress because that is where onBtnApplyCLicked stores
        // the entered code.
        if (App.getCurrentUser().promoCodeApplied) {
            etPromoCode.setText(App.getCurrentUser().walletAddress);
        }

        // The consent widget builds itself inside flGdpr.
        GDPRWidget.create(flGdpr).build();
    }

    @OnClick(R.id.llPrivacy)
    public void onPrivacyClick() {
        Shit.f();
        // Any failure, such as a missing config value or no app to open the URL, is swallowed, so
        // the tap just does nothing.
        try {
            String privacyPolicyUrl = AwsApp.getServerConfig().getPrivacyPolicyUrl();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(privacyPolicyUrl));
            startActivity(browserIntent);
        } catch (Throwable e) {
        }
    }

    @OnClick(R.id.llOurSite)
    public void onOurSiteClick() {
        // Same pattern as the privacy link: the site URL comes from the server config and any
        // error is ignored.
        try {
            String siteUrl = AwsApp.getServerConfig().getSiteUrl();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(siteUrl));
            startActivity(browserIntent);
        } catch (Throwable e) {
        }
    }


    @OnCheckedChanged(R.id.cbNotify)
    public void onNotifyCheckedChanged() {
        Shit.f();
        Shit.f();
    }
  
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that do not belong to its scan request, so
        // other results are ignored.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
        }
    }

    @OnClick(R.id.abBack)
    public void onBackClicked() {
        // The toolbar back icon and the system back key both end here, so the checkbox states are
        // saved however the screen is closed.
        saveSettingsAndClose();
    }

    @Override
    public void onBackPressed() {
        // super is not called; saveSettingsAndClose finishes the activity itself.
        saveSettingsAndClose();
    }

    /**
     * Copies the checkbox states onto the current user, hands the user back to App, then finishes
     * with a left slide transition.
     */
    private void saveSettingsAndClose() {
        User u = App.getCurrentUser();
        Shit.f();
        u.notifyEnabled = cbNotify.isChecked();
        //just in case disable notification if we exit option
        if (!u.notifyEnabled) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NotificationReceiver.NOTIFICATION_ID);
        }
        u.sendAnonStatistics = cbAnonStat.isChecked();
        App.setCurrentUser(u);
        Shit.f();
        finish();
        overridePendingTransition(R.anim.activity_transition_enter_left_anim, R.anim.activity_transition_exit_left_anim);
    }

    @OnClick(R.id.btnApply)
    public void onBtnApplyCLicked() {
        // Changes the current user object directly and marks the code as applied, so initUi shows
        // the text the next time the screen opens.
        App.getCurrentUser().promoCodeApplied = true;
        App.getCurrentUser().walletAddress = etPromoCode.getText().toString();
    }

    @OnClick(R.id.llLogout)
    public void llLogoutClick() {
        // Options matching the default sign-in with email are needed to obtain a client that can
        // sign out.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(this, gso);
        // onComplete runs when the sign-out task finishes, whether or not it succeeded, so the
        // local logout below always happens.
        signInClient.signOut()
                .addOnCompleteListener(this,   new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        App.getCurrentUser().clear();
                        Intent resultIntent = new Intent();
                        // Returns RESULT_OK with the boolean extra "BB" set to true to the
                        // activity that started this one.
                        resultIntent.putExtra("BB", true);
                        setResult(Activity.RESULT_OK, resultIntent);
                        // Resetting the first-launch flag makes the app treat the next start as a
                        // fresh install.
                        AppPreferenceManager.getInstance().setFirstLaunch();

                        Intent i = new Intent(SettingsActivity.this, TutorialActivity.class);
                        // CLEAR_TOP removes any activities above an existing tutorial instance in
                        // the task before it is shown.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);
                        finish();
                    }
                });
    }
}
