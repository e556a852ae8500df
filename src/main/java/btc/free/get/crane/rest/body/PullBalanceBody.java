/*
 * Request body for a balance pull, which Gson writes as JSON with the keys app and token.
 */
package btc.free.get.crane.rest.body;

import com.google.gson.annotations.SerializedName;

public class PullBalanceBody {
    @SerializedName("app")
    public String app;

    @SerializedName("token")
    public String token;

    public PullBalanceBody(String app, String token) {
        this.app = app;
        this.token = token;
    }
}
