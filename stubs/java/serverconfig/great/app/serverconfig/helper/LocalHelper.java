// Stand-in for the maker's server-config client (not served): region from the default locale.
package serverconfig.great.app.serverconfig.helper;

import java.util.Locale;

public class LocalHelper {

    public static boolean isRuRegion() {
        return "RU".equalsIgnoreCase(Locale.getDefault().getCountry());
    }
}
