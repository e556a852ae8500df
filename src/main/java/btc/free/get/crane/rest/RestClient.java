/*
 * Builds two Retrofit clients for the same RestService interface, both converting bodies with
 * Gson. One targets the server base URL on an OkHttpClient that runs one request at a time. The
 * other targets the prices base URL on a default OkHttpClient. Both URLs come from string
 * resources through App.getContext(), so the App context must be ready before construction.
 */
package btc.free.get.crane.rest;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    private RestService serverService;
    private RestService restService;

    public RestClient() {
        // One backend call at a time, in the order made: a push lands before the pull that follows it.
        Dispatcher inOrder = new Dispatcher();
        inOrder.setMaxRequests(1);
        serverService = create(App.getContext().getString(R.string.server_base_url), new OkHttpClient.Builder().dispatcher(inOrder).build());
        restService = create(App.getContext().getString(R.string.prices_base_url), new OkHttpClient());
    }

    private static RestService create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RestService.class);
    }

    public RestService getServerService() {
        return serverService;
    }

    public RestService getRestService() {
        return restService;
    }
}
