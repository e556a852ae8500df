/*
 * Binds InAppNotificationControl's banner and reward text from a source view, and routes banner
 * clicks to onllNotifClick through a DebouncingOnClickListener. unbind clears both fields and
 * detaches the click listener.
 */
package btc.free.get.crane.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InAppNotificationControl_ViewBinding<T extends InAppNotificationControl> implements Unbinder {
  protected T target;

  private View llNotifView;

  @UiThread
  public InAppNotificationControl_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the description names both for the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.llNotif, "field 'llNotif' and method 'onllNotifClick'");
    target.llNotif = Utils.castView(view, R.id.llNotif, "field 'llNotif'", LinearLayout.class);
    // The raw view is kept here so unbind can still remove the listener after the target's field
    // has been nulled.
    llNotifView = view;
    // The debouncing listener lets a burst of rapid taps produce a single onllNotifClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onllNotifClick();
      }
    });
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llNotif = null;
    target.tvReward = null;

    // Removing the listener ends the anonymous listener's reference to target, so the control is
    // no longer reachable through the view after unbinding.
    llNotifView.setOnClickListener(null);
    llNotifView = null;

    this.target = null;
  }
}
