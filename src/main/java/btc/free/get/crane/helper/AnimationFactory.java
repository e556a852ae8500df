/*
 * Builds ready-to-start Android property animators for scaling, sliding, rotating, fading,
 * bouncing, resizing, filling a progress bar and blending background, text and status-bar colors.
 * Each method configures and returns its animator without starting it, so callers can put it into
 * sets, add listeners and call start themselves. Durations come from the shared constants, with
 * three exceptions: slideUpDown and changeHeight use fixed values, and scaleWidth keeps the
 * animator's default. The only shared state is statusBarAnimator, which lets a new status-bar
 * color change cancel one still playing.
 */
package btc.free.get.crane.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * contains different animations, that can be used
 * */
public class AnimationFactory {

    /**
     * Durations in milliseconds, as passed to setDuration.
     */
    public static final long ROTATE_DURATION = 2000;
    public static final long SCALE_DURATION = 300;
    public static final long FILL_BAR_DURATION = 1200;
    public static final long COLOR_CHANGE_ANIMATION = 600;
    public static final long DEFAULT_DURATION = 400;
    public static final long BOUNCE_DURATION = 15;
    public static final long SLIDE_DURATION = 1500;
    public static final long FADE_OUT_DURATION = 2000;
    public static final long FLIGHT_DURATION = 400;



    /**
     * Multiplier between percent and progress-bar units. fillProgress sets the bar's max to 100 *
     * 2 = 200, which gives half-percent steps.
     */
    public static final int PROGRESS_ACCURACY = 2;
    /**
     * Holds the status-bar animator from its start until its end, so changeStatusBarColor can
     * cancel one that is still playing. It is set in the start listener, not when the animator is
     * built.
     */
    private static ValueAnimator statusBarAnimator;

