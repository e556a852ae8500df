// Stand-in for the maker's rate-us dialog library (not served): counts sessions in preferences.
package rateusdialoghelper;

import android.content.Context;
import android.content.SharedPreferences;

public class RateDialogHelper {

    private static final String SESSIONS = "sessions";

    public static void onNewSession(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rate_dialog_helper", Context.MODE_PRIVATE);
        prefs.edit().putInt(SESSIONS, prefs.getInt(SESSIONS, 0) + 1).apply();
    }
}
