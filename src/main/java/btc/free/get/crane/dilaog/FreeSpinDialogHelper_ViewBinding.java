/*
 * ButterKnife binding for FreeSpinDialogHelper. The constructor looks up tvTitle, tvDescr and
 * btnOk in the inflated layout, stores them in the target's public fields and routes clicks on
 * btnOk to onCLick. unbind clears those fields and the click listener, and it throws if called a
 * second time.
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

public class FreeSpinDialogHelper_ViewBinding<T extends FreeSpinDialogHelper> implements Unbinder {
  protected T target;

  private View viewBtnOk;

  @UiThread
  public FreeSpinDialogHelper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    // findRequiredView throws if the layout lacks btnOk, with the quoted field and method names in
    // the message. The view is kept in viewBtnOk so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onCLick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a double tap does not call onCLick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick();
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
    target.btnOk = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    this.target = null;
  }
}
