/*
 * Behaves exactly as PayOfferViewHolder; the constructor only passes the view and callback up.
 */
package btc.free.get.crane.viewholders;

import android.view.View;

public class AdmobPayOfferViewHolder extends PayOfferViewHolder {

    public AdmobPayOfferViewHolder(View itemView, PayOfferViewHolderCallback callback) {
        super(itemView, callback);
    }
}
