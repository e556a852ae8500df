/*
 * Feeds a RecyclerView with one header row followed by one row per AppInfo. Adapter position 0 is
 * always the bonus header, and position p for p of 1 or more shows appInfos.get(p - 1).
 * getItemViewType picks the row kind from which ad an AppInfo carries, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder hands that ad to its holder. Clicks go back to the
 * caller through the OnAppClickListener and the space click listener. The header's look depends on
 * the isBigSpace and bonusText fields.
 */
package btc.free.get.crane.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.AppInfo;
import btc.free.get.crane.viewholders.NativeApplovinAdViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.List;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.TextUtil;
import serverconfig.great.app.serverconfig.model.CustomAd;

public class AdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int itemWidth = 280;
    private final int itemHeight = 250;
    /**
     * SPACE doubles as the header position that getItemViewType checks; it is also the type for an
     * AppInfo that carries no ad.
     */
    public static final int SPACE = 0;
    public static final int CUSTOM_AD = 6;
    public static final int APPLOVIN_AD = 7;
    public static final int STARTAPP_AD = 10;

    public static final int RESULT = 20;

    private  OnAppClickListener appClickListener;

    private List<AppInfo> appInfos;

    private boolean isBigSpace = false;

    private String bonusText;
    private View.OnClickListener spaceClickListener;

    /**
     * Calls no notify method, so the header shows the new values only the next time it is bound.
     */
    public void setIsBigSpace(boolean isBigSpace, String bonusText) {
        this.isBigSpace = isBigSpace;
        this.bonusText = bonusText;
    }

    public boolean isBigSpace() {
        return isBigSpace;
    }

    public AdAdapter(boolean isBigSpace, String bonusText) {
        this.isBigSpace = isBigSpace;
        this.bonusText = bonusText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Shit.f();
        RecyclerView.ViewHolder viewHolder = null;
        // APPLOVIN_AD and STARTAPP_AD inflate the same item_native layout but wrap it in different
        // holders.
        switch (viewType) {
            case RESULT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_view_holder, parent, false);
                viewHolder = new ResultViewHolder(view);
                break;
            }
            case SPACE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_bottom, parent, false);
                viewHolder = new SpaceBottom(view);
                break;
            }
            case CUSTOM_AD: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_ad_black, parent, false);
                    viewHolder = new CustomAdsViewHolder(view);
                break;
            }
            case APPLOVIN_AD: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_native, parent, false);
                    viewHolder = new NativeApplovinAdViewHolder(view);
                break;
            }
            case STARTAPP_AD: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_native, parent, false);
                    viewHolder = new StartAppAdViewHolder(view);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Shit.f();
        // Every ad row reads appInfos at position - 1, because the header takes position 0.
        switch (getItemViewType(position)) {
            case RESULT: {
                ((ResultViewHolder) holder).bind(bonusText);
                break;
            }
            case SPACE: {
                // Do nothing
                break;
            }
            case CUSTOM_AD: {
                ((CustomAdsViewHolder) holder).bind(appInfos.get(position - 1).customAd);
                break;
            }
            case APPLOVIN_AD: {
                ((NativeApplovinAdViewHolder) holder).bind(appInfos.get(position - 1).applovinNative);
                break;
            }
            case STARTAPP_AD: {
                ((StartAppAdViewHolder) holder).bind(appInfos.get(position - 1).startappNative);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Shit.f();

        int type = SPACE;

        // Position 0 is the header whatever the list holds.
        if(position == SPACE) {
            return RESULT;
        }

        // With 3 items, positions 1 to 3 map to indices 0 to 2. The first non-null ad wins, in the
        // order custom, AppLovin, then StartApp, and an item with none becomes a blank SPACE row.
        if(appInfos.size() > position - 1) {
            AppInfo appInfo = appInfos.get(position - 1);
            if (appInfo.customAd != null) {
                type = CUSTOM_AD;
            } else if (appInfo.applovinNative != null) {
                type = APPLOVIN_AD;
            } else if (appInfo.startappNative != null) {
                type = STARTAPP_AD;
            }
        }

        return type;
    }

    @Override
    public int getItemCount() {
        if(appInfos != null) {
            // The header always counts as one row, so a null list still shows it; 3 items give 4
            // rows.
            return 1 + appInfos.size();
        } else {
            return 1;
        }
    }

    public class SpaceBottom extends RecyclerView.ViewHolder {

        public SpaceBottom(View itemView) {
            super(itemView);
        }
    }


    public class ResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bonus)
        public TextView tv_bonus;
        @BindView(R.id.button2)
        protected Button btn;

        @BindView(R.id.txt_bonus)
        protected TextView txtBonus;

        /**
         * The button takes whatever spaceClickListener holds when the holder is created, so
         * setOnSpaceTouchListener must come before the list is first laid out; later changes do
         * not reach existing holders.
         */
        public ResultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            btn.setOnClickListener(spaceClickListener);
        }

        public void bind(final String bonusText) {
            tv_bonus.setText(bonusText);
            // When isBigSpace is false txtBonus is hidden, also on a recycled holder.
            if(isBigSpace) {
                txtBonus.setVisibility(View.VISIBLE);
                // styleBonusText also sets the space listener on txtBonus, but the line after it
                // replaces that listener. Tapping therefore reports a reward and hides the text,
                // and appClickListener must be set by then.
                styleBonusText();
                txtBonus .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appClickListener.onRewardClicked();
                        txtBonus.setVisibility(View.GONE);
                    }
                });
            } else {
                txtBonus.setVisibility(View.GONE);
            }
        }

        /**
         * Colours the extra_bonus string white and the joining space plus watch_video red. With 5
         * characters each, the message is 11 long: white covers 0 to 5, red covers 5 to 11.
         */
        private void styleBonusText() {
            Shit.f();
            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.white));
            ForegroundColorSpan redSpan = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.red));


            String extraBonus = App.getContext().getResources().getString(R.string.extra_bonus);
            String watchVideo = App.getContext().getResources().getString(R.string.watch_video);
            int splitIndex = extraBonus.length();
            String message = extraBonus + " " + watchVideo;
            Spannable spannable = new SpannableString(message);

            spannable.setSpan(whiteSpan, 0, splitIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(redSpan, splitIndex, message.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // Link movement makes the TextView handle taps on any clickable spans in the text.
            txtBonus.setLinksClickable(true);
            txtBonus.setMovementMethod(LinkMovementMethod.getInstance());

            txtBonus.setText(spannable);
            txtBonus.setOnClickListener(spaceClickListener);
        }
    }

    public class CustomAdsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        protected TextView title;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;
        @BindView(R.id.ivImage)
        protected ImageView ivIcon;
        @BindView(R.id.ivSponsored)
        protected ImageView ivSponsored;


        /**
         * The sponsored mark is tinted white once here, not on each bind.
         */
        public CustomAdsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Shit.f();
            Utility.setDrawableColor(ivSponsored, ivSponsored.getContext().getResources().getColor(R.color.white));

        }

        public void bind(final CustomAd ad) {
            // A null ad leaves every view as it was and sets no click listener.
            if (ad == null) {
                return;
            }
            title.setText(ad.getTitle());
            tvDescr.setText(ad.getDescr());

            // Cancelling first keeps a slower load started for an earlier ad in this recycled row
            // from landing over the new icon.
            Picasso.with(ivIcon.getContext()).cancelRequest(ivIcon);
            // The icon address is the configured domain with the ad's icon path appended as is,
            // without adding a separator.
            Picasso.with(ivIcon.getContext())
                    .load(AwsApp.getLibConfigs().getDomain() + ad.getIcon())
                    .into(ivIcon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the ad's package name; appClickListener must be set before the first
                    // tap.
                    appClickListener.onCustomadClick(ad.packageName);
                }
            });
        }
    }


    public class StartAppAdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ad_mob)
        protected TextView titleTextView;
        @BindView(R.id.tv_ad_description)
        protected TextView descriptionTextView;
        @BindView(R.id.img_icon)
        protected ImageView iconImageView;
        @BindView(R.id.btn_open_ad)
        protected Button installButton;
        @BindView(R.id.container_ad_choices)
        protected ViewGroup adChoicesContainer;
        @BindView(R.id.img_ad)
        protected ImageView adImageView;


        public StartAppAdViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The ad choices container is hidden once for the holder's whole life.
            adChoicesContainer.setVisibility(View.GONE);
        }

        public void bind(final NativeAdDetails ad) {

            // A recycled row drops the older ad's images first; an ad without one shows none.
            Picasso.with(iconImageView.getContext()).cancelRequest(iconImageView);
            if(!TextUtil.isEmpty(ad.getSecondaryImageUrl())) {
                Picasso.with(itemView.getContext())
                        .load(ad.getSecondaryImageUrl())
                        .into(iconImageView);
            } else {
                iconImageView.setImageDrawable(null);
            }



            // Same cancel-then-load pattern as the icon, for the large ad image.
            Picasso.with(adImageView.getContext()).cancelRequest(adImageView);
            if(!TextUtil.isEmpty(ad.getImageUrl())) {
                Picasso.with(adImageView.getContext())
                        .load(ad.getImageUrl())
                        .into(adImageView);
            } else {
                adImageView.setImageDrawable(null);
            }

            titleTextView.setText(ad.getTitle());
            descriptionTextView.setText(ad.getDescription());
            installButton.setText(ad.getInstalls());
            // An impression is sent on every bind, including a rebind after the row scrolls back
            // into view.
            ad.sendImpression(itemView.getContext());

            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap on the install button reports a click for this ad.
                    ad.sendClick(itemView.getContext());
                }
            });
        }

    }


    /**
     * Keeps the caller's list itself, not a copy, so later edits made by the caller need a notify
     * call to show. The add methods below write into this same list.
     */
    public void setAppInfos(List<AppInfo> appInfos) {
        this.appInfos = appInfos;
        notifyDataSetChanged();
    }


    /**
     * The list passed to setAppInfos must be modifiable and non-null before either add method is
     * used. Notified positions add one for the header, like the positions used for binding.
     */
    public void addAppInfoToBeginning(AppInfo appInfo) {
        appInfos.add(0, appInfo);
        // The new first item sits at index 0, which is adapter position 1, just below the header.
        notifyItemInserted(1);
    }

    public void addAppInfo(AppInfo appInfo) {
        appInfos.add(appInfo);
        // After adding, the item sits at index size - 1, which is adapter position size: growing
        // from 3 to 4 items notifies position 4.
        notifyItemInserted(appInfos.size());
    }


    /**
     * onCustomadClick receives the package name of a tapped custom ad; onRewardClicked fires when
     * the extra-bonus text in the header is tapped.
     */
    public interface OnAppClickListener {
        void onCustomadClick(String packageName);
        void onRewardClicked();
    }


    public void setOnAppClickListener(OnAppClickListener listener) {
        this.appClickListener = listener;
    }

    /**
     * Used by the header's button and, briefly, by its bonus text; must be set before the header
     * holder is created.
     */
    public void setOnSpaceTouchListener(View.OnClickListener  listener) {
        this.spaceClickListener = listener;
    }
}
