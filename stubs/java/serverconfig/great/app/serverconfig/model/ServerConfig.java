// Stand-in for the maker's server-config client (not served): the settings part of the config.
package serverconfig.great.app.serverconfig.model;

public class ServerConfig {
    private String privacyPolicyUrl;
    private String siteUrl;
    private long timeNoOffers;
    private String admobRewarded;
    public String customPropery;

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    /** Milliseconds after the first run before offers are shown. */
    public long getTimeNoOffers() {
        return timeNoOffers;
    }

    public String getAdmobRewarded() {
        return admobRewarded;
    }
}
