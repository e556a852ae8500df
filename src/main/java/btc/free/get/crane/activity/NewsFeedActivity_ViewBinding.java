/*
 * Binds NewsFeedActivity's list, progress panel, error text, category spinner, back icon and
 * margin spacer on top of the base binding, with the back icon calling abBackClick through a
 * debounced listener. unbind clears those fields after the base unbind and detaches the back
 * icon's listener.
 */
package btc.free.get.crane.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.angmarch.views.NiceSpinner;

public class NewsFeedActivity_ViewBinding<T extends NewsFeedActivity> extends BaseActivity_ViewBinding<T> {
  private View abBackView;

  @UiThread
  public NewsFeedActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    // The layout id pbProgress is bound to the RelativeLayout field rlProgress, so the id and the
    // field name differ.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'abBackClick'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    abBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abBackClick();
      }
    });
    target.vMargin = Utils.findRequiredView(source, R.id.vMargin, "field 'vMargin'");
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the fields can still be cleared if the base resets the shared
    // target.
    NewsFeedActivity target = this.target;
    super.unbind();
    target.rvItems = null;
    target.rlProgress = null;
    target.tvError = null;
    target.spinner = null;
    target.abBack = null;
    target.vMargin = null;

    // Removing the listener releases its reference to the activity.
    abBackView.setOnClickListener(null);
    abBackView = null;
  }
}
