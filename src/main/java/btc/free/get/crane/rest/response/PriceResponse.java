/*
 * Gson model for the price query: each coin key maps to a Result of RUB, USD and EUR prices. Coins
 * absent from the reply stay null.
 */
package btc.free.get.crane.rest.response;

import com.google.gson.annotations.SerializedName;

public class PriceResponse {

    @SerializedName("BTC")
    public Result BTC;
    @SerializedName("LTC")
    public Result LTC;
    @SerializedName("ETH")
    public Result ETH;
    @SerializedName("DOGE")
    public Result DOGE;
    @SerializedName("BCH")
    public Result BCH;

    public class Result {
        public float RUB;
        public float USD;
        public float EUR;
    }
}
