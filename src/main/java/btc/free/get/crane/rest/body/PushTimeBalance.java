/*
 * Request body shared by both time-balance endpoints. time_balance is sent as a string, which
 * matches the string time_balance_1 and time_balance_2 fields that BalanceResponse reads back.
 */
package btc.free.get.crane.rest.body;

import com.google.gson.annotations.SerializedName;

public class PushTimeBalance {
    @SerializedName("app")
    public String app;

    @SerializedName("token")
    public String token;

    @SerializedName("time_balance")
    public String time_balance;

    public PushTimeBalance(String app, String token, String time_balance) {
        this.app = app;
        this.token = token;
        this.time_balance = time_balance;
    }
}
