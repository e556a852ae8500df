// Stand-in for the maker's server-config client (not served): one offer of the config, with its kept counts.
package serverconfig.great.app.serverconfig.model;

public class Offer {
    public String title;
    public String descr;
    public String btnText;
    private String icon;
    private String url;
    private int secondsMustBeSpend;
    private transient int shownCount;
    private transient boolean isClicked;

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getSecondsMustBeSpend() {
        return secondsMustBeSpend;
    }

    public int getShownCount() {
        return shownCount;
    }

    public void setShownCount(int shownCount) {
        this.shownCount = shownCount;
    }

    public boolean getIsClicked() {
        return isClicked;
    }

    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }
}
