/*
 * ButterKnife binding for NoMoneyDialogHelper. It finds btnOk in the layout, stores it in the
 * target's field and routes clicks to btnOkClick. unbind reverses both steps.
 */
package btc.free.get.crane.dilaog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoMoneyDialogHelper_ViewBinding<T extends NoMoneyDialogHelper> implements Unbinder {
  protected T target;

  private View viewBtnOk;

  @UiThread
  public NoMoneyDialogHelper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'btnOkClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of
    // dereferencing the already cleared viewBtnOk.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnOk = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    this.target = null;
  }
}
