/*
 * Checks the rules the main screen builds on, under Robolectric: which coins the pie chart shows,
 * the stored course history, the payout-time clearing in App.onCreate, User persistence, the
 * random reward, code formats, and which menu items appear at a given install age. Most tests work
 * on App.getCurrentUser() and the preferences behind it. The menu tests set the install time
 * through installed before asking the providers. MainScreenTest reuses setField and installed.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieData;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import btc.free.get.crane.adapter.BottomMenuAdapter;
import btc.free.get.crane.control.PieChartController;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.CourseCrancoinUtils;
import btc.free.get.crane.helper.RefCodeGenerator;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;
import btc.free.get.crane.provider.BottomMenuProvider;
import btc.free.get.crane.provider.MenuProvider;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.AwsAppPreferenceManager;

/** Rules that onboarding, the main screen and rate us rest on: chart, course history, user store, codes, menus. */
@RunWith(RobolectricTestRunner.class)
public class MainRulesTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Sets a private instance field by reflection. Only fields declared on the object's own class
     * are found, not inherited ones, and any failure becomes an AssertionError so the test stops
     * at once.
     */
    static void setField(Object object, String name, Object value) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void chartShowsCoinsWorthOverOneCentInTheirColours() throws Exception {
        User user = App.getCurrentUser();
        // The tiny BTC and BCH balances are expected to stay under the chart's cut-off while LTC
        // and DOGE pass it, at the user's default prices.
        user.setBalanceBTC(0.000001);
        user.setBalanceBCH(0.00001);
        user.setBalanceLTC(1);
        user.setBalanceDOGE(10);
        PieChart chart = new PieChart(Host.context());
        // A zero-size layout is enough because the chart is never attached to a window;
        // constructing the controller fills the chart.
        chart.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        new PieChartController(chart);
        // The chart's data is read from its private field. The expected entry data 3 and 4 are the
        // positions LTC and DOGE hold in the order that balances below uses.
        PieDataSet set = ((PieData) MainScreenTest.field(chart, "data")).getDataSet();
        assertEquals(2, set.getEntries().size());
        assertEquals(3, set.getEntries().get(0).getData());
        assertEquals(4, set.getEntries().get(1).getData());
        Resources res = Host.context().getResources();
        // Colours come in entry order, LTC's before DOGE's.
        assertEquals(Arrays.asList(res.getColor(R.color.ltc_color), res.getColor(R.color.doge_color)), set.getColors());
    }

    @Test
    public void courseHistoryIsFilledOnceAndShiftsByADayAfterADay() {
        Context context = Host.context();
        // The first call fills the history; the test expects these fixed day 0 and day 6 values.
        CourseCrancoinUtils.setCourses(context);
        assertEquals(0.51f, CourseCrancoinUtils.get0daybeforeCourse(context), 1e-6);
        assertEquals(0.399f, CourseCrancoinUtils.get6daybeforeCourse(context), 1e-6);

        App.getCurrentUser().setBalanceBTC(0.0001);
        // A second call on the same day leaves the history unchanged, even after the balance has
        // changed.
        CourseCrancoinUtils.setCourses(context);
        assertEquals(0.51f, CourseCrancoinUtils.get0daybeforeCourse(context), 1e-6);

        // Moving the stored day back 25 hours, over a day, makes the next call shift the history:
        // the old day 0 value becomes day 1 and a new day 0 value is set.
        CourseCrancoinUtils.setCurrentDay(context, System.currentTimeMillis() - 25 * 3600000L);
        CourseCrancoinUtils.setCourses(context);
        assertEquals(0.73f, CourseCrancoinUtils.get0daybeforeCourse(context), 1e-6);
        assertEquals(0.51f, CourseCrancoinUtils.get1daybeforeCourse(context), 1e-6);
        assertEquals(0.426f, CourseCrancoinUtils.get6daybeforeCourse(context), 1e-6);
    }

    @Test
    public void appStartClearsTheUserOnlyWhenNearThePayout() {
        // The application object is the context, so calling its onCreate again simulates another
        // app start.
        App app = (App) Host.context();
        User user = App.getCurrentUser();
        // 30000 satoshi below the payout, 30 starts are expected never to clear the balance.
        double below = Constants.minPayoutBtc - 30000 * Constants.satoshiToBtc;
        user.setBalanceBTC(below);
        App.setCurrentUser(user);
        for (int i = 0; i < 30; i++) {
            app.onCreate();
        }
        assertEquals(below, App.getCurrentUser().getBalanceBTC(), 0);

        // At 20000 satoshi below, the balance is expected to reach zero within 200 starts; the
        // loop stops as soon as it does.
        user.setBalanceBTC(Constants.minPayoutBtc - 20000 * Constants.satoshiToBtc);
        App.setCurrentUser(user);
        for (int i = 0; i < 200 && App.getCurrentUser().getBalanceBTC() > 0; i++) {
            app.onCreate();
        }
        // A freshly loaded User shows that the clearing was saved and that the userId survived it.
        User saved = new User();
        saved.load();
        assertEquals(0, saved.getBalanceBTC(), 0);
        assertEquals(user.userId, saved.userId);
    }

    @Test
    public void userIsStoredLoadedAndCleared() {
        User user = App.getCurrentUser();
        // Fifteen significant digits check that the balance round-trips without losing double
        // precision.
        user.setBalanceETH(0.123456789012345);
        user.token = "token";
        user.refCodeApplied = true;
        user.priceETHUSD = 210f;
        user.save();
        User loaded = new User();
        loaded.load();
        assertEquals(0.123456789012345, loaded.getBalanceETH(), 0);
        assertEquals("token", loaded.token);
        assertTrue(loaded.refCodeApplied);
        assertEquals(210f, loaded.priceETHUSD, 0);
        assertEquals(user.refCode, loaded.refCode);

        // clear resets balances, refCodeApplied and notRatedUs, but keeps the token and the
        // userId.
        user.clear();
        loaded.load();
        assertEquals(0, loaded.getBalanceETH(), 0);
        assertFalse(loaded.refCodeApplied);
        assertFalse(loaded.notRatedUs);
        assertEquals("token", loaded.token);
        assertEquals(user.userId, loaded.userId);
    }

    /**
     * Balances in the fixed order BTC, ETH, BCH, LTC, DOGE, matching names and prices below.
     */
    private static double[] balances(User u) {
        return new double[] {u.getBalanceBTC(), u.getBalanceETH(), u.getBalanceBCH(), u.getBalanceLTC(), u.getBalanceDOGE()};
    }

    @Test
    public void randomRewardCreditsOneCoinWorthTheSameInUsd() {
        User user = App.getCurrentUser();
        String[] names = {"BTC", "ETH", "BCH", "LTC", "DOGE"};
        // Prices are read once, so the expected credit assumes the reward leaves them unchanged.
        float[] prices = {user.priceBTCUSD, user.priceETHUSD, user.priceBCHUSD, user.priceLTCUSD, user.priceDOGEUSD};
        for (int i = 0; i < 40; i++) {
            double[] before = balances(user);
            String shown = user.increaseRandomBalance(0.0001);
            double[] after = balances(user);
            int credited = 0;
            for (int k = 0; k < 5; k++) {
                if (after[k] != before[k]) {
                    credited++;
                    // The credit converts the BTC amount to coin k through USD: 0.0001 × BTC price
                    // / coin price, exactly 0.0001 for BTC itself (k = 0). The tolerance is
                    // relative, 1e-9 of the credit.
                    double credit = 0.0001 * prices[0] / prices[k];
                    assertEquals(credit, after[k] - before[k], credit * 1e-9);
                    assertEquals(Utility.formatCrypt(credit) + " " + names[k], shown);
                }
            }
            // Each call credits exactly one coin.
            assertEquals(1, credited);
            // lastReward keeps the BTC amount passed in, not the amount of the coin credited.
            assertEquals(0.0001, user.lastReward, 0);
        }
    }

    @Test
    public void codesHaveTheirFormats() {
        for (int i = 0; i < 20; i++) {
            // Referral codes are seven uppercase letters or digits; user ids are groups of 3, 3, 3
            // and 2 of them joined by hyphens.
            assertTrue(RefCodeGenerator.generate().matches("[A-Z0-9]{7}"));
            assertTrue(RefCodeGenerator.generateUserId().matches("[A-Z0-9]{3}-[A-Z0-9]{3}-[A-Z0-9]{3}-[A-Z0-9]{2}"));
        }
    }

    /**
     * Stores the install time hoursAgo hours before now in the config library's preferences;
     * commit writes synchronously so the next read sees it.
     */
    static void installed(long hoursAgo) {
        AwsAppPreferenceManager.getInstance().getPreferences().edit()
                .putLong("time_installed", System.currentTimeMillis() - hoursAgo * 3600000).commit();
    }

    private static List<BottomMenuAdapter.Type> installedHoursAgo(long hours) {
        installed(hours);
        // Null arguments are enough for provide, which runs here without a screen.
        return new BottomMenuProvider(null, null).provide();
    }

    @Test
    public void reviewItemOnlyWhileDueAndOffersOnlyAfterTheirDelay() {
        // A new user starts as not having rated.
        assertTrue(App.getCurrentUser().notRatedUs);
        // At 7 hours the review item is present, first of nine; at 5 and 49 hours it is absent, so
        // it appears only within a window between those ages.
        assertEquals(9, installedHoursAgo(7).size());
        assertEquals(Host.context().getString(R.string.review_title), installedHoursAgo(7).get(0).title);
        assertEquals(8, installedHoursAgo(5).size());
        assertEquals(8, installedHoursAgo(49).size());
        // Once the user has rated, the item is gone even inside the window.
        App.getCurrentUser().notRatedUs = false;
        assertEquals(8, installedHoursAgo(7).size());
        assertEquals(5, new MenuProvider(null).provide().size());

        // With timeNoOffers at 8 hours and the install 7 hours ago, one item drops from each menu,
        // so offers appear only after that delay.
        setField(AwsApp.getServerConfig(), "timeNoOffers", 8 * 3600000L);
        assertEquals(7, installedHoursAgo(7).size());
        assertEquals(4, new MenuProvider(null).provide().size());
    }
}
