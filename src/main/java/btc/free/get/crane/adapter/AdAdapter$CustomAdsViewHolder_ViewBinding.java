/*
 * Connects the four views of a custom ad row to the fields of an AdAdapter.CustomAdsViewHolder,
 * and clears them again on unbind. The lookups throw if the row layout lacks an id or holds a
 * different view type. A second unbind throws, because the first one sets target to null.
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

public class AdAdapter$CustomAdsViewHolder_ViewBinding<T extends AdAdapter.CustomAdsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdAdapter$CustomAdsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    // The view with id ivImage fills the field ivIcon.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivIcon'", ImageView.class);
    target.ivSponsored = Utils.findRequiredViewAsType(source, R.id.ivSponsored, "field 'ivSponsored'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvDescr = null;
    target.ivIcon = null;
    target.ivSponsored = null;

    this.target = null;
  }
}
