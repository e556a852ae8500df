/*
 * Keeps one user's profile, reward counters and five per-coin balances in memory, together with
 * cached prices for each coin in three currencies. load() fills every field from the app's default
 * SharedPreferences, and save() writes them back under the key constants declared below. The
 * mutators change only memory, so a caller must call save() for changes to outlast the process.
 * Balances are stored as strings and prices as floats, because SharedPreferences offers float but
 * not double. clear() resets most fields and then saves at once.
 */
package btc.free.get.crane.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.AppPreferenceManager;
import btc.free.get.crane.helper.RefCodeGenerator;
import btc.free.get.crane.helper.Utility;

import java.util.Random;

import serverconfig.great.app.serverconfig.helper.AwsAppPreferenceManager;

/**
 * Each constant is a SharedPreferences key, and save() and load() must use the same key for a
 * field. Changing a key's string orphans the value already stored under the old key.
 */
public class User {
    //value wallet
    public static final String UI_VALUE_WALLET = "wallet";
    public static final String UI_REF_CODE = "refCode";
    public static final String UI_USER_ID = "UI_USER_ID";
    public static final String UI_NOTIFY_ENABLED = "notify";
    public static final String URI_AVA = "URI_AVA";
    public static final String MY_REFERRER = "MY_REFERRER";
    public static final String NAME = "NAME";
    public static final String EMAIL = "EMAIL";
    public static final String TOKEN = "TOKEN";
    public static final String UI_REFCODE_APPLIED = "UI_REFCODE_APPLIED";
    public static final String UI_PROMO_CODE_APPLIED = "UI_PROMO_CODE_APPLIED";

    public static final String BALANCE_BTC = "BALANCE_BTC";
    public static final String BALANCE_LTC = "BALANCE_LTC";
    public static final String BALANCE_BCH = "BALANCE_BHC";
    public static final String BALANCE_ETH = "BALANCE_ETH";
    public static final String BALANCE_DOGE = "BALANCE_DOGE";

    public static final String PRICE_BTC_USD = "PRICE_BTC_USD";
    public static final String PRICE_BTC_EUR = "PRICE_BTC_EUR";
    public static final String PRICE_BTC_RUB = "PRICE_BTC_RUB";
    public static final String PRICE_BCH_USD = "PRICE_BCH_USD";
    public static final String PRICE_BCH_EUR = "PRICE_BCH_EUR";
    public static final String PRICE_BCH_RUB = "PRICE_BCH_RUB";
    public static final String PRICE_LTC_USD = "PRICE_LTC_USD";
    public static final String PRICE_LTC_EUR = "PRICE_LTC_EUR";
    public static final String PRICE_LTC_RUB = "PRICE_LTC_RUB";
    public static final String PRICE_DOGE_USD = "PRICE_DOGE_USD";
    public static final String PRICE_DOGE_EUR = "PRICE_DOGE_EUR";
    public static final String PRICE_DOGE_RUB = "PRICE_DOGE_RUB";
    public static final String PRICE_ETH_USD = "PRICE_ETH_USD";
    public static final String PRICE_ETH_EUR = "PRICE_ETH_EUR";
    public static final String PRICE_ETH_RUB = "PRICE_ETH_RUB";


    public static final String UI_LAST_INCOME = "lastIncome";
    public static final String UI_SEND_STAT = "sendStats";
    public static final String UI_NOT_RATED = "notRatedUser";
    public static final String UI_BALANCE = "balance";

    public static final String UI_LAST_TIME_AD_1 = "lastTimeAd_1";
    public static final String UI_LAST_TIME_AD_2 = "lastTimeAd_2";

    public static final String LAST_SPIN_CHANGE = "LAST_SPIN_CHANGE";
    public static final String UI_ROULETTE_ROOLS_NO_WIN_COUNT = "UI_ROULETTE_ROOLS_NO_WIN_COUNT";
    public static final String UI_ROULETTE_WIN_COUNT = "UI_ROULETTE_WIN_COUNT";
    public static final String UI_SPIN_COUNT = "spin_count";
    public static final String UI_LAST_SPIN_TIME = "UI_LAST_SPIN_TIME";

