// Stand-in for the maker's offer wall service (not served): keeps its settings and callback; open shows a toast
// that says so, with the balance that the app's callback gives, instead of a wall.
package serverconfig.great.app.serverconfig.helper.loco;

import android.app.Activity;
import android.widget.Toast;

public class LocoMotif {

    public interface LocoRewardCallback {
        int getMyBalance();

        void onTotalReward(int totalReward, int deltaReward);
    }

    private final Builder builder;

    private LocoMotif(Builder builder) {
        this.builder = builder;
    }

    public static LocoMotif create(Builder builder) {
        return new LocoMotif(builder);
    }

    public void open(Activity activity) {
        Toast.makeText(activity, "Offer wall stand-in (no wall served here). Balance: " + builder.callback.getMyBalance()
                + " " + builder.currencyName, Toast.LENGTH_LONG).show();
    }

    public static class Builder {
        private String currencyName;
        private LocoRewardCallback callback;

        public static Builder create() {
            return new Builder();
        }

        public Builder setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
            return this;
        }

        // Look of the real wall and its reward rate; nothing to show here.
        public Builder setWithOffers(boolean withOffers) {
            return this;
        }

        public Builder setColorAcent(int color) {
            return this;
        }

        public Builder setColorAcentPressed(int color) {
            return this;
        }

        public Builder setRewardMultiplier(float multiplier) {
            return this;
        }

        public Builder setLocoRewardCallback(LocoRewardCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}
