/*
 * A tutorial page that takes an optional referral code. After binding, it paints the provideSecond
 * background and tints the icon white. It then attaches a TextWatcher that reports every edit of
 * the code field to the hosting activity through refCodeApplyied, and onDestroyView removes that
 * watcher again. The host must be a TutorialActivity, or the cast in the watcher fails.
 */
package btc.free.get.crane.tutorial;

import android.graphics.Path;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.helper.RefCodeGenerator;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.helper.Utility;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.junker.JunkProvider;

public class TutorialSecondItem extends TutorialItemFragment {
    @BindView(R.id.etReferer)
    public EditText etReferer;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    /**
     * Kept as a field so onDestroyView removes the same instance that onCreateView added.
     */
    private TextWatcher refererTextWatcher;
    @BindView(R.id.parent)
    protected LinearLayout parent;

    public static TutorialSecondItem newInstance() {
        return new TutorialSecondItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_second, container, false);
        ButterKnife.bind(this, mRootView);
        applyBackground();
        Utility.setDrawableColor(ivIcon, App.getContext().getResources().getColor(R.color.white));
        refererTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every edit. Exactly 7 characters sends true together with the text. Any
            // other length, including 8 after one more keystroke, sends false and null, so the
            // activity always holds the state of the latest edit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A referral code is considered complete at 7 characters
                if (etReferer.getText() != null && etReferer.getText().toString() != null && etReferer.getText().toString().length() == RefCodeGenerator.REF_CODE_LEN) {
                    ((TutorialActivity) getActivity()).refCodeApplyied(true, etReferer.getText().toString());
                } else {
                    ((TutorialActivity) getActivity()).refCodeApplyied(false, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etReferer.addTextChangedListener(refererTextWatcher);
        return mRootView;
    }

    private void applyBackground() {

        JunkProvider.f();
        Path p = TutorialPathProvider.provideSecond();
        BackDrawable backDrawable = new BackDrawable(p);
        parent.setBackground(backDrawable);
        // Uses the same 32% top padding as the other pages, so content starts at the same height
        // on each one.
        parent.setPadding(0, (int) (0.32f * UIHelper.getH()), 0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the watcher added in onCreateView, so edits no longer call back into the
        // activity after this page's view is torn down.
        etReferer.removeTextChangedListener(refererTextWatcher);
    }
}
