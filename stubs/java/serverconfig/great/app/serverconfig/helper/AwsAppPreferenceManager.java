// Stand-in for the maker's server-config client (not served): its preferences, with the first run time.
package serverconfig.great.app.serverconfig.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class AwsAppPreferenceManager {

    private static final String TIME_INSTALLED = "time_installed";
    private static AwsAppPreferenceManager instance;
    private final SharedPreferences preferences;

    private AwsAppPreferenceManager(Context context) {
        preferences = context.getSharedPreferences("aws_app", Context.MODE_PRIVATE);
    }

    /** Called on every App start; the first run time is stored once and kept. */
    public static void init(Context context) {
        instance = new AwsAppPreferenceManager(context);
        if (!instance.preferences.contains(TIME_INSTALLED)) {
            instance.preferences.edit().putLong(TIME_INSTALLED, System.currentTimeMillis()).apply();
        }
    }

    public static AwsAppPreferenceManager getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public long getTimeInstalled() {
        return preferences.getLong(TIME_INSTALLED, 0);
    }
}
