/*
 * Sends custom analytics events through Crashlytics Answers for roulette spins, purchases, the
 * low-balance dialog, the daily free-spin dialog and offer clicks. Each public method first checks
 * isDisabled. It then builds a CustomEvent named by one of the EVENT_ constants, attaches
 * attributes under the key constants, and passes it to Answers.getInstance().logCustom. The
 * methods hold no state of their own, and only the spin event reads the current user from App.
 */
package btc.free.get.crane.helper;

import btc.free.get.crane.App;
import btc.free.get.crane.model.User;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class AnalHelper {

    /**
     * Event names passed to the CustomEvent constructor, as distinct from the attribute keys
     * further down.
     */
    public static final String EVENT_ROULETTE_SPIN = "RouletteSpin";
    public static final String EVENT_BUY_SPIN      = "BuySpin";

    public static final String EVENT_BUY_SECRET_1   = "BuySecret1";
    public static final String EVENT_BUY_SECRET_2   = "BuySecret2";
    public static final String EVENT_BUY_SECRET_3   = "BuySecret3";
    public static final String EVENT_BUY_SECRET_X2  = "BuySecretX2_Payment";

    public static final String EVENT_NO_MONEY_DLG_SHOWN = "NoMoneyDlgShown";

    public static final String EVENT_PRESS_OFFER = "OfferCLicked";
    public static final String EVENT_FREE_SPIN_DLG = "DailyFreeSpin";

    public static final String TIME_ON_SCREEN = "TimeOnScreen";

    /**
     * Attribute keys used with putCustomAttribute. Every purchase event reports PRICE and BALANCE
     * under these same names.
     */
    public static final String SPIN_COUNT = "totalSpins";
    public static final String WIN_COUNT  = "totalWins";

    public static final String STRENGTH = "strength";
    public static final String IS_WIN = "isWin";

    public static final String BALANCE = "userBalance";
    public static final String PRICE = "price";

    public static final String SPIN_AMOUNT = "spinBought";

    public static final String WIN_MULTIPLYER = "multiplier";



    public static void onRouletteSpinCalled(boolean isWin, float multiplyer, float strength){
        if (isDisabled())
            return ;

        // The user is used below without a null check, so a current user must exist before a spin
        // is reported.
        User user = App.getCurrentUser();

        // isWin and the multiplier are sent as strings, while the counts and strength are sent as
        // numbers. Strength is scaled by 100 and truncated to an int, so 0.734 becomes 73.
        CustomEvent event = new CustomEvent(EVENT_ROULETTE_SPIN)
            .putCustomAttribute(IS_WIN, "" + isWin)
            .putCustomAttribute(WIN_MULTIPLYER, "" + multiplyer)
            .putCustomAttribute(SPIN_COUNT, user.getSpinCount())
            .putCustomAttribute(WIN_COUNT, user.rouletteWinCount)
            .putCustomAttribute(STRENGTH, (int) (strength * 100));

        Answers.getInstance().logCustom(event);
    }


    public static void onRouletteBuyEvent(int spinAmount, int price, double balance){
        if (isDisabled())
            return ;

        // Balance is sent as text with eight fractional digits, so 0.00012 becomes "0.00012000".
        CustomEvent event = new CustomEvent(EVENT_BUY_SPIN)
                .putCustomAttribute(SPIN_AMOUNT, spinAmount)
                .putCustomAttribute(PRICE, price)
                .putCustomAttribute(BALANCE, String.format("%.8f", balance));

        Answers.getInstance().logCustom(event);
    }


    public static void onRouletteBuySecret1(int price, double balance){
        if (isDisabled())
            return ;

        CustomEvent event = new CustomEvent(EVENT_BUY_SECRET_1)
                .putCustomAttribute(PRICE, price)
                .putCustomAttribute(BALANCE, String.format("%.8f", balance));

        Answers.getInstance().logCustom(event);
    }


    public static void onRouletteBuySecret2(int price, double balance){
        if (isDisabled())
            return ;

        CustomEvent event = new CustomEvent(EVENT_BUY_SECRET_2)
                .putCustomAttribute(PRICE, price)
                .putCustomAttribute(BALANCE, String.format("%.8f", balance));

        Answers.getInstance().logCustom(event);
    }


    public static void onRouletteBuySecret3(int price, double balance){
        if (isDisabled())
            return ;

        CustomEvent event = new CustomEvent(EVENT_BUY_SECRET_3)
                .putCustomAttribute(PRICE, price)
                .putCustomAttribute(BALANCE, String.format("%.8f", balance));

        Answers.getInstance().logCustom(event);
    }


    public static void onRouletteBuySecretX2(int price, double balance){
        if (isDisabled())
            return ;

        CustomEvent event = new CustomEvent(EVENT_BUY_SECRET_X2)
                .putCustomAttribute(PRICE, price)
                .putCustomAttribute(BALANCE, String.format("%.8f", balance));

        Answers.getInstance().logCustom(event);
    }


    /**
     * Reports the balance alone, in the same eight-decimal text form as the purchase events.
     */
    public static void onRouletteNoMoneyDlgShown(double balance){
        if (isDisabled())
            return ;

        CustomEvent event = new CustomEvent(EVENT_NO_MONEY_DLG_SHOWN)
                .putCustomAttribute(BALANCE, String.format("%.8f", balance));

        Answers.getInstance().logCustom(event);
    }


    /**
     * Logs only the event name, with no attributes; onClickOffer works the same way.
     */
    public static void onRouletteFreeSpinDlg(){
        if (isDisabled())
            return ;

        CustomEvent event = new CustomEvent(EVENT_FREE_SPIN_DLG);

        Answers.getInstance().logCustom(event);
    }


    public static void onClickOffer() {
        if (isDisabled())
            return ;

        CustomEvent event = new CustomEvent(EVENT_PRESS_OFFER);

        Answers.getInstance().logCustom(event);
    }



    /**
     * Every event method returns early when this is true. It returns false, so each call is
     * logged.
     */
    private static boolean isDisabled() {
        return false;
    }
}
