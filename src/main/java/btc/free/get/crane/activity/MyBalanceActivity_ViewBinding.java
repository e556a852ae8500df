/*
 * Binds MyBalanceActivity's close icon, five balance texts, total text, margin spacer and chart to
 * the layout, and hooks the close icon to abBackClick through a debounced listener. Unlike the
 * other bindings here, it implements Unbinder directly and owns the target reference.
 */
package btc.free.get.crane.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

public class MyBalanceActivity_ViewBinding<T extends MyBalanceActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
   * cleared.
   */
  protected T target;

  private View abCloseView;

  @UiThread
  public MyBalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // abClose is both a field and a click target, so it is found once, cast, and its view is kept
    // for unbind; the other views only need a typed lookup.
    view = Utils.findRequiredView(source, R.id.abClose, "field 'abClose' and method 'abBackClick'");
    target.abClose = Utils.castView(view, R.id.abClose, "field 'abClose'", ImageView.class);
    abCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abBackClick();
      }
    });
    target.tv1BTC = Utils.findRequiredViewAsType(source, R.id.tv1BTC, "field 'tv1BTC'", TextView.class);
    target.tv1ETH = Utils.findRequiredViewAsType(source, R.id.tv1ETH, "field 'tv1ETH'", TextView.class);
    target.tv1BCH = Utils.findRequiredViewAsType(source, R.id.tv1BCH, "field 'tv1BCH'", TextView.class);
    target.tv1LTC = Utils.findRequiredViewAsType(source, R.id.tv1LTC, "field 'tv1LTC'", TextView.class);
    target.tv1DOGE = Utils.findRequiredViewAsType(source, R.id.tv1DOGE, "field 'tv1DOGE'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.vMargin = Utils.findRequiredView(source, R.id.vMargin, "field 'vMargin'");
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.abClose = null;
    target.tv1BTC = null;
    target.tv1ETH = null;
    target.tv1BCH = null;
    target.tv1LTC = null;
    target.tv1DOGE = null;
    target.tvTotal = null;
    target.vMargin = null;
    target.mChart = null;

    // Detaching the listener drops its captured reference to the activity.
    abCloseView.setOnClickListener(null);
    abCloseView = null;

    this.target = null;
  }
}
