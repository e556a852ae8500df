/*
 * Binds RatesActivity's WebView, progress views, close icon, ad container and spinner. It attaches
 * debounced listeners: the close icon calls onabCloseClick and the share icon calls shareClicked.
 * The share icon has no field, only a listener, so its view is looked up without a cast. unbind
 * clears the fields, detaches both listeners and drops the target; calling it again throws
 * IllegalStateException.
 */
package btc.free.get.crane.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.angmarch.views.NiceSpinner;

public class RatesActivity_ViewBinding<T extends RatesActivity> implements Unbinder {
  /**
   * Non-null until unbind, when it is cleared and serves as the guard against a second call.
   */
  protected T target;

  private View abCloseView;

  /**
   * Referenced only in unbind, since the share icon has no field on the activity.
   */
  private View shareView;

  @UiThread
  public RatesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The rlProgress field is bound to the pbProgress id; the description string names the field
    // for error messages.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'rlProgress'", RelativeLayout.class);
    target.pbProcessing = Utils.findRequiredViewAsType(source, R.id.pbProcessing, "field 'pbProcessing'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.abClose, "field 'abClose' and method 'onabCloseClick'");
    target.abClose = Utils.castView(view, R.id.abClose, "field 'abClose'", ImageView.class);
    abCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onabCloseClick();
      }
    });
    target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.flAdLayout, "field 'flAdLayout'", FrameLayout.class);
    target.nice_spinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'nice_spinner'", NiceSpinner.class);
    // The description names only the method, since no field uses this id.
    view = Utils.findRequiredView(source, R.id.abShare, "method 'shareClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.rlProgress = null;
    target.pbProcessing = null;
    target.abClose = null;
    target.flAdLayout = null;
    target.nice_spinner = null;

    // Both listeners capture the target, so they are removed before the target reference is
    // dropped.
    abCloseView.setOnClickListener(null);
    abCloseView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
