/*
 * Retrofit interface for the backend calls. Four POST calls send JSON bodies to set the balance,
 * the applied promocode and two time-balance slots, one POST fetches the balance, and a GET
 * fetches prices. Each method returns a Call, and nothing is sent until the caller executes or
 * enqueues it. Because every path starts with "/", Retrofit resolves it against the host root of
 * the base URL and drops any path part the base URL has.
 */
package btc.free.get.crane.rest;

import btc.free.get.crane.rest.body.PullBalanceBody;
import btc.free.get.crane.rest.body.PushBalanceBody;
import btc.free.get.crane.rest.body.PushPromocodeBody;
import btc.free.get.crane.rest.body.PushTimeBalance;
import btc.free.get.crane.rest.response.BalanceResponse;
import btc.free.get.crane.rest.response.PriceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RestService {

    @POST("/api/crane/SetBalance")
    Call<Void> setBalance(@Body PushBalanceBody pushBalanceBody);

    @POST("/api/crane/SetAppliedPromocode")
    Call<Void> setAppliedPromocode(@Body PushPromocodeBody pushPromocodeBody);

    /**
     * A POST even though it only reads; the token and app identifiers travel in the JSON body
     * instead of the query string.
     */
    @POST("/api/crane/GetBalance")
    Call<BalanceResponse> getBalance(@Body PullBalanceBody pullBalanceBody);

    /**
     * Both time-balance setters take the same body type; which slot gets written is decided only
     * by which of the two methods is called.
     */
    @POST("/api/crane/SetTimeBalanceOne")
    Call<Void> setTimeBalanceOne(@Body PushTimeBalance pushTimeBalance);
    @POST("/api/crane/SetTimeBalanceTwo")
    Call<Void> setTimeBalanceTwo(@Body PushTimeBalance pushTimeBalance);

    /**
     * The reply is parsed into PriceResponse, which maps only the BTC, LTC, ETH, DOGE and BCH keys
     * with RUB, USD and EUR values, so any other symbols requested here are dropped.
     */
    @GET("/data/pricemulti")
    Call<PriceResponse> getPrices(@Query("fsyms") String fsyms, @Query("tsyms") String tsyms);

}
