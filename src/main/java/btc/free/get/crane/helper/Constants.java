/*
 * Shared promo codes, payout and unit conversions, timers and store URL prefixes.
 */
package btc.free.get.crane.helper;

public class Constants {

    public static final String PROMO_CODE_500 = "freeBonus";
    public static final String PROMO_CODE_5000 = "partner-btc";


    public static double minPayoutBtc = 0.005;
    public static double satoshiToBtc = 1E-8;
    public static double btcToSatoshi = 1E8;
    /**
     * Computed once at class load as 0.005 * 1E8 = 500000. These fields are not final, so changing
     * minPayoutBtc later leaves this value unchanged.
     */
    public static double minPayoutSatoshi = minPayoutBtc * btcToSatoshi;

    /**
     * 30 minutes in milliseconds (1800000); the line below converts it back to 30.
     */
    public static int TIME_AD_OPPORTUNITY_REFILL = 30 * 60 * 1000;
    public static int TIME_AD_OPPORTUNITY_REFILL_IN_MINS = TIME_AD_OPPORTUNITY_REFILL / (60 * 1000);
    public static final int TIME_NOTIFICATION = 2 * 60 * 60 * 1000;
    public static final int FB_AD_TIMER = 10000;



    //---------------Google Market -----------------
    public static final String PACK = "portable.bitcoin.wallet";
    public static final String FLASHLIGHT_PACKAGE = "great.apps.volume.flash";
    public static final String MARKET_URL_PREFIX = "market://details?id=";
    public static final String MARKET_BROWSER_URL_PREFIX = "https://play.google.com/store/apps/details?id=";
}
