/*
 * Runs the four-page onboarding. onCreate binds views, sets up the arrow images and builds a pager
 * whose adapter caches one fragment per page; a scroll listener moves the indicator and switches
 * the arrows and the Done button per page. Sign-in results with TutorialZeroItem.RC_SIGN_IN fill
 * the current user, pull its balance and notify page 0 through onLoggedIn. Pages may record a
 * referral code through refCodeApplyied; leaving through Done runs onExitTutorial, which may
 * credit a referral bonus, pushes the balance, marks first launch done and opens MainActivity.
 */
package btc.free.get.crane.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.helper.AppPreferenceManager;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.MagicDrawable;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.model.User;
import btc.free.get.crane.view.CustomViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class TutorialActivity extends AppCompatActivity {

    /**
     * Key of the boolean extra, always set to true, that onExitTutorial puts on the MainActivity
     * intent.
     */
    public static final String EXTRA = "EXTRA";

	@BindView(R.id.viewpager)
	public CustomViewPager mViewPager;
	@BindView(R.id.activity_tutorial)
	public View activity_tutorial;
	@BindView(R.id.ivLeft)
	public ImageView ivLeft;
	@BindView(R.id.ivRight)
	public ImageView ivRight;
	@BindView(R.id.tvDone)
	public TextView tvDone;

	/**
	 * Created in onCreate before the pager listener is attached, because the listener uses it on
	 * every scroll.
	 */
	private IndicatorController indicatorController;

	/**
	 * Kept so the sign-in handler can reach the cached page-0 fragment.
	 */
	private MyAdapter adapter;
    /**
     * Set only by refCodeApplyied and read once in onExitTutorial; refCodeApplied starts false, so
     * no bonus is given unless a page reports a code.
     */
    private String referrerCode;
    private boolean refCodeApplied = false;
    private MagicDrawable rightDrawable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tutorial);
		// Must run before any bound field is used below.
		ButterKnife.bind(this);

		Shit.f();
        // Needs activity_tutorial already bound, since IndicatorController looks up its own views
        // inside it.
        indicatorController = new IndicatorController(activity_tutorial);
        ivLeft.setImageDrawable(MagicDrawable.createEnabled(App.getContext().getResources()
                .getDrawable(R.drawable.ic_left), getResources().getColor(R.color.disabled_color),
                getResources().getColor(R.color.white)));
        rightDrawable = MagicDrawable.createEnabled(App.getContext().getResources()
                .getDrawable(R.drawable.ic_right), getResources().getColor(R.color.disabled_color),
                getResources().getColor(R.color.white));
        ivRight.setImageDrawable(rightDrawable);

            Shit.f();
            adapter = new MyAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(adapter);
            // With 4 pages, a limit of 3 keeps every page within reach of the current one, so the
            // pager does not destroy created pages and the adapter cache stays filled.
            mViewPager.setOffscreenPageLimit(3);


            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Note the argument order: offset first, then position.
                    indicatorController.onPageScrolled(positionOffset, position);

                    // position is the page at the left edge of the screen during a drag, so
                    // dragging from page 2 back toward page 1 already reports 1. The keyboard is
                    // hidden on every page except 1, and page 3 shows Done in place of the right
                    // arrow.
                    switch (position) {
                        case 0:
                            UIHelper.hideKeyboard(TutorialActivity.this);
                            tvDone.setVisibility(View.GONE);
                            ivRight.setVisibility(View.VISIBLE);
                            ivLeft.setVisibility(View.GONE);
                            break;
                        case 1:
                            tvDone.setVisibility(View.GONE);
                            ivRight.setVisibility(View.VISIBLE);
                            ivLeft.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            UIHelper.hideKeyboard(TutorialActivity.this);
                            tvDone.setVisibility(View.GONE);
                            ivRight.setVisibility(View.VISIBLE);
                            ivLeft.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            UIHelper.hideKeyboard(TutorialActivity.this);
                            tvDone.setVisibility(View.VISIBLE);
                            ivRight.setVisibility(View.GONE);
                            ivLeft.setVisibility(View.VISIBLE);
                            break;

                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Starts on page 0, where the left arrow is hidden.
            mViewPager.setCurrentItem(0);

	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("HHEDHEFJ", "onActivityResult:" );
        // Only the sign-in request is handled; other results go no further than super.
        if (requestCode == TutorialZeroItem.RC_SIGN_IN) {
            Log.d("HHEDHEFJ", "onActivityResult RC_SIGN_IN" );
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

    }
    /**
     * getResult throws ApiException when sign-in failed; the catch below only logs it, leaving the
     * user unchanged. On success the account data is copied onto the current user, the user is set
     * back on App, its balance is pulled, and then page 0 is told through onLoggedIn.
     * adapter.getItem(0) returns the cached page-0 fragment, or creates one.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            Log.d("HHEDHEFJ", "handleSignInResult" );
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Signed in successfully.
            String email = account.getEmail();
            String displayName = account.getDisplayName();
            // getId() is the account's unique id, not an ID token; it is stored as the user's
            // token.
            String tokenId = account.getId();
            Log.d("HHEDHEFJ", "token received" );
            App.getCurrentUser().token = tokenId;
            App.getCurrentUser().email = email;
            App.getCurrentUser().name = displayName;
            // The photo URL is optional; when it is null the previous avaUri is kept.
            if (account.getPhotoUrl() != null) {
                App.getCurrentUser().avaUri = account.getPhotoUrl().toString();
            }
            // Hands the user back to App after its fields were changed in place.
            App.setCurrentUser(App.getCurrentUser());
            App.pullUserBalance();
            Log.d("HHEDHEFJ", "handleSignInResult: end" );

            ((TutorialZeroItem) adapter.getItem(0)).onLoggedIn();
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.d("HHEDHEFJ", "signInResult:failed code=" + e.getStatusCode() );
        }
    }

    /**
     * Records the referral outcome; a later call overwrites an earlier one. When applied is true,
     * code must be non-null, because onExitTutorial calls equals on it.
     */
    public void refCodeApplyied(boolean applied, String code) {
        this.refCodeApplied = applied;
        this.referrerCode = code;
    }

	/**
	 * The bonus of 200 times Constants.satoshiToBtc is credited only when a code was applied and
	 * it differs from the user's own refCode, which blocks self-referral. The user is stored and
	 * the balance is pushed in either case.
	 */
	public void onExitTutorial() {
        Shit.f();
        User user = App.getCurrentUser();
        if (refCodeApplied && !referrerCode.equals(user.refCode)) {
            user.increaseBalance(Constants.satoshiToBtc * 200d);
            user.refCodeApplied = true;
            user.myReferrer = referrerCode;
            App.pushAppliedPromocode();
        }
        App.setCurrentUser(user);
        App.pushUserBalance();
		// Recorded before MainActivity starts and this activity finishes.
		AppPreferenceManager.getInstance().setNotFirstLaunch();
		Intent intent = new Intent(this, MainActivity.class);
		// If a MainActivity is already in the task, the activities above it are cleared rather
		// than a second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(EXTRA, true);
		startActivity(intent);
		// Called right after startActivity so the fade animations apply to this transition;
		// finish() then takes the tutorial off the back stack.
		overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);
		finish();
	}

    /**
     * Locks or unlocks forward movement: the right arrow and swiping are switched together, while
     * the left arrow stays usable.
     */
    public void onActivatePaging(boolean activatePaging) {
        ivRight.setEnabled(activatePaging);
        mViewPager.setPagingEnabled(activatePaging);
    }

    @OnClick(R.id.tvDone)
	public void onDoneClicked() {
		onExitTutorial();
	}

    @OnClick(R.id.ivLeft)
    public void onLeftClicked() {
        // On page 0 the target is -1, which ViewPager clamps to 0.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        Shit.f();
        // Going back always unlocks paging, releasing any lock set on a later page.
        onActivatePaging(true);
    }
	@OnClick(R.id.ivRight)
	public void onRightClicked() {
		// Past the last page, ViewPager clamps to page 3; the right arrow is hidden there anyway.
		mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);

	}

	/**
	 * Caches fragments by position so getItem returns the same instance the pager shows. This lets
	 * the activity call methods on a live page, such as onLoggedIn on page 0.
	 */
	public static class MyAdapter extends FragmentStatePagerAdapter {
		private SparseArray<TutorialItemFragment> fragments = new SparseArray<>(4);
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// After the activity is recreated, super may return a restored fragment that getItem
			// never built; recording it here keeps the cache pointing at the shown instance.
			TutorialItemFragment f = (TutorialItemFragment) super.instantiateItem(container, position);
			fragments.put(position, f);
			return f;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removed so the next getItem for this position creates a fresh fragment.
			fragments.remove(position);
			super.destroyItem(container, position, object);
		}

		@Override
		public Fragment getItem(int position) {
			// Each case creates its fragment only once. Positions outside 0..3 return null, and
			// getCount keeps the pager within that range.
			switch (position) {
				case 0:
					if (fragments.get(0) == null)
						fragments.put(0, TutorialZeroItem.newInstance());
					return fragments.get(0);
				case 1:
					if (fragments.get(1) == null)
						fragments.put(1, TutorialFirstItem.newInstance());
					return fragments.get(1);
				case 2:
					if (fragments.get(2) == null)
						fragments.put(2, TutorialSecondItem.newInstance());
					return fragments.get(2);
				case 3:
					if (fragments.get(3) == null)
						fragments.put(3, TutorialThirdFragment.newInstance());
					return fragments.get(3);
				default:
					return null;
			}
		}

		@Override
		public int getCount() {
			return 4;
		}
	}

}
