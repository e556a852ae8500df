/*
 * Puts the custom ad row holder's image, description and title views into its fields by id, and
 * nulls them on unbind. The constructor throws if an id is missing or the view has another type. A
 * second unbind throws IllegalStateException because the first one already cleared target.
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

public class NewsAdapter$CustomAdsViewHolder_ViewBinding<T extends NewsAdapter.CustomAdsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewsAdapter$CustomAdsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvDescr = null;
    target.tvTitle = null;

    this.target = null;
  }
}
