/*
 * JSON request body for setAppliedPromocode. Gson writes the four public fields under the names in
 * their @SerializedName annotations, so renaming a Java field leaves the wire format alone, while
 * editing an annotation changes it.
 */
package btc.free.get.crane.rest.body;

import com.google.gson.annotations.SerializedName;

public class PushPromocodeBody {
    @SerializedName("app")
    public String app;

    @SerializedName("token")
    public String token;

    @SerializedName("applied_promocode")
    public boolean applied_promocode;

    @SerializedName("promocode")
    public String promocode;

    public PushPromocodeBody(String app, String token, boolean applied_promocode, String promocode) {
        this.app = app;
        this.token = token;
        this.applied_promocode = applied_promocode;
        this.promocode = promocode;
    }
}
