/*
 * Robolectric tests of balance sync against a StubServer started per test and stopped in finally.
 * Each test changes the current user, calls App's push or pull methods, then polls with Host.await
 * until the backend record or the user shows the expected values. The settle helper relies on the
 * server service answering in the order calls were made, so a marker pull queued last answers only
 * after the earlier calls. The screen test drives MainActivity's menu and checks that balances
 * survive the round trip.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import btc.free.get.crane.activity.ExchangeActivity;
import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.activity.ReferralActivity;
import btc.free.get.crane.model.User;
import btc.free.get.crane.rest.body.PullBalanceBody;
import btc.free.get.crane.rest.response.BalanceResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stubs.server.StubServer;

/** Balance sync with the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BalanceSyncTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    /** What the backend holds for the token, asked as the app asks. */
    private static BalanceResponse.Result held(String token) throws Exception {
        // execute() asks synchronously, with the app's own package name as app, so each poll sees
        // the stub's current record for the token.
        BalanceResponse answer = App.getRestClient().getServerService()
                .getBalance(new PullBalanceBody(Host.context().getPackageName(), token)).execute().body();
        return answer.result;
    }

    @Test
    public void pushesStoreTheUserAndPullBringsItBack() throws Exception {
        StubServer server = Host.startServer();
        try {
            final User user = App.getCurrentUser();
            user.token = "t4-token";
            user.setBalance(0.0012);
            user.setSpinCount(7);
            user.lastTimeAd_1 = 1111;
            user.lastTimeAd_2 = 2222;
            user.refCodeApplied = true;
            user.myReferrer = "REF4567";
            // The wait below covers what these four calls carry: spins from the balance push, both
            // ad times, and the applied flag with its referrer.
            App.pushUserBalance();
            App.pushTimeBalance(true);
            App.pushTimeBalance(false);
            App.pushAppliedPromocode();
            Host.await(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    BalanceResponse.Result held = held("t4-token");
                    return held != null && held.spins == 7 && "1111".equals(held.time_balance_1)
                            && "2222".equals(held.time_balance_2) && held.applied_promocode && "REF4567".equals(held.promocode);
                }
            });
            // Money is left out of the wait condition and is checked here instead, within a
            // tolerance of 1e-12.
            assertEquals(0.0012, held("t4-token").money, 1e-12);

            // The local user is overwritten with different values, so the test can pass only if
            // the pull brings back the stored ones.
            user.setBalance(0);
            user.setSpinCount(1);
            user.lastTimeAd_1 = user.lastTimeAd_2 = 5;
            user.refCodeApplied = false;
            user.myReferrer = "";
            App.pullUserBalance();
            // Spin count returning to 7 marks the pull's arrival. The other fields are then read
            // from a freshly loaded User, which shows they were saved and not only set in memory.
            Host.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return user.getSpinCount() == 7;
                }
            });
            User saved = new User();
            saved.load();
            assertEquals(0.0012, saved.getBalance(), 1e-12);
            assertEquals(1111, saved.lastTimeAd_1);
            assertEquals(2222, saved.lastTimeAd_2);
            assertTrue(saved.refCodeApplied);
            assertEquals("REF4567", saved.myReferrer);
        } finally {
            server.stop();
        }
    }

    /** Waits for the backend calls made so far: they answer one at a time, in the order made. */
    private static void settle() throws Exception {
        // A one-element array lets the anonymous callback set a flag that the enclosing method can
        // read.
        final boolean[] answered = {false};
        // The empty-token call is only a marker. Success and failure both count as answered,
        // because only its place behind the earlier calls matters.
        App.getRestClient().getServerService().getBalance(new PullBalanceBody(Host.context().getPackageName(), ""))
                .enqueue(new Callback<BalanceResponse>() {
                    @Override
                    public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                        answered[0] = true;
                    }

                    @Override
                    public void onFailure(Call<BalanceResponse> call, Throwable t) {
                        answered[0] = true;
                    }
                });
        Host.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answered[0];
            }
        });
    }

    /**
     * Order is BTC, ETH, BCH, LTC, DOGE, then the USD total; backTo compares the arrays element by
     * element.
     */
    private static double[] coins() {
        User u = App.getCurrentUser();
        return new double[]{u.getBalanceBTC(), u.getBalanceETH(), u.getBalanceBCH(), u.getBalanceLTC(),
                u.getBalanceDOGE(), u.getUserBalanceInUSD()};
    }

    /** Leaves the main screen for the menu row's screen, as the device pauses the one left. */
    private static Activity open(ActivityController<MainActivity> main, int title) {
        Screens.tapMenu(main.get(), false, title);
        main.pause();
        return Host.follow(main.get());
    }

    /** Back on the main screen, once its pull has answered, the balances are what the screen left. */
    private static void backTo(ActivityController<MainActivity> main, double[] left) throws Exception {
        main.resume();
        settle();
        assertArrayEquals(left, coins(), 1e-12);
    }

    @Test
    public void screensThatChangeTheBalanceHandItOnAndTheMainScreenKeepsIt() throws Exception {
        StubServer server = Host.startServer();
        try {
            App.getCurrentUser().token = "t10-token";
            App.getCurrentUser().setBalanceETH(0.05);
            ActivityController<MainActivity> main = RewardTest.mainController(0.0012);
            // Settling here lets calls made while the main screen starts answer before the
            // exchange begins.
            settle();

            ExchangeActivity exchange = (ExchangeActivity) open(main, R.string.exchange);
            // Exchange 0.0005 with ETH as the other coin: a BTC balance of 0.0012 minus 0.0005
            // gives the asserted 0.0007.
            Host.click(exchange.tv2ETH);
            exchange.etExchangableVal.requestFocus();
            exchange.etExchangableVal.setText("0.0005");
            Host.click(exchange.btnExchange);
            double[] left = coins();
            assertEquals(0.0007, left[0], 1e-12);
            RewardTest.later(2000);
            exchange.onBackPressed();
            backTo(main, left);

            ReferralActivity referral = (ReferralActivity) open(main, R.string.referral_system);
            ((EditText) referral.findViewById(R.id.etRefCode)).setText("FRIEND7");
            // The referral bonus is credited by leaving the screen, since left is read right after
            // the back press: 0.0007 + 200e-8 = 0.000702 BTC.
            referral.onBackPressed();
            left = coins();
            assertEquals(0.0007 + 200e-8, left[0], 1e-12);
            backTo(main, left);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutATokenNothingIsPulled() throws Exception {
        StubServer server = Host.startServer();
        try {
            final User user = App.getCurrentUser();
            // With an empty token the push is still stored, as the poll on held("") shows, so a
            // later pull would have a record to bring back.
            user.token = "";
            user.setSpinCount(9);
            App.pushUserBalance();
            Host.await(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    BalanceResponse.Result held = held("");
                    return held != null && held.spins == 9;
                }
            });
            user.setSpinCount(1);
            App.pullUserBalance();
            // The synchronous ask, the sleep and Host.idle give any pull the app might have queued
            // time to answer and be applied before the check.
            held("");
            Thread.sleep(200);
            Host.idle();
            // A spin count still at 1 means the stored 9 never came back, so no pull was applied
            // for the empty token.
            assertEquals(1, user.getSpinCount());
        } finally {
            server.stop();
        }
    }
}
