// Stand-in for the maker's server-config client (not served): serves the config from stubs/config/serverconfig.json.
package serverconfig.great.app.serverconfig;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import serverconfig.great.app.serverconfig.model.CustomAd;
import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.ServerConfig;
import serverconfig.great.app.serverconfig.model.modelhelper.OffersHelper;

public class AwsApp {

    /** The JSON file as the maker's server would send it. */
    private static class Data {
        ServerConfig settings;
        List<CustomAd> customAds;
        List<Offer> offers;
    }

    private static LibConfigs libConfigs;
    private static Data data;

    static void init(LibConfigs configs) {
        libConfigs = configs;
        data = null;
    }

    private static Data data() {
        if (data == null) {
            try (Reader reader = new InputStreamReader(
                    AwsApp.class.getClassLoader().getResourceAsStream("serverconfig.json"), "UTF-8")) {
                data = new Gson().fromJson(reader, Data.class);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        return data;
    }

    public static LibConfigs getLibConfigs() {
        return libConfigs;
    }

    public static ServerConfig getServerConfig() {
        return data().settings;
    }

    public static List<CustomAd> getCustomAds() {
        return new ArrayList<>(data().customAds);
    }

    public static List<CustomAd> getCustomAds(String category) {
        List<CustomAd> ads = new ArrayList<>();
        for (CustomAd ad : data().customAds) {
            if (category.equals(ad.category)) {
                ads.add(ad);
            }
        }
        return ads;
    }

    /** The offers with the shown counts and clicked flags kept from earlier runs. */
    public static List<Offer> getOffers() {
        List<Offer> offers = new ArrayList<>(data().offers);
        for (Offer offer : offers) {
            OffersHelper.restore(offer);
        }
        return offers;
    }
}
