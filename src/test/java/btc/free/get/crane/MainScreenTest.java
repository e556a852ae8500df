/*
 * Launches MainActivity from the launcher intent and checks the chart and prices, the menus, the
 * offline state, the rate us dialog and menu item, and sharing. setUp marks the app as not on its
 * first launch and as installed one hour ago. start instead backdates the install to seven hours
 * and replaces the activity's random source between create and start, so its one-in-four draw is
 * fixed. Network data comes from the stub server, and Host.await runs the main looper until the
 * answers arrive.
 */
package btc.free.get.crane;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.activity.ReferralActivity;
import btc.free.get.crane.helper.AppPreferenceManager;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.CourseCrancoinUtils;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;

import stubs.server.StubServer;

/** The main screen, rate us, share. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        AppPreferenceManager.getInstance().setNotFirstLaunch();
        MainRulesTest.installed(1);
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Reads a private field declared on the object's own class; the test uses it for the chart's
     * data and centre text.
     */
    static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A down and an up at the same point and time, which the chart handles as a tap on whatever
     * lies there.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void chartOfPricedBalancesBottomMenuAndDrawer() throws Exception {
        final User user = App.getCurrentUser();
        user.setBalanceBTC(0.0001);
        user.setBalanceETH(0.01);
        App.setCurrentUser(user);
        // Total balance in satoshi as the header shows it, computed before launch; the int cast
        // truncates.
        int satoshi = (int) (Constants.btcToSatoshi * user.getBalance());
        // The server is stopped in finally even if the wait below times out.
        StubServer server = Host.startServer();
        MainActivity main;
        try {
            main = (MainActivity) Host.launch(Host.launcher());
            // The wait ends when the stub's ETH price of 210 has reached the current user.
            Host.await(new Callable<Boolean>() {
                public Boolean call() {
                    return user.priceETHUSD == 210f;
                }
            });
        } finally {
            server.stop();
        }
        User saved = new User();
        saved.load();
        // The fetched price was also saved with the user.
        assertEquals(210f, saved.priceETHUSD, 0);

        PieChart chart = main.findViewById(R.id.chart1);
        List<PieEntry> entries = ((PieData) field(chart, "data")).getDataSet().getEntries();
        // Two slices, BTC and ETH: 0.01 ETH at 210 USD gives 2.1, and the BTC slice holds 0.65,
        // making a total of 2.75.
        assertEquals(2, entries.size());
        assertEquals(0.65f, entries.get(0).getValue(), 1e-4);
        assertEquals(2.1f, entries.get(1).getValue(), 1e-4);
        String total = "Total Balance:\n" + Utility.format(2.75) + " USD";
        assertEquals(total, field(chart, "centerText").toString());
        // r is half the width. A tap at (1.5r, 1.5r) lands on the BTC slice and shows its balance;
        // a tap at the centre restores the total.
        float r = chart.getWidth() / 2f;
        tap(chart, 1.5f * r, 1.5f * r);
        assertEquals("Balance:\n" + Utility.formatCrypt(0.0001) + " BTC", field(chart, "centerText").toString());
        tap(chart, r, r);
        assertEquals(total, field(chart, "centerText").toString());

        Context context = Host.context();
        // Expected spread between the day 0 and day 6 courses after this launch.
        assertEquals(0.111f, CourseCrancoinUtils.get0daybeforeCourse(context) - CourseCrancoinUtils.get6daybeforeCourse(context), 1e-5);

        RecyclerView bottom = main.findViewById(R.id.bottomMenuRv);
        // Eight bottom items with balance first, so no review item appears one hour after install.
        assertEquals(8, bottom.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.balance), text(bottom.findViewHolderForAdapterPosition(0).itemView, R.id.tvText));
        assertEquals("User: " + user.userId, text(main.getWindow().getDecorView(), R.id.tvId));
        // The top balance shows the satoshi figure computed before launch.
        assertEquals(main.getString(R.string.ballance) + ": " + satoshi, text(main.getWindow().getDecorView(), R.id.tvBallanceTop));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rvItems)).getAdapter().getItemCount());
    }

    @Test
    public void offlineShowsTheBannerAndDisablesTheRewardButtons() {
        // The banner starts hidden, so the screen begins online.
        MainActivity main = (MainActivity) Host.launch(Host.launcher());
        View banner = main.findViewById(R.id.llNoInet);
        View reward1 = main.findViewById(R.id.btngetCranBits);
        View reward2 = main.findViewById(R.id.btnGetSpins);
        assertEquals(View.GONE, banner.getVisibility());
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so it can be restored below.
        NetworkInfo online = cm.getActiveNetworkInfo();

        // With no active network, the connectivity broadcast reaches the screen's receiver through
        // the main looper, hence the idle before the asserts.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(reward1.isEnabled());
        assertFalse(reward2.isEnabled());

        // Restoring the network and broadcasting again reverses both the banner and the buttons.
        shadowOf(cm).setActiveNetworkInfo(online);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(reward1.isEnabled());
        assertTrue(reward2.isEnabled());
    }

    /** The main screen with its 1-in-4 draw fixed. */
    private static ActivityController<MainActivity> start(final int draw) {
        // Seven hours after install lies inside the review window that MainRulesTest checks.
        MainRulesTest.installed(7);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, Host.launcher()).create();
        // Replaced after create but before start and resume, so every draw returns the given
        // value; the dialog test uses 0.
        MainRulesTest.setField(controller.get(), "random", new Random() {
            @Override
            public int nextInt(int bound) {
                return draw;
            }
        });
        controller.start().postCreate(null).resume().visible();
        Host.idle();
        return controller;
    }

    /**
     * Asserts that the next started activity views this app's own store listing.
     */
    private static void assertMarket(MainActivity main) {
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
    }

    @Test
    public void dueDialogOnResumeOtherButtonJustClosesReviewOpensTheMarket() {
        ActivityController<MainActivity> controller = start(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        double balance = App.getCurrentUser().getBalanceBTC();
        // The other button closes the dialog and starts nothing.
        Host.click(dialog.findViewById(R.id.btnHistory));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // A pause and resume within the hour shows no new dialog: the same instance is still the
        // latest.
        controller.pause().resume();
        Host.idle();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog()); // not again within the hour

        // Backdating the last shown time by just over an hour (3600001 ms) makes the next resume
        // show the dialog again.
        AppPreferenceManager.getInstance().setLastRateWidgetShownTime(System.currentTimeMillis() - 3600001);
        controller.pause().resume();
        Host.idle();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The review button opens the store but credits nothing at once; the balance check below
        // confirms this.
        Host.click(dialog.findViewById(R.id.btnBuy));
        assertFalse(dialog.isShowing());
        assertMarket(controller.get());
        assertEquals(balance, App.getCurrentUser().getBalanceBTC(), 0);
    }

    @Test
    public void reviewMenuItemThenReturnCreditsAndDropsTheItem() {
        ActivityController<MainActivity> controller = start(1);
        MainActivity main = controller.get();
        RecyclerView menu = main.findViewById(R.id.bottomMenuRv);
        int items = menu.getAdapter().getItemCount();
        double balance = App.getCurrentUser().getBalanceBTC();
        // Position 0 is the review item in this window; tapping it opens the store.
        Host.click(menu.findViewHolderForAdapterPosition(0).itemView);
        assertMarket(main);

        // Returning through a full stop and restart, then 500 ms of looper time, lets the screen
        // credit 1000 satoshi, clear notRatedUs, drop the item and show the thanks toast.
        controller.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        User saved = new User();
        saved.load();
        assertEquals(balance + 1000 * Constants.satoshiToBtc, saved.getBalanceBTC(), 1e-12);
        assertFalse(saved.notRatedUs);
        assertEquals(items - 1, menu.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.thanks_for_rate), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks for a chooser wrapping a plain-text send with the given title and text.
     */
    private static void assertChooser(Activity activity, String title, String text) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mainSharesTheAppAndReferralAddsTheOwnCode() throws Exception {
        Activity main = Host.launch(Host.launcher());
        Host.click(main.findViewById(R.id.abShare));
        // Before allowShare the share button starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        Screens.allowShare();
        // Expected text: share_text with the package name, then share_text_end; the referral
        // screen puts share_text_middle with the user's code between them.
        String app = main.getString(R.string.share_text, main.getPackageName());
        String end = main.getString(R.string.share_text_end);
        Host.click(main.findViewById(R.id.abShare));
        assertChooser(main, main.getString(R.string.share_chooser_title), app + end);

        Activity referral = Host.launch(ReferralActivity.class);
        Host.click(referral.findViewById(R.id.ivShare));
        assertChooser(referral, main.getString(R.string.share_chooser_title_with_ref),
                app + main.getString(R.string.share_text_middle, App.getCurrentUser().refCode) + end);
    }
}
