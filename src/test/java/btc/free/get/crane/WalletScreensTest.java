/*
 * Walks through the wallet screens on a main screen from RewardTest.mainScreen, with a StubServer
 * running. It covers the balance screen's per-coin USD lines and total, exchanging BTC to LTC, the
 * payout dialog's coloured text and buttons, and the payout history's ad banner. Expected texts
 * are computed from the prices the user holds once the price API has answered, not from fixed
 * figures. open taps a list row and returns the activity that the tap started.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import btc.free.get.crane.activity.ExchangeActivity;
import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.activity.MyBalanceActivity;
import btc.free.get.crane.activity.PayoutHistoryActivity;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;

import stubs.server.StubServer;

/** Balance screen, exchange, payout dialog, payout history. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Position-based lookup needs the RecyclerView to have laid out that row already.
     */
    private static Activity open(MainActivity main, int list, int row) {
        Host.click(((RecyclerView) main.findViewById(list)).findViewHolderForAdapterPosition(row).itemView);
        return Host.follow(main);
    }

    /** The colour of the text at index i of the payout dialog's description. */
    static int colourAt(Spanned text, int i) {
        // Takes the first ForegroundColorSpan covering character i. A character with no span fails
        // with an index error.
        return text.getSpans(i, i + 1, ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void balanceScreenShowsEachCoinInUsdAndTheTotal() throws Exception {
        // ETH is set before mainScreen because mainScreen only sets the BTC balance.
        App.getCurrentUser().setBalanceETH(0.5);
        MainActivity main = RewardTest.mainScreen(0.001);
        User u = App.getCurrentUser();
        Activity balance = open(main, R.id.bottomMenuRv, 0);
        assertTrue(balance instanceof MyBalanceActivity);
        double btcUsd = 0.001 * u.priceBTCUSD;
        double ethUsd = 0.5 * u.priceETHUSD;
        // Coin amounts are shown with nine decimals and their USD value through Utility.format. A
        // zero DOGE balance still gets its own line, showing 0.00 USD.
        assertEquals("0.001000000 BTC ~ " + Utility.format(btcUsd) + " USD", text(balance, R.id.tv1BTC));
        assertEquals("0.500000000 ETH ~ " + Utility.format(ethUsd) + " USD", text(balance, R.id.tv1ETH));
        assertEquals("0.000000000 DOGE ~ 0.00 USD", text(balance, R.id.tv1DOGE));
        assertEquals("Total Balance: " + Utility.format(btcUsd + ethUsd) + " USD", text(balance, R.id.tvTotal));
    }

    @Test
    public void exchangeMovesBalancesAtUsdPricesLessTheFee() throws Exception {
        MainActivity main = RewardTest.mainScreen(0.001);
        User u = App.getCurrentUser();
        // Row 1 of the bottom menu opens the exchange with BTC as the source coin, and tapping
        // tv2LTC makes LTC the target.
        ExchangeActivity exchange = (ExchangeActivity) open(main, R.id.bottomMenuRv, 1);
        assertEquals("BTC", exchange.tvCrypt1.getText().toString());
        Host.click(exchange.tv2LTC);
        assertEquals("LTC", exchange.tvCrypt2.getText().toString());

        EditText amount = exchange.etExchangableVal;
        amount.requestFocus();
        // With the exchangeable field focused, the received field fills in: BTC to USD to LTC,
        // less the 0.5% fee as the factor 0.995.
        amount.setText("0.0005");
        double received = Double.parseDouble(exchange.etReceivedVal.getText().toString());
        assertEquals(0.0005 * u.priceBTCUSD / u.priceLTCUSD * 0.995, received, 1e-9);

        // The exchange leaves 0.001 − 0.0005 BTC and credits exactly the shown LTC amount.
        Host.click(exchange.btnExchange);
        assertEquals(0.0005, u.getBalanceBTC(), 1e-12);
        assertEquals(received, u.getBalanceLTC(), 1e-12);

        amount.setText("0,0002"); // a decimal comma converts like a point
        double more = Double.parseDouble(exchange.etReceivedVal.getText().toString());
        assertEquals(0.0002 * u.priceBTCUSD / u.priceLTCUSD * 0.995, more, 1e-9);
        Host.click(exchange.btnExchange);
        assertEquals(0.0003, u.getBalanceBTC(), 1e-12);
        assertEquals(received + more, u.getBalanceLTC(), 1e-12);
        // After an exchange a frame is shown. Back only dismisses the frame, and the frame closes
        // by itself within 2 s. Only the following back finishes the screen.
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.flFrame).getVisibility());
        exchange.onBackPressed();
        assertFalse(exchange.isFinishing());
        RewardTest.later(2000);
        assertEquals(View.GONE, exchange.findViewById(R.id.flFrame).getVisibility());
        exchange.onBackPressed();
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void payoutDialogShowsTheProgressClosesAndOpensTheHistory() throws Exception {
        MainActivity main = RewardTest.mainScreen(0.0025);
        // abDollar opens the payout dialog. 0.0025 BTC of the 0.005 payout gives the 50% in the
        // text.
        Host.click(main.findViewById(R.id.abDollar));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Spanned descr = (Spanned) ((TextView) dialog.findViewById(R.id.tvDescr)).getText();
        String s = descr.toString();
        int green = Host.context().getResources().getColor(R.color.onboadingback);
        int black = Host.context().getResources().getColor(R.color.black);
        // The text starts black, while the payout amount, the balance and the percent are green.
        // The offsets +1 and +2 skip the leading space to land inside each word.
        assertEquals(black, colourAt(descr, 1));
        assertEquals(green, colourAt(descr, s.indexOf("0.005 BTC") + 1));
        assertEquals(green, colourAt(descr, s.indexOf(" 0.0025 BTC.") + 2));
        assertEquals(green, colourAt(descr, s.indexOf(" 50% ") + 2));
        // btnBuy only closes the dialog, while btnHistory closes it and opens
        // PayoutHistoryActivity.
        Host.click(dialog.findViewById(R.id.btnBuy));
        assertFalse(dialog.isShowing());

        Host.click(main.findViewById(R.id.abDollar));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        Host.click(dialog.findViewById(R.id.btnHistory));
        assertFalse(dialog.isShowing());
        assertTrue(Host.follow(main) instanceof PayoutHistoryActivity);
    }

    @Test
    public void payoutHistoryShowsTheAdBannerAndOpensThePayoutDialog() throws Exception {
        MainActivity main = RewardTest.mainScreen(0);
        Host.click(main.findViewById(R.id.abMenu));
        // Row 2 of the drawer list opens the payout history.
        PayoutHistoryActivity history = (PayoutHistoryActivity) open(main, R.id.rvItems, 2);
        assertEquals(View.VISIBLE, history.adView.getVisibility());
        // The banner shows the StartApp native ad's title, and a fresh NativeAdDetails supplies
        // the expected value.
        assertEquals(new NativeAdDetails().getTitle(), text(history, R.id.tv_ad_mob));
        Host.click(history.btWithdrawal);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tvDescr)).getText().toString().contains("0.005 BTC"));
    }
}
