/*
 * Drives the reward flow against a StubServer started before each test. A tap on the main screen's
 * reward button credits a reward, starts the countdown, uploads the ad time and opens
 * ResultActivity. That screen lists an earned-reward header and four ad rows, and a watched video
 * adds an extra reward. A screen rotation must not credit the reward again. The static helpers
 * mainScreen, mainController and later are reused by other test classes. They give a main screen
 * with a chosen BTC balance and advance the main looper's clock. tearDown stops the server before
 * Host.reset.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.activity.ResultActivity;
import btc.free.get.crane.adapter.AdAdapter;
import btc.free.get.crane.helper.AppPreferenceManager;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;
import btc.free.get.crane.rest.body.PullBalanceBody;
import btc.free.get.crane.rest.response.BalanceResponse;

import stubs.server.StubServer;

/** Earn a reward from the main screen's reward button. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    /**
     * The order matches coins(), so credited can name the changed coin by its index.
     */
    private static final String[] COINS = {"BTC", "ETH", "BCH", "LTC", "DOGE"};
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        Host.reset();
    }

    /** The main screen as a later launch shows it, holding the given BTC, after the prices came in. */
    static MainActivity mainScreen(double btc) throws Exception {
        return mainController(btc).get();
    }

    /** The main screen of a later launch, holding that BTC, once the price API has answered. */
    static ActivityController<MainActivity> mainController(double btc) throws Exception {
        // Marking the launch as not first keeps MainActivity open instead of passing on to the
        // tutorial.
        AppPreferenceManager.getInstance().setNotFirstLaunch();
        User user = App.getCurrentUser();
        user.setBalanceBTC(btc);
        // The value 1 acts as a marker: the await below polls until the price API has replaced it,
        // so the screen works with served prices.
        user.priceBTCUSD = 1; // until the price API answers
        App.setCurrentUser(user);
        ActivityController<MainActivity> main = Host.controller(MainActivity.class, Host.launcher());
        Host.await(new Callable<Boolean>() {
            public Boolean call() {
                return App.getCurrentUser().priceBTCUSD != 1;
            }
        });
        return main;
    }

    static void later(long millis) {
        // Advances the main looper's clock by millis and runs every task due in that span. This is
        // how timer ticks and delayed posts are reached without real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static double[] coins() {
        User u = App.getCurrentUser();
        return new double[]{u.getBalanceBTC(), u.getBalanceETH(), u.getBalanceBCH(), u.getBalanceLTC(), u.getBalanceDOGE()};
    }

    /** "<amount> <coin>" of the one coin that grew since the given balances. */
    private static String credited(double[] before) {
        double[] now = coins();
        String value = null;
        for (int i = 0; i < now.length; i++) {
            if (now[i] != before[i]) {
                // Exactly one coin may change. A second changed coin fails this assertion, and no
                // change at all returns null.
                assertEquals(null, value);
                // The difference is formatted with Utility.formatCrypt so it matches the text the
                // screen builds.
                value = Utility.formatCrypt(now[i] - before[i]) + " " + COINS[i];
            }
        }
        return value;
    }

    private static BalanceResponse.Result stored() throws Exception {
        // Reads what the server stored for this package through the app's own REST client, with an
        // empty second argument.
        return App.getRestClient().getServerService()
                .getBalance(new PullBalanceBody(Host.context().getPackageName(), "")).execute().body().result;
    }

    private static TextView header(RecyclerView list, int id) {
        // Idling first lets the list lay out its rows, so the view holder at position 0, the
        // header, exists.
        Host.idle();
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void rewardButtonCreditsShowsAdsAndVideoAddsTheFullReward() throws Exception {
        // A zero balance makes the first reward the fixed 1000-satoshi case.
        MainActivity main = mainScreen(0);
        View get = main.findViewById(R.id.btngetCranBits);
        TextView timer = main.findViewById(R.id.btngetCranBitsTimer);
        Host.click(get);

        final User user = App.getCurrentUser();
        // The tap records lastTimeAd_1 and also persists it in the default shared preferences
        // under UI_LAST_TIME_AD_1.
        assertTrue(user.lastTimeAd_1 > 0);
        assertEquals(user.lastTimeAd_1, PreferenceManager.getDefaultSharedPreferences(Host.context())
                .getLong(User.UI_LAST_TIME_AD_1, 0));
        assertEquals(View.GONE, get.getVisibility());
        // The pattern accepts "30 : 00" or any "29 : ss", since a second may pass between the tap
        // and the check.
        assertTrue(timer.getText().toString().matches("30 : 00|29 : \\d\\d"));
        // Tapping the countdown only shows a toast about when it expires.
        Host.click(timer);
        assertEquals(Host.context().getString(R.string.what_timer_to_expire), ShadowToast.getTextOfLatestToast());
        // The upload is asynchronous, so the test polls until the server's time_balance_1 equals
        // the saved time as a string.
        Host.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return stored() != null && String.valueOf(user.lastTimeAd_1).equals(stored().time_balance_1);
            }
        });

        // ResultActivity is built from the intent that the tap started on the main screen.
        ActivityController<ResultActivity> controller =
                Host.controller(ResultActivity.class, shadowOf(main).getNextStartedActivity());
        ResultActivity result = controller.get();
        // a first reward (zero balance) is 1000 satoshi; the spin credit is half of it
        assertEquals(500e-8, user.getBalance(), 1e-12);
        // Comparing against five zeros makes credited name the single coin that received the
        // reward.
        String first = Host.context().getString(R.string.earned_descr, credited(new double[5]));
        RecyclerView list = result.findViewById(R.id.list_ads);
        assertEquals(first, header(list, R.id.tv_bonus).getText().toString());

        // After a second of looper time the header plus four ad rows are present. Those rows are
        // two custom ads, one AppLovin ad and one StartApp ad.
        later(1000);
        AdAdapter ads = (AdAdapter) list.getAdapter();
        assertEquals(5, ads.getItemCount());
        // The array is indexed by view type, and only positions 1 to 4 are counted, skipping the
        // header.
        int[] counts = new int[21];
        for (int i = 1; i < 5; i++) {
            counts[ads.getItemViewType(i)]++;
        }
        assertEquals(2, counts[AdAdapter.CUSTOM_AD]);
        assertEquals(1, counts[AdAdapter.APPLOVIN_AD]);
        assertEquals(1, counts[AdAdapter.STARTAPP_AD]);
        assertEquals(View.VISIBLE, result.findViewById(R.id.list_container).getVisibility());

        // The balances are snapshotted here so the video's credit can be measured on its own.
        double[] before = coins();
        double balance = user.getBalance();
        TextView watch = header(list, R.id.txt_bonus);
        assertEquals(View.VISIBLE, watch.getVisibility());
        Host.click(watch);
        // The started video activity has already finished. Its result is handed back to
        // ResultActivity by hand through receiveResult.
        Activity video = Host.follow(result);
        assertTrue(video.isFinishing());
        shadowOf(result).receiveResult(video.getIntent(), shadowOf(video).getResultCode(), null);
        double extra = user.getBalance() - balance;
        // The extra credit is 100 to under 200 satoshi, with 1e-12 of slack at the low end for
        // rounding.
        assertTrue(extra >= 100e-8 - 1e-12 && extra < 200e-8);
        // The header keeps the first line and gains a second line for the extra coin.
        String both = first + "\n" + Host.context().getString(R.string.earned_descr_extra, credited(before));
        assertEquals(both, header(list, R.id.tv_bonus).getText().toString());

        // a recreated screen (a rotation) shows the same header and credits nothing again
        double credited = user.getBalance();
        controller.recreate();
        result = controller.get();
        list = result.findViewById(R.id.list_ads);
        assertEquals(credited, user.getBalance(), 0);
        assertEquals(both, header(list, R.id.tv_bonus).getText().toString());
        // After recreation the watch-video button stays hidden, so the extra reward cannot be
        // taken twice.
        assertEquals(View.GONE, header(list, R.id.txt_bonus).getVisibility());

        // button2 in the header finishes ResultActivity. Pausing it then leads to the balance
        // upload, which is polled until the server's money matches the BTC balance.
        Host.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button2));
        assertTrue(result.isFinishing());
        controller.pause();
        Host.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return Math.abs(stored().money - user.getBalanceBTC()) < 1e-12;
            }
        });
    }
}
