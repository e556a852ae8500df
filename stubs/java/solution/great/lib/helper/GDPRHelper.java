// Stand-in for the maker's ad solution library (not served): consent and privacy dialog; none is shown.
package solution.great.lib.helper;

import android.app.Activity;

public class GDPRHelper {

    public static void initConsentAndPrivacyDialog(Activity activity) {
    }
}
