/*
 * A tutorial page with two actions. Next tells the hosting TutorialActivity that the tutorial is
 * done. Install opens a Play Store listing whose package id comes from the server config's
 * customPropery, and falls back to a fixed id when that value is null or empty.
 */
package btc.free.get.crane.tutorial;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.UIHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import serverconfig.great.app.serverconfig.AwsApp;

public class TutorialThirdFragment extends TutorialItemFragment {
    @BindView(R.id.btnInstall)
    public TextView btnInstall;
    @BindView(R.id.parent)
    protected LinearLayout parent;
    /**
     * Only written and read inside onBtnInstallClick; it holds the id that was opened last.
     */
    private String packageName;

    public static TutorialThirdFragment newInstance() {
        return new TutorialThirdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_third, container, false);
        ButterKnife.bind(this, mRootView);
        applyBackground();
        return mRootView;
    }


    private void applyBackground() {
        Shit.f();
        Path p = TutorialPathProvider.provideThird();
        BackDrawable backDrawable = new BackDrawable(p);
        parent.setBackground(backDrawable);
        parent.setPadding(0, (int) (0.32f * UIHelper.getH()), 0, 0);
    }

    @OnClick(R.id.btnNext)
    public void onBtnNextClick() {
        // Relies on the host being a TutorialActivity and on the fragment being attached when the
        // click arrives.
        TutorialActivity activity = (TutorialActivity) getActivity();
        activity.onDoneClicked();
    }

    @OnClick(R.id.btnInstall)
    public void onBtnInstallClick() {
        Shit.f();
        packageName = AwsApp.getServerConfig().customPropery;
        // Null and empty values both take the fallback, so the URI never ends in a bare "id=".
        if (packageName == null||packageName.length()==0) {
            packageName = "portable.bitcoin.wallet";
        }
        // getActivity() is null while the fragment is detached, and in that case the click does
        // nothing.
        if (getActivity()!=null) {
            try {
                // The market: scheme opens the store app. If no activity can handle it, the https
                // URL opens the same listing in a browser.
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
}
