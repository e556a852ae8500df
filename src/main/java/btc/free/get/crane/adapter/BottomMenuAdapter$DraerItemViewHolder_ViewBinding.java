/*
 * Puts the bottom-menu row holder's icon, title and description views into its fields, and clears
 * those fields again on unbind.
 */
package btc.free.get.crane.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomMenuAdapter$DraerItemViewHolder_ViewBinding<T extends BottomMenuAdapter.DraerItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BottomMenuAdapter$DraerItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the row view or holds another
    // view type. The field name is passed so the message says which one failed.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds, because it clears target and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvText = null;
    target.tvDescr = null;

    this.target = null;
  }
}
