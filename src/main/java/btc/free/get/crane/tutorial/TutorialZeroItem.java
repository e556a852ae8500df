/*
 * The sign-in tutorial page: the host TutorialActivity allows paging onward only when a Google
 * account is signed in and the privacy checkbox is ticked. onAttach stores the activity.
 * onCreateView then looks for an account that is already signed in, locks paging and sets up the
 * privacy text. Sign-in runs through the activity with RC_SIGN_IN, and the public onLoggedIn marks
 * it as done. Every change to either condition goes through updatePaging, which decides whether
 * paging is on.
 */
package btc.free.get.crane.tutorial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.helper.Utility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import code.junker.JunkProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;

import serverconfig.great.app.serverconfig.AwsApp;

public class TutorialZeroItem extends TutorialItemFragment {
    /**
     * Request code for the sign-in intent. Because the intent is started from the activity, the
     * result goes to the activity's onActivityResult with this exact value, not to this fragment.
     */
    public static final int RC_SIGN_IN = 20;
    @BindView(R.id.cbPrivacy)
    protected CheckBox cbPrivacy;
    @BindView(R.id.sign_in_button)
    protected SignInButton signInButton;
    @BindView(R.id.tvAgree)
    protected TextView tvAgree;
    @BindView(R.id.parent)
    protected LinearLayout parent;
    /**
     * Set in onAttach, which runs before onCreateView, so it can already be used there.
     */
    private TutorialActivity activity;
    private GoogleSignInClient signInClient;
    /**
     * Starts true to match the checkbox, which setupPrivacyText ticks.
     */
    private boolean privacyAgreed = true;
    /**
     * Set to true by an existing account in initGoogleSignIn or by onLoggedIn; nothing here sets
     * it back to false.
     */
    private boolean signedIn = false;

    public static TutorialZeroItem newInstance() {
        return new TutorialZeroItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_zero, container, false);
        ButterKnife.bind(this, mRootView);
        // Must run after ButterKnife.bind, because finding an account hides signInButton.
        initGoogleSignIn();
        // Paging starts locked even for a user who is already signed in. Only updatePaging unlocks
        // it, and that runs on a checkbox change or on onLoggedIn.
        activity.onActivatePaging(false);
        cbPrivacy.setButtonDrawable(Utility.getCheckBoxDrawableOnboarding());
        setupPrivacyText();
        applyBackground();
        return mRootView;
    }

    private void applyBackground() {
        JunkProvider.f();
        Path p = TutorialPathProvider.provideZero();
        BackDrawable backDrawable = new BackDrawable(p);
        parent.setBackground(backDrawable);
        parent.setPadding(0, (int) (0.32f * UIHelper.getH()), 0, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JunkProvider.f();
        // The cast relies on the host being a TutorialActivity.
        activity = (TutorialActivity) context;
    }

    /**
     * Builds "text1 text2" with the first part black and the rest white and clickable. For
     * example, a text1 of 10 characters and a text2 of 14 give firstLength 10 and total 25. The
     * link then covers indices 10 to 25, which includes the joining space at index 10.
     */
    private void setupPrivacyText() {
        String text1 = App.getContext().getResources().getString(R.string.agree_privacy);
        String text2 = App.getContext().getResources().getString(R.string.agree_privacy_suff);
        ForegroundColorSpan black = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.black));
        ForegroundColorSpan white = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.white));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // Any failure, such as a problem reading the config or no app to open the URL,
                    // is caught, so the tap then does nothing.
                    String url = AwsApp.getServerConfig().getPrivacyPolicyUrl();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Throwable throwable) {
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the link colour and an underline; only the underline is turned off
                // here.
                ds.setUnderlineText(false);
            }
        };
        int firstLength = text1.length();
        int total = firstLength + 1 + text2.length();
        Spannable spannable = new SpannableString(text1 + " " + text2);
        spannable.setSpan(black, 0, firstLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(clickableSpan, firstLength, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(white, firstLength, total, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvAgree.setText(spannable);
        // LinkMovementMethod passes taps to the ClickableSpan; without it the link text would not
        // respond.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the tint that would otherwise show while the link is
        // pressed.
        tvAgree.setHighlightColor(Color.TRANSPARENT);
        // Ticking the box in code keeps it in step with privacyAgreed, which starts as true.
        cbPrivacy.setChecked(true);
    }

    @OnCheckedChanged(R.id.cbPrivacy)
    public void cbPrivacyChechChange() {
        if (cbPrivacy.isChecked()) {
            privacyAgreed = true;
        } else {
            privacyAgreed = false;
        }
        updatePaging();
    }

    /**
     * Asks for the e-mail scope on top of the default sign-in. If an account is already signed in,
     * its id, e-mail, name and avatar path are copied into App's current user. The user is then
     * stored back, a balance pull is started and the sign-in button is hidden.
     */
    private void initGoogleSignIn() {
        Log.d("HHEDHEFJ", "init");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // getActivity() is non-null here because this method runs from onCreateView, while the
        // fragment is attached.
        signInClient = GoogleSignIn.getClient(getActivity(), gso);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getActivity());
        Log.d("HHEDHEFJ", "created account");
        if (account != null) {
            Log.d("HHEDHEFJ", "already signed");
            signedIn = true;
            String email = account.getEmail();
            String name = account.getDisplayName();
            String token = account.getId();
            Log.d("HHEDHEFJ", "token received");
            App.getCurrentUser().token = token;
            App.getCurrentUser().email = email;
            App.getCurrentUser().name = name;
            if (account.getPhotoUrl() != null) {
                App.getCurrentUser().avaUri = account.getPhotoUrl().toString();
            }
            App.setCurrentUser(App.getCurrentUser());
            App.pullUserBalance();
            signInButton.setVisibility(View.GONE);
            Log.d("HHEDHEFJ", "email" + email);
        }
    }

    @OnClick(R.id.sign_in_button)
    public void onSignInClick() {
        startSignIn();
    }

    private void startSignIn() {
        Intent signInIntent = signInClient.getSignInIntent();
        // The intent is started from the activity rather than the fragment, so the result arrives
        // there with RC_SIGN_IN unchanged.
        getActivity().startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Public hook that marks sign-in as done; paging still waits for the privacy checkbox.
     */
    public void onLoggedIn() {
        signedIn = true;
        updatePaging();
    }

    // Paging is allowed only once the user is signed in and has agreed to the privacy policy
    private void updatePaging() {
        Log.d("HHEDHEFJ", "checkGoNext");
        Log.d("HHEDHEFJ", "isSignedIn:" + signedIn);
        Log.d("HHEDHEFJ", "isPrivacyAgreed:" + privacyAgreed);
        if (signedIn && privacyAgreed) {
            Log.d("HHEDHEFJ", "activatePaging");
            // The sign-in button is hidden once both conditions hold, because signedIn never
            // returns to false.
            activity.onActivatePaging(true);
            signInButton.setVisibility(View.GONE);

        } else {
            activity.onActivatePaging(false);
        }
    }
}
