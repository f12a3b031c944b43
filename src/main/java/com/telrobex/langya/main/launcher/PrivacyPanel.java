/*
 * Shows a privacy notice panel whose text links named policies to web pages, and reports the
 * user's choice through a PrivacyCallback. onCreate binds the views and calls updateViews, which
 * redraws one title, one text and two buttons for one of two states chosen by the refused flag:
 * the notice with refuse and agree buttons, or a screen shown after refusal with simple-mode and
 * re-read buttons. The button handlers set agreed or refused before calling dismiss, and the
 * dismiss listener reads those flags to pick the callback.
 */
package com.telrobex.langya.main.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrobex.library.widget.texts.ClickURLSpan;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.web.Webs;
import com.dalrerio.xggj.R;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPanel extends Panel {
    public static final String PRIVACY_AGREE = "privacy_agree";

    protected TextView titleView, contentView;
    protected TextView negativeButton, positiveButton;
    protected View contentLayout;
    protected ScrollView scrollView;
    /**
     * policyText is built on the first notice draw and reused when the user comes back from the
     * refused screen.
     */
    protected Spanned policyText, simpleText;
    /**
     * refused selects which screen updateViews draws; agreed is set only by the agree button and
     * decides which callback fires on dismiss.
     */
    protected boolean refused, agreed;
    /**
     * When false, the refuse button closes the panel instead of showing the refused screen.
     */
    protected boolean refusable = true;
    /**
     * A color resource id, resolved to a color on each notice draw and used to tint the links.
     */
    protected int linkColor = R.color.colorAccent;

    /**
     * Matched by position to the entries of the policy name array in buildPolicyText.
     */
    protected final List<String> policyUrls = new ArrayList<>();
    protected PrivacyCallback callback;

    public PrivacyPanel(@NonNull BaseActivity context, @NonNull PrivacyCallback privacyCallback) {
        super(context);
        callback = privacyCallback;

        // Five URLs are stored in order: the first URL at indexes 0 and 1, the second at 2 and 3,
        // and the third at 4, so policy names 0 and 1 link to the same page.
        String policyUrl = Webs.concatBaseUrl("/html/xggj/yszc.html");
        policyUrls.add(policyUrl);
        policyUrls.add(policyUrl);

        String agreementUrl  = Webs.concatBaseUrl("/html/xggj/syxy.html");
        policyUrls.add(agreementUrl);
        policyUrls.add(agreementUrl);

        String mzsmUrl = Webs.concatBaseUrl("/html/xggj/mzsm.html");
        policyUrls.add(mzsmUrl);
    }

    /**
     * Requires the views bound in onCreate. Both button listeners are replaced on every call, so
     * each click handler matches the state just drawn.
     */
    private void updateViews(){
        if(refused){
            titleView.setText(R.string.app_launch_privacy_sorry);
            contentView.setText(R.string.app_launch_privacy_refused);

            negativeButton.setText(R.string.app_launch_privacy_simple);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (callback != null) {
                        callback.onSimpleMode();
                    }
                }
            });

            positiveButton.setText(R.string.app_launch_privacy_authing);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    refused = false;
                    updateViews();
                }
            });

            // The refused message uses a scroll area sized to its content; the notice branch
            // restores the fixed height.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)scrollView.getLayoutParams();
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            scrollView.setLayoutParams(params);
        }
        else{
            titleView.setText(R.string.app_launch_privacy_notice);
            if(policyText == null){
                policyText = buildPolicyText(contentView.getContext(), R.string.app_launch_privacy_policy);
            }
            contentView.setText(policyText);
            // Makes the anchor spans clickable and tints them with the color resolved from
            // linkColor.
            ClickURLSpan.apply(contentView, ColorUtils.getColor(contentView.getContext(), linkColor));

            negativeButton.setText(R.string.app_launch_privacy_refuse);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // When refusal is not allowed, dismissing here leaves agreed and refused both
                    // false, so the dismiss listener calls onDismissed.
                    if(refusable){
                        refused = true;
                        SensorsTracker.trackEventWithExtra(" privatecontract", PropertyBuilder.newBuilder().putBoolean("is_check", false).getProperties());
                        updateViews();
                    }
                    else{
                        dismiss();
                    }
                }
            });

            positiveButton.setText(R.string.app_launch_privacy_agree);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    SensorsTracker.trackEventWithExtra(" privatecontract", PropertyBuilder.newBuilder().putBoolean("is_check", true).getProperties());
                    agreed = true;
                    dismiss();
                }
            });

            // A fixed height from resources keeps the policy text scrolling inside the panel.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)scrollView.getLayoutParams();
            params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.app_launch_privacy_text_height);
            scrollView.setLayoutParams(params);
        }
        // Both states share one scroll view, so the position goes back to the top after the text
        // is switched.
        scrollView.scrollTo(0, 0);
    }

    /**
     * Builds HTML from the template string, replacing each policy name with an anchor to the URL
     * at the same index. The policy array must have no more entries than policyUrls holds (five),
     * since entry i reads policyUrls.get(i).
     */
    protected Spanned buildPolicyText(Context context, int originResource) {
        String origin = context.getString(originResource);
        // Html.fromHtml does not keep raw newlines, so they become explicit breaks to keep the
        // template's line layout.
        origin = origin.replace("\n", "<br/>");
        String[] policies = context.getResources().getStringArray(R.array.app_launch_privacy_policies);
        for (int i = 0, C = policies.length; i < C; i++) {
            String policy = policies[i];
            String link = String.format("<span><a href='%s'>%s</a></span>", policyUrls.get(i), policy);
            // replaceAll treats the policy name as a regular expression and replaces every
            // occurrence, so a name that appears twice gets two links; for example, every
            // occurrence of name 2 points to policyUrls.get(2), the agreement URL.
            origin = origin.replaceAll(policy, link);
        }
        return Html.fromHtml(origin);
    }

    public void setRefusable(boolean enable){
        refusable = enable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside touches and the back key cannot close the panel, so it closes only through a
        // button or a call to dismiss.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Agreement takes priority; otherwise onDismissed fires only outside the refused
                // state, so a dismiss while the refused screen shows reports nothing.
                if(callback == null){
                    return;
                }
                if(agreed){
                    callback.onAgreed();
                }
                else{
                    if(!refused){
                        callback.onDismissed();
                    }
                }
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int code, KeyEvent keyEvent) {
                // Returning true for the back key consumes both its down and up events.
                return code == KeyEvent.KEYCODE_BACK;
            }
        });
        // The layout must be set before the findViewById calls below can find anything.
        setContentView(R.layout.app_launch_panel_privacy);
        titleView = findViewById(R.id.textTitle);

        negativeButton = findViewById(R.id.textNegative);
        negativeButton.setSelected(true);

        positiveButton = findViewById(R.id.textPositive);
        contentView    = findViewById(R.id.textContent);
        contentLayout  = findViewById(R.id.viewContent);
        scrollView     = findViewById(R.id.viewScroll);
        // Runs after every view is bound and draws the notice state unless refused is already set.
        updateViews();
    }

    /**
     * onSimpleMode comes from the refused screen without closing the panel; onDismissed and
     * onAgreed come only from the dismiss listener.
     */
    public interface PrivacyCallback {
        void onSimpleMode();
        void onDismissed();
        void onAgreed();
    }
}
