/*
 * Runs the app's main screen, where the user claims timed rewards, watches a balance chart and
 * opens every other screen. onCreate may hand off to the tutorial and return early; otherwise it
 * shows the migration dialogs, registers a connectivity receiver and builds the views. Each
 * onResume refreshes the balance and coin prices into the shared current User, restarts both
 * reward timers and may credit a pending rating bonus; onPause stops the timers and pushes the
 * balance back. Drawer, bottom-menu and dialog callbacks mostly close the drawer and start another
 * activity with a slide transition.
 */
package btc.free.get.crane.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.adapter.BottomMenuAdapter;
import btc.free.get.crane.control.DrawerControl;
import btc.free.get.crane.control.GetMoneyTimerControl;
import btc.free.get.crane.control.PieChartController;
import btc.free.get.crane.dilaog.FreeSpinDialogHelper;
import btc.free.get.crane.dilaog.PayoutDialogHelper;
import btc.free.get.crane.dilaog.RateUsDialogHelper;
import btc.free.get.crane.helper.AppPreferenceManager;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.CourseCrancoinUtils;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;
import btc.free.get.crane.provider.BottomMenuProvider;
import btc.free.get.crane.provider.MenuProvider;
import btc.free.get.crane.receiver.NetworkStateReceiver;
import btc.free.get.crane.rest.response.PriceResponse;
import btc.free.get.crane.tutorial.TutorialActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.AwsAppPreferenceManager;
import serverconfig.great.app.serverconfig.helper.VersionUpdater;
import serverconfig.great.app.serverconfig.helper.loco.LocoMotif;

import solution.great.lib.ads.InterstitialAdLogicControl;
import solution.great.lib.helper.GDPRHelper;
import solution.great.lib.helper.GreatSmartBanner;
import solution.great.lib.helper.finalmigration.FinalMigrationHelper;
import solution.great.lib.helper.migration.CraneMigrationHelper;

