// Stand-in for the maker's server-config client (not served): the library settings; building them starts the client.
package serverconfig.great.app.serverconfig;

import android.content.Context;

import serverconfig.great.app.serverconfig.helper.AwsAppPreferenceManager;

public class LibConfigs {

    private final String domain;

    private LibConfigs(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    public static class Builder {
        private String domain;

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        // Logging settings of the real client; the stand-in logs nothing.
        public Builder setDebugTag(String debugTag) {
            return this;
        }

        public Builder setShowLogs(boolean showLogs) {
            return this;
        }

        /** Made anew on every App start, so each start gets fresh statics. */
        public LibConfigs build(Context context) {
            LibConfigs configs = new LibConfigs(domain);
            AwsAppPreferenceManager.init(context);
            AwsApp.init(configs);
            return configs;
        }
    }
}
