package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import btc.free.get.crane.model.User;
import btc.free.get.crane.rest.body.PullBalanceBody;
import btc.free.get.crane.rest.response.BalanceResponse;

import stubs.server.StubServer;

/** J18: balance sync with the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BalanceSyncTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    /** What the backend holds for the token, asked as the app asks. */
    private static BalanceResponse.Result held(String token) throws Exception {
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
            assertEquals(0.0012, held("t4-token").money, 1e-12);

            user.setBalance(0);
            user.setSpinCount(1);
            user.lastTimeAd_1 = user.lastTimeAd_2 = 5;
            user.refCodeApplied = false;
            user.myReferrer = "";
            App.pullUserBalance();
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

    @Test
    public void withoutATokenNothingIsPulled() throws Exception {
        StubServer server = Host.startServer();
        try {
            final User user = App.getCurrentUser();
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
            held("");
            Thread.sleep(200);
            Host.idle();
            assertEquals(1, user.getSpinCount());
        } finally {
            server.stop();
        }
    }
}
