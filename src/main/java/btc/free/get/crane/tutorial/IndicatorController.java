/*
 * Moves a page indicator sideways as the tutorial pager scrolls. The constructor binds indicator
 * and vDots from the given root view through ButterKnife, so both ids must exist inside that view.
 */
package btc.free.get.crane.tutorial;

import android.view.View;
import android.widget.FrameLayout;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.helper.Utility;

import butterknife.BindView;
import butterknife.ButterKnife;

public class IndicatorController {
    @BindView(R.id.indicator)
    public View indicator;
    @BindView(R.id.vDots)
    public View vDots;
    public View activity_tutorial;
    public IndicatorController(View activity_tutorial){
        ButterKnife.bind(this, activity_tutorial);
        this.activity_tutorial = activity_tutorial;
    }

    /**
     * The left margin is (position + positionOffset) times UIHelper.getPixel(18f). Example: if
     * that value is 36, then position 1 and offset 0.5 give a margin of 54. The cast requires the
     * indicator's parent to be a FrameLayout.
     */
    public void onPageScrolled(float positionOffset, int position) {
        ((FrameLayout.LayoutParams)indicator.getLayoutParams()).leftMargin = (int) ((position + positionOffset) * UIHelper.getPixel(18f));
        // Changing the margin field in place does not trigger a layout pass by itself, so one is
        // requested here.
        indicator.requestLayout();

        // The same colour is applied again on every scroll callback.
        Utility.setBackgroundColor(vDots, App.getContext().getResources().getColor(R.color.onboadingback));
    }
}
