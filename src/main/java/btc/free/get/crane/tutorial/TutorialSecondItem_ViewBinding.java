/*
 * Assigns TutorialSecondItem's annotated fields from views found in the inflated layout and clears
 * them on unbind. The constructor runs when ButterKnife.bind is called. Every lookup is required,
 * so a layout missing one of the ids fails here instead of leaving a null field.
 */
package btc.free.get.crane.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TutorialSecondItem_ViewBinding<T extends TutorialSecondItem> implements Unbinder {
  protected T target;

  @UiThread
  public TutorialSecondItem_ViewBinding(T target, View source) {
    this.target = target;

    target.etReferer = Utils.findRequiredViewAsType(source, R.id.etReferer, "field 'etReferer'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReferer = null;
    target.ivIcon = null;
    target.parent = null;

    this.target = null;
  }
}
