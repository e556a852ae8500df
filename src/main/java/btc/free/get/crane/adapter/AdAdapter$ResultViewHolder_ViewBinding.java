/*
 * Connects the header row's bonus text, button and extra-bonus text to the fields of an
 * AdAdapter.ResultViewHolder, and clears them on unbind. Each lookup throws when an id is missing
 * or has the wrong view type.
 */
package btc.free.get.crane.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdAdapter$ResultViewHolder_ViewBinding<T extends AdAdapter.ResultViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdAdapter$ResultViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tv_bonus'", TextView.class);
    // The view with id button2 fills the field btn, which the holder wires to the space click
    // listener.
    target.btn = Utils.findRequiredViewAsType(source, R.id.button2, "field 'btn'", Button.class);
    target.txtBonus = Utils.findRequiredViewAsType(source, R.id.txt_bonus, "field 'txtBonus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bonus = null;
    target.btn = null;
    target.txtBonus = null;

    this.target = null;
  }
}