    /**
     * Animates scale on both axes together from fromScale to toScale over SCALE_DURATION. The
     * bounce interpolator makes the view bounce as it reaches toScale.
     */
    public static Animator scaleView(final View view, float fromScale, float toScale){
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale);

        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.setInterpolator(new BounceInterpolator());
        scaleSet.playTogether(scaleX, scaleY);
        scaleSet.setDuration(SCALE_DURATION);
        return scaleSet;
    }


    /**
     * @param to value between 0 and 100 (%)
     * */
    public static ValueAnimator fillProgress(final ProgressBar progress,
                                             final TextView textProgress,
                                             @IntRange(from=0, to=100) int from,
                                             @IntRange(from=0, to=100) int to){
        // Must be set before progress values arrive, because the bar clamps any value above its
        // current max.
        progress.setMax(100 * PROGRESS_ACCURACY);
        // Both ends are scaled to the bar's range, so from = 50, to = 75 animates from 100 up to 150.
        ValueAnimator progressAnimator = ObjectAnimator.ofInt(from * PROGRESS_ACCURACY, to * PROGRESS_ACCURACY);
        progressAnimator.setDuration(FILL_BAR_DURATION);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                progress.setProgress(value);
                // The label divides back to whole percent with integer division, so a bar value of
                // 151 shows as 75%.
                textProgress.setText(String.format("%1d%%", value / PROGRESS_ACCURACY));
            }
        });
        return progressAnimator;
    }

    public static ValueAnimator changeBackgroundColor(final View view, @ColorInt int colorFrom, @ColorInt int colorTo){
        // ArgbEvaluator blends each color channel separately, so the view passes through
        // intermediate colors instead of jumping. The animated value is a boxed Integer, hence the
        // cast below.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo).setDuration(COLOR_CHANGE_ANIMATION);
        colorAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        return colorAnimation;
    }

    /**
     * Resolves both color resources against the view's context and delegates to
     * changeBackgroundColor; changeTextColorRes does the same for text.
     */
    public static ValueAnimator changeBackgroundColorRes(View view, @ColorRes int fromRes, @ColorRes int toRes){
        int colorFrom = ContextCompat.getColor(view.getContext(), fromRes);
        int colorTo = ContextCompat.getColor(view.getContext(), toRes);
        return changeBackgroundColor(view, colorFrom, colorTo);
    }

    public static ValueAnimator changeTextColor(final TextView view, @ColorInt int colorFrom, @ColorInt int colorTo){
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo).setDuration(COLOR_CHANGE_ANIMATION);
        colorAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setTextColor((Integer)animator.getAnimatedValue());
            }
        });
        return colorAnimation;
    }


    public static ValueAnimator changeTextColorRes(TextView view, @ColorRes int fromRes, @ColorRes int toRes){
        int colorFrom = ContextCompat.getColor(view.getContext(), fromRes);
        int colorTo = ContextCompat.getColor(view.getContext(), toRes);
        return changeTextColor(view, colorFrom, colorTo);
    }

    /**
     * Window.setStatusBarColor exists only from API 21, so this must be called on Lollipop or
     * later. changeStatusBarColorRes carries the same requirement.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static ValueAnimator changeStatusBarColor(Activity activity, @ColorInt int colorFrom, @ColorInt int colorTo) {
        // A previous status-bar animation that is still running would keep writing its own color
        // each frame, so it is cancelled and forgotten before the new one is built.
        if (statusBarAnimator != null && (statusBarAnimator.isRunning() || statusBarAnimator.isStarted())){
            statusBarAnimator.cancel();
            statusBarAnimator = null;
        }
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo).setDuration(COLOR_CHANGE_ANIMATION);
        colorAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        final Window window = activity.getWindow();
        // setStatusBarColor only shows if the window draws the system bar background and the
        // status bar is not translucent. These flags change as soon as this method runs, before
        // the animation starts.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                window.setStatusBarColor((Integer)animator.getAnimatedValue());
            }
        });
        colorAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Recorded only once the animator starts, so one that is built but never started
                // is never cancelled by a later call.
                statusBarAnimator = colorAnimation;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared on end. cancel also ends the animator, so a cancelled animator clears
                // this too.
                statusBarAnimator = null;
            }
        });
        return colorAnimation;
    }


    public static ValueAnimator changeStatusBarColorRes(Activity activity, @ColorRes int fromRes, @ColorRes int toRes){
        int colorFrom = ContextCompat.getColor(activity, fromRes);
        int colorTo = ContextCompat.getColor(activity, toRes);
        return changeStatusBarColor(activity, colorFrom, colorTo);
    }

    /**
     * translate view to right from the current position
     * */
    public static ObjectAnimator slideRight(View view, int dist){
        // Start and end are read from the current translation when the animator is built, so a
        // view moved before start jumps back to that position first. For example, translationX 10
        // and dist 40 animate from 10 to 50.
        return ObjectAnimator.ofFloat(view,
                View.TRANSLATION_X,
                view.getTranslationX(),
                view.getTranslationX() + dist)
                .setDuration(SLIDE_DURATION);
    }

    /**
     * translate view to Left from the current position
     * */
    public static ObjectAnimator slideLeft(View view, int dist){
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                view.getTranslationX(),
                view.getTranslationX() - dist)
                .setDuration(SLIDE_DURATION);
    }

    /**
     * translate view to up from the current position
     * */
    public static ObjectAnimator slideUp(View view, int dist){
        // Up means decreasing translationY, since the Android y axis grows downward; slideDown
        // adds dist instead.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                view.getTranslationY(),
                view.getTranslationY() - dist)
                .setDuration(SLIDE_DURATION);
    }

    /**
     * translate view to down from the current position
     * */
    public static ObjectAnimator slideDown(View view, int dist){
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                view.getTranslationY(),
                view.getTranslationY() + dist)
                .setDuration(SLIDE_DURATION);
    }

    /**
     * Only the x scale changes, and no duration is set, so the animator's default duration
     * applies.
     */
    public static ValueAnimator scaleWidth(View view, float fromScale, float toScale){
        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale);
        scaleAnim.setInterpolator(new AccelerateInterpolator());
        return scaleAnim;
    }

    /**
     * translate view from below the current position to above it
     * */
    public static ObjectAnimator slideUpDown(View view, int dist){
        // Sweeps through twice dist in 750 ms. From translationY 0 with dist 20, it jumps to 20 on
        // start and then runs to -20.
        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                view.getTranslationY() + dist, view.getTranslationY() - dist)
                .setDuration(750);
        slideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        return slideAnim;
    }

    public static ValueAnimator changeHeight(final View view, int from, int to){
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to).setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Writes the new height into the view's existing layout params each frame, so the
                // view must have layout params. requestLayout is required for the new height to be
                // measured and drawn.
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = (int) valueAnimator.getAnimatedValue();
                view.requestLayout();
            }
        });
        return valueAnimator;
    }

    public static Animator bounce(View view, float bounceFactor){
        // Distance is a fraction of the current width, so a 200-pixel view with factor 0.05 moves
        // 10 pixels. Before layout the width is 0, and nothing moves.
        int bounceDistance = (int)(view.getWidth() * bounceFactor);
        ObjectAnimator half1 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, bounceDistance).setDuration(BOUNCE_DURATION);
        ObjectAnimator half2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, bounceDistance, -bounceDistance).setDuration(BOUNCE_DURATION * 2);
        ObjectAnimator half3 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -bounceDistance, 0).setDuration(BOUNCE_DURATION);
        AnimatorSet ret = new AnimatorSet();
        // Moves right, across to the left, then back over 15, 30 and 15 ms, 60 ms in all. It
        // always ends at translationX 0, whatever the starting value.
        ret.playSequentially(half1, half2, half3);
        ret.setInterpolator(new LinearInterpolator());
        return ret;
    }

    /**
     * changes roatation from first to second value
     * */
    public static ObjectAnimator rotate(View view, float from, float to){
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(view, View.ROTATION, from, to)
                .setDuration(ROTATE_DURATION);
        rotateAnim.setInterpolator(new LinearInterpolator());
        return rotateAnim;
    }

    public static ObjectAnimator fadeOut(View view){
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f)
                .setDuration(FADE_OUT_DURATION);
        // Squares the elapsed fraction, so fading starts slowly and speeds up. Halfway through,
        // alpha is 1 - 0.25 = 0.75.
        fadeAnim.setInterpolator(new Interpolator() {

                    @Override
                    public float getInterpolation(float x) {
                        return x * x;
                    }
                });
        return fadeAnim;
    }

}
