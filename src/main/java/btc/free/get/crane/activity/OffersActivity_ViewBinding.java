/*
 * Wires OffersActivity's views from the inflated layout. Each required view is looked up by id and
 * cast, failing with the quoted field description if it is missing or of the wrong type. The back
 * icon also gets a debounced click listener that calls abBackClick. unbind reverses this after the
 * parent binding has released its own bindings, clearing each field and detaching the listener.
 */
package btc.free.get.crane.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.view.AppRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OffersActivity_ViewBinding<T extends OffersActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener.
   */
  private View abBackView;

  @UiThread
  public OffersActivity_ViewBinding(T target, View source) {
    // The parent binding handles the views declared on BaseActivity first.
    super(target, source);

    target.llNoInet = Utils.findRequiredViewAsType(source, R.id.llNoInet, "field 'llNoInet'", ViewGroup.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", AppRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.flBallance = Utils.findRequiredViewAsType(source, R.id.flBallance, "field 'flBallance'", LinearLayout.class);
    target.tvBallance = Utils.findRequiredViewAsType(source, R.id.tvBallance, "field 'tvBallance'", TextView.class);
    // vMargin is a plain View, so it needs no cast.
    target.vMargin = Utils.findRequiredView(source, R.id.vMargin, "field 'vMargin'");
    // One lookup serves both the abBack field and its click method, and the description names both
    // for the error message.
    View view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'abBackClick'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    abBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abBackClick();
      }
    });
    target.ivBits = Utils.findRequiredViewAsType(source, R.id.ivBits, "field 'ivBits'", ImageView.class);
    target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.flAdLayout, "field 'flAdLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the fields below can still be cleared if the parent drops
    // its reference.
    OffersActivity target = this.target;
    super.unbind();

    target.llNoInet = null;
    target.rvItems = null;
    target.emptyView = null;
    target.flBallance = null;
    target.tvBallance = null;
    target.vMargin = null;
    target.abBack = null;
    target.ivBits = null;
    target.flAdLayout = null;

    // The listener captures the target, so it is detached to keep the view from holding the
    // activity.
    abBackView.setOnClickListener(null);
    abBackView = null;
  }
}
