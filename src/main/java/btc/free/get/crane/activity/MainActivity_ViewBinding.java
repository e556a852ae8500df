/*
 * Binds MainActivity's action-bar icons, reward buttons, ad container, drawer, bottom menu,
 * offline panel and pie chart to their layout views, after the base binding has bound its own
 * views. Each of the eight clickable views is looked up, cast into the activity's field, kept in a
 * private field here and given a debounced listener that calls one activity method. unbind first
 * clears every activity field this class set, then detaches and drops each stored listener view.
 */
package btc.free.get.crane.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import btc.free.get.crane.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These eight fields hold the same View objects given to the activity's fields, so unbind can
   * still remove the click listeners after the activity fields are cleared.
   */
  private View abOffersView;

  private View abShareView;

  private View abDollarView;

  private View abMenuView;

  private View cranBitsButtonView;

  private View spinsButtonView;

  private View spinsTimerButtonView;

  private View cranBitsTimerButtonView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so its views are bound before this class adds its own.
    super(target, source);

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is not
    // in source, so a missing layout id fails at bind time rather than as a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.abOffers, "field 'abOffers' and method 'onOffersClick'");
    // castView checks that the same view is an ImageView and throws with the field description if
    // it is not.
    target.abOffers = Utils.castView(view, R.id.abOffers, "field 'abOffers'", ImageView.class);
    abOffersView = view;
    // The debouncing listener drops further clicks on any debounced view until a runnable it posts
    // to the main thread has run, so a quick double tap calls onOffersClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.abShare, "field 'abShare' and method 'shareClicked'");
    target.abShare = Utils.castView(view, R.id.abShare, "field 'abShare'", ImageView.class);
    abShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.abDollar, "field 'abDollar' and method 'onPayoutClick'");
    target.abDollar = Utils.castView(view, R.id.abDollar, "field 'abDollar'", ImageView.class);
    abDollarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayoutClick();
      }
    });
    // vMargin has no click handler and is stored as a plain View, so no cast is needed.
    target.vMargin = Utils.findRequiredView(source, R.id.vMargin, "field 'vMargin'");
    view = Utils.findRequiredView(source, R.id.abMenu, "field 'abMenu' and method 'onMenuClicked'");
    target.abMenu = Utils.castView(view, R.id.abMenu, "field 'abMenu'", ImageView.class);
    abMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    // The reward buttons pair up by number: the cran-bits button calls onGetReward1 and its timer
    // button calls onCover1Click, while the spins button calls onGetReward2 and its timer button
    // calls onCover2Click (these two are bound below in the opposite order).
    view = Utils.findRequiredView(source, R.id.btngetCranBits, "field 'btngetCranBits' and method 'onGetReward1'");
    target.btngetCranBits = Utils.castView(view, R.id.btngetCranBits, "field 'btngetCranBits'", Button.class);
    cranBitsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetReward1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetSpins, "field 'btnGetSpins' and method 'onGetReward2'");
    target.btnGetSpins = Utils.castView(view, R.id.btnGetSpins, "field 'btnGetSpins'", Button.class);
    spinsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetReward2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetSpinsTimer, "field 'btnGetSpinsTimer' and method 'onCover2Click'");
    target.btnGetSpinsTimer = Utils.castView(view, R.id.btnGetSpinsTimer, "field 'btnGetSpinsTimer'", Button.class);
    spinsTimerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCover2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btngetCranBitsTimer, "field 'btngetCranBitsTimer' and method 'onCover1Click'");
    target.btngetCranBitsTimer = Utils.castView(view, R.id.btngetCranBitsTimer, "field 'btngetCranBitsTimer'", Button.class);
    cranBitsTimerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCover1Click();
      }
    });
    // The remaining views have no handlers, and findRequiredViewAsType does the lookup and the
    // type check in one call.
    target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.flAdLayout, "field 'flAdLayout'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.bottomMenuRv = Utils.findRequiredViewAsType(source, R.id.bottomMenuRv, "field 'bottomMenuRv'", RecyclerView.class);
    target.llNoInet = Utils.findRequiredViewAsType(source, R.id.llNoInet, "field 'llNoInet'", ViewGroup.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so these fields can still be cleared if
    // the base unbind resets the shared reference.
    T target = this.target;
    super.unbind();
    target.abOffers = null;
    target.abShare = null;
    target.abDollar = null;
    target.vMargin = null;
    target.abMenu = null;
    target.btngetCranBits = null;
    target.btnGetSpins = null;
    target.btnGetSpinsTimer = null;
    target.btngetCranBitsTimer = null;
    target.flAdLayout = null;
    target.mDrawerLayout = null;
    target.navigationView = null;
    target.bottomMenuRv = null;
    target.llNoInet = null;
    target.mChart = null;

    // Setting each listener to null removes the view's link to the anonymous listener, which
    // captures the activity, before the stored view is dropped.
    abOffersView.setOnClickListener(null);
    abOffersView = null;
    abShareView.setOnClickListener(null);
    abShareView = null;
    abDollarView.setOnClickListener(null);
    abDollarView = null;
    abMenuView.setOnClickListener(null);
    abMenuView = null;
    cranBitsButtonView.setOnClickListener(null);
    cranBitsButtonView = null;
    spinsButtonView.setOnClickListener(null);
    spinsButtonView = null;
    spinsTimerButtonView.setOnClickListener(null);
    spinsTimerButtonView = null;
    cranBitsTimerButtonView.setOnClickListener(null);
    cranBitsTimerButtonView = null;
  }
}
