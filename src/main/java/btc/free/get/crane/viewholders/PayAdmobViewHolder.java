package btc.free.get.crane.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import solution.great.lib.helper.GreatSmartBanner;

/**
 * An AdMob row: item_admob_ad's root holds a smart banner, made on the first bind.
 */
public class PayAdmobViewHolder extends RecyclerView.ViewHolder {
    private GreatSmartBanner banner;

    public PayAdmobViewHolder(View itemView) {
        super(itemView);
    }

    public void bind() {
        if (banner == null) {
            banner = GreatSmartBanner.createBanner((ViewGroup) itemView);
        }
    }
}
