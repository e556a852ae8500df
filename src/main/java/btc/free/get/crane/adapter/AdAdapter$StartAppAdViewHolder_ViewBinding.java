/*
 * Connects the six views of a StartApp native ad row to the fields of an
 * AdAdapter.StartAppAdViewHolder, and clears them on unbind. Each lookup throws an exception
 * naming the field if the id is absent or its view type does not match. Unbinding twice throws,
 * because the first call sets target to null.
 */
package btc.free.get.crane.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdAdapter$StartAppAdViewHolder_ViewBinding<T extends AdAdapter.StartAppAdViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdAdapter$StartAppAdViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
    // The id tv_ad_mob supplies the title view, and img_icon supplies the icon view above.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_ad_mob, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'descriptionTextView'", TextView.class);
    target.installButton = Utils.findRequiredViewAsType(source, R.id.btn_open_ad, "field 'installButton'", Button.class);
    target.adImageView = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'adImageView'", ImageView.class);
    // The ad choices container is typed only as a ViewGroup, so any layout type works for that id.
    target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoicesContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads the target once, so the null check and the clearing below use the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.installButton = null;
    target.adImageView = null;
    target.adChoicesContainer = null;

    this.target = null;
  }
}
