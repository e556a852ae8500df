// Stand-in for the maker's server-config client (not served): keeps each offer's shown count and clicked flag in preferences.
package serverconfig.great.app.serverconfig.model.modelhelper;

import android.content.SharedPreferences;

import serverconfig.great.app.serverconfig.helper.AwsAppPreferenceManager;
import serverconfig.great.app.serverconfig.model.Offer;

public class OffersHelper {

    public static void update(Offer offer) {
        AwsAppPreferenceManager.getInstance().getPreferences().edit()
                .putInt("offer_shown_" + offer.getUrl(), offer.getShownCount())
                .putBoolean("offer_clicked_" + offer.getUrl(), offer.getIsClicked())
                .apply();
    }

    public static void restore(Offer offer) {
        SharedPreferences prefs = AwsAppPreferenceManager.getInstance().getPreferences();
        offer.setShownCount(prefs.getInt("offer_shown_" + offer.getUrl(), 0));
        offer.setIsClicked(prefs.getBoolean("offer_clicked_" + offer.getUrl(), false));
    }
}
