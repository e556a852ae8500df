/*
 * Shows a list of PayModel entries in a RecyclerView and picks a row type for each from the
 * model's fields. getItemViewType decides the type. onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder casts and binds it with the same switch, so all three must stay in
 * step. The list is the caller's own, passed in through addPayModel and changed in place by the
 * insert methods. Click callbacks from holders find rows by adapter position. They either fire the
 * miner's listener or remove the row, and removing a rate-us row is reported to
 * PayAdapterCallback.
 */
package btc.free.get.crane.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.model.PayModel;
import btc.free.get.crane.viewholders.AdmobPayOfferViewHolder;
import btc.free.get.crane.viewholders.AppodealPayOfferViewHolder;
import btc.free.get.crane.viewholders.PayAdmobViewHolder;
import btc.free.get.crane.viewholders.PayCustomAdViewHolder;
import btc.free.get.crane.viewholders.PayCustomOfferViewHolder;
import btc.free.get.crane.viewholders.PayOfferViewHolder;
import btc.free.get.crane.viewholders.PayRateUsViewHolder;

import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PayCustomOfferViewHolder.PayCustomOfferViewHolderCallback,
        PayOfferViewHolder.PayOfferViewHolderCallback,
        PayRateUsViewHolder.PayRateUsViewHolderCallback {

    /**
     * View-type ids compared in the switches below. They must stay distinct from each other.
     */
    public static final int FACEBOOK_AD = 1;
    public static final int ADMOB = 5;
    public static final int CUSTOM_AD = 6;
    public static final int APPODEAL_AD = 7;
    public static final int RATE_US = 20;

    public static final int ADMOB_OFFER = 10;
    public static final int APPODEAL_OFFER = 11;
    public static final int OFFER = 12;

    /**
     * May be null, which onRated checks. It is called only after a rate-us row has been removed.
     */
    private PayAdapterCallback callback;


    public interface PayAdapterCallback {
        void onRated();
    }

    /**
     * Null until addPayModel is called. getItemCount treats null as empty, but the insert methods
     * and click handlers call into the list without checking.
     */
    private List<PayModel> payModels;

    /**
     * Handed to both offer-network holders on every bind. Changing it through networkAvailable()
     * rebinds every row.
     */
    private boolean networkAvailable;

    public PayAdapter(PayAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Shit.f();
        switch (viewType) {
            case ADMOB:
                return new PayAdmobViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admob_ad, parent, false));
            case CUSTOM_AD:
                return new PayCustomAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_item, parent, false));

            case ADMOB_OFFER:
                return new AdmobPayOfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_offer_item, parent, false), this);

            case APPODEAL_OFFER:
                return new AppodealPayOfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_offer_item, parent, false), this);

            case OFFER:
                return new PayCustomOfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_item, parent, false), this);
            case RATE_US:
                return new PayRateUsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_item, parent, false), this);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Shit.f();
        switch (getItemViewType(position)) {

            case ADMOB:
                ((PayAdmobViewHolder) holder).bind();
                break;
            case CUSTOM_AD:
                ((PayCustomAdViewHolder) holder).bind(payModels.get(position).appInfo.customAd);
                break;

            case ADMOB_OFFER:
                ((AdmobPayOfferViewHolder) holder).bind(payModels.get(position), networkAvailable);
                break;

            case APPODEAL_OFFER:
                ((AppodealPayOfferViewHolder) holder).bind(payModels.get(position), networkAvailable);
                break;

            case OFFER:
                ((PayCustomOfferViewHolder) holder).bind(payModels.get(position).miner);
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only holders extending PayOfferViewHolder hear about attach and detach. Other rows get
        // just the default behaviour.
        if (holder instanceof PayOfferViewHolder) {
            ((PayOfferViewHolder) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof PayOfferViewHolder) {
            ((PayOfferViewHolder) holder).onViewDetachedFromWindow();
        }
    }

    @Override
    public int getItemViewType(int position) {
        Shit.f();
        PayModel payModel = payModels.get(position);

        if (payModel.miner != null) {
            switch (payModel.miner.type) {
                case PayModel.Miner.TYPE_APPODEAL:
                    return APPODEAL_OFFER;
                case PayModel.Miner.TYPE_ADMOB:
                    return ADMOB_OFFER;
                case PayModel.Miner.OFFER:
                    return OFFER;
            }
        }

        if (payModel.appInfo != null) {
            if (payModel.appInfo.customAd != null) {
                return CUSTOM_AD;
            }
        }

        // 0 skips this block. Any value other than 21 falls through to ADMOB.
        if (payModel.custom != 0) {
            switch (payModel.custom) {
                case PayModel.CUSTOM_RATE_US:
                    return RATE_US;
            }
        }

        return ADMOB;
    }

    public void networkAvailable(boolean networkAvailable) {
        Shit.f();
        this.networkAvailable = networkAvailable;
        // A full refresh is used because the flag affects every offer row at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return payModels == null ? 0 : payModels.size();
    }

    /**
     * Replaces the whole list rather than appending to it, and keeps the caller's reference.
     */
    public void addPayModel(List<PayModel> payModels) {
        this.payModels = payModels;
        notifyDataSetChanged();
    }

    /**
     * Needs addPayModel to have set a list that allows adding. Every existing row moves down one
     * position.
     */
    public void addPayModelToBeginning(PayModel payModel) {
        payModels.add(0, payModel);
        notifyItemInserted(0);
    }

    /**
     * position must be in 0..size, as List.add requires. The row is announced at that index.
     */
    public void addPayModel(int position, PayModel payModel) {
        payModels.add(position, payModel);
        notifyItemInserted(position);
    }

    @Override
    public void onClick(PayOfferViewHolder holder) {
        // getAdapterPosition is negative once the holder is no longer tied to a row, so a stale
        // click does nothing. The row stays in the list; only the miner's listener runs, with a
        // null view.
        if (holder.getAdapterPosition() < 0 || holder.getAdapterPosition() >= payModels.size()) {
            return;
        }

        PayModel payModel = payModels.get(holder.getAdapterPosition());
        if (payModel.miner.listener != null) {
            payModel.miner.listener.onClick(null);
        }
    }

    @Override
    public void onClick(PayCustomOfferViewHolder holder) {
        Shit.f();
        if (holder.getAdapterPosition() < 0 || holder.getAdapterPosition() >= payModels.size()) {
            return;
        }

        // The model is read before removal, because removing shifts the later rows up. The row
        // disappears first and the listener fires afterwards.
        PayModel payModel = payModels.get(holder.getAdapterPosition());
        payModels.remove(holder.getAdapterPosition());
        notifyItemRemoved(holder.getAdapterPosition());
        if (payModel.miner.listener != null) {
            payModel.miner.listener.onClick(null);
        }
    }

    @Override
    public void onRated(PayRateUsViewHolder holder) {
        Shit.f();
        if (holder.getAdapterPosition() < 0 || holder.getAdapterPosition() >= payModels.size()) {
            return;
        }
        // The row is gone from the list before the owner is told through onRated.
        payModels.remove(holder.getAdapterPosition());
        notifyItemRemoved(holder.getAdapterPosition());


        if(callback != null) {
            callback.onRated();
        }
    }
}
