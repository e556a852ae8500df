/*
 * Robolectric tests cover the referral screen: showing, copying and sharing the user's own code,
 * and applying a friend's code when the screen is left with back. In the tests, a valid code
 * credits 200e-8 BTC and marks the code applied. The first test also asks a StubServer whether the
 * code reached the backend, and checks that a second code changes nothing. The server is stopped
 * in finally, so a failing assertion does not leave it running.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import btc.free.get.crane.activity.ReferralActivity;
import btc.free.get.crane.rest.body.PullBalanceBody;
import btc.free.get.crane.rest.response.BalanceResponse;

import stubs.server.StubServer;

/** The referral screen. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Pressing back is what applies the typed code, so the helper sets the text, presses back and
     * requires the screen to finish.
     */
    private static void leaveWithCode(ReferralActivity referral, String code) {
        ((EditText) referral.findViewById(R.id.etRefCode)).setText(code);
        referral.onBackPressed();
        assertTrue(referral.isFinishing());
    }

    @Test
    public void referralFromTheBottomMenuShowsCopiesSharesAndCreditsAReferrerOnce() throws Exception {
        StubServer server = Host.startServer();
        try {
            Screens.allowShare();
            Activity main = Screens.main();
            String own = App.getCurrentUser().refCode;
            Screens.tapMenu(main, false, R.string.referral_system);
            // The referral screen is the activity that the bottom-menu tap starts.
            ReferralActivity referral = (ReferralActivity) Host.follow(main);
            assertEquals(own, ((TextView) referral.findViewById(R.id.tvRefCode)).getText().toString());

            Host.click(referral.findViewById(R.id.ivCopy));
            ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(own, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(referral.getString(R.string.toast_copy_successful), ShadowToast.getTextOfLatestToast());

            Host.click(referral.findViewById(R.id.ivShare));
            assertTrue(Screens.shared(referral).contains(referral.getString(R.string.share_text_middle, own)));

            double before = App.getCurrentUser().getBalanceBTC();
            leaveWithCode(referral, "FRIEND7");
            assertEquals(before + 200e-8, App.getCurrentUser().getBalanceBTC(), 1e-12);
            assertTrue(App.getCurrentUser().refCodeApplied);
            // The server's record may lag behind the local credit, so Host.await keeps asking the
            // balance endpoint until it reports a promo code applied and equal to FRIEND7.
            Host.await(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    BalanceResponse kept = App.getRestClient().getServerService().getBalance(new PullBalanceBody(
                            Host.context().getPackageName(), App.getCurrentUser().token)).execute().body();
                    return kept.success && kept.result.applied_promocode && "FRIEND7".equals(kept.result.promocode);
                }
            });

            // A reopened screen shows the applied code, and leaving with another code neither
            // credits again nor replaces the referrer.
            ReferralActivity again = Host.launch(ReferralActivity.class);
            assertEquals("FRIEND7", ((EditText) again.findViewById(R.id.etRefCode)).getText().toString());
            leaveWithCode(again, "OTHER77");
            assertEquals(before + 200e-8, App.getCurrentUser().getBalanceBTC(), 1e-12);
            assertEquals("FRIEND7", App.getCurrentUser().myReferrer);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCodeThatIsNotSevenCharactersLongOrTheUsersOwnIsNotApplied() {
        // FRIEND has six characters, one short of seven; the user's own code is refused as well,
        // and the balance stays exactly 0.
        leaveWithCode(Host.launch(ReferralActivity.class), "FRIEND");
        assertFalse(App.getCurrentUser().refCodeApplied);
        leaveWithCode(Host.launch(ReferralActivity.class), App.getCurrentUser().refCode);
        assertFalse(App.getCurrentUser().refCodeApplied);
        assertEquals(0, App.getCurrentUser().getBalanceBTC(), 0);
    }
}
