/*
 * Connects the views of the web page screen to the fields of a WebViewActivity and routes three
 * toolbar taps to its methods. The constructor fills the fields from the inflated layout and
 * attaches the click listeners. unbind later clears the same fields and listeners, and it may run
 * only once per binding.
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
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Views that were given click listeners are kept here so unbind can detach them again.
   */
  private View abCloseView;

  private View abShareView;

  private View abBackView;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or holds another
    // view type, so the layout ids and the field types must stay in step.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'rlProgress'", RelativeLayout.class);
    target.pbProcessing = Utils.findRequiredViewAsType(source, R.id.pbProcessing, "field 'pbProcessing'", ProgressBar.class);
    // abClose is both a field and a click target, so the view is fetched once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.abClose, "field 'abClose' and method 'onabCloseClick'");
    target.abClose = Utils.castView(view, R.id.abClose, "field 'abClose'", ImageView.class);
    abCloseView = view;
    // ButterKnife's debouncing listener drops a rapid repeat tap before forwarding the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onabCloseClick();
      }
    });
    target.abName = Utils.findRequiredViewAsType(source, R.id.abName, "field 'abName'", TextView.class);
    target.abNameUrl = Utils.findRequiredViewAsType(source, R.id.abNameUrl, "field 'abNameUrl'", TextView.class);
    target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.flAdLayout, "field 'flAdLayout'", FrameLayout.class);
    // abShare and abBack have no fields; they only receive listeners.
    view = Utils.findRequiredView(source, R.id.abShare, "method 'shareClicked'");
    abShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.abBack, "method 'onBackBtnClick'");
    abBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.rlProgress = null;
    target.pbProcessing = null;
    target.abClose = null;
    target.abName = null;
    target.abNameUrl = null;
    target.flAdLayout = null;

    // Removing the listeners drops their references to the activity.
    abCloseView.setOnClickListener(null);
    abCloseView = null;
    abShareView.setOnClickListener(null);
    abShareView = null;
    abBackView.setOnClickListener(null);
    abBackView = null;

    this.target = null;
  }
}
