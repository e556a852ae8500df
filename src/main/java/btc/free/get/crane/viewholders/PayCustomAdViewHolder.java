/*
 * Finds its views once and fixes the button label to the install string. bind sets the ad's title
 * and description and loads its icon from the configured domain followed by the ad's icon path. It
 * then puts one shared listener on both the whole row and the button, so either tap opens the same
 * market listing.
 */
package btc.free.get.crane.viewholders;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.helper.Constants;

import com.squareup.picasso.Picasso;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.CustomAd;

/**
 * A custom ad row: title, description and icon; a tap opens the ad's market listing.
 */
public class PayCustomAdViewHolder extends RecyclerView.ViewHolder {
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvDescr;
    private Button btnAction;

    public PayCustomAdViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvDescr = itemView.findViewById(R.id.tvDescr);
        btnAction = itemView.findViewById(R.id.btnAction);
        btnAction.setText(R.string.tutorial_install);
    }

    public void bind(final CustomAd ad) {
        tvTitle.setText(ad.getTitle());
        tvDescr.setText(ad.getDescr());
        Picasso.with(ivIcon.getContext()).cancelRequest(ivIcon);
        Picasso.with(ivIcon.getContext())
                .load(AwsApp.getLibConfigs().getDomain() + ad.getIcon())
                .into(ivIcon);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market URL is MARKET_URL_PREFIX followed by the ad's package name. The
                // listener captures the bound ad, and the next bind replaces it.
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Constants.MARKET_URL_PREFIX + ad.packageName)));
            }
        };
        itemView.setOnClickListener(listener);
        btnAction.setOnClickListener(listener);
    }
}
