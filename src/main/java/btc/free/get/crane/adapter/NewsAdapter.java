/*
 * Builds a news feed that mixes RSS articles with custom ad rows and shows it in a RecyclerView.
 * The constructor flattens both inputs into one FeedItem list in which every item carries its own
 * view type. getItemViewType, onCreateViewHolder and onBindViewHolder all switch on that type to
 * choose the layout and which holder's bind method to call. Holders report taps through the
 * OnAdapterClick listener, so it must be set before any row is clicked.
 */
package btc.free.get.crane.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.UIHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prof.rssparser.Article;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.CustomAd;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * FeedItem only ever produces TYPE_ARTICLE or TYPE_CUSTOMAD, and only those two have cases in
     * the create and bind switches.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_CUSTOMAD = 1;
    public static final int TYPE_FB_NATIVE = 2;
    public static final int TYPE_APPODEAL_NATIVE = 3;

    public interface OnAdapterClick {
        void onArticle(String url, String title);
        void onCustomadClick(String packageName);
    }

    /**
     * This list is filled once in the constructor and not changed afterwards, so positions stay
     * fixed for the adapter's lifetime.
     */
    private List<FeedItem> items = new ArrayList<>();
    private OnAdapterClick listener;

    public NewsAdapter(List<Article> articles, List<CustomAd> customAds) {
        // The shuffle works in place, so the caller's ad list is reordered too, and a different ad
        // order can result each time an adapter is built.
        if (customAds != null && customAds.size() > 0) {
            Collections.shuffle(customAds);
        }
        int curAdPos = 0;
        int maxAdPos = customAds == null ? 0 : customAds.size();
        // i counts articles from 1, so the check below sees how many articles have been added so
        // far.
        int i = 1;
        Shit.f();
        for (Article article : articles) {
            items.add(FeedItem.create(article));
            // Both tests pass only for multiples of six. For example, 14 articles and 3 ads give
            // articles 1 to 6, an ad, articles 7 to 12, an ad, then articles 13 and 14: 16 items
            // in total, with the third ad unused.
            if (i%3 == 0 && i%6 == 0 && curAdPos < maxAdPos) {
                items.add(FeedItem.create(customAds.get(curAdPos++)));
            }
            i++;
        }
    }

    public void setOnAdapterClick(OnAdapterClick listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ARTICLE: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item, parent, false);
                return new ArticleViewHolder(view);
            }
            case TYPE_CUSTOMAD: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_ad_item, parent, false);
                return new CustomAdsViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int pos = resolvePosition(holder, position);
        Shit.f();
        if (pos < 0) {
            return;
        }
        // The type is read from the same item at pos, so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        switch (getItemViewType(pos)) {
            case TYPE_ARTICLE:
                ((ArticleViewHolder)holder).bind(items.get(pos).article);
                break;
            case TYPE_CUSTOMAD:
                ((CustomAdsViewHolder)holder).bind(items.get(pos).customAd);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the type stored in the FeedItem. A position outside the list throws.
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        Shit.f();
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Same rule as the other adapters: use the holder's adapter position, or the bind position
     * while that is negative.
     */
    private int resolvePosition(RecyclerView.ViewHolder holder, int position) {
        Shit.f();
        int pos = holder.getAdapterPosition();
        if (pos < 0) {
            pos = position;
        }
        return pos;
    }

    protected class CustomAdsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        protected ImageView ivImage;
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;

        private CustomAdsViewHolder(View itemView) {
            super(itemView);
            Shit.f();
            ButterKnife.bind(this, itemView);
        }

        /**
         * The icon URL is the config domain with the ad's icon path appended. A tap reports the
         * ad's package name rather than a link.
         */
        public void bind(final CustomAd customAd) {
            Shit.f();
            tvTitle.setText(customAd.getTitle());
            tvDescr.setText(customAd.getDescr());
            // Cancelling first stops a load started for this view's previous ad from finishing
            // over the new one.
            Picasso.with(itemView.getContext()).cancelRequest(ivImage);
            Picasso.with(ivImage.getContext())
                    .load(AwsApp.getLibConfigs().getDomain() + customAd.getIcon())
                    .into(ivImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCustomadClick(customAd.packageName);
                }
            });
        }
    }

    protected class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        protected ImageView ivImage;
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;
        @BindView(R.id.tvTime)
        protected TextView tvTime;
        @BindView(R.id.tvTags)
        protected TextView tvTags;

        private ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Shit.f();
        }

        public void bind(final Article article) {
            Shit.f();
            String description = article.getDescription();
            // strippedDescription is the description with every img tag removed, used for
            // display; the untouched description is still searched for images.
            String strippedDescription = description;
            if (strippedDescription != null) {
                // The img removal runs on a parsed document. Its re-serialized HTML is what the
                // description view renders.
                Document document = Jsoup.parse(strippedDescription);
                document.select("img").remove();
                strippedDescription = document.toString();
            }
            // The article link is used as the base URI so that absUrl can turn a relative src into
            // a full URL; with no link the base is empty. A null description yields no elements at
            // all.
            Elements elements = description != null ? Jsoup.parse(description,
                    article.getLink() != null ? article.getLink() : "").select("img") : null;
            String imageUrl = article.getImage();
            // The article's own image wins; only when it is null or empty is the first inline img
            // src used, resolved against the article's link. A src that can't be resolved gives no
            // URL, so the placeholder shows.
            if ((imageUrl == null || imageUrl.length() == 0) && elements != null && elements.size() > 0) {
                imageUrl = elements.get(0).absUrl("src");
                if (imageUrl.length() == 0) {
                    imageUrl = null;
                }
            }
            tvTitle.setText(article.getTitle());
            tvDescr.setText(strippedDescription != null ? Html.fromHtml(strippedDescription) : "");

            DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(App.getContext());
            // An item without a date shows no time.
            tvTime.setText(article.getPubDate() != null ? dateFormat.format(article.getPubDate()) : "");
            String tags = "";
            // Categories are joined with ", " and the trailing separator is then cut. Categories a
            // and b build "a, b, " and end as "a, b". With no categories the text stays empty.
            for (String cat : article.getCategories()) {
                tags += cat + ", ";
            }
            if (tags.length() > 2) {
                tags = tags.substring(0, tags.length() - 2);
            }
            tvTags.setText(tags);

            // Cancelling here keeps an image still loading for the row's previous article from
            // replacing this one.
            Picasso.with(itemView.getContext()).cancelRequest(ivImage);
            // A null imageUrl leaves Picasso showing the placeholder. Otherwise the image is
            // center-cropped to the 140 by 100 size that UIHelper.getPixel converts.
            Picasso.with(itemView.getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .resize(UIHelper.getPixel(140.0F), UIHelper.getPixel(100.0F))
                    .placeholder(R.drawable.newsplaceholder)
                    .error(R.drawable.newsplaceholder)
                    .into(ivImage);
            // The captured article, not a position, is used, so a click reports the article this
            // row was bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = article.getLink();
                    listener.onArticle(url, article.getTitle());
                }
            });
        }
    }

    /**
     * One feed row. Exactly one of article or customAd is set, matching viewType, and binding
     * reads only that one.
     */
    private static class FeedItem {
        private Article article;
        private CustomAd customAd;
        private int viewType;

        public static FeedItem create(CustomAd customAd) {
            FeedItem item = new FeedItem();
            item.customAd = customAd;
            item.viewType = TYPE_CUSTOMAD;
            return item;
        }
        public static FeedItem create(Article article) {
            FeedItem item = new FeedItem();
            item.article = article;
            item.viewType = TYPE_ARTICLE;
            return item;
        }
    }
}
