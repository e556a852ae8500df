// Stand-in for the maker's ad solution library (not served): a rewarded video that is always watched to the end.
package solution.great.lib.ads;

import android.app.Activity;
import android.content.Intent;

public class AdmobRewardHelper {

    /** The request code the calling activity gets back with RESULT_OK. */
    private static final int REQUEST_REWARD = 8274;

    public static void preload(Activity activity) {
    }

    public static void show(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RewardedVideoActivity.class), REQUEST_REWARD);
    }
}
