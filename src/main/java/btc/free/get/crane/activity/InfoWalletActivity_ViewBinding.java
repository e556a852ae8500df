/*
 * Binds InfoWalletActivity's back arrow and install button. The constructor stores abBack in the
 * activity and sends the two buttons' clicks to abBackClick and onBtnInstallClick. unbind reverses
 * this and then clears target, so it can succeed only once.
 */
package btc.free.get.crane.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoWalletActivity_ViewBinding<T extends InfoWalletActivity> implements Unbinder {
	protected T target;

	private View viewAbBack;

	/**
	 * Kept only so unbind can remove the install button's listener; the activity has no field for
	 * this view.
	 */
	private View viewBtnInstall;

	@UiThread
	public InfoWalletActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'abBackClick'");
		target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
		viewAbBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.abBackClick();
			}
		});
		// Its description names only a method, so the view is looked up but never cast or written
		// to target.
		view = Utils.findRequiredView(source, R.id.btnInstall, "method 'onBtnInstallClick'");
		viewBtnInstall = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnInstallClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		target.abBack = null;

		viewAbBack.setOnClickListener(null);
		viewAbBack = null;
		// The install button's listener also holds target, so it is removed here even though no
		// target field was set for it.
		viewBtnInstall.setOnClickListener(null);
		viewBtnInstall = null;

		this.target = null;
	}
}
