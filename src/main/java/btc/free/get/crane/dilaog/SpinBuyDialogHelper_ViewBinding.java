/*
 * Connects SpinBuyDialogHelper to its inflated view. The constructor looks up each text view,
 * layout, divider and button by id and writes it into the helper's public fields. It also attaches
 * click listeners that call the matching handler, and keeps each clickable view in a private
 * field. unbind nulls the helper's fields, detaches the listeners through those private fields and
 * clears target, so a second call fails.
 */
package btc.free.get.crane.dilaog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpinBuyDialogHelper_ViewBinding<T extends SpinBuyDialogHelper> implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is how unbind detects a repeat call.
     */
    protected T target;

    /**
     * The seven private view fields mirror the seven clickable buttons. They survive the clearing
     * of the target's fields so unbind can still reach the views.
     */
    private View viewBtnBuy1;

    private View viewBtnBuy5;

    private View viewBtnBuy10;

    private View viewBtnDescrBuySecret1;

    private View viewBtnDescrBuySecret2;

    private View viewBtnDescrBuySecret3;

    private View viewBtnDescrBuyBallancex2;

    @UiThread
    public SpinBuyDialogHelper_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is found as a plain View first, so the same
        // reference can be cast into the field and also given a listener.
        View view;
        // Throws if tvDescrBuy1 is missing or is not a TextView, so a layout change that drops or
        // retypes a view fails at bind time.
        target.tvDescrBuy1 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuy1, "field 'tvDescrBuy1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBuy1, "field 'btnBuy1' and method 'onBuy_1_Click'");
        target.btnBuy1 = Utils.castView(view, R.id.btnBuy1, "field 'btnBuy1'", Button.class);
        viewBtnBuy1 = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession. This
        // matters here because each spin click notifies a purchase and then dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuy_1_Click();
            }
        });
        target.tvDescrBuy5 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuy5, "field 'tvDescrBuy5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBuy5, "field 'btnBuy5' and method 'onBuy_5_Click'");
        target.btnBuy5 = Utils.castView(view, R.id.btnBuy5, "field 'btnBuy5'", Button.class);
        viewBtnBuy5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuy_5_Click();
            }
        });
        target.tvDescrBuy10 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuy10, "field 'tvDescrBuy10'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBuy10, "field 'btnBuy10' and method 'onBuy_10_Click'");
        target.btnBuy10 = Utils.castView(view, R.id.btnBuy10, "field 'btnBuy10'", Button.class);
        viewBtnBuy10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuy_10_Click();
            }
        });
        // Each secret row binds both its offer text and its opened label, which showSecret1Opened
        // and its siblings reveal after a purchase.
        target.tvDescrBuySecret1 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret1, "field 'tvDescrBuySecret1'", TextView.class);
        target.tvDescrBuySecret1Opened = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret1Opened, "field 'tvDescrBuySecret1Opened'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnDescrBuySecret1, "field 'btnDescrBuySecret1' and method 'onBuySecret1'");
        target.btnDescrBuySecret1 = Utils.castView(view, R.id.btnDescrBuySecret1, "field 'btnDescrBuySecret1'", Button.class);
        viewBtnDescrBuySecret1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuySecret1();
            }
        });
        target.tvDescrBuySecret2 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret2, "field 'tvDescrBuySecret2'", TextView.class);
        target.tvDescrBuySecret2Opened = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret2Opened, "field 'tvDescrBuySecret2Opened'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnDescrBuySecret2, "field 'btnDescrBuySecret2' and method 'onBuySecret2'");
        target.btnDescrBuySecret2 = Utils.castView(view, R.id.btnDescrBuySecret2, "field 'btnDescrBuySecret2'", Button.class);
        viewBtnDescrBuySecret2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuySecret2();
            }
        });
        target.tvDescrBuySecret3 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret3, "field 'tvDescrBuySecret3'", TextView.class);
        target.tvDescrBuySecret3Opened = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret3Opened, "field 'tvDescrBuySecret3Opened'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnDescrBuySecret3, "field 'btnDescrBuySecret3' and method 'onBuySecret3'");
        target.btnDescrBuySecret3 = Utils.castView(view, R.id.btnDescrBuySecret3, "field 'btnDescrBuySecret3'", Button.class);
        viewBtnDescrBuySecret3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuySecret3();
            }
        });
        // The x2 container and divider are bound because setupDialog changes their visibility
        // depending on balance and ownership.
        target.llBuyBallancex2 = Utils.findRequiredViewAsType(source, R.id.llBuyBallancex2, "field 'llBuyBallancex2'", LinearLayout.class);
        target.tvDescrBuyBallancex2 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuyBallancex2, "field 'tvDescrBuyBallancex2'", TextView.class);
        target.tvDescrBuyBallancex2Opened = Utils.findRequiredViewAsType(source, R.id.tvDescrBuyBallancex2Opened, "field 'tvDescrBuyBallancex2Opened'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnDescrBuyBallancex2, "field 'btnDescrBuyBallancex2' and method 'onBuy_X2_Click'");
        target.btnDescrBuyBallancex2 = Utils.castView(view, R.id.btnDescrBuyBallancex2, "field 'btnDescrBuyBallancex2'", Button.class);
        viewBtnDescrBuyBallancex2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuy_X2_Click();
            }
        });
        // x2Line is bound as a plain View with no cast, since only its visibility is changed.
        target.x2Line = Utils.findRequiredView(source, R.id.x2Line, "field 'x2Line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every bound field, so the helper must not touch its views after unbind.
        target.tvDescrBuy1 = null;
        target.btnBuy1 = null;
        target.tvDescrBuy5 = null;
        target.btnBuy5 = null;
        target.tvDescrBuy10 = null;
        target.btnBuy10 = null;
        target.tvDescrBuySecret1 = null;
        target.tvDescrBuySecret1Opened = null;
        target.btnDescrBuySecret1 = null;
        target.tvDescrBuySecret2 = null;
        target.tvDescrBuySecret2Opened = null;
        target.btnDescrBuySecret2 = null;
        target.tvDescrBuySecret3 = null;
        target.tvDescrBuySecret3Opened = null;
        target.btnDescrBuySecret3 = null;
        target.llBuyBallancex2 = null;
        target.tvDescrBuyBallancex2 = null;
        target.tvDescrBuyBallancex2Opened = null;
        target.btnDescrBuyBallancex2 = null;
        target.x2Line = null;

        // Listeners are detached through the private copies because the target's button fields
        // were just nulled.
        viewBtnBuy1.setOnClickListener(null);
        viewBtnBuy1 = null;
        viewBtnBuy5.setOnClickListener(null);
        viewBtnBuy5 = null;
        viewBtnBuy10.setOnClickListener(null);
        viewBtnBuy10 = null;
        viewBtnDescrBuySecret1.setOnClickListener(null);
        viewBtnDescrBuySecret1 = null;
        viewBtnDescrBuySecret2.setOnClickListener(null);
        viewBtnDescrBuySecret2 = null;
        viewBtnDescrBuySecret3.setOnClickListener(null);
        viewBtnDescrBuySecret3 = null;
        viewBtnDescrBuyBallancex2.setOnClickListener(null);
        viewBtnDescrBuyBallancex2 = null;

        // Clearing target last makes any later unbind throw at the guard above.
        this.target = null;
    }
}
