/*
 * Connects the exchange screen's layout to an ExchangeActivity. The constructor looks up each
 * required view under source, stores it in the activity's matching field and, for the clickable
 * views, installs a listener that forwards the click to one activity method. unbind reverses all
 * of this: it nulls the activity's fields, detaches every listener and clears target. The two are
 * meant to run in that order and once each; a second unbind throws.
 */
package btc.free.get.crane.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * The type bound lets the same binding serve ExchangeActivity or any subclass of it, since every
 * access goes through T.
 */
public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
	/**
	 * Set in the constructor and nulled as the last step of unbind; unbind treats a null here as
	 * "already cleared".
	 */
	protected T target;

	/**
	 * This and the other view* fields keep the clickable views on the binding itself, so unbind
	 * can still reach them to remove their listeners after it has nulled the matching target
	 * fields.
	 */
	private View viewAbBack;

	private View viewTv1BTC;

	private View viewTv1ETH;

	private View viewTv1BCH;

	private View viewTv1LTC;

	private View viewTv1DOGE;

	private View viewTv2BTC;

	private View viewTv2ETH;

	private View viewTv2BCH;

	private View viewTv2LTC;

	private View viewTv2DOGE;

	private View viewBtnExchange;

	/**
	 * Precondition: source must contain every id bound below, and the call is expected on the UI
	 * thread; the first missing or mistyped view aborts the constructor.
	 */
	@UiThread
	public ExchangeActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description string is what ButterKnife puts into the exception message when the id
		// is absent, naming both the field and the click method that depend on it.
		view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'abBackClick'");
		// castView throws if the found view is not an ImageView, so a layout change to another
		// widget type fails here rather than later at the field.
		target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
		viewAbBack = view;
		// The anonymous listener captures the final target, so clicks keep reaching the activity
		// until unbind removes the listener; DebouncingOnClickListener drops repeat clicks that
		// arrive before the next frame.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.abBackClick();
			}
		});
		// rlProgress only gets a field, with no click handling, so unbind nulls it but has no
		// listener to remove for it.
		target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", SmoothProgressBar.class);
		// The tv1* views form the first currency row; each gets its own handler method, and the
		// names must match the activity exactly or this file fails to compile.
		view = Utils.findRequiredView(source, R.id.tv1BTC, "field 'tv1BTC' and method 'onClick1BTC'");
		target.tv1BTC = Utils.castView(view, R.id.tv1BTC, "field 'tv1BTC'", TextView.class);
		viewTv1BTC = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick1BTC();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv1ETH, "field 'tv1ETH' and method 'onClicktv1ETH'");
		target.tv1ETH = Utils.castView(view, R.id.tv1ETH, "field 'tv1ETH'", TextView.class);
		viewTv1ETH = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicktv1ETH();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv1BCH, "field 'tv1BCH' and method 'onClicktv1BCH'");
		target.tv1BCH = Utils.castView(view, R.id.tv1BCH, "field 'tv1BCH'", TextView.class);
		viewTv1BCH = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicktv1BCH();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv1LTC, "field 'tv1LTC' and method 'onClick1LTC'");
		target.tv1LTC = Utils.castView(view, R.id.tv1LTC, "field 'tv1LTC'", TextView.class);
		viewTv1LTC = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick1LTC();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv1DOGE, "field 'tv1DOGE' and method 'onClick1DOGE'");
		target.tv1DOGE = Utils.castView(view, R.id.tv1DOGE, "field 'tv1DOGE'", TextView.class);
		viewTv1DOGE = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick1DOGE();
			}
		});
		// The tv2* views are the second currency row, bound the same way as the first with
		// separate handlers, so the two rows can be told apart on click.
		view = Utils.findRequiredView(source, R.id.tv2BTC, "field 'tv2BTC' and method 'onClick2BTC'");
		target.tv2BTC = Utils.castView(view, R.id.tv2BTC, "field 'tv2BTC'", TextView.class);
		viewTv2BTC = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick2BTC();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv2ETH, "field 'tv2ETH' and method 'onClicktv2ETH'");
		target.tv2ETH = Utils.castView(view, R.id.tv2ETH, "field 'tv2ETH'", TextView.class);
		viewTv2ETH = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicktv2ETH();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv2BCH, "field 'tv2BCH' and method 'onClicktv2BCH'");
		target.tv2BCH = Utils.castView(view, R.id.tv2BCH, "field 'tv2BCH'", TextView.class);
		viewTv2BCH = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicktv2BCH();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv2LTC, "field 'tv2LTC' and method 'onClicktv2LTC'");
		target.tv2LTC = Utils.castView(view, R.id.tv2LTC, "field 'tv2LTC'", TextView.class);
		viewTv2LTC = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicktv2LTC();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv2DOGE, "field 'tv2DOGE' and method 'onClick2DOGE'");
		target.tv2DOGE = Utils.castView(view, R.id.tv2DOGE, "field 'tv2DOGE'", TextView.class);
		viewTv2DOGE = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick2DOGE();
			}
		});
		// These six text views are only displayed, so they are fetched with findRequiredViewAsType
		// in one step and get no stored view* copy.
		target.tv1Curs = Utils.findRequiredViewAsType(source, R.id.tv1Curs, "field 'tv1Curs'", TextView.class);
		target.tv1UserHas = Utils.findRequiredViewAsType(source, R.id.tv1UserHas, "field 'tv1UserHas'", TextView.class);
		target.tvCrypt1 = Utils.findRequiredViewAsType(source, R.id.tvCrypt1, "field 'tvCrypt1'", TextView.class);
		target.tv2Curs = Utils.findRequiredViewAsType(source, R.id.tv2Curs, "field 'tv2Curs'", TextView.class);
		target.tv2UserHas = Utils.findRequiredViewAsType(source, R.id.tv2UserHas, "field 'tv2UserHas'", TextView.class);
		target.tvCrypt2 = Utils.findRequiredViewAsType(source, R.id.tvCrypt2, "field 'tvCrypt2'", TextView.class);
		// btnExchange is an ImageView, not a Button; the cast below must match the layout's widget
		// type.
		view = Utils.findRequiredView(source, R.id.btnExchange, "field 'btnExchange' and method 'onbtnExchangeClick'");
		target.btnExchange = Utils.castView(view, R.id.btnExchange, "field 'btnExchange'", ImageView.class);
		viewBtnExchange = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onbtnExchangeClick();
			}
		});
		// The two EditTexts and flFrame are bound last; the lookup order doesn't matter, but all
		// of them must be present in the layout.
		target.etReceivedVal = Utils.findRequiredViewAsType(source, R.id.etReceivedVal, "field 'etReceivedVal'", EditText.class);
		target.etExchangableVal = Utils.findRequiredViewAsType(source, R.id.etExchangableVal, "field 'etExchangableVal'", EditText.class);
		target.flFrame = Utils.findRequiredViewAsType(source, R.id.flFrame, "field 'flFrame'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a double unbind: target is null only after a previous unbind has
		// finished.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling every bound field releases the activity's references to the views; the activity
		// must not touch these fields after unbind.
		target.abBack = null;
		target.rlProgress = null;
		target.tv1BTC = null;
		target.tv1ETH = null;
		target.tv1BCH = null;
		target.tv1LTC = null;
		target.tv1DOGE = null;
		target.tv2BTC = null;
		target.tv2ETH = null;
		target.tv2BCH = null;
		target.tv2LTC = null;
		target.tv2DOGE = null;
		target.tv1Curs = null;
		target.tv1UserHas = null;
		target.tvCrypt1 = null;
		target.tv2Curs = null;
		target.tv2UserHas = null;
		target.tvCrypt2 = null;
		target.btnExchange = null;
		target.etReceivedVal = null;
		target.etExchangableVal = null;
		target.flFrame = null;

		// Each listener holds target, so clearing it on the view drops that link; the view* field
		// is then nulled too.
		viewAbBack.setOnClickListener(null);
		viewAbBack = null;
		viewTv1BTC.setOnClickListener(null);
		viewTv1BTC = null;
		viewTv1ETH.setOnClickListener(null);
		viewTv1ETH = null;
		viewTv1BCH.setOnClickListener(null);
		viewTv1BCH = null;
		viewTv1LTC.setOnClickListener(null);
		viewTv1LTC = null;
		viewTv1DOGE.setOnClickListener(null);
		viewTv1DOGE = null;
		viewTv2BTC.setOnClickListener(null);
		viewTv2BTC = null;
		viewTv2ETH.setOnClickListener(null);
		viewTv2ETH = null;
		viewTv2BCH.setOnClickListener(null);
		viewTv2BCH = null;
		viewTv2LTC.setOnClickListener(null);
		viewTv2LTC = null;
		viewTv2DOGE.setOnClickListener(null);
		viewTv2DOGE = null;
		viewBtnExchange.setOnClickListener(null);
		viewBtnExchange = null;

		// Cleared last so that a later unbind hits the guard above.
		this.target = null;
	}
}
