/*
 * ButterKnife binding for NoSpinDialogHelper. It fills the target's tvTitle, tvDescr and btnBuy
 * fields from the layout and sends clicks on btnBuy to onBtnBuy. Every lookup uses a findRequired
 * call, so a layout missing one of these ids fails at bind time with a message naming the field.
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

public class NoSpinDialogHelper_ViewBinding<T extends NoSpinDialogHelper> implements Unbinder {
  protected T target;

  private View viewBtnBuy;

  @UiThread
  public NoSpinDialogHelper_ViewBinding(final T target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvDescr = null;
    target.btnBuy = null;

    // The listener is removed from the view itself, not only from the field, so the view no longer
    // reaches the target through the anonymous click handler.
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;

    this.target = null;
  }
}
