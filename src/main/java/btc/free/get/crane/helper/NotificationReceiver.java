/*
 * Broadcast receiver that decides whether to post a reminder notification, plus the code that
 * builds it. onReceive ignores boot broadcasts. It continues only when the current user has
 * notifications enabled, neither ad slot has refilled yet, and the stored time of the last
 * notification is at least TIME_NOTIFICATION ago. showSelfMsg can also be called directly. It
 * rotates through the notifications string array using a counter kept in AppPreferenceManager,
 * records the post time there, and posts under one fixed id that opens MainActivity.
 */
package btc.free.get.crane.helper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.activity.MainActivity;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Fixed id, so each new post replaces the previous notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 123;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Boot broadcasts, either the system boot action or the extra power-on action string,
        // return at once without posting.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                || "android.intent.action.QUICKBOOT_POWERON".equals(intent.getAction())) {
            return;
        }

        // The flag is read on every broadcast, so turning it off stops posts without changing any
        // stored timing.
        if (!App.getCurrentUser().notifyEnabled) return;

        // If either ad slot was used TIME_AD_OPPORTUNITY_REFILL or more ago, it is ready and the
        // user already has something to do.
        if (App.getCurrentUser().lastTimeAd_1 + Constants.TIME_AD_OPPORTUNITY_REFILL - System.currentTimeMillis() <= 0 ||
                App.getCurrentUser().lastTimeAd_2 + Constants.TIME_AD_OPPORTUNITY_REFILL - System.currentTimeMillis() <= 0) {
            //no need notification when ad is available
            return;
        }

        // at most one notification every two hours
        if (System.currentTimeMillis() - AppPreferenceManager.getInstance().getLastTimeNotification() < Constants.TIME_NOTIFICATION) {
            // TIME_NOTIFICATION is two hours, measured against the stored time of the last post.
            return;
        }

        showSelfMsg(context);
    }

    public static void showSelfMsg(Context context) {
        Intent notificationIntent = new Intent(context, MainActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every post share one PendingIntent,
        // updated in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationService =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        String[] messageArray = context.getResources().getStringArray(R.array.notifications);

        // The counter is incremented before use and written back at once. Example: stored 4 with 6
        // messages shows index 5; the next post reads 5, increments to 6, and 6 % 6 = 0 wraps to
        // the first message.
        int lastTextIndex = AppPreferenceManager.getInstance().getLastTextShown(context);

        AppPreferenceManager.getInstance().setLastTextShown(context,
                ++lastTextIndex);

        // The modulo keeps the index inside the array; the notifications array must have at least
        // one entry, since a length of zero makes the modulo throw ArithmeticException.
        String strText = messageArray[lastTextIndex % messageArray.length];


        Bitmap icon = BitmapFactory.decodeResource(App.getContext().getResources(),
                R.mipmap.ic_launcher);

        builder
                .setFullScreenIntent(null, true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .setContentIntent(pendingIntent)
                .setTicker(context.getString(R.string.app_name))
                .setContentText(strText)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(context.getString(R.string.app_name));

        // Lollipop and later get a message category; Jelly Bean up to Lollipop get high priority
        // instead; older versions get neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);

        try {
            // The time is stored before notify, so even if notify throws, the gap checked in
            // onReceive counts from this attempt.
            AppPreferenceManager.getInstance().setLastTimeNotification(System.currentTimeMillis());
            notificationService.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException se) {
            se.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
