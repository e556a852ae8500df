/*
 * Sets fixed review texts in the constructor. The button opens the market listing for this app's
 * own package name and then calls onRated with this holder.
 */
package btc.free.get.crane.viewholders;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.helper.Constants;

/**
 * The rate-us row: its button opens the app's market listing and reports the rating to the
 * callback. It needs no bind; the texts are fixed.
 */
public class PayRateUsViewHolder extends RecyclerView.ViewHolder {

    public interface PayRateUsViewHolderCallback {
        void onRated(PayRateUsViewHolder holder);
    }

    public PayRateUsViewHolder(View itemView, final PayRateUsViewHolderCallback callback) {
        super(itemView);
        ((TextView) itemView.findViewById(R.id.tvTitle)).setText(R.string.review_title);
        ((TextView) itemView.findViewById(R.id.tvDescr)).setText(R.string.review_descr_small);
        Button btnAction = itemView.findViewById(R.id.btnAction);
        btnAction.setText(R.string.review_title);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onRated runs straight after startActivity returns, so it fires whether or not a
                // rating is actually left. If no activity handles the market URL, startActivity
                // throws ActivityNotFoundException and onRated is not reached.
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Constants.MARKET_URL_PREFIX + v.getContext().getPackageName())));
                callback.onRated(PayRateUsViewHolder.this);
            }
        });
    }
}
