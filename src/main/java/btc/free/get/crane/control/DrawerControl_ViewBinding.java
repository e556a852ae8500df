/*
 * Fills DrawerControl's four view fields by id from a source view, and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which fails if the view is absent or of another
 * type, naming the quoted field in its message.
 */
package btc.free.get.crane.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerControl_ViewBinding<T extends DrawerControl> implements Unbinder {
  protected T target;

  @UiThread
  public DrawerControl_ViewBinding(T target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.img_header_bg = Utils.findRequiredViewAsType(source, R.id.img_header_bg, "field 'img_header_bg'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvBallanceTop = Utils.findRequiredViewAsType(source, R.id.tvBallanceTop, "field 'tvBallanceTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvItems = null;
    target.img_header_bg = null;
    target.tvId = null;
    target.tvBallanceTop = null;

    // Clearing the target is what marks the binding as released for the check above.
    this.target = null;
  }
}
