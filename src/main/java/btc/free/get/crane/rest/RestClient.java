package btc.free.get.crane.rest;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    private RestService serverService;
    private RestService restService;

    public RestClient() {
        serverService = create(App.getContext().getString(R.string.server_base_url));
        restService = create(App.getContext().getString(R.string.prices_base_url));
    }

    private static RestService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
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
