/*
 * Static UI and sharing helpers: they tint drawables and view backgrounds, build check box
 * drawables from app resources, check connectivity, open a plain-text share chooser, draw a string
 * into a bitmap and format numbers to fixed decimals. The methods keep no state of their own. The
 * resource-based ones read the application context from App, while share and shareUrl start the
 * chooser from the caller's Context.
 */
package btc.free.get.crane.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;

public class Utility {

    /**
     * mutate() gives this drawable its own state before tinting, so other drawables loaded from
     * the same resource keep their color; SRC_IN keeps the drawable's alpha shape and replaces its
     * color.
     */
    public static void setDrawableColor(Drawable drawable, int color) {
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The ImageView must already have a drawable, because the result of getDrawable() is used
     * directly.
     */
    public static void setDrawableColor(ImageView imageView, int color) {
        imageView.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The view must have a background set, because getBackground() is used directly.
     */
    public static void setBackgroundColor(View view, int color) {
        view.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Passes the unchecked ring tinted with textColor and the checked circle tinted with
     * settings_scheck_box to MagicDrawable.createCheckBox.
     */
    public static Drawable getCheckBoxDrawable() {
        return MagicDrawable.createCheckBox(App.getContext().getResources().getDrawable(R.drawable.ic_radio_button_unchecked_black_24dp),
                App.getContext().getResources().getColor(R.color.textColor),
                App.getContext().getResources().getDrawable(R.drawable.ic_check_circle_black_24dp),
                App.getContext().getResources().getColor(R.color.settings_scheck_box));
    }


    /**
     * Same as getCheckBoxDrawable, except that the unchecked ring uses the inactive color.
     */
    public static Drawable getCheckBoxDrawableOnboarding() {
        return MagicDrawable.createCheckBox(App.getContext().getResources().getDrawable(R.drawable.ic_radio_button_unchecked_black_24dp),
                App.getContext().getResources().getColor(R.color.inactive),
                App.getContext().getResources().getDrawable(R.drawable.ic_check_circle_black_24dp),
                App.getContext().getResources().getColor(R.color.settings_scheck_box));
    }

    public static boolean hasInternet(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo() gives null, so the result is false; a
        // network that is still connecting counts as available.
        if (netInfo == null || !netInfo.isConnectedOrConnecting())
            return false;
        return true;
    }

    /**
     * The text joins up to three string resources: the start, formatted with the package name; the
     * middle, formatted with the current user's refCode; and the end. Without a referral link the
     * middle is left out and the plain chooser title is used. getCurrentUser() is read in both
     * cases.
     */
    public static void share(Context context, boolean containsReferralLink) {
        Intent sendIntent = new Intent();
        String textStart = context.getResources().getString(R.string.share_text, App.getContext().getPackageName());
        String referralText = context.getResources().getString(R.string.share_text_middle, App.getCurrentUser().refCode);
        String textEnd = context.getResources().getString(R.string.share_text_end);
        String shareText;
        if (containsReferralLink)
            shareText = textStart + referralText + textEnd;
        else shareText = textStart + textEnd;
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        String chooserTitle = App.getContext().getResources().getString(R.string.share_chooser_title);
        Intent shareIntent = Intent.createChooser(sendIntent, containsReferralLink
                ? App.getContext().getResources().getString(R.string.share_chooser_title_with_ref) : chooserTitle);
        // The chooser starts only if some activity handles a plain-text ACTION_SEND; otherwise the
        // method returns and does nothing.
        if (sendIntent.resolveActivity(App.getContext().getPackageManager()) != null)
            context.startActivity(shareIntent);
    }

    /**
     * Follows the same send-and-chooser flow as share, but the url is the whole text and the plain
     * title is always used.
     */
    public static void shareUrl(Context context, String url) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        String chooserTitle = App.getContext().getResources().getString(R.string.share_chooser_title);
        Intent shareIntent = Intent.createChooser(sendIntent, chooserTitle);
        if (sendIntent.resolveActivity(App.getContext().getPackageManager()) != null)
            context.startActivity(shareIntent);
    }

    /**
     * The bitmap fits the text. Width is the measured advance rounded to the nearest pixel, and
     * height runs from ascent to descent. For example, ascent -20.0 and descent 5.3 give baseline
     * 20.0 and height (int)25.8 = 25. An empty string measures 0 wide, and createBitmap rejects a
     * zero width.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(
                Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Drawing at y = baseline puts the top of the tallest glyphs at the bitmap's top edge.
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    public static String format(double toFormat) {
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.2f", toFormat);
    }

    /**
     * Smaller values get more decimals so their digits stay visible: 0.5 gives "0.50", 0.005 gives
     * "0.0050", 0.00005 gives "0.000050" and 0.000001 gives "0.00000100". The thresholds are float
     * literals widened to double, so 0.1 itself is not above 0.1f and prints as "0.1000". Zero and
     * negative values get eight decimals.
     */
    public static String formatCrypt(double toFormat) {
        if (toFormat > 0.1f)
            return String.format("%.2f", toFormat);
        if (toFormat > 0.001f)
            return String.format("%.4f", toFormat);
        if (toFormat > 0.00001f)
            return String.format("%.6f", toFormat);
        return String.format("%.8f", toFormat);
    }

    public static String formatCryptMax(double toFormat) {
        // Always nine decimals, one more than formatCrypt's most.
        return String.format("%.9f", toFormat);
    }
}
