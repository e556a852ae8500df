/*
 * Looks up its four views once in the constructor and hides the ad-choices container for good.
 * bind then fills the views from an AppLovinNativeAd, tracks the impression and installs a fresh
 * click listener on the button.
 */
package btc.free.get.crane.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.squareup.picasso.Picasso;

import serverconfig.great.app.serverconfig.helper.TextUtil;

/**
 * An AppLovin native ad row in item_native: icon, title, description and a button that opens the
 * ad; an impression is reported on every bind.
 */
public class NativeApplovinAdViewHolder extends RecyclerView.ViewHolder {
    private ImageView iconImageView;
    private TextView titleTextView;
    private TextView descriptionTextView;
    private Button installButton;

    public NativeApplovinAdViewHolder(View view) {
        super(view);
        iconImageView = view.findViewById(R.id.img_icon);
        titleTextView = view.findViewById(R.id.tv_ad_mob);
        descriptionTextView = view.findViewById(R.id.tv_ad_description);
        installButton = view.findViewById(R.id.btn_open_ad);
        view.findViewById(R.id.container_ad_choices).setVisibility(View.GONE);
    }

    public void bind(final AppLovinNativeAd ad) {
        // With an empty icon URL, the icon view is left as it is and keeps whatever image it
        // already shows.
        if (!TextUtil.isEmpty(ad.getIconUrl())) {
            // A load still pending for this view is dropped first, so an icon requested by an
            // earlier bind cannot arrive after this one.
            Picasso.with(iconImageView.getContext()).cancelRequest(iconImageView);
            Picasso.with(iconImageView.getContext())
                    .load(ad.getIconUrl())
                    .into(iconImageView);
        }

        titleTextView.setText(ad.getTitle());
        descriptionTextView.setText(ad.getDescriptionText());
        installButton.setText(ad.getCtaText());
        ad.trackImpression();

        // Each bind replaces the listener, and the new one captures this ad, so a tap always opens
        // the ad bound most recently.
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.launchClickTarget(itemView.getContext());
            }
        });
    }
}
