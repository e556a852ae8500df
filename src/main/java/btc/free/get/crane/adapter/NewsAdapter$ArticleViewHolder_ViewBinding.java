/*
 * Puts the article row holder's image, description, title, time and tags views into its fields by
 * id, and nulls all five on unbind. The constructor throws if any id is missing or points at a
 * view of another type. unbind clears target as well, so only the first call succeeds and later
 * calls throw IllegalStateException.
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

public class NewsAdapter$ArticleViewHolder_ViewBinding<T extends NewsAdapter.ArticleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewsAdapter$ArticleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tvTags, "field 'tvTags'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvDescr = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTags = null;

    this.target = null;
  }
}
