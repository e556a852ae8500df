/*
 * Tests the settings screen, reached from the drawer and also launched directly. It covers the
 * checkbox defaults, the privacy and site links, applying a promo code, saving when leaving by the
 * top-bar back or the system back, and logging out. stored() reloads a User through User.load, so
 * the assertions check what was persisted rather than the in-memory App user. Each test first
 * posts a message with NotificationReceiver.showSelfMsg. Turning notifications off can then be
 * seen removing it.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationManager;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.activity.SettingsActivity;
import btc.free.get.crane.helper.AppPreferenceManager;
import btc.free.get.crane.helper.NotificationReceiver;
import btc.free.get.crane.model.User;
import btc.free.get.crane.tutorial.TutorialActivity;

import serverconfig.great.app.serverconfig.AwsApp;

/** Settings from the drawer; then the save-on-leaving branches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    private static ShadowNotificationManager notifications() {
        // The shadow exposes the posted notifications, so one can be looked up by NOTIFICATION_ID.
        return shadowOf((NotificationManager) Host.context().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static User stored() {
        // A fresh User filled by load reflects only what was saved, independent of
        // App.getCurrentUser().
        User user = new User();
        user.load();
        return user;
    }

    /** Opens the drawer and taps Settings; answers the started request. */
    private static ShadowActivity.IntentForResult openSettings(MainActivity main) {
        // abMenu opens the drawer, and its Settings row starts SettingsActivity for a result. The
        // main screen can then react when the user logs out.
        Host.click(main.findViewById(R.id.abMenu));
        Screens.tapMenu(main, true, R.string.settings);
        // The request is returned so its requestCode can later deliver the logout result back to
        // the main screen.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    private static String opened(Activity activity, int rowId) {
        // Each link row starts an ACTION_VIEW intent, and the intent's data string is the URL the
        // test compares.
        Host.click(activity.findViewById(rowId));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void settingsFromTheDrawerSaveOnLeavingAndLogOut() {
        // The message is posted before settings open, so its removal after unticking notifications
        // is observable.
        NotificationReceiver.showSelfMsg(Host.context());
        MainActivity main = (MainActivity) Screens.main();
        Activity settings = Host.launch(openSettings(main).intent);
        CheckBox notify = settings.findViewById(R.id.cbNotify);
        CheckBox stats = settings.findViewById(R.id.cbAnonStat);
        // Both options start ticked, and the GDPR frame has content.
        assertTrue(notify.isChecked() && stats.isChecked());
        assertTrue(((ViewGroup) settings.findViewById(R.id.flGdpr)).getChildCount() > 0);
        assertEquals(AwsApp.getServerConfig().getPrivacyPolicyUrl(), opened(settings, R.id.llPrivacy));
        assertEquals(AwsApp.getServerConfig().getSiteUrl(), opened(settings, R.id.llOurSite));

        ((EditText) settings.findViewById(R.id.etPromoCode)).setText("PROMO77");
        // Applying stores the code in walletAddress and sets promoCodeApplied, as the assertions
        // after leaving show.
        Host.click(settings.findViewById(R.id.btnApply));
        Host.click(notify);
        Host.click(stats);
        // Leaving through abBack finishes the screen and saves both unticked options.
        // Notifications being off also removes the posted message.
        Host.click(settings.findViewById(R.id.abBack));
        assertTrue(settings.isFinishing());
        User saved = stored();
        assertFalse(saved.notifyEnabled || saved.sendAnonStatistics);
        assertTrue(saved.promoCodeApplied);
        assertEquals("PROMO77", saved.walletAddress);
        assertNull(notifications().getNotification(NotificationReceiver.NOTIFICATION_ID));

        ShadowActivity.IntentForResult request = openSettings(main);
        settings = Host.launch(request.intent);
        assertFalse(((CheckBox) settings.findViewById(R.id.cbNotify)).isChecked());
        assertEquals("PROMO77", ((EditText) settings.findViewById(R.id.etPromoCode)).getText().toString());
        // Adding a balance first lets the logout's reset to zero be seen in memory and in storage.
        App.getCurrentUser().increaseBalance(0.001);
        Host.click(settings.findViewById(R.id.llLogout));
        assertEquals(0, App.getCurrentUser().getBalance(), 0);
        assertEquals(0, stored().getBalance(), 0);
        // Logging out marks the next launch as first, starts TutorialActivity and finishes
        // settings with RESULT_OK.
        assertTrue(AppPreferenceManager.getInstance().getIsFirstLaunch());
        assertEquals(TutorialActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Handing that result to the main screen makes it finish as well.
        shadowOf(main).callOnActivityResult(request.requestCode, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingByBackKeepsNotificationsOnAndThePromoFieldFollowsTheAppliedFlag() {
        // walletAddress is set without promoCodeApplied, and the promo field stays empty. The
        // field shows the address only once the flag is true, as checked at the relaunch below.
        User user = App.getCurrentUser();
        user.walletAddress = "CODE1";
        App.setCurrentUser(user);
        NotificationReceiver.showSelfMsg(Host.context());
        SettingsActivity settings = Host.launch(SettingsActivity.class);
        assertEquals("", ((EditText) settings.findViewById(R.id.etPromoCode)).getText().toString());
        Host.click(settings.findViewById(R.id.cbAnonStat));
        // The system back also saves. The unticked statistics option is stored, notifications stay
        // on and the message remains.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertTrue(stored().notifyEnabled);
        assertFalse(stored().sendAnonStatistics);
        assertNotNull(notifications().getNotification(NotificationReceiver.NOTIFICATION_ID));

        // Setting the flag on the in-memory user is enough for the next launch to show CODE1 in
        // the field.
        App.getCurrentUser().promoCodeApplied = true;
        settings = Host.launch(SettingsActivity.class);
        assertEquals("CODE1", ((EditText) settings.findViewById(R.id.etPromoCode)).getText().toString());
        // Unticking notifications and going back stores the option as off and removes the message.
        Host.click(settings.findViewById(R.id.cbNotify));
        settings.onBackPressed();
        assertFalse(stored().notifyEnabled);
        assertNull(notifications().getNotification(NotificationReceiver.NOTIFICATION_ID));
    }
}
