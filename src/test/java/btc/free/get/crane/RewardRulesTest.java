/*
 * Checks reward rules directly under Robolectric, without starting the StubServer. The rules
 * covered are RewardManager.countReward's tiers, GetMoneyTimerControl switching between the reward
 * button and a countdown, and the order of AdAdapter's header and ad rows. Amounts are compared as
 * a satoshi count multiplied by Constants.satoshiToBtc. tearDown hands cleanup to Host.reset after
 * every test.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import btc.free.get.crane.adapter.AdAdapter;
import btc.free.get.crane.control.GetMoneyTimerControl;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.RewardManager;
import btc.free.get.crane.model.AppInfo;

import serverconfig.great.app.serverconfig.AwsApp;

/** The reward's rules: reward tiers, the reward timers, the ad list's rows. */
@RunWith(RobolectricTestRunner.class)
public class RewardRulesTest {
    /**
     * SAT turns satoshi counts into the BTC doubles that countReward returns. P is the minimum
     * payout in BTC, and the tier bounds below are fractions of it.
     */
    private static final double SAT = Constants.satoshiToBtc;
    private static final double P = Constants.minPayoutBtc;

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * The tolerance absorbs floating-point rounding in satoshi * SAT, so the expected reward can
     * be written as a whole satoshi count.
     */
    private static void assertSatoshi(double satoshi, double reward) {
        assertEquals(satoshi * SAT, reward, 1e-14);
    }

    @Test
    public void rewardShrinksInTiersTowardsThePayout() {
        // A zero balance earns exactly 1000 satoshi. A balance only 50 satoshi short of the payout
        // earns nothing.
        assertSatoshi(1000, RewardManager.countReward(0));
        assertSatoshi(0, RewardManager.countReward(P - 50 * SAT));
        // The variable reward is checked as 50 samples that must each fall in a range, not as one
        // fixed value. The ranges are 1–2 satoshi at 5000 short, 1–5 at 20000 short, and 100–199
        // at 0.4P. Each bound is widened by 0.5 because the quotient is a double.
        for (int i = 0; i < 50; i++) {
            double near = RewardManager.countReward(P - 5000 * SAT) / SAT;
            double close = RewardManager.countReward(P - 20000 * SAT) / SAT;
            double low = RewardManager.countReward(0.4 * P) / SAT;
            assertTrue(near > 0.5 && near < 2.5 && close > 0.5 && close < 5.5 && low > 99.5 && low < 199.5);
        }
        // const rewards: below P/2 150; then halving at the bounds 0.75P, 0.875P, 0.9375P
        assertSatoshi(150, RewardManager.countReward(0.4 * P, true));
        // With the constant flag, 0.5P is already past the first bound. The 150 halves to 75, and
        // that value still holds at 0.7P.
        assertSatoshi(75, RewardManager.countReward(0.5 * P, true));
        assertSatoshi(75, RewardManager.countReward(0.7 * P, true));
        // 0.8P is past 0.75P, so 75 halves and truncates to 37. Halving again gives 18 past
        // 0.875P, and 9 at 0.938P, just past 0.9375P.
        assertSatoshi(37, RewardManager.countReward(0.8 * P, true));
        assertSatoshi(18, RewardManager.countReward(0.9 * P, true));
        assertSatoshi(9, RewardManager.countReward(0.938 * P, true));
    }

    @Test
    public void timerShowsTheButtonWhenDueElseCountsDown() {
        // The callback works on two arrays. getTimePassed returns left[0], which is -1 until
        // saveAdTime sets it to 90000. saved[0] counts the calls to saveAdTime.
        TextView timer = new TextView(Host.context());
        View button = new View(Host.context());
        final long[] left = {-1};
        final int[] saved = {0};
        GetMoneyTimerControl control = new GetMoneyTimerControl(timer, button, new GetMoneyTimerControl.GetMoneyCallback() {
            public void saveAdTime() {
                saved[0]++;
                left[0] = 90000;
            }

            public long getTimePassed() {
                return left[0];
            }
        });
        // With the callback reporting -1, start shows the button and hides the countdown.
        control.setTimer(60000);
        control.start();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, timer.getVisibility());

        // The click saves the ad time once, and Host.idle lets posted work run. The countdown then
        // shows the 60000 ms timer as "01 : 00" in mm : ss form. Advancing 30 s gives "00 : 30",
        // and after 61 s in all the button returns.
        control.onGetRewardClicked();
        Host.idle();
        assertEquals(1, saved[0]);
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals("01 : 00", timer.getText().toString());
        RewardTest.later(30000);
        assertEquals("00 : 30", timer.getText().toString());
        RewardTest.later(31000);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, timer.getVisibility());

        // Calling stop right after start keeps the countdown visible past the full minute: the
        // stopped control never swaps back to the button.
        control.start();
        control.stop();
        RewardTest.later(61000);
        assertEquals(View.VISIBLE, timer.getVisibility());
    }

    @Test
    public void adListHasTheHeaderFirstAndInsertsOneRowOn() {
        // The adapter starts with a single row, the header, at position 0 with view type RESULT.
        AdAdapter adapter = new AdAdapter(true, "header");
        assertEquals(1, adapter.getItemCount());
        assertEquals(AdAdapter.RESULT, adapter.getItemViewType(0));
        final List<Integer> inserted = new ArrayList<>();
        // Records the start position of each insertion, so the rows added below can be found by
        // position.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start);
            }
        });
        LinkedList<AppInfo> infos = new LinkedList<>();
        infos.add(AppInfo.createCustomAd(AwsApp.getCustomAds().get(0)));
        infos.add(AppInfo.createAdmob());
        // After setAppInfos the custom ad sits at 1, and the AdMob entry appears as a SPACE row at
        // 2.
        adapter.setAppInfos(infos);
        assertEquals(AdAdapter.CUSTOM_AD, adapter.getItemViewType(1));
        assertEquals(AdAdapter.SPACE, adapter.getItemViewType(2));

        // Each call inserts one row, taking the count from 3 to 5. The custom ad moves from 1 to
        // 2, so addAppInfoToBeginning inserts just after the header rather than at 0.
        adapter.addAppInfoToBeginning(AppInfo.createApplovin(new AppLovinNativeAd()));
        adapter.addAppInfo(AppInfo.createStartApp(new NativeAdDetails()));
        assertEquals(5, adapter.getItemCount());
        assertEquals(AdAdapter.APPLOVIN_AD, adapter.getItemViewType(inserted.get(0)));
        assertEquals(AdAdapter.STARTAPP_AD, adapter.getItemViewType(inserted.get(1)));
        assertEquals(AdAdapter.CUSTOM_AD, adapter.getItemViewType(2));
    }
}
