/*
 * Robolectric tests walk the first-run tutorial: sign-in through an activity-result round trip,
 * the privacy checkbox that gates paging, the referral code field and the final save of the user.
 * The tutorial is reached by launching the launcher activity and following where it leads. Results
 * are read back from a fresh User loaded from storage and from the intents the tutorial starts.
 * Paging is probed with a touch-down sent to the pager and through the enabled state of the next
 * arrow.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.helper.AppPreferenceManager;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.model.User;
import btc.free.get.crane.tutorial.TutorialActivity;

/** Onboarding in TutorialActivity. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    private static TutorialActivity openTutorial() {
        // Launches the launcher activity and follows it to the next screen; the cast fails the
        // test if that screen is not the tutorial.
        return (TutorialActivity) Host.follow(Host.launch(Host.launcher()));
    }

    private static boolean swipes(TutorialActivity tutorial) {
        // A lone ACTION_DOWN at 10,10 is enough as a probe: the tests read true as paging allowed
        // and false as blocked.
        long now = SystemClock.uptimeMillis();
        return tutorial.mViewPager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private static void signIn(TutorialActivity tutorial) {
        // The sign-in view is a ViewGroup, so the click goes to its first child.
        Host.click(((ViewGroup) tutorial.findViewById(R.id.sign_in_button)).getChildAt(0));
        // The tutorial's startActivityForResult request is captured and its intent launched as an
        // activity. That activity's result code and data are fed back to the tutorial, and idling
        // lets the result handling finish before the assertions.
        ShadowActivity.IntentForResult request = shadowOf(tutorial).getNextStartedActivityForResult();
        Activity signIn = Host.launch(request.intent);
        shadowOf(tutorial).receiveResult(request.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        Host.idle();
    }

    @Test
    public void signInAndPrivacyGatePagingThenDoneSavesTheUserWithTheReferralBonus() {
        TutorialActivity tutorial = openTutorial();
        CheckBox privacy = tutorial.findViewById(R.id.cbPrivacy);
        // The box starts checked, yet the next arrow and swiping stay off until sign-in, so paging
        // needs both sign-in and privacy.
        assertTrue(privacy.isChecked());
        assertFalse(tutorial.ivRight.isEnabled());
        assertFalse(swipes(tutorial));

        signIn(tutorial);
        assertFalse(App.getCurrentUser().token.isEmpty());
        assertTrue(tutorial.ivRight.isEnabled());
        assertTrue(swipes(tutorial));
        privacy.performClick();
        assertFalse(tutorial.ivRight.isEnabled());
        assertFalse(swipes(tutorial));
        privacy.performClick();
        assertTrue(tutorial.ivRight.isEnabled());

        ((EditText) tutorial.findViewById(R.id.etReferer)).setText("ABC1234");
        // Three taps move the pager from page 0 to page 3.
        Host.click(tutorial.ivRight);
        Host.click(tutorial.ivRight);
        Host.click(tutorial.ivRight);
        assertEquals(3, tutorial.mViewPager.getCurrentItem());

        Host.click(tutorial.findViewById(R.id.btnInstall));
        Intent market = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.wallet", market.getDataString());

        // A known starting balance makes the expected total exact: 0.0001 BTC plus the 200-satoshi
        // bonus for the seven-character code, compared within 1e-12.
        App.getCurrentUser().setBalanceBTC(0.0001);
        Host.click(tutorial.tvDone);
        // A new User loaded from storage shows what tapping done persisted, not just the user held
        // in memory.
        User saved = new User();
        saved.load();
        assertEquals(0.0001 + 200 * Constants.satoshiToBtc, saved.getBalanceBTC(), 1e-12);
        assertTrue(saved.refCodeApplied);
        assertEquals("ABC1234", saved.myReferrer);
        assertFalse(AppPreferenceManager.getInstance().getIsFirstLaunch());
        assertTrue(tutorial.isFinishing());
        Intent main = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is started with EXTRA set to true, and launching it with that intent
        // must not finish it at once.
        assertTrue(main.getBooleanExtra(TutorialActivity.EXTRA, false));
        assertFalse(Host.launch(main).isFinishing());
    }

    @Test
    public void aCodeThatIsNotSevenCharactersLongGivesNoBonus() {
        TutorialActivity tutorial = openTutorial();
        signIn(tutorial);
        EditText code = tutorial.findViewById(R.id.etReferer);
        code.setText("ABC1234");
        // Appending one character makes the code eight characters long, so there is no bonus; this
        // path leaves through btnNext on page 3, and the saved balance stays exactly 0.
        code.append("5");
        tutorial.mViewPager.setCurrentItem(3);
        Host.click(tutorial.findViewById(R.id.btnNext));
        User saved = new User();
        saved.load();
        assertEquals(0, saved.getBalanceBTC(), 0);
        assertFalse(saved.refCodeApplied);
    }
}
