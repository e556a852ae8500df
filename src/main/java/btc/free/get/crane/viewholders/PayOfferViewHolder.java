/*
 * Base holder for offer rows. The constructor finds the four views and routes button taps to the
 * callback with this holder. bind fills the views from the model's miner, using miner.icon as a
 * drawable resource id. The attach and detach hooks are empty here, and neither
 * AdmobPayOfferViewHolder nor AppodealPayOfferViewHolder overrides them.
 */
package btc.free.get.crane.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.model.PayModel;

/**
 * An offer-network row: the miner's icon, title, description and button; the button works only
 * while the network is available and reports the click to the callback.
 */
public class PayOfferViewHolder extends RecyclerView.ViewHolder {

    public interface PayOfferViewHolderCallback {
        void onClick(PayOfferViewHolder holder);
    }

    protected ImageView ivIcon;
    protected TextView tvTitle;
    protected TextView tvDescr;
    protected Button btnAction;

    public PayOfferViewHolder(View itemView, final PayOfferViewHolderCallback callback) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvDescr = itemView.findViewById(R.id.tvDescr);
        btnAction = itemView.findViewById(R.id.btnAction);
        // Only the button has a listener, so a tap elsewhere on the row reaches no callback.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(PayOfferViewHolder.this);
            }
        });
    }

    public void bind(PayModel payModel, boolean networkAvailable) {
        ivIcon.setImageResource(payModel.miner.icon);
        tvTitle.setText(payModel.miner.title);
        tvDescr.setText(payModel.miner.descr);
        btnAction.setText(payModel.miner.btnText);
        // The enabled state is set on every bind, so a recycled row follows the network flag
        // passed this time and not an earlier one.
        btnAction.setEnabled(networkAvailable);
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }
}
