/*
 * Request body for a balance push, which Gson writes as JSON keys app, token, money (a double) and
 * spins (an int).
 */
package btc.free.get.crane.rest.body;

import com.google.gson.annotations.SerializedName;

public class PushBalanceBody {
    @SerializedName("app")
    public String app;

    @SerializedName("token")
    public String token;

    @SerializedName("money")
    public double money;

    @SerializedName("spins")
    public int spins;

    public PushBalanceBody(String app, String token, double money, int spins) {
        this.app = app;
        this.token = token;
        this.money = money;
        this.spins = spins;
    }
}
