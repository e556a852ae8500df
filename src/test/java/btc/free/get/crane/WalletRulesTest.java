/*
 * Tests the exchange and payout-dialog rules without starting the StubServer, using the prices
 * already held by the current user. tearDown calls Host.reset after each test.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import btc.free.get.crane.activity.ExchangeActivity;
import btc.free.get.crane.activity.PayoutHistoryActivity;
import btc.free.get.crane.dilaog.PayoutDialogHelper;
import btc.free.get.crane.model.User;

/** The exchange's and the payout dialog's rules: the exchange fee both ways and its errors; the payout percent. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void exchangeAddsTheFeeBackwardsAndRefusesBadAmounts() {
        User u = App.getCurrentUser();
        u.setBalanceBTC(0.001);
        ExchangeActivity exchange = Host.launch(ExchangeActivity.class);
        // The focused field decides the direction: typing in the received field fills the
        // exchangeable field.
        exchange.etReceivedVal.requestFocus();
        exchange.etReceivedVal.setText("0.01");
        // Worked example: 0.01 ETH is converted through the USD prices into BTC, and the 0.5% fee
        // is added on top as the factor 1.005.
        assertEquals(0.01 * u.priceETHUSD / u.priceBTCUSD * 1.005,
                Double.parseDouble(exchange.etExchangableVal.getText().toString()), 1e-9);

        exchange.etExchangableVal.requestFocus();
        // 1 BTC exceeds the 0.001 balance, so the exchange is refused with a toast.
        exchange.etExchangableVal.setText("1");
        Host.click(exchange.btnExchange);
        assertEquals("Not enough Balance!", ShadowToast.getTextOfLatestToast());
        exchange.etExchangableVal.setText("abc");
        Host.click(exchange.btnExchange);
        assertEquals("Enter number, please", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt changed any balance.
        assertEquals(0.001, u.getBalanceBTC(), 0);
        assertEquals(0, u.getBalanceETH(), 0);

        ConnectivityManager cm = (ConnectivityManager) Host.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network followed by the connectivity broadcast puts the device offline.
        // The exchange button then becomes disabled.
        shadowOf(cm).setActiveNetworkInfo(null);
        Host.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
        assertFalse(exchange.btnExchange.isEnabled());
    }

    private static String payoutText(PayoutHistoryActivity activity, double btc) {
        // Sets the BTC balance, opens the payout dialog and returns its description text.
        App.getCurrentUser().setBalanceBTC(btc);
        PayoutDialogHelper.show(activity);
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvDescr)).getText().toString();
    }

    @Test
    public void payoutPercentIsTruncatedAndLessThanOneBelowOnePercent() {
        PayoutHistoryActivity activity = Host.launch(PayoutHistoryActivity.class);
        // 0.00123 BTC is shown truncated as 0.0012. Against the 0.005 payout it is 24.6%, which
        // shows as 24%.
        String text = payoutText(activity, 0.00123);
        assertTrue(text, text.contains(" 0.0012 BTC.\n") && text.contains(" 24% "));
        text = payoutText(activity, 0.00004);
        // 0.00004 of 0.005 is 0.8%, and anything below one percent shows the less_then_1 string.
        assertTrue(text, text.contains(" " + Host.context().getString(R.string.less_then_1) + "% "));
    }
}
