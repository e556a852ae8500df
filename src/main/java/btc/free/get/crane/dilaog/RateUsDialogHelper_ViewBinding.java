/*
 * Wires the rate-us dialog helper to its inflated layout. The constructor finds two text views and
 * two buttons by id, stores them in the target's fields, and routes the buttons' clicks to
 * onBtnBuy and btnHistoryClick. unbind reverses all of this and can run only once.
 */
package btc.free.get.crane.dilaog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RateUsDialogHelper_ViewBinding<T extends RateUsDialogHelper> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.btnBuy so unbind can still reach the view to detach its listener
     * after the target's fields are nulled.
     */
    private View viewBtnBuy;

    private View viewBtnHistory;

    @UiThread
    public RateUsDialogHelper_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
        // findRequiredView throws if btnBuy is missing from source, so a layout without it fails
        // at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onBtnBuy'");
        target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
        viewBtnBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHistory, "field 'btnHistory' and method 'btnHistoryClick'");
        target.btnHistory = Utils.castView(view, R.id.btnHistory, "field 'btnHistory'", Button.class);
        viewBtnHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnHistoryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws here, so each binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvDescr = null;
        target.btnBuy = null;
        target.btnHistory = null;

        // Removing the listeners stops late clicks from calling into a target whose view fields
        // are already null.
        viewBtnBuy.setOnClickListener(null);
        viewBtnBuy = null;
        viewBtnHistory.setOnClickListener(null);
        viewBtnHistory = null;

        this.target = null;
    }
}
