package btc.free.get.crane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;

import btc.free.get.crane.helper.AppPreferenceManager;

/** Helpers of the news, rates, browser, referral and offers tests: list rows, the main screen's menus, the spinner, sharing. */
class Screens {

    /** Lays the list out tall enough for every row and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The main screen of a later launch. */
    static Activity main() {
        AppPreferenceManager.getInstance().setNotFirstLaunch();
        return Host.launch(Host.launcher());
    }

    /** Taps the row with that title in the main screen's bottom menu or drawer. */
    static void tapMenu(Activity main, boolean drawer, int title) {
        RecyclerView list = (RecyclerView) (drawer
                ? ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.rvItems)
                : main.findViewById(R.id.bottomMenuRv));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.tvText).equals(main.getString(title))) {
                Host.click(row(list, i));
                return;
            }
        }
        throw new AssertionError("no menu row " + main.getString(title));
    }

    /** Opens the spinner's list and picks the item. */
    static void pick(View spinner, int item) {
        Host.click(spinner);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        Host.idle();
    }

    /** The device has an app that takes shared text. */
    static void allowShare() throws Exception {
        ComponentName sharer = new ComponentName("com.example.share", "Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(Host.context().getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(Host.context().getPackageManager()).addIntentFilterForActivity(sharer, filter);
    }

    /** The text of the chooser that the activity started. */
    static String shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