    public static final String SECTER_1 = "SECTER_1";
    public static final String SECTER_2 = "SECTER_2";
    public static final String SECTER_3 = "SECTER_3";
    public static final String SECTER_X2 = "SECTER_X2";

    public static final String UI_WELLCOME_MSG = "wellcome_msg";

    public String walletAddress;
    public String refCode;
    public String myReferrer;
    public String userId;
    public String name;
    public String email;
    public String avaUri;
    public String token;
    public boolean notifyEnabled;
    public boolean notRatedUs;
    public boolean wellcomeMsg;
    public boolean refCodeApplied;
    public boolean promoCodeApplied;
    public boolean secret1Bought;
    public boolean secret2Bought;
    public boolean secret3Bought;
    public boolean secretX2Bought;
    public boolean sendAnonStatistics;
    public long lastTimeAd_1;
    public long lastTimeAd_2;
    public int lastSpinChange;
    public int rouletteRollsNoWinsCount;
    public int rouletteWinCount;
    public long lastFreeSpinTime;

    /**
     * The balances are private so that changes made through setBalance and the other balance
     * mutators also record lastReward. Their setters further down skip that step.
     */
    private double balanceBTC;
    private double balanceBCH;
    private double balanceETH;
    private double balanceLTC;
    private double balanceDOGE;
    /**
     * Prices are floats because they go through putFloat and getFloat. When a price multiplies a
     * double balance, it is widened to double first.
     */
    public float  priceBTCUSD;
    public float priceBTCEUR;
    public float priceBTCRUB;
    public float priceBCHUSD;
    public float priceBCHEUR;
    public float priceBCHRUB;
    public float priceLTCUSD;
    public float priceLTCEUR;
    public float priceLTCRUB;
    public float priceDOGEUSD;
    public float priceDOGEEUR;
    public float priceDOGERUB;
    public float priceETHUSD;
    public float priceETHEUR;
    public float priceETHRUB;

    /**
     * Converts each coin balance to USD with its cached price and sums them. For example, 0.01 BTC
     * at 6000 plus 0.1 ETH at 300 gives 60 + 30 = 90.
     */
    public double getUserBalanceInUSD(){
        return balanceBTC * priceBTCUSD + balanceETH * priceETHUSD + balanceBCH * priceBCHUSD +
                balanceLTC * priceLTCUSD + balanceDOGE * priceDOGEUSD;
    }

    public double lastReward;
    /**
     * Stays private so that changeSpinCount and setSpinCount can record lastSpinChange. Before
     * load() runs it is 0, not the stored default of 1.
     */
    private int spinCount;
    private Random random = new Random();


    /**
     * apply() updates the in-memory preferences immediately and writes them to disk in the
     * background, so it does not report write failures.
     */
    public void save() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(UI_VALUE_WALLET, walletAddress);
        editor.putString(UI_REF_CODE, refCode);
        editor.putString(MY_REFERRER, myReferrer);
        editor.putString(UI_USER_ID, userId);
        editor.putString(URI_AVA, avaUri);
        editor.putString(NAME, name);
        editor.putString(EMAIL, email);
        editor.putString(TOKEN, token);
        editor.putBoolean(UI_NOTIFY_ENABLED, notifyEnabled);
        editor.putBoolean(UI_NOT_RATED, notRatedUs);
        editor.putBoolean(UI_SEND_STAT, sendAnonStatistics);
        editor.putBoolean(UI_WELLCOME_MSG, wellcomeMsg);
        editor.putBoolean(UI_REFCODE_APPLIED, refCodeApplied);
        editor.putBoolean(UI_PROMO_CODE_APPLIED, promoCodeApplied);
        editor.putLong(UI_LAST_TIME_AD_1, lastTimeAd_1);
        editor.putLong(UI_LAST_TIME_AD_2, lastTimeAd_2);
        editor.putInt(LAST_SPIN_CHANGE, lastSpinChange);
        editor.putInt(UI_ROULETTE_ROOLS_NO_WIN_COUNT, rouletteRollsNoWinsCount);
        editor.putInt(UI_ROULETTE_WIN_COUNT, rouletteWinCount);
        editor.putInt(UI_SPIN_COUNT, spinCount);
        editor.putLong(UI_LAST_SPIN_TIME, lastFreeSpinTime);
        editor.putBoolean(SECTER_1, secret1Bought);
        editor.putBoolean(SECTER_2, secret2Bought);
        editor.putBoolean(SECTER_3, secret3Bought);
        editor.putBoolean(SECTER_X2, secretX2Bought);
        editor.putFloat(PRICE_BTC_EUR, priceBTCEUR);
        editor.putFloat(PRICE_BTC_RUB, priceBTCRUB);
        editor.putFloat(PRICE_BTC_USD, priceBTCUSD);
        editor.putFloat(PRICE_LTC_EUR, priceLTCEUR);
        editor.putFloat(PRICE_LTC_RUB, priceLTCRUB);
        editor.putFloat(PRICE_LTC_USD, priceLTCUSD);
        editor.putFloat(PRICE_DOGE_EUR, priceDOGEEUR);
        editor.putFloat(PRICE_DOGE_RUB, priceDOGERUB);
        editor.putFloat(PRICE_DOGE_USD, priceDOGEUSD);
        editor.putFloat(PRICE_ETH_EUR, priceETHEUR);
        editor.putFloat(PRICE_ETH_RUB, priceETHRUB);
        editor.putFloat(PRICE_ETH_USD, priceETHUSD);
        editor.putFloat(PRICE_BCH_EUR, priceBCHEUR);
        editor.putFloat(PRICE_BCH_RUB, priceBCHRUB);
        editor.putFloat(PRICE_BCH_USD, priceBCHUSD);