public class MainActivity extends BaseActivity
        implements FreeSpinDialogHelper.OnFreeSpinClickListener, PayoutDialogHelper.PayoutDialogHelperCallback, RateUsDialogHelper.RateUsDialogListener, BottomMenuProvider.BottomMenuProviderCallback, MenuProvider.MenuProviderCallback, NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Request codes for startActivityForResult: APPODEAL_AD_FOR_REWARD tags the cranbit
     * ResultActivity launch, ADMOB_AD_FOR_REWARD the spin launch, and SETTINGS the settings
     * screen, which is the only code onActivityResult acts on.
     */
    public static final int REWARD = 889;
    public static final int ADMOB_AD_FOR_REWARD = 9372;
    public static final int APPODEAL_AD_FOR_REWARD = 973;
    public static final int SETTINGS = 9300;

    public static final String INTENT_TYPE_TEXT_PLAIN = "text/plain";
    @BindView(R.id.abMenu)
    protected ImageView abMenu;
    @BindView(R.id.abDollar)
    protected ImageView abDollar;
    @BindView(R.id.abOffers)
    protected ImageView abOffers;
    @BindView(R.id.vMargin)
    protected View vMargin;
    @BindView(R.id.drawer_layout)
    protected DrawerLayout mDrawerLayout;
    @BindView(R.id.llNoInet)
    protected ViewGroup llNoInet;
    @BindView(R.id.nav_view)
    protected NavigationView navigationView;
    @BindView(R.id.chart1)
    protected PieChart mChart;
    @BindView(R.id.bottomMenuRv)
    protected RecyclerView bottomMenuRv;

    @BindView(R.id.flAdLayout)
    protected FrameLayout flAdLayout;

    @BindView(R.id.btngetCranBits)
    protected Button btngetCranBits;
    @BindView(R.id.btngetCranBitsTimer)
    protected Button btngetCranBitsTimer;
    @BindView(R.id.btnGetSpins)
    protected Button btnGetSpins;
    @BindView(R.id.btnGetSpinsTimer)
    protected Button btnGetSpinsTimer;

    @BindView(R.id.abShare)
    protected ImageView abShare;
    /**
     * Set only when onCreate redirects to the tutorial; onDestroy reads it to skip teardown of a
     * receiver and views that were never set up.
     */
    private boolean tutorialStarted = false;
    /**
     * Both timer controls are built in setupViews, started in onResume and stopped in onPause, so
     * they run only while the screen is in the foreground.
     */
    private GetMoneyTimerControl cranBitsTimerControl;
    private GetMoneyTimerControl spinsTimerControl;

    private Random random = new Random();
    /**
     * Set by onReviewSend when the user leaves to rate the app, and consumed once by the next
     * onResume, which grants the rating bonus.
     */
    private boolean rateReturnPending = false;

    private GreatSmartBanner smartBanner;

    private PieChartController pieChartController;

    private BottomMenuAdapter bottomMenuAdapter;
    private NetworkStateReceiver networkStateReceiver;

    @Override
    protected void inflateLayout() {
        // The layout draws under the status bar; onCreate later sets vMargin to the status bar
        // height to push content below it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
        }
        Shit.touch();
        setContentView( R.layout.activity_main );
    }


    /**
     * Called when the instance activity is starting
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        ButterKnife.bind( this );
        CourseCrancoinUtils.setCourses( this );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only on Lollipop and above, matching the status bar colour set in inflateLayout.
            vMargin.getLayoutParams().height = UIHelper.getStatusBarHeight();
        }

        // The offers button stays hidden until a server-configured delay has passed since install;
        // with a delay of 86,400,000 ms it appears one day after installation.
        if (System.currentTimeMillis() - AwsAppPreferenceManager.getInstance().getTimeInstalled() > AwsApp.getServerConfig().getTimeNoOffers()) {
            abOffers.setVisibility( View.VISIBLE );
        }
        // Returning here skips receiver registration and view setup, which is why onDestroy checks
        // tutorialStarted.
        if (redirectToTutorialIfNeeded()) return;

        /**
         * Werbung Setup
         */
        GDPRHelper.initConsentAndPrivacyDialog( this );

        // Offers a one-time 1000 satoshi bonus; the callback converts satoshi to BTC before adding
        // to the balance and saves the user at once.
        CraneMigrationHelper.builder( this )
                .withBonuses( "1000", "satoshi" )
                .withRewardCallback( new CraneMigrationHelper.MigrationRewardCallback() {
                    @Override
                    public void onReward() {
                        App.getCurrentUser().increaseBalance( 1000 * Constants.satoshiToBtc );
                        App.getCurrentUser().save();
                    }
                } )
                .show();

        FinalMigrationHelper.builder(this)
                .show();

        Shit.touch();

        VersionUpdater.check(this, "1.8", getString( R.string.app_name ));

        initNoOp();

        // The receiver is unregistered in onDestroy; its callbacks toggle the no-internet overlay
        // and the two reward buttons.
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener( this );
        registerReceiver( networkStateReceiver, new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION ) );

        Shit.touch();

        setupViews();

        // Created last, after ButterKnife has bound flAdLayout.
        smartBanner = GreatSmartBanner.createBanner( flAdLayout );
    }

    private void initNoOp() {
        Shit.touch();
    }

    /**
     * Requests USD, EUR and RUB prices for five coins in one call, copies every pair into the
     * current User, stores it and redraws the chart. A failed or unsuccessful response changes
     * nothing, so the previously stored prices remain.
     */
    private void loadPrices() {
        App.getRestClient().getRestService()
                .getPrices( "BTC,BCH,LTC,DOGE,ETH", "USD,EUR,RUB" )
                .enqueue( new Callback<PriceResponse>() {
                    @Override
                    public void onResponse(Call<PriceResponse> call, Response<PriceResponse> response) {
                        if (response.isSuccessful()) {
                            PriceResponse prices = response.body();
                            User u = App.getCurrentUser();
                            u.priceBTCRUB = prices.BTC.RUB;
                            u.priceBTCUSD = prices.BTC.USD;
                            u.priceBTCEUR = prices.BTC.EUR;

                            u.priceDOGERUB = prices.DOGE.RUB;
                            u.priceDOGEUSD = prices.DOGE.USD;
                            u.priceDOGEEUR = prices.DOGE.EUR;

                            u.priceLTCRUB = prices.LTC.RUB;
                            u.priceLTCUSD = prices.LTC.USD;
                            u.priceLTCEUR = prices.LTC.EUR;

                            u.priceETHRUB = prices.ETH.RUB;
                            u.priceETHUSD = prices.ETH.USD;
                            u.priceETHEUR = prices.ETH.EUR;

                            u.priceBCHRUB = prices.BCH.RUB;
                            u.priceBCHUSD = prices.BCH.USD;
                            u.priceBCHEUR = prices.BCH.EUR;
                            // Storing the user before updateChart lets the chart read the new
                            // prices.
                            App.setCurrentUser( u );
                            updateChart(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<PriceResponse> call, Throwable throwable) {

                    }
                } );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is pulled here and pushed in onPause, so each foreground session starts from
        // the stored balance.
        App.pullUserBalance();
        Shit.touch();
        Shit.touch();

        loadPrices();
        updateChart(true);
        // setTimer was called in setupViews before this, so the callbacks can compute the
        // remaining time.
        cranBitsTimerControl.start();
        spinsTimerControl.start();
        // A delay of 500 ms is applied before crediting 1000 satoshi, calling changeSpinCount(0),
        // clearing notRatedUs and rebuilding the bottom menu from a fresh provider. The flag is
        // cleared right away, outside the runnable, so a second resume inside that delay cannot
        // queue the bonus again.
        if (rateReturnPending) {

            App.getUIHandler().postDelayed( new Runnable() {
                @Override
                public void run() {
                    App.getCurrentUser().increaseBalance( 1000 * Constants.satoshiToBtc );
                    App.getCurrentUser().changeSpinCount( 0 );
                    App.getCurrentUser().notRatedUs = false;
                    App.setCurrentUser( App.getCurrentUser() );
                    updateChart(false);

                    BottomMenuProvider bmp = new BottomMenuProvider( MainActivity.this, MainActivity.this );
                    bottomMenuAdapter = new BottomMenuAdapter( bmp.provide() );
                    bottomMenuRv.setAdapter( bottomMenuAdapter );
                    Toast.makeText( MainActivity.this, R.string.thanks_for_rate, Toast.LENGTH_LONG ).show();
                }
            }, 500 );
            rateReturnPending = false;
        }

        // nextInt(4) returns 0 to 3, so the rating dialog has a one-in-four chance per resume, and
        // only when User.showldShowReviewOption allows it.
        if (random.nextInt( 4 ) == 0 && User.showldShowReviewOption()) {
            RateUsDialogHelper.show( this, this );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from settings carrying the boolean extra "BB" set to true closes this
        // screen; a missing intent or a false value leaves it open.
        if (requestCode == SETTINGS && resultCode == RESULT_OK) {
            if (data != null) {
                boolean finish = data.getBooleanExtra("BB", false);
                if (finish) {
                    finish();
                }
            }
        }
    }

    /**
     * Called as part of the activity lifecycle when an activity is going into the background,
     * but has not (yet) been killed.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // The timers stop before the balance push, so no timer callback runs while the activity is
        // in the background.
        cranBitsTimerControl.stop();
        spinsTimerControl.stop();
        App.pushUserBalance();

    }

    @OnClick(R.id.abShare)
    public void shareClicked() {
        Utility.share(this, false);
    }

    private void setupViews() {
        Shit.touch();

        // Must exist before updateChart, which runs at the end of this method and again in every
        // onResume.
        pieChartController = new PieChartController( mChart );

        View navigationViewHeader = navigationView.getHeaderView( 0 );
        new DrawerControl( this, mDrawerLayout, navigationViewHeader );
        Utility.setDrawableColor( abMenu, App.getContext().getResources().getColor( R.color.iconColor ) );
        Shit.touch();

        cranBitsTimerControl = new GetMoneyTimerControl( btngetCranBitsTimer, btngetCranBits, new GetMoneyTimerControl.GetMoneyCallback() {
            @Override
            public long getTimePassed() {
                // Returns the milliseconds left until the next claim: last claim time plus refill
                // period minus now. With lastTimeAd_1 = 1,000,000, a timer of 600,000 and now =
                // 1,300,000 it returns 300,000; a negative value means the period has already
                // passed.
                long timePassed = App.getCurrentUser().lastTimeAd_1 + cranBitsTimerControl.getTimer() - System.currentTimeMillis();
                Log.d( "HJBJHGEDBD", "time: " + timePassed + "   App.getCurrentUser().lastTimeAd_1: " + App.getCurrentUser().lastTimeAd_1 + "   System.currentTimeMillis() : " + System.currentTimeMillis() );
                return timePassed;
            }

            @Override
            public void saveAdTime() {
                User user = App.getCurrentUser();
                // The claim time is stored on the user and pushed with true, while the spins timer
                // pushes with false, so the push can tell the two timers apart.
                user.lastTimeAd_1 = System.currentTimeMillis();
                App.setCurrentUser( user );
                App.pushTimeBalance( true );
            }
        } );
        // Both timers use the same refill period, and the callbacks read it through getTimer on
        // each call.
        cranBitsTimerControl.setTimer( Constants.TIME_AD_OPPORTUNITY_REFILL );

        spinsTimerControl = new GetMoneyTimerControl( btnGetSpinsTimer, btnGetSpins, new GetMoneyTimerControl.GetMoneyCallback() {
            @Override
            public long getTimePassed() {
                return App.getCurrentUser().lastTimeAd_2 + spinsTimerControl.getTimer() - System.currentTimeMillis();
            }

            @Override
            public void saveAdTime() {
                User user = App.getCurrentUser();
                user.lastTimeAd_2 = System.currentTimeMillis();
                App.setCurrentUser( user );
                App.pushTimeBalance( false );
            }
        } );
        spinsTimerControl.setTimer( Constants.TIME_AD_OPPORTUNITY_REFILL );

        // Sets the same offline state networkUnavailable would, because the receiver may not
        // report the current state before the user taps a button.
        if (!Utility.hasInternet( this )) {
            btngetCranBits.setEnabled( false );
            btnGetSpins.setEnabled( false );

            llNoInet.setVisibility( View.VISIBLE );
            llNoInet.bringToFront();
        }

        updateChart( true );
        setupBottomMenu();
    }

    private void setupBottomMenu() {
        Shit.touch();
        // Lays the bottom menu out in two vertical columns; setHasFixedSize(false) lets the list
        // resize when the adapter is replaced.
        GridLayoutManager glm = new GridLayoutManager( this, 2, GridLayoutManager.VERTICAL, false );
        bottomMenuRv.setLayoutManager( glm );
        bottomMenuRv.setHasFixedSize( false );
        BottomMenuProvider bmp = new BottomMenuProvider( this, this );
        bottomMenuAdapter = new BottomMenuAdapter( bmp.provide() );
        bottomMenuRv.setAdapter( bottomMenuAdapter );
    }

    /**
     * Called from onReviewSend after the store page is opened; the next onResume acts on the flag.
     */
    public void onRateGoneToGP() {
        rateReturnPending = true;
    }

    @Override
    public void onInfoClicked() {

    }

    private void updateChart(boolean animate) {
        pieChartController.update();
    }

    /**
     * The tutorial is shown when it is set to run every time or on first launch, unless the intent
     * carries the boolean extra "EXTRA" set to true. finish() removes this screen so back from the
     * tutorial does not return to it.
     */
    private boolean redirectToTutorialIfNeeded() {
        boolean forceFromTutorial = false;
        if (getIntent() != null) {
            forceFromTutorial = getIntent().getBooleanExtra( "EXTRA", false );
        }
        Shit.touch();
        if ((AppPreferenceManager.getInstance().getIsTutorialEveryTime() && !forceFromTutorial)
                ||
                (AppPreferenceManager.getInstance().getIsFirstLaunch() && !forceFromTutorial)) {
            tutorialStarted = true;
            startActivity( new Intent( this, TutorialActivity.class ) );
            finish();
            return true;
        }
        return false;
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {

        // After a tutorial redirect the receiver was never registered, and unregisterReceiver on
        // an unregistered receiver throws IllegalArgumentException, so only the superclass call
        // runs.
        if (tutorialStarted) {
            super.onDestroy();
            return;
        }

        Shit.touch();
        // Stores the current user once more before the activity is torn down.
        App.setCurrentUser( App.getCurrentUser() );
        // The listener is removed before unregistering so no callback reaches views of a destroyed
        // activity.
        networkStateReceiver.removeListener( this );
        unregisterReceiver( networkStateReceiver );
        super.onDestroy();
    }

    @Override
    public void networkAvailable() {
        // Mirrors networkUnavailable: hides the overlay and re-enables both reward buttons.
        llNoInet.setVisibility( View.GONE );
        btngetCranBits.setEnabled( true );
        btnGetSpins.setEnabled( true );
    }

    @Override
    public void networkUnavailable() {
        // bringToFront keeps the overlay above the chart and buttons so they cannot be tapped
        // while offline.
        llNoInet.setVisibility( View.VISIBLE );
        llNoInet.bringToFront();
        btngetCranBits.setEnabled( false );
        btnGetSpins.setEnabled( false );
    }


    /**
     * Both cover views show the same toast through showTimerExpiredToast.
     */
    @OnClick(R.id.cover1)
    public void onCover1Click() {
        showTimerExpiredToast();
    }


    @OnClick(R.id.cover2)
    public void onCover2Click() {
        showTimerExpiredToast();
    }

    private void showTimerExpiredToast() {
        Shit.touch();
        Toast.makeText( this, R.string.what_timer_to_expire, Toast.LENGTH_SHORT ).show();
    }

    @OnClick(R.id.btngetCranBits)
    public void onGetReward1() {
        // The timer control is notified before ResultActivity starts; IS_SPIN false marks this as
        // the cranbit reward, and the fade pair swaps screens without a visible slide.
        cranBitsTimerControl.onGetRewardClicked();
        Intent intent = new Intent( this, ResultActivity.class );
        intent.putExtra( ResultActivity.IS_SPIN, false );
        startActivityForResult( intent, APPODEAL_AD_FOR_REWARD );
        overridePendingTransition( R.anim.fade_out_at_once, R.anim.fade_in_at_once );
    }

    @OnClick(R.id.btnGetSpins)
    public void onGetReward2() {
        // Same flow as onGetReward1, but IS_SPIN is true and the spins timer is used.
        spinsTimerControl.onGetRewardClicked();
        Intent intent = new Intent( this, ResultActivity.class );
        intent.putExtra( ResultActivity.IS_SPIN, true );
        startActivityForResult( intent, ADMOB_AD_FOR_REWARD );
        overridePendingTransition( R.anim.fade_out_at_once, R.anim.fade_in_at_once );
    }

    @OnClick(R.id.abOffers)
    public void onOffersClick() {
        openLocoOffers();
    }

    /**
     * Opens the offers screen priced in satoshi with a reward multiplier of 10. getMyBalance
     * converts the BTC balance to satoshi and truncates it to int; onTotalReward credits only
     * deltaReward, converted back to BTC, so a total already credited is never added twice.
     */
    private void openLocoOffers() {
        LocoMotif.create( LocoMotif.Builder.create()
                .setCurrencyName( "satoshi" )
                .setWithOffers( true )
                .setColorAcent( Color.parseColor( "#43ba2e" ) )
                .setColorAcentPressed( Color.parseColor( "#008900" ) )
                .setRewardMultiplier( 10f )
                .setLocoRewardCallback( new LocoMotif.LocoRewardCallback() {
                    @Override
                    public int getMyBalance() {
                        return (int) (App.getCurrentUser().getBalance() * Constants.btcToSatoshi);
                    }

                    @Override
                    public void onTotalReward(int totalReward, int deltaReward) {
                        App.getCurrentUser().increaseBalance( deltaReward * Constants.satoshiToBtc );
                    }
                } ) )
                .open( this );
    }

    @OnClick(R.id.abDollar)
    public void onPayoutClick() {
        PayoutDialogHelper.show( this );


    }

    /**
     * The main screen is already shown, so closing the drawer is all this needs.
     */
    @Override
    public void onMainClicked() {
        mDrawerLayout.closeDrawers();
    }

    @OnClick(R.id.abMenu)
    public void onMenuClicked() {
        mDrawerLayout.openDrawer( Gravity.START );
    }


    @Override
    public void onNewsClicked() {
        mDrawerLayout.closeDrawers();
        Intent intent = new Intent( this, NewsFeedActivity.class );
        startActivity( intent );
        overridePendingTransition( R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out );
    }

    @Override
    public void onExchangeClicked() {
        Shit.touch();
        mDrawerLayout.closeDrawers();
        Intent intent = new Intent( this, ExchangeActivity.class );
        startActivity( intent );
        overridePendingTransition( R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out );
    }

    @Override
    public void onWithdrawHistoryClicked() {
        mDrawerLayout.closeDrawers();
        Intent intent = new Intent( this, PayoutHistoryActivity.class );
        startActivity( intent );
        overridePendingTransition( R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out );
    }

    @Override
    public void onOffersClicked() {
        mDrawerLayout.closeDrawers();
        openLocoOffers();
    }

    @Override
    public void onReferralSystemClicked() {
        Shit.touch();

        mDrawerLayout.closeDrawers();
        Intent intent = new Intent( this, ReferralActivity.class );
        startActivity( intent );
        overridePendingTransition( R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out );
        Shit.touch();
    }

    @Override
    public void onCursClicked() {
        Intent webIntent = new Intent( this, WebViewActivity.class );
        webIntent.putExtra( "url", "https://www.worldcoinindex.com/coin/bitcoin" );
        startActivity( webIntent );
        overridePendingTransition( R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out );
        Shit.touch();
    }

    @Override
    public void onInfoWalletClicked() {
        Shit.touch();
        mDrawerLayout.closeDrawers();
        Intent intent = new Intent( this, InfoWalletActivity.class );
        startActivity( intent );
        overridePendingTransition( R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out );
    }

    @Override
    public void onInfoCranebitsClicked() {

        mDrawerLayout.closeDrawers();
        Intent intent = new Intent( this, InfoCranebitActivity.class );
        startActivity( intent );
        overridePendingTransition( R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out );
    }

    @Override
    public void onSettingsClicked() {
        // The interstitial call comes before the drawer closes and settings opens; SETTINGS lets
        // onActivityResult read the result.
        InterstitialAdLogicControl.showOnlyAdmob();
        mDrawerLayout.closeDrawers();
        Intent intent = new Intent( this, SettingsActivity.class );
        startActivityForResult( intent, SETTINGS );
        overridePendingTransition( R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out );
    }

    @Override
    public void onReviewSend() {
        final String packageName = getPackageName();
        try {
            // The market scheme opens the Play Store app; if no app handles it,
            // ActivityNotFoundException is caught and the same package page is opened as a web
            // URL. Either way the rating bonus is queued for the next resume.
            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + packageName ) ) );
        } catch (ActivityNotFoundException anfe) {
            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + packageName ) ) );
        }
        onRateGoneToGP();
    }

    @Override
    public void onBalanceClicked() {

        // Makes the same interstitial call as onSettingsClicked before the balance screen opens,
        // which slides up over an unchanged background.
        InterstitialAdLogicControl.showOnlyAdmob();
        mDrawerLayout.closeDrawers();

        Intent intent = new Intent( MainActivity.this, MyBalanceActivity.class );
        startActivity( intent );
        overridePendingTransition( R.anim.slide_up_info, R.anim.no_change );
    }

    @Override
    public void onCryptoRatesClicked() {
        // Follows the same close-drawer, start-activity, tab-transition pattern as the other
        // drawer entries.
        mDrawerLayout.closeDrawers();
        Intent intent = new Intent( this, RatesActivity.class );
        startActivity( intent );
        overridePendingTransition( R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out );
    }
}
