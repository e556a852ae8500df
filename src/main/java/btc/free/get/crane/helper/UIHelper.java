/*
 * Static helpers that answer from one stored context: screen width and height, dp-to-pixel
 * conversion and status bar height, plus hiding the soft keyboard. Every method except
 * hideKeyboard reads the stored context, so each of them throws a NullPointerException if called
 * before init.
 */
package btc.free.get.crane.helper;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen sizes and conversions from the context given to init, which App calls at start.
 */
public class UIHelper {
    private static Context context;

    public static void init(Context context) {
        UIHelper.context = context;
    }

    public static int getW() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getH() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getPixel(float dp) {
        // The cast truncates toward zero: 1.5 dp at density 1.5 gives 2.25 and so 2 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the platform defines no such dimension, and the height is then reported
        // as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
