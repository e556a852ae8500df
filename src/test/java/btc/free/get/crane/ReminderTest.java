/*
 * Robolectric tests check the reminder that NotificationReceiver posts, both from the repeating
 * alarm App schedules and from direct onReceive calls. The tests expect no reminder on boot
 * broadcasts, with notifications off, with either ad slot ready or within two hours of the last
 * reminder, and one otherwise. Texts come from a string array and advance by one index per post.
 * Helpers read the posted text by notification ID and clear the shade after each direct receive.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.helper.AppPreferenceManager;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.NotificationReceiver;
import btc.free.get.crane.model.User;

/** The reminder notification, from App's repeating alarm; then the receiver's gates. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    private static NotificationManager manager() {
        return (NotificationManager) Host.context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String text(int index) {
        return Host.context().getResources().getStringArray(R.array.notifications)[index];
    }

    private static String posted() {
        Notification notification = shadowOf(manager()).getNotification(NotificationReceiver.NOTIFICATION_ID);
        // Null when nothing is posted under NOTIFICATION_ID; otherwise the notification's main
        // text.
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The text the receiver posts for the broadcast (null: none); then the shade is cleared. */
    private static String receive(String action) {
        new NotificationReceiver().onReceive(Host.context(), new Intent(action));
        String text = posted();
        // Clearing the shade keeps one receive's post from being read as the next one's.
        manager().cancelAll();
        return text;
    }

    /** Both ad slots still cooling down: used a minute less than the refill time ago. */
    private static User coolingDown() {
        User user = App.getCurrentUser();
        // Each slot was used a minute less than the refill time ago, so it becomes ready 60 s from
        // now; the second slot copies the first.
        user.lastTimeAd_1 = System.currentTimeMillis() - Constants.TIME_AD_OPPORTUNITY_REFILL + 60000;
        user.lastTimeAd_2 = user.lastTimeAd_1;
        return user;
    }

    @Test
    public void theAppsRepeatingAlarmPostsTheReminderThatOpensTheMainScreen() throws Exception {
        coolingDown();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) Host.context().getSystemService(Context.ALARM_SERVICE));
        // The alarm App scheduled must repeat every TIME_NOTIFICATION ms; firing it and idling
        // delivers the broadcast to the receiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(Constants.TIME_NOTIFICATION, alarm.getIntervalMs());
        alarms.fireAlarm(alarm);
        Host.idle();
        // The first reminder uses text index 1.
        assertEquals(text(1), posted());

        // Sending the notification's content intent must start MainActivity, which is recorded on
        // the application's shadow.
        shadowOf(manager()).getNotification(NotificationReceiver.NOTIFICATION_ID).contentIntent.send();
        Host.idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void bootNotificationsOffReadySlotsAndTheTwoHourGapPostNothingAndTextsRotate() {
        User user = coolingDown();
        long cooling = user.lastTimeAd_1;
        assertNull(receive(Intent.ACTION_BOOT_COMPLETED));
        assertNull(receive("android.intent.action.QUICKBOOT_POWERON"));
        user.notifyEnabled = false;
        assertNull(receive(null));
        user.notifyEnabled = true;
        // A slot used exactly the refill time ago counts as ready, and one ready slot is enough to
        // suppress the reminder; each slot is tested alone while the other is restored.
        user.lastTimeAd_1 = System.currentTimeMillis() - Constants.TIME_AD_OPPORTUNITY_REFILL;
        assertNull(receive(null));
        user.lastTimeAd_1 = cooling;
        user.lastTimeAd_2 = System.currentTimeMillis() - Constants.TIME_AD_OPPORTUNITY_REFILL;
        assertNull(receive(null));
        user.lastTimeAd_2 = cooling;
        assertEquals(text(1), receive(null));

        // 7200000 ms is two hours: one minute short of the gap posts nothing, and the full gap
        // posts the next text, index 2 after index 1.
        AppPreferenceManager.getInstance().setLastTimeNotification(System.currentTimeMillis() - 7200000L + 60000);
        assertNull(receive(null));
        AppPreferenceManager.getInstance().setLastTimeNotification(System.currentTimeMillis() - 7200000L);
        assertEquals(text(2), receive(null));
        // With index 4 as the last text shown and a last post time of 0, the rotation wraps to
        // index 0.
        AppPreferenceManager.getInstance().setLastTextShown(Host.context(), 4);
        AppPreferenceManager.getInstance().setLastTimeNotification(0);
        assertEquals(text(0), receive(null));
    }
}
