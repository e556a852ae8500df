/*
 * Shows a list of offers, opens a chosen offer's link in another app, and credits the user a
 * reward when they come back after staying away long enough. The list comes from PayAdapterLogic.
 * A registered NetworkStateReceiver reports connectivity changes, which this activity passes to
 * that logic while it toggles a no-internet panel. onOfferClicked records the click time and the
 * offer's delay, and the next onResume checks the elapsed time against that delay. On a payout it
 * shows a balance banner, which a runnable on the shared UI handler hides after seven seconds.
 * onPause pushes the user balance, and onDestroy unregisters the receiver and cancels any pending
 * hide.
 */
package btc.free.get.crane.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.adapter.PayAdapter;
import btc.free.get.crane.control.PayAdapterLogic;
import btc.free.get.crane.helper.RewardManager;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;
import btc.free.get.crane.receiver.NetworkStateReceiver;
import btc.free.get.crane.view.AppRecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import solution.great.lib.helper.GreatSmartBanner;

public class OffersActivity extends BaseActivity implements  PayAdapter.PayAdapterCallback, PayAdapterLogic.PayAdapterLogicCallback, NetworkStateReceiver.NetworkStateReceiverListener {
    @BindView(R.id.llNoInet)
    protected ViewGroup llNoInet;
    @BindView(R.id.rvItems)
    public AppRecyclerView rvItems;
    @BindView(R.id.emptyView)
    protected LinearLayout emptyView;
    @BindView(R.id.flBallance)
    protected LinearLayout flBallance;
    @BindView(R.id.tvBallance)
    protected TextView tvBallance;
    @BindView(R.id.vMargin)
    protected View vMargin;
    @BindView(R.id.abBack)
    protected ImageView abBack;
    @BindView(R.id.ivBits)
    protected ImageView ivBits;
    @BindView(R.id.flAdLayout)
    protected FrameLayout flAdLayout;

    /**
     * Owns the offers adapter; it is created in initViews and told the network state both at start
     * and on every receiver callback.
     */
    private PayAdapterLogic payAdapterLogic;


    /**
     * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy; this
     * activity is its only listener here.
     */
    private NetworkStateReceiver networkReceiver;

    @Override
    protected void inflateLayout() {
        Shit.f();
        // Lets content draw under the status bar; on API 21 and up, onCreate then sizes vMargin to
        // the status bar height so the header is not covered.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if(Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
        }

        setContentView(R.layout.offrers_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the vMargin sizing and initViews, which both read bound fields.
        ButterKnife.bind(this);
        if(Build.VERSION.SDK_INT >= 21) {
            vMargin.getLayoutParams().height = UIHelper.getStatusBarHeight();
        }

        networkReceiver = new NetworkStateReceiver();
        networkReceiver.addListener(this);
        // CONNECTIVITY_ACTION broadcasts drive networkAvailable and networkUnavailable below.
        this.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        initViews();
        Shit.f();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);

        // Drops a pending hide so the runnable does not touch flBallance after the activity is
        // gone.
        App.getUIHandler().removeCallbacks(hideBalanceRunnable);
    }

    /**
     * Epoch milliseconds of the last offer click, or -1 when no offer is waiting to be credited.
     */
    private long offerClickTime = -1;
    /**
     * Minimum number of seconds away; each click overwrites it with that offer's own delay.
     */
    private int offerDelaySeconds = 5;

    @Override
    protected void onResume() {
        super.onResume();

        // Only a resume that follows an offer click can pay out.
        if(offerClickTime != -1) {
            // Example: a delay of 5 gives a 5000 ms threshold, so returning after 6000 ms credits
            // a reward and returning after 4000 ms credits nothing. delaySeconds*1000 is computed
            // in int arithmetic.
            if(System.currentTimeMillis() - offerClickTime > offerDelaySeconds* 1000) {
                double btc = RewardManager.reward();

                User user = App.getCurrentUser();
                // increaseRandomBalance returns the amount text shown in the banner; the updated
                // user is stored back before it is displayed.
                String earned = user.increaseRandomBalance(btc);
                App.setCurrentUser(user);
                showBalanceMessage(earned);
            }
            // Cleared whether or not a reward was paid, so one click credits at most once and a
            // visit that is too short forfeits it.
            offerClickTime = -1;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Runs each time the screen leaves the foreground, including when an offer link opens
        // another app.
        App.pushUserBalance();
    }

    private void initViews() {
        Utility.setDrawableColor(abBack, getResources().getColor(R.color.iconColor));
        Utility.setDrawableColor(ivBits, getResources().getColor(R.color.onboadingback));

        payAdapterLogic = new PayAdapterLogic(this, this);
        payAdapterLogic.setCallback(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);

        rvItems.setLayoutManager(linearLayoutManager);
        rvItems.setHasFixedSize(true);
        rvItems.setAdapter(payAdapterLogic.getAdapter());

        // The initial state is read once here; later changes arrive through the receiver
        // callbacks.
        payAdapterLogic.networkAvailable(Utility.hasInternet(this));

        updateNoInternetView(!Utility.hasInternet(this));

        rvItems.setEmptyView(emptyView);

        Shit.f();

        smartBanner = GreatSmartBanner.createBanner(flAdLayout);
    }

    private void updateNoInternetView(boolean noInternet) {
        if(noInternet) {
            llNoInet.setVisibility(View.VISIBLE);
        } else {
            llNoInet.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the balance banner; showBalanceMessage posts it and onDestroy cancels it.
     */
    private Runnable hideBalanceRunnable = new Runnable() {
        @Override
        public void run() {
            flBallance.setVisibility(View.GONE);
        }
    };

    private void showBalanceMessage(String earned) {
        flBallance.setVisibility(View.VISIBLE);
        // With a null amount the banner still shows, keeping its previous text.
        if(earned != null) {
            tvBallance.setText(App.getContext().getResources().getString(R.string.you_got) + " " +earned);
        }
        // Removing before posting restarts the timer, so a second reward inside the window keeps
        // the banner up a full 7000 ms from the latest one.
        App.getUIHandler().removeCallbacks(hideBalanceRunnable);
        App.getUIHandler().postDelayed(hideBalanceRunnable, 7000L);
    }

    @Override
    public void networkAvailable() {
        payAdapterLogic.networkAvailable(true);
        updateNoInternetView(false);
    }

    @Override
    public void networkUnavailable() {
        payAdapterLogic.networkAvailable(false);
        updateNoInternetView(true);
    }

    @Override
    public void onOfferClicked(String link, int delaySeconds) {
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setData(Uri.parse(link));
        startActivity(openIntent);
        Shit.f();

        // Set only after startActivity returns; if no app can handle the link, startActivity
        // throws and no reward is armed.
        offerDelaySeconds = delaySeconds;
        offerClickTime = System.currentTimeMillis();
    }

    @Override
    public void onRated() {

    }

    @OnClick(R.id.abBack)
    public void abBackClick() {
        onBackPressed();
    }

    private GreatSmartBanner smartBanner;
}
