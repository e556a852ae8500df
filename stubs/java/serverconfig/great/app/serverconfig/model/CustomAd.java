// Stand-in for the maker's server-config client (not served): one custom ad of the config.
package serverconfig.great.app.serverconfig.model;

public class CustomAd {
    private String title;
    private String descr;
    private String icon;
    public String packageName;
    public String category;

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public String getIcon() {
        return icon;
    }
}
