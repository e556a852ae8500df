/*
 * Binds InfoCranebitActivity's back arrow: the constructor fills abBack and forwards its clicks to
 * abBackClick, and unbind undoes both and then clears target.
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

public class InfoCranebitActivity_ViewBinding<T extends InfoCranebitActivity> implements Unbinder {
	protected T target;

	private View viewAbBack;

	@UiThread
	public InfoCranebitActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Throws, with this description in the message, if the layout lacks abBack.
		view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'abBackClick'");
		target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
		viewAbBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.abBackClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target null and throws here.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		target.abBack = null;

		viewAbBack.setOnClickListener(null);
		viewAbBack = null;

		this.target = null;
	}
}
