/*
 * Puts the drawer row holder's icon and title views into its fields by id, and nulls them on
 * unbind. A missing id or a view of another type makes the constructor throw. unbind also clears
 * target, so a second call throws IllegalStateException.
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

public class DrawerAdapter$DraerItemViewHolder_ViewBinding<T extends DrawerAdapter.DraerItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DrawerAdapter$DraerItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvText = null;

    this.target = null;
  }
}
