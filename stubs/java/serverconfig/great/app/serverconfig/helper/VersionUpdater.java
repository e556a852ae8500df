// Stand-in for the maker's server-config client (not served): update check; no newer version is known, so it does nothing.
package serverconfig.great.app.serverconfig.helper;

import android.content.Context;

public class VersionUpdater {

    public static void check(Context context, String currentVersion, String appName) {
    }
}