        // A double is stored as its Double.toString text, which load() parses back with
        // Double.parseDouble to the same value.
        editor.putString(BALANCE_BTC, balanceBTC + "");
        editor.putString(BALANCE_LTC, balanceLTC + "");
        editor.putString(BALANCE_BCH, balanceBCH + "");
        editor.putString(BALANCE_ETH, balanceETH + "");
        editor.putString(BALANCE_DOGE, balanceDOGE + "");
        editor.putString(UI_LAST_INCOME, lastReward + "");
        editor.apply();
    }

    /**
     * Each default applies only when its key is absent, as on a first run.
     */
    public void load(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        walletAddress = sp.getString(UI_VALUE_WALLET, "");
        // Java evaluates the default argument eagerly, so a new code is generated on every load
        // even when a stored one exists. Only after a save() does the stored code stay fixed.
        refCode = sp.getString(UI_REF_CODE, RefCodeGenerator.generate());
        myReferrer = sp.getString(MY_REFERRER, "");
        userId = sp.getString(UI_USER_ID, RefCodeGenerator.generateUserId());
        avaUri = sp.getString(URI_AVA, "");
        name = sp.getString(NAME, "");
        email = sp.getString(EMAIL, "");
        token = sp.getString(TOKEN, "");
        notifyEnabled = sp.getBoolean(UI_NOTIFY_ENABLED, true);
        notRatedUs = sp.getBoolean(UI_NOT_RATED, true);
        wellcomeMsg = sp.getBoolean(UI_WELLCOME_MSG, true);
        refCodeApplied = sp.getBoolean(UI_REFCODE_APPLIED, false);
        promoCodeApplied = sp.getBoolean(UI_PROMO_CODE_APPLIED, false);
        sendAnonStatistics = sp.getBoolean(UI_SEND_STAT, true);
        // -1 is the value these timestamps hold when nothing has been stored yet.
        lastTimeAd_1 = sp.getLong(UI_LAST_TIME_AD_1, -1);
        lastTimeAd_2 = sp.getLong(UI_LAST_TIME_AD_2, -1);
        lastSpinChange = sp.getInt(LAST_SPIN_CHANGE, 0);
        rouletteRollsNoWinsCount = sp.getInt(UI_ROULETTE_ROOLS_NO_WIN_COUNT, 0);
        rouletteWinCount = sp.getInt(UI_ROULETTE_WIN_COUNT, 0);
        spinCount = sp.getInt(UI_SPIN_COUNT, 1);
        lastFreeSpinTime = sp.getLong(UI_LAST_SPIN_TIME, -1);
        secret1Bought = sp.getBoolean(SECTER_1, false);
        secret2Bought = sp.getBoolean(SECTER_2, false);
        secret3Bought = sp.getBoolean(SECTER_3, false);
        secretX2Bought = sp.getBoolean(SECTER_X2, false);
        priceBTCEUR = sp.getFloat(PRICE_BTC_EUR, (float)5589.85);
        priceBTCUSD = sp.getFloat(PRICE_BTC_USD, (float)6491.72);
        priceBTCRUB = sp.getFloat(PRICE_BTC_RUB, (float)411995.38);
        priceBCHEUR = sp.getFloat(PRICE_BCH_EUR, (float)727.43);
        priceBCHUSD = sp.getFloat(PRICE_BCH_USD, (float)848.45);
        priceBCHRUB = sp.getFloat(PRICE_BCH_RUB, (float)54012.59);
        priceLTCEUR = sp.getFloat(PRICE_LTC_EUR, (float)82.59);
        priceLTCUSD = sp.getFloat(PRICE_LTC_USD, (float)95.91);
        priceLTCRUB = sp.getFloat(PRICE_LTC_RUB, (float)6097.53);
        priceETHEUR = sp.getFloat(PRICE_ETH_EUR, (float)730.02);
        priceETHUSD = sp.getFloat(PRICE_ETH_USD, (float)849.57);
        priceETHRUB = sp.getFloat(PRICE_ETH_RUB, (float)54222.40);
        priceDOGEEUR = sp.getFloat(PRICE_DOGE_EUR, (float)0.00246);
        priceDOGEUSD = sp.getFloat(PRICE_DOGE_USD, (float)0.002907);
        priceDOGERUB = sp.getFloat(PRICE_DOGE_RUB, (float)0.1813);

        // Double.parseDouble throws NumberFormatException if the stored string is not numeric.
        // Nothing here catches it.
        balanceBTC = Double.parseDouble(sp.getString(BALANCE_BTC, "0"));
        balanceLTC = Double.parseDouble(sp.getString(BALANCE_LTC, "0"));
        balanceBCH = Double.parseDouble(sp.getString(BALANCE_BCH, "0"));
        balanceETH = Double.parseDouble(sp.getString(BALANCE_ETH, "0"));
        balanceDOGE = Double.parseDouble(sp.getString(BALANCE_DOGE, "0"));

        lastReward = Double.parseDouble(sp.getString(UI_LAST_INCOME, "0"));
    }

    /**
     * The in-memory fields are reset before save() writes them. This overwrites the stored values,
     * but fields not listed here, such as userId, name, email, token and the prices, keep their
     * current values.
     */
    public void clear() {
        walletAddress = "";
        refCode = RefCodeGenerator.generate();
        myReferrer = "";
        notifyEnabled = true;
        notRatedUs = false;
        wellcomeMsg = true;
        refCodeApplied = false;
        sendAnonStatistics = true;
        lastTimeAd_1 = -1;
        lastTimeAd_2 = -1;
        lastSpinChange = 0;
       rouletteRollsNoWinsCount = 0;
        rouletteWinCount = 0;
        spinCount = 1;
        lastFreeSpinTime = -1;
        secret1Bought = false;
        secret2Bought = false;
        secret3Bought = false;
        secretX2Bought = false;

        balanceBTC = 0;
        balanceLTC = 0;
        balanceBCH = 0;
        balanceETH = 0;
        balanceDOGE = 0;
        lastReward = 0;

        save();
    }

    /**
     * Expresses the whole multi-coin holding in BTC by dividing its USD total by the BTC price.
     * With the example above, 90 / 6000 = 0.015. A BTC price of 0 makes the double division yield
     * Infinity or NaN instead of throwing.
     */
    public double getBalance() {
        return getUserBalanceInUSD() / priceBTCUSD;
    }
    /**
     * Adds only to the BTC balance. lastReward records the amount added.
     */
    public void increaseBalance(double delta) {
        balanceBTC += delta;
        lastReward = delta;
    }

    /**
     * Sets the BTC balance and records the change as lastReward. Going from 0.5 to 0.7 records
     * 0.2, and a lower value records a negative reward.
     */
    public void setBalance(double value) {
        lastReward = value - balanceBTC;
        balanceBTC = value;
    }
    
    /**
     * delta is an amount in BTC. random.nextInt(5) picks one of five coins with equal chance.
     * lastReward keeps the BTC amount even when another coin is credited. The returned text is the
     * credited amount in that coin plus its ticker.
     */
    public String increaseRandomBalance(double delta){
        lastReward = delta;
        switch (random.nextInt(5)){
            case 0: {
                balanceBTC += delta;
                return Utility.formatCrypt(delta) + " BTC";
            }
            case 1:{
                // Converts the BTC amount to ETH through USD. For example, 0.001 BTC with BTC at
                // 6000 and ETH at 300 gives 0.001 × 6000 / 300 = 0.02 ETH.
                delta = delta * priceBTCUSD / priceETHUSD;
                balanceETH += delta;
                return Utility.formatCrypt(delta) + " ETH";
            }
            case 2:{
                delta = delta * priceBTCUSD / priceBCHUSD;
                balanceBCH += delta;
                return Utility.formatCrypt(delta) + " BCH";
            }
            case 3:{
                // The same USD conversion as for ETH, using the LTC price.
                delta = delta * priceBTCUSD / priceLTCUSD;
                balanceLTC += delta;
                return Utility.formatCrypt(delta) + " LTC";
            }
            case 4:{
                // The same conversion again. A small DOGE price makes the credited amount far
                // larger than delta.
                delta = delta * priceBTCUSD / priceDOGEUSD;
                balanceDOGE += delta;
                return Utility.formatCrypt(delta) + " DOGE";
            }
            default:{
                return "";
            }
        }

    }

    public int getSpinCount() {
        return spinCount;
    }

    /**
     * delta may be negative to use up spins. No lower bound is enforced, and lastSpinChange keeps
     * the signed change.
     */
    public void changeSpinCount(int delta) {
        spinCount += delta;
        lastSpinChange = delta;
    }

    /**
     * Records the difference from the previous count. Going from 3 to 5 gives lastSpinChange = 2.
     */
    public void setSpinCount(int spinCount) {
        this.lastSpinChange = spinCount - this.spinCount;
        this.spinCount = spinCount;
    }

    /**
     * Static, and reads the user from App.getCurrentUser() rather than this instance. It is true
     * only if all three conditions hold: the user has not rated, the install is strictly between 6
     * and 48 hours old (3600000 ms is one hour), and the rate widget was last shown more than an
     * hour ago.
     */
    public static boolean showldShowReviewOption(){
        return App.getCurrentUser().notRatedUs &&
                (System.currentTimeMillis() - AwsAppPreferenceManager.getInstance().getTimeInstalled() > 6 * 3600000 &&
                System.currentTimeMillis() - AwsAppPreferenceManager.getInstance().getTimeInstalled() < 48 * 3600000) &&
                System.currentTimeMillis() - AppPreferenceManager.getInstance().getLastRateWidgetShownTime() > 3600000;
    }

    public double getBalanceBTC() {
        return balanceBTC;
    }

    public double getBalanceBCH() {
        return balanceBCH;
    }

    public double getBalanceETH() {
        return balanceETH;
    }

    public double getBalanceLTC() {
        return balanceLTC;
    }

    public double getBalanceDOGE() {
        return balanceDOGE;
    }

    /**
     * These USD getters use the same per-coin products that getUserBalanceInUSD sums.
     */
    public double getBalanceBTCinUsd() {
        return balanceBTC * priceBTCUSD;
    }

    public double getBalanceBCHinUsd() {
        return balanceBCH * priceBCHUSD;
    }

    public double getBalanceETHinUsd() {
        return balanceETH * priceETHUSD;
    }

    public double getBalanceLTCinUsd() {
        return balanceLTC * priceLTCUSD;
    }

    public double getBalanceDOGEinUsd() {
        return balanceDOGE * priceDOGEUSD;
    }

    /**
     * Unlike setBalance, these setters leave lastReward unchanged.
     */
    public void setBalanceBTC(double balanceBTC) {
        this.balanceBTC = balanceBTC;
    }

    public void setBalanceBCH(double balanceBCH) {
        this.balanceBCH = balanceBCH;
    }

    public void setBalanceETH(double balanceETH) {
        this.balanceETH = balanceETH;
    }

    public void setBalanceLTC(double balanceLTC) {
        this.balanceLTC = balanceLTC;
    }

    public void setBalanceDOGE(double balanceDOGE) {
        this.balanceDOGE = balanceDOGE;
    }
}
