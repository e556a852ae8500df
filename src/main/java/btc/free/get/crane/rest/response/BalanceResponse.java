/*
 * Gson model for the getBalance reply: a success flag plus a nested Result holding money, spins,
 * promocode, the two time-balance strings and the applied-promocode flag. JSON keys that are
 * missing leave 0, false or null, and result itself is null when absent.
 */
package btc.free.get.crane.rest.response;

import com.google.gson.annotations.SerializedName;

public class BalanceResponse {
    @SerializedName("result")
    public Result result;
    @SerializedName("success")
    public boolean success;

    public class Result {
        @SerializedName("money")
        public double money;
        @SerializedName("spins")
        public int spins;

        @SerializedName("promocode")
        public String promocode;

        @SerializedName("time_balance_1")
        public String time_balance_1;

        @SerializedName("time_balance_2")
        public String time_balance_2;
        @SerializedName("applied_promocode")
        public boolean applied_promocode;
    }
}
