/*
 * Builds the PayAdapter's item list from offers loaded through AwsApp. On construction it shuffles
 * the offers and picks up to five that are unclicked and were shown fewer than four times. Each
 * pick becomes a PayModel and counts as one showing. Clicking an offer marks it clicked, saves it
 * through OffersHelper, and passes its URL and required seconds to the callback. That callback can
 * only be set after construction, so it is read at click time, not when the models are built.
 */
package btc.free.get.crane.control;

import android.content.Context;
import android.view.View;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.adapter.PayAdapter;
import btc.free.get.crane.model.PayModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.modelhelper.OffersHelper;

public class PayAdapterLogic {

    public interface PayAdapterLogicCallback{
        /**
         * In the shown caller, name receives the offer's URL, not its title.
         */
        void onOfferClicked(String name, int seconds);
    }

    private PayAdapter adapter;
    private Context context;
    private Random random = new Random();
    private PayAdapterLogicCallback callback;

    public PayAdapterLogic(Context context,PayAdapter.PayAdapterCallback parentCallback){

        this.context = context;
        Shit.f();
        this.adapter = new PayAdapter(parentCallback);
        ArrayList<PayModel> data = new ArrayList<>();
        addOfferModels(data);
        adapter.addPayModel(data);
    }

    /**
     * Returns how many models were added; the constructor ignores the result.
     */
    private int addOfferModels(List<PayModel> data) {

        int count = 0;

        List<Offer> offers = AwsApp.getOffers();

        if (offers != null && offers.size() > 0) {
            // Shuffling randomizes which eligible offers fill the five slots on each build.
            Collections.shuffle(offers);

            // at most 5 offers that were shown fewer than 4 times and not clicked yet
            for (Offer offer : offers) {

                // An offer qualifies only with a shown count of 0 to 3 and no click; e.g. an offer
                // shown 4 times, or already clicked, is skipped.
                if (!(offer.getShownCount() < 4 && !offer.getIsClicked())) continue;

                // The cap is checked after the filter, so skipped offers never use up one of the
                // five slots.
                if (count >= 5) break;

                String offerNumber = App.getContext().getResources().getString(R.string.offer_number);
                // count is pre-incremented, so numbering starts at 1; e.g. the second eligible
                // offer's title is the offer_number text, then "2 ", then the offer title.
                String title = offerNumber + (++count) + " " + offer.title;

                // The offer's icon path is appended to the configured domain to form the icon URL.
                PayModel model = createOfferModel(
                        offer,
                        title,
                        offer.descr,
                        offer.btnText,
                        AwsApp.getLibConfigs().getDomain() + offer.getIcon(),
                        offer.getUrl()
                );

                data.add(model);
            }
        }
        return count;
    }

    public PayAdapter getAdapter() {
        return adapter;
    }

    public void networkAvailable(boolean available){
        adapter.networkAvailable(available);
    }

    private PayModel createOfferModel(final Offer offer, String title, String desc, String actionBtnText, String iconUrl, final String url) {

        PayModel payModel = PayModel.createOfferMiner(PayModel.Miner.OFFER, title, desc, actionBtnText, iconUrl, url);

        payModel.miner.listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any failure while marking or saving the click is swallowed, so the callback
                // below still runs.
                try {
                    offer.setIsClicked(true);
                    OffersHelper.update(offer);
                } catch (Throwable e) {
                }
                // With no callback set, a click only records the offer as clicked.
                if(callback !=null){
                    callback.onOfferClicked(url,offer.getSecondsMustBeSpend());
                }

            }
        };

        // The shown count rises when the model is built, not when it is displayed, and is saved at
        // once; after four builds the offer no longer qualifies.
        offer.setShownCount(offer.getShownCount() + 1);
        OffersHelper.update(offer);

        return payModel;
    }

    public void setCallback(PayAdapterLogicCallback callback){
        this.callback = callback;
    }
}
