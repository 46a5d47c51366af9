/*
 * Shows a privacy-consent dialog built from a PrivacyResp: the caller chains setResp and
 * setListener, then calls showIn. initData fills the title, both buttons and the body text, and
 * turns each label phrase in the body into a tappable link. The dialog cannot be cancelled, so the
 * user has to pick a button. Tapping the right button saves the response's compare tag under
 * "privacy_agreement", which the static getPrivacyAgreement reads back.
 */
package com.cytelor.life.splash.mvp.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseActivity;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.commonsdk.utils.ScreenUtils;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.splash.R;
import com.cytelor.life.splash.R2;
import com.cytelor.life.splash.mvp.model.entity.PrivacyResp;

public class PrivacyDialog extends BaseDialogFragment {

    @BindView(R2.id.tv_privacy_title)
    TextView tvTitle;
    @BindView(R2.id.tv_privacy_content)
    TextView tvContent;
    @BindView(R2.id.tv_privacy_left)
    TextView tvLeft;
    @BindView(R2.id.tv_privacy_right)
    TextView tvRight;

    private OnChoiceListener listener;

    /**
     * Stays null until setResp is called; if it is still null, initData leaves every view as the
     * layout inflated it.
     */
    private PrivacyResp resp;

    /**
     * Returns the compare tag stored by the last agree click, or an empty string if nothing has
     * been saved under that key.
     */
    public static String getPrivacyAgreement() {
        return PreferenceHelper.getString(BaseApplication.getInstance(), "privacy_agreement", "");
    }

    private void applyButton(TextView textView, PrivacyResp.Btn btn){
        textView.setText(btn.getBtnText());
        // Color.parseColor throws IllegalArgumentException when the button's colour string is not
        // a parsable colour such as #RRGGBB.
        textView.setTextColor(Color.parseColor(btn.getBtnColor()));
    }

    private void saveAgreement(String value){
        PreferenceHelper.putString(getContext(),"privacy_agreement",value);
    }

    public void showIn(BaseActivity context) {
        show(context.getSupportFragmentManager(), "PrivacyDialog");
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.splash_dialog_privacy;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData() {
        if (resp == null) return;
        tvTitle.setText(resp.getTitle());
        applyButton(tvLeft,resp.getCloseBtn());
        applyButton(tvRight,resp.getAgreeBtn());

        // Turns literal backslash-n pairs in the response text into real line breaks before any
        // offsets are computed, so label positions are measured in the text that is actually
        // shown.
        String content = resp.getContent().replace("\\n","\n");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        for (PrivacyResp.Label label: resp.getLabel()) {
            // Only the first occurrence of each label is linked, and labels that are not found are
            // skipped. Example: content "Read Terms now" with label "Terms" gives start 5 and
            // length 5, so the span covers 5 to 10.
            int start = content.indexOf(label.getLabelText());
            if (start < 0) continue;
            int end = label.getLabelText().length();
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // On tap, sets the view's background to fully transparent, then opens the
                    // label's link through RouteManager's H5 navigation.
                    widget.setBackgroundColor(Color.parseColor("#00000000"));
                    RouteManager.getInstance().navigationH5(getActivity(),label.getLabelLink());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor(label.getLabelColor()));
                    // Takes the link colour from the label's own colour string and removes the
                    // default underline.
                    ds.setUnderlineText(false);
                }
            },start,end+start,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets the ClickableSpans receive taps. A TextView holds only
        // one movement method, so this call and the scrolling one in initView replace each other,
        // and whichever runs last is the one in effect.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initView() {
        super.initView();
        // Back press and outside touches both fail to close the dialog, so it stays open until a
        // button is chosen.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.splash_bg_white_2);
        tvContent.setFocusable(true);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
    }

    public PrivacyDialog setResp(PrivacyResp resp) {
        this.resp = resp;
        return this;
    }

    @OnClick(R2.id.tv_privacy_left)
    void onPrivacyLeft(){
        // Reports choice 0 and leaves the dialog open, so closing it is up to the listener.
        if (listener != null) listener.onChoice(0);
    }

    @OnClick(R2.id.tv_privacy_right)
    void onPrivacyRight(){
        // Agreeing stores the compare tag first, then notifies the listener with 1, then
        // dismisses.
        if (resp!= null) saveAgreement(resp.getCompareTag());
        if (listener != null) listener.onChoice(1);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the width to a fixed fraction of the screen width, with height wrapping content.
        // For example, a 1080 px screen gives 897.23, which the cast truncates to 897.
        int width = (int) (ScreenUtils.getScreenWidth(mContext)*(0.83076924f));
        getDialog().getWindow().setLayout(width,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface OnChoiceListener{
        void onChoice(int index);

    }

    public PrivacyDialog setListener(OnChoiceListener listener) {
        this.listener = listener;
        return this;
    }
}
