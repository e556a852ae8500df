// Stand-in for the maker's ad solution library (not served): migration notice; there is no old app, so nothing shows.
package solution.great.lib.helper.finalmigration;

import android.app.Activity;

public class FinalMigrationHelper {

    public static FinalMigrationHelper builder(Activity activity) {
        return new FinalMigrationHelper();
    }

    public void show() {
    }
}
