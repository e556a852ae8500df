/*
 * Describes one entry in an earning list. It is one of three kinds: a Miner card (a built-in type
 * with a drawable icon, or an offer with a remote icon and a url), a custom entry identified by an
 * int, or an ad entry that wraps an AppInfo. Each factory fills exactly one of miner, appInfo or
 * custom and leaves the others null or 0, so consumers branch on whichever is set.
 */
package btc.free.get.crane.model;

import android.view.View;

import serverconfig.great.app.serverconfig.model.CustomAd;

public class PayModel {
    /**
     * A value for custom that marks a rate-us entry; it differs from the default 0 left by every
     * other factory.
     */
    public static final int CUSTOM_RATE_US = 21;

    public Miner miner;
    public AppInfo appInfo;
    public int custom = 0;

    public static PayModel createMiner(int type, String title, String descr, String btn, int icon) {
        PayModel payModel = new PayModel();
        payModel.miner = new Miner();
        payModel.miner.type = type;
        payModel.miner.title = title;
        payModel.miner.descr = descr;
        payModel.miner.btnText = btn;
        payModel.miner.icon = icon;
        return payModel;
    }

    /**
     * Offer cards leave icon at 0 and carry iconUrl and url instead; type comes from the caller
     * and is not forced to OFFER.
     */
    public static PayModel createOfferMiner(int type, String title, String descr, String btn, String iconUrl, String url) {
        PayModel payModel = new PayModel();
        payModel.miner = new Miner();
        payModel.miner.type = type;
        payModel.miner.title = title;
        payModel.miner.descr = descr;
        payModel.miner.btnText = btn;
        payModel.miner.iconUrl = iconUrl;
        payModel.miner.url = url;
        return payModel;
    }

    public static PayModel createCustom(int customId) {
        PayModel pay = new PayModel();
        pay.custom = customId;
        return pay;
    }

    public static PayModel createAdmob() {
        PayModel pay = new PayModel();
        pay.appInfo = AppInfo.createAdmob();
        return pay;
    }

    public static PayModel createCustomAd(CustomAd ad) {
        PayModel pay = new PayModel();
        pay.appInfo = AppInfo.createCustomAd(ad);
        return pay;
    }

    /**
     * type holds one of the constants below. listener is not set by any factory here, so the
     * caller must assign it.
     */
    public static class Miner {
        public static final int TYPE_APPODEAL = 1;
        public static final int TYPE_ADMOB = 2;
        public static final int OFFER = 3;

        public int type;
        public int icon;
        public String title;
        public String descr;
        public String btnText;
        public String iconUrl;
        public String url;
        public View.OnClickListener listener;
    }
}
