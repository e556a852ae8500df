// Stand-in for the maker's ad solution library (not served): migration bonus; there is no old app to migrate from, so no reward.
package solution.great.lib.helper.migration;

import android.app.Activity;

public class CraneMigrationHelper {

    public interface MigrationRewardCallback {
        void onReward();
    }

    public static CraneMigrationHelper builder(Activity activity) {
        return new CraneMigrationHelper();
    }

    public CraneMigrationHelper withBonuses(String amount, String currency) {
        return this;
    }

    public CraneMigrationHelper withRewardCallback(MigrationRewardCallback callback) {
        return this;
    }

    public void show() {
    }
}
