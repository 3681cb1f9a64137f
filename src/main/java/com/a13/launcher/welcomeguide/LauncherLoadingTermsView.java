/*
 * Shows a terms-and-privacy consent panel; when the user taps its ripple button, it hides itself,
 * reveals a sibling view, starts analytics through UMConfigure and opens QuickSettingActivity for
 * a result. The host must call setLauncher and setBrother before any tap, because the listeners
 * wired in onFinishInflate read mLauncher and brother only when they fire. The detail text gets
 * clickable, underlined, half-transparent spans over the terms and privacy substrings, and the
 * exit link sends the user to the home screen.
 */
package com.a13.launcher.welcomeguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.f_2;
import com.launcher.android13.R;
import com.launcher.sidebar.view.RippleView;
import com.umeng.commonsdk.UMConfigure;

public class LauncherLoadingTermsView extends RelativeLayout {

    /**
     * Host activity that starts every Intent here; it stays null until setLauncher is called.
     */
    private Activity mLauncher;
    private TextView detail;
    private RippleView go;
    private TextView exit;
    private View logo;
    /**
     * Sibling view revealed once the terms are accepted; setBrother hides it right away.
     */
    private View brother;

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    public final void setLauncher(Activity activity) {
        mLauncher = activity;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        logo = findViewById(R.id.terms_logo);
        go = (RippleView) findViewById(R.id.terms_go);
        go.setScaleX(0.9f);
        go.setScaleY(0.9f);
        final TextView title = (TextView) findViewById(R.id.terms_title);
        detail = (TextView) findViewById(R.id.terms_detail);
        detail.setScaleX(0.9f);
        exit = (TextView) findViewById(R.id.terms_exit);
        exit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); /*下划线*/

        // Runs only after the ripple animation has finished, so the switch to the sibling view
        // waits for the animation.
        go.onRippleCompleteListener = new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                setVisibility(View.GONE);
                brother.setVisibility(View.VISIBLE);
                initUmeng(LauncherLoadingTermsView.this);
                openQuickSettings(LauncherLoadingTermsView.this);
            }
        };

        String term = getResources().getString(R.string.terms);
        String privacy = getResources().getString(R.string.privacy);
        String termsText = getContext().getResources().getString(R.string.accept_term);
        SpannableStringBuilder ssbTermsText = new SpannableStringBuilder(termsText);
        // indexOf returns -1 when accept_term does not contain the term text, and setSpan then
        // throws; the catch below swallows it and keeps any spans already set.
        int startPos = termsText.indexOf(term);
        try {
            ssbTermsText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent termsIntent = new Intent(Intent.ACTION_VIEW);
                    mLauncher.startActivity(termsIntent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            }, startPos, startPos + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The ARGB value is black with alpha 0x80, so the linked words draw at about half
            // opacity.
            ssbTermsText.setSpan(new ForegroundColorSpan(0x80000000),
                    startPos, startPos + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTermsText.setSpan(new UnderlineSpan(), startPos, startPos + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int startPos2 = termsText.indexOf(privacy);
            ssbTermsText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent termsIntent = new Intent(Intent.ACTION_VIEW);
                    mLauncher.startActivity(termsIntent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            }, startPos2, startPos2 + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTermsText.setSpan(new ForegroundColorSpan(0x80000000),
                    startPos2, startPos2 + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTermsText.setSpan(new UnderlineSpan(), startPos2, startPos2 + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without LinkMovementMethod the ClickableSpan onClick handlers would never receive taps.
        detail.setMovementMethod(LinkMovementMethod.getInstance());
        detail.setText(ssbTermsText);
        exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_MAIN with CATEGORY_HOME resolves to the home screen, so leaving goes home
                // instead of accepting.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                mLauncher.startActivity(i);
            }
        });
    }

    /**
     * Hides the sibling immediately, so only the terms panel is visible until the user accepts.
     */
    public final void setBrother(View brother) {
        this.brother = brother;
        brother.setVisibility(View.GONE);
    }

    public static void initUmeng(LauncherLoadingTermsView termsView) {
        // The context passed here is mLauncher, so setLauncher must already have run.
        UMConfigure.init(termsView.mLauncher, 1, null);
    }

    public static void openQuickSettings(LauncherLoadingTermsView termsView) {
        f_2.n(new androidx.constraintlayout.helper.widget.a_2(termsView, 4), null);
        Intent i = new Intent(termsView.mLauncher, QuickSettingActivity.class);
        // This extra makes QuickSettingActivity hide its skip button on the first step.
        i.putExtra("extra_from_new_user", true);
        // The host activity receives the wizard's result under request code 28; this view is
        // hidden again either way.
        termsView.mLauncher.startActivityForResult(i, 28);
        termsView.setVisibility(View.GONE);
    }

    public static Activity getLauncher(LauncherLoadingTermsView termsView) {
        return termsView.mLauncher;
    }
}
