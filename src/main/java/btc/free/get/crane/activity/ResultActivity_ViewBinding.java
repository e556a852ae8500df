/*
 * Binds the result screen's list, list container and root layout onto a ResultActivity. None of
 * these views gets a listener; taps are handled by the adapter. unbind only clears the three
 * fields and the target, and fails if it has already run.
 */
package btc.free.get.crane.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResultActivity_ViewBinding<T extends ResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResultActivity_ViewBinding(T target, View source) {
    // Stored so unbind can later clear the fields on this same activity.
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    target.adsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_ads, "field 'adsRecyclerView'", RecyclerView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", FrameLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent_result, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adsRecyclerView = null;
    target.listContainer = null;
    target.parent = null;

    this.target = null;
  }
}
