// Stand-in for the maker's ad solution library (not served): interstitials; none is served.
package solution.great.lib.ads;

public class InterstitialAdLogicControl {

    public static void showOnlyAdmob() {
    }
}
