/*
 * Wraps one inflated native-ad layout. The constructor binds its four views through ButterKnife
 * and makes the root visible. bind then fills those views from a StartApp NativeAdDetails. bind
 * reports an impression every time it runs and wires the install button to report a click, so
 * binding the same ad again reports another impression.
 */
package btc.free.get.crane.helper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import serverconfig.great.app.serverconfig.helper.TextUtil;

public class StartapBannerViewHolder {

    @BindView(R.id.img_icon)
    protected ImageView iconImageView;

    @BindView(R.id.tv_ad_mob)
    protected TextView titleTextView;

    @BindView(R.id.tv_ad_description)
    protected TextView descriptionTextView;

    @BindView(R.id.btn_open_ad)
    protected Button installButton;

    private View rootView;

    public StartapBannerViewHolder(View rootView) {
        this.rootView = rootView;
        // Must run before bind, because it fills the @BindView fields, which stay null until then.
        ButterKnife.bind(this, rootView);
        rootView.setVisibility(View.VISIBLE);
    }

    public void bind(final NativeAdDetails ad) {
        // Cancels any pending icon load into this view, so a reused holder doesn't show an
        // older ad's image; an ad without an icon clears it.
        Picasso.with(iconImageView.getContext()).cancelRequest(iconImageView);
        // The ad's secondary image URL serves as the icon, and the load is skipped when that URL
        // is empty.
        if (!TextUtil.isEmpty(ad.getSecondaryImageUrl())) {
            Picasso.with(rootView.getContext())
                    .load(ad.getSecondaryImageUrl())
                    .into(iconImageView);
        } else {
            iconImageView.setImageDrawable(null);
        }

        titleTextView.setText(ad.getTitle());
        descriptionTextView.setText(ad.getDescription());

        // The button label is a fixed string resource, not text from the ad.
        installButton.setText(R.string.tutorial_install);

        ad.sendImpression(rootView.getContext());

        // Setting a new listener replaces the earlier one, so a reused holder reports clicks only
        // for the ad bound last.
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.sendClick(rootView.getContext());
            }
        });
    }
}
