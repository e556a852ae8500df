package btc.free.get.crane.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.model.PayModel;

import com.squareup.picasso.Picasso;

/**
 * A server offer row: the miner's title, description, button text and icon from its URL; a tap on
 * the row or its button is reported to the callback.
 */
public class PayCustomOfferViewHolder extends RecyclerView.ViewHolder {

    public interface PayCustomOfferViewHolderCallback {
        void onClick(PayCustomOfferViewHolder holder);
    }

    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvDescr;
    private Button btnAction;

    public PayCustomOfferViewHolder(View itemView, final PayCustomOfferViewHolderCallback callback) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvDescr = itemView.findViewById(R.id.tvDescr);
        btnAction = itemView.findViewById(R.id.btnAction);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(PayCustomOfferViewHolder.this);
            }
        };
        itemView.setOnClickListener(listener);
        btnAction.setOnClickListener(listener);
    }

    public void bind(PayModel.Miner miner) {
        tvTitle.setText(miner.title);
        tvDescr.setText(miner.descr);
        btnAction.setText(miner.btnText);
        // Cancelling first stops an icon still loading for a previous row from landing here.
        Picasso.with(ivIcon.getContext()).cancelRequest(ivIcon);
        Picasso.with(ivIcon.getContext()).load(miner.iconUrl).into(ivIcon);
    }
}
