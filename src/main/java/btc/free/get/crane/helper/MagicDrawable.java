package btc.free.get.crane.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * A state list whose entries are tinted copies of the given drawables, one colour per state.
 */
public class MagicDrawable extends StateListDrawable {

    public static MagicDrawable createCheckBox(Drawable unchecked, int uncheckedColor, Drawable checked, int checkedColor) {
        MagicDrawable drawable = new MagicDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, tint(checked, checkedColor));
        drawable.addState(new int[]{}, tint(unchecked, uncheckedColor));
        return drawable;
    }

    public static MagicDrawable createEnabled(Drawable source, int disabledColor, int enabledColor) {
        MagicDrawable drawable = new MagicDrawable();
        drawable.addState(new int[]{android.R.attr.state_enabled}, tint(source.getConstantState().newDrawable(), enabledColor));
        drawable.addState(new int[]{}, tint(source, disabledColor));
        return drawable;
    }

    private static Drawable tint(Drawable drawable, int color) {
        // setDrawableColor mutates first, so each state keeps its own colour.
        Utility.setDrawableColor(drawable, color);
        return drawable;
    }
}
