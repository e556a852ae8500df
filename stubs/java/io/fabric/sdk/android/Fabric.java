// Stand-in for the Fabric SDK (not served): starting kits only writes to the log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "stand-in started with " + kits.length + " kit(s)");
    }
}
