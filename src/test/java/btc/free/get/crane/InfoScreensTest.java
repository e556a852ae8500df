/*
 * Opens the wallet info and cranebit info screens from the main screen's bottom menu and checks
 * what each one does. The wallet test expects the store link to use the server config's
 * customPropery as the package id, and a fixed package when that field is null. The try/finally
 * restores the field because the config object outlives the test. The cranebit test checks that
 * the title is shown, how the back icon is tinted, and that back finishes the screen.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import btc.free.get.crane.activity.InfoCranebitActivity;
import btc.free.get.crane.activity.InfoWalletActivity;

import serverconfig.great.app.serverconfig.AwsApp;

/** Wallet info and cranebit info: both from the main screen's bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void walletInfoInstallOpensTheConfiguredListingElseTheFixedWallet() {
        Activity main = Screens.main();
        Screens.tapMenu(main, false, R.string.info_btc_wallet);
        Activity info = Host.follow(main);
        assertTrue(info instanceof InfoWalletActivity);
        // The config loaded at app start must already hold a listing id, or the first case is not
        // exercised.
        String configured = AwsApp.getServerConfig().customPropery;
        assertNotNull(configured);
        assertEquals("market://details?id=" + configured, install(info));

        // With the field cleared, a newly launched screen takes the fallback listing.
        AwsApp.getServerConfig().customPropery = null;
        try {
            assertEquals("market://details?id=portable.bitcoin.wallet", install(Host.launch(InfoWalletActivity.class)));
        } finally {
            AwsApp.getServerConfig().customPropery = configured;
        }
    }

    /**
     * Taps Install and returns the data URI of the view intent it started; it fails with a
     * NullPointerException if nothing was started.
     */
    private static String install(Activity info) {
        Host.click(info.findViewById(R.id.btnInstall));
        Intent market = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        return market.getDataString();
    }

    @Test
    public void cranebitInfoShowsWithATintedBackIconAndGoesBack() {
        Activity main = Screens.main();
        Screens.tapMenu(main, false, R.string.cranebit_info);
        Activity info = Host.follow(main);
        assertTrue(info instanceof InfoCranebitActivity);
        ArrayList<View> title = new ArrayList<>();
        // Finds the title by its text; get(0) below fails if no view carries it.
        info.getWindow().getDecorView().findViewsWithText(title, info.getString(R.string.cranebit_info), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(title.get(0).isShown());
        ImageView back = info.findViewById(R.id.abBack);
        // PorterDuffColorFilter equality compares colour and mode, so this checks that the icon is
        // tinted with iconColor in SRC_IN mode.
        assertEquals(new PorterDuffColorFilter(info.getResources().getColor(R.color.iconColor), PorterDuff.Mode.SRC_IN),
                back.getDrawable().getColorFilter());
        Host.click(back);
        assertTrue(info.isFinishing());
    }
}
