/*
 * Adds no behaviour to PayOfferViewHolder; construction hands the view and callback straight up.
 */
package btc.free.get.crane.viewholders;

import android.view.View;

public class AppodealPayOfferViewHolder extends PayOfferViewHolder {

    public AppodealPayOfferViewHolder(View itemView, PayOfferViewHolderCallback callback) {
        super(itemView, callback);
    }
}
