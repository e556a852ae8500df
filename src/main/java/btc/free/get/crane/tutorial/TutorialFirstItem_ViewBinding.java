/*
 * Assigns TutorialFirstItem's parent layout from the inflated view and clears it on unbind. The
 * lookup is required, so a layout without the id fails here instead of leaving a null field.
 */
package btc.free.get.crane.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TutorialFirstItem_ViewBinding<T extends TutorialFirstItem> implements Unbinder {
  protected T target;

  @UiThread
  public TutorialFirstItem_ViewBinding(T target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parent = null;

    this.target = null;
  }
}
