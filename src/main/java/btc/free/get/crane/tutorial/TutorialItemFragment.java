/*
 * Base for the tutorial pages; getRootView() returns null until a subclass assigns mRootView in
 * onCreateView.
 */
package btc.free.get.crane.tutorial;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

public abstract class TutorialItemFragment extends Fragment {
    protected ViewGroup mRootView;

    public View getRootView() {
        return mRootView;
    }

}
