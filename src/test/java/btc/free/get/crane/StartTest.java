/*
 * Launches the app from the launcher intent and checks where each launch lands. On a first launch
 * MainActivity finishes at once and starts TutorialActivity. After setNotFirstLaunch the main
 * screen stays with its chart shown, unless setTutorialEveryTime(true) sends later launches to the
 * tutorial too.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.helper.AppPreferenceManager;
import btc.free.get.crane.tutorial.TutorialActivity;

/** Start the app from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void firstLaunchShowsTutorialAndLaterLaunchesTheMainScreen() {
        // The REST client exists before any activity, because Robolectric creates App first.
        assertNotNull(App.getRestClient());
        Activity first = Host.launch(Host.launcher());
        assertTrue(first instanceof MainActivity);
        assertTrue(first.isFinishing());
        assertTrue(Host.follow(first) instanceof TutorialActivity);

        AppPreferenceManager.getInstance().setNotFirstLaunch();
        Activity later = Host.launch(Host.launcher());
        assertFalse(later.isFinishing());
        assertEquals(MainActivity.class, later.getClass());
        assertTrue(later.findViewById(R.id.chart1).isShown());
    }

    @Test
    public void tutorialEveryTimeShowsTheTutorialOnLaterLaunches() {
        AppPreferenceManager.getInstance().setNotFirstLaunch();
        AppPreferenceManager.getInstance().setTutorialEveryTime(true);
        Activity activity = Host.launch(Host.launcher());
        assertTrue(Host.follow(activity) instanceof TutorialActivity);
    }
}
