/*
 * Robolectric tests call public helpers directly: dialog helpers, the in-app notification,
 * analytics and consent calls, the wallet parser, the constant reward, the ad activities and the
 * progress animation. Effects are checked through the views shown, ShadowLog entries under fixed
 * tags and the results that activities set. The first test runs in one MainActivity and closes
 * each dialog before showing the next, because closesOn always reads the latest dialog.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.ads.AdStartAppVideoActivity;
import btc.free.get.crane.ads.ApplovinAdActivity;
import btc.free.get.crane.ads.GMSRewardedActivity;
import btc.free.get.crane.control.InAppNotificationControl;
import btc.free.get.crane.dilaog.FreeSpinDialogHelper;
import btc.free.get.crane.dilaog.NoMoneyDialogHelper;
import btc.free.get.crane.dilaog.NoSpinDialogHelper;
import btc.free.get.crane.dilaog.SpinBuyDialogHelper;
import btc.free.get.crane.helper.AnalHelper;
import btc.free.get.crane.helper.AnimationFactory;
import btc.free.get.crane.helper.BTCValidator;
import btc.free.get.crane.helper.GDPRHelper;
import btc.free.get.crane.helper.RewardManager;

/** The public calls that nothing calls yet; then fillProgress's start and BTCValidator's rules. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    private static boolean logged(String tag, String message) {
        // Scans the entries for one tag and needs an exact message match; a message with any extra
        // text does not count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** The dialog just shown closes on its button. */
    private static void closesOn(int buttonId) {
        // Idling first lets a posted show take effect; the latest dialog must then be showing, and
        // the given button must dismiss it.
        Host.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Host.click(dialog.findViewById(buttonId));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogsInAppNotificationEventsConsentWalletAndConstReward() {
        MainActivity main = (MainActivity) Screens.main();
        FreeSpinDialogHelper.show(main);
        closesOn(R.id.btnOk);
        NoMoneyDialogHelper.show(main);
        closesOn(R.id.btnOk);
        NoSpinDialogHelper.show(main);
        closesOn(R.id.btnBuy);
        assertTrue(logged("Answers", "DailyFreeSpin {}"));
        // The event prints the balance with eight decimals, so a zero balance reads 0.00000000.
        assertTrue(logged("Answers", "NoMoneyDlgShown {userBalance=0.00000000}"));

        final int[] bought = new int[2];
        // The listener records the amount and price of a buy; the secret-buy callbacks return
        // false and are not exercised here.
        SpinBuyDialogHelper.show(main, new SpinBuyDialogHelper.SpinBuyDialogHelperClickListener() {
            public void onBuySpinsClicked(int amount, int price) {
                bought[0] = amount;
                bought[1] = price;
            }
            public boolean onBuySecret1(int price) { return false; }
            public boolean onBuySecret2(int price) { return false; }
            public boolean onBuySecret3(int price) { return false; }
            public boolean onBuySecretX2(int price) { return false; }
        });
        Dialog buy = ShadowDialog.getLatestDialog();
        // The first buy line is formatted with 1000 as its argument, and the 5-spin button reports
        // amount 5 at price 4750.
        assertEquals(main.getString(R.string.buy_1_spin, 1000), ((TextView) buy.findViewById(R.id.tvDescrBuy1)).getText().toString());
        closesOn(R.id.btnBuy5);
        assertArrayEquals(new int[]{5, 4750}, bought);

        LinearLayout notif = main.findViewById(R.id.llNotif);
        // The bar shows a generated payout line: a user number made of 01 plus four digits, and a
        // six-digit payout. After 4.5 s on the main looper it is hidden again.
        new InAppNotificationControl(notif).show();
        assertEquals(View.VISIBLE, notif.getVisibility());
        assertTrue(((TextView) main.findViewById(R.id.tvReward)).getText().toString()
                .matches("User 01\\d{4} just reached a payout of \\d{6} ctokens!"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(View.GONE, notif.getVisibility());

        // Worked example of the event format: a balance of 0.00012 prints as 0.00012000, next to
        // the spin count and the price.
        AnalHelper.onRouletteBuyEvent(5, 4750, 0.00012);
        assertTrue(logged("Answers", "BuySpin {spinBought=5, price=4750, userBalance=0.00012000}"));
        // One consent call is expected to log under two separate tags.
        GDPRHelper.sendUserConsent(true);
        assertTrue(logged("StartApp", "consent EULA: true") && logged("AppLovin", "user consent: true"));
        // Both prefixes are stripped, ignoring case, in the order bitcoin then btc.
        assertEquals("1Wallet", BTCValidator.parceWallet("BITCOIN:btc:1Wallet"));

        // The constant reward starts at 1000e-8 and drops to 150e-8 once the balance grows by
        // 0.001; the 1e-15 tolerance is far below both values.
        assertEquals(1000e-8, RewardManager.getConstReward(), 1e-15);
        App.getCurrentUser().increaseBalance(0.001);
        assertEquals(150e-8, RewardManager.getConstReward(), 1e-15);
    }

    @Test
    public void adActivitiesAreRegisteredAndFinishOkAfterTheirAd() {
        // The package manager resolves an explicit intent only for a declared activity; after
        // launch and idling, each one must finish with RESULT_OK.
        for (Class<? extends Activity> type : new Class[]{ApplovinAdActivity.class, GMSRewardedActivity.class, AdStartAppVideoActivity.class}) {
            Intent intent = new Intent(Host.context(), type);
            assertNotNull(Host.context().getPackageManager().resolveActivity(intent, 0));
            Activity ad = Host.launch(intent);
            Host.idle();
            assertTrue(type.getName(), ad.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        }
    }

    @Test
    public void fillProgressStartsAtTheGivenPercent() {
        // The horizontal style gives a determinate bar whose progress can be read back.
        ProgressBar bar = new ProgressBar(Host.context(), null, android.R.attr.progressBarStyleHorizontal);
        TextView label = new TextView(Host.context());
        // start applies the starting value at once, before any frame moves it towards 75: progress
        // 50 times PROGRESS_ACCURACY and the label 50%.
        AnimationFactory.fillProgress(bar, label, 50, 75).start();
        assertEquals(50 * AnimationFactory.PROGRESS_ACCURACY, bar.getProgress());
        assertEquals("50%", label.getText().toString());
    }

    @Test
    public void parceWalletStripsEachPrefixOnceInOrderIgnoringCase() {
        // Case is ignored and each prefix is stripped at most once, bitcoin before btc. So
        // bitcoin:bitcoin:1A keeps one bitcoin, and btc:bitcoin:1A keeps the bitcoin that
        // stripping btc exposes.
        assertEquals("1A", BTCValidator.parceWallet("bitcoin:1A"));
        assertEquals("1A", BTCValidator.parceWallet("Btc:1A"));
        assertEquals("1A", BTCValidator.parceWallet("1A"));
        assertEquals("bitcoin:1A", BTCValidator.parceWallet("bitcoin:bitcoin:1A"));
        assertEquals("bitcoin:1A", BTCValidator.parceWallet("btc:bitcoin:1A"));
    }
}
