/*
 * Binds PayoutHistoryActivity's ad container, back icon and withdrawal button, and attaches
 * debounced click listeners that call abBackClick and onWithrawal. unbind clears the fields and
 * listeners and then the target, so a second call fails with IllegalStateException.
 */
package btc.free.get.crane.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayoutHistoryActivity_ViewBinding<T extends PayoutHistoryActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind, and also serves as the marker that unbinding has not
   * yet happened.
   */
  protected T target;

  private View abBackView;

  private View withdrawView;

  @UiThread
  public PayoutHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'abBackClick'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    abBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abBackClick();
      }
    });
    // The local view variable is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.btWithdrawal, "field 'btWithdrawal' and method 'onWithrawal'");
    target.btWithdrawal = Utils.castView(view, R.id.btWithdrawal, "field 'btWithdrawal'", Button.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithrawal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adView = null;
    target.abBack = null;
    target.btWithdrawal = null;

    // The listeners capture the target, so they are removed to let the activity be collected.
    abBackView.setOnClickListener(null);
    abBackView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;

    this.target = null;
  }
}
