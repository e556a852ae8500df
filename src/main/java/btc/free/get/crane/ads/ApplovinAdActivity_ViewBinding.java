/*
 * Links the close icon, counter text and progress bar of an ApplovinAdActivity to its fields, and
 * sends close-icon clicks to ivCloseClick. unbind undoes all of this. The required lookups fail if
 * an id is missing from the layout or has the wrong view type, and the quoted descriptions name
 * the field in that error.
 */
package btc.free.get.crane.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplovinAdActivity_ViewBinding<T extends ApplovinAdActivity> implements Unbinder {
    protected T target;
    private View closeButtonView;

    @UiThread
    public ApplovinAdActivity_ViewBinding(final T target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'ivCloseClick'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        // Kept so unbind can remove the click listener later.
        closeButtonView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so
        // ivCloseClick is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivCloseClick();
            }
        });
        target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_ad, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivClose = null;
        target.tvCounter = null;
        target.progressBar = null;

        // The listener is detached so the view no longer holds on to the activity.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        this.target = null;
    }
}
