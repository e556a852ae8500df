// Stand-in for the maker's ad solution library (not served): the smart banner; no banner is served.
package solution.great.lib.helper;

import android.view.ViewGroup;

public class GreatSmartBanner {

    public static GreatSmartBanner createBanner(ViewGroup container) {
        return new GreatSmartBanner();
    }
}
