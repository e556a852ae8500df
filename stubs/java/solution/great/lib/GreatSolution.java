// Stand-in for the maker's ad solution library (not served): takes the app's settings; no ads are served.
package solution.great.lib;

import android.content.Context;

import serverconfig.great.app.serverconfig.LibConfigs;

public class GreatSolution {

    public static void init(GreatSolution solution) {
    }

    public static class Builder {

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setLibConfigs(LibConfigs libConfigs) {
            return this;
        }

        public Builder setLogsEnabled(boolean logsEnabled) {
            return this;
        }

        public Builder setAdsEvery5Sec(boolean adsEvery5Sec) {
            return this;
        }

        public GreatSolution build(Context context) {
            return new GreatSolution();
        }
    }
}
