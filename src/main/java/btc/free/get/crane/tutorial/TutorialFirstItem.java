/*
 * Builds a tutorial page. It inflates the layout, binds its views through ButterKnife and paints
 * the parent layout with a BackDrawable made from TutorialPathProvider.provideFirst().
 */
package btc.free.get.crane.tutorial;

import android.graphics.Path;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.UIHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TutorialFirstItem extends TutorialItemFragment  {
    @BindView(R.id.parent)
    protected LinearLayout parent;

    public static TutorialFirstItem newInstance() {
        return new TutorialFirstItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is stored in the inherited mRootView so getRootView() can return it.
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_fisrt, container, false);
        ButterKnife.bind(this, mRootView);
        Shit.f();
        applyBackground();
        return mRootView;
    }


    private void applyBackground() {
        Path p = TutorialPathProvider.provideFirst();
        BackDrawable backDrawable = new BackDrawable(p);
        parent.setBackground(backDrawable);
        // A top padding of 32% of the screen height pushes the content down; on a 2500px-high
        // screen that is (int)(0.32 * 2500) = 800px.
        parent.setPadding(0, (int) (0.32f * UIHelper.getH()), 0, 0);
    }
}
