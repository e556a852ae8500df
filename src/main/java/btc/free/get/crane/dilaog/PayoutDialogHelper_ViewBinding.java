/*
 * ButterKnife binding for PayoutDialogHelper. It stores tvTitle, tvDescr, btnBuy and btnHistory
 * from the layout in the target, and wires btnBuy to onBtnBuy and btnHistory to onBtnHistory. Each
 * button gets its own DebouncingOnClickListener, and unbind detaches both listeners and clears all
 * four fields.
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

public class PayoutDialogHelper_ViewBinding<T extends PayoutDialogHelper> implements Unbinder {
  protected T target;

  private View viewBtnBuy;

  private View viewBtnHistory;

  @UiThread
  public PayoutDialogHelper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onBtnBuy'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBuy();
      }
    });
    // The local view variable is reused for the second button. viewBtnHistory keeps its own
    // reference so that unbind can detach this listener separately from btnBuy's.
    view = Utils.findRequiredView(source, R.id.btnHistory, "field 'btnHistory' and method 'onBtnHistory'");
    target.btnHistory = Utils.castView(view, R.id.btnHistory, "field 'btnHistory'", Button.class);
    viewBtnHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and checked first, so a repeated unbind throws
    // IllegalStateException before any field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvDescr = null;
    target.btnBuy = null;
    target.btnHistory = null;

    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewBtnHistory.setOnClickListener(null);
    viewBtnHistory = null;

    this.target = null;
  }
}
