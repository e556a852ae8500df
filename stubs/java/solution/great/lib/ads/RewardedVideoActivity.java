// Stand-in for the maker's ad solution library (not served): the rewarded video screen; finishes at once as watched.
package solution.great.lib.ads;

import android.app.Activity;
import android.os.Bundle;

public class RewardedVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
