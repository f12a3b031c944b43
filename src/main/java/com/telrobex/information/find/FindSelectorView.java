/*
 * Two-tab switch between an optional list and a theme list. Tapping a tab swaps the container's
 * background drawable, makes that tab white and bold and the other plain in the unselected colour,
 * then tells the listener which tab was chosen. setViewStyle applies the same look from code
 * without calling the listener, so a host can restore a state without triggering its own handlers.
 */
package com.telrobex.information.find;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrobex.information.ResourceIds;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 资讯选择器（自选、主题）
 */
@NBSInstrumented
public class FindSelectorView extends LinearLayout implements View.OnClickListener {

    /**
     * May stay null; clicks then still update the look.
     */
    private OnSelectListener selectListener;
    private LinearLayout selectorLayout;
    private TextView optionalView;
    private TextView themeView;

    /**
     * Builds the tabs in the constructor, so setViewStyle works right after inflation.
     */
    public FindSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * This view is the click listener of both tabs, so onClick tells them apart by reference.
     */
    void initViews() {
        inflate(getContext(), ResourceIds.LayoutRes2.information_layout_selector, this);
        selectorLayout = findViewById(ResourceIds.IdRes.ll_information_select);
        optionalView = findViewById(ResourceIds.IdRes.tv_information_optional);
        optionalView.setOnClickListener(this);

        themeView = findViewById(ResourceIds.IdRes.tv_information_theme);
        themeView.setOnClickListener(this);
    }

    /**
     * The first argument becomes the selected tab and the second the unselected one.
     */
    void highlight(TextView left, TextView right) {
        left.setTextColor(getResources().getColor(ResourceIds.ColorRes2.white));
        right.setTextColor(getResources().getColor(ResourceIds.ColorRes2.informationFindUnSelect));
        left.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        right.setTypeface(Typeface.DEFAULT);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Clicks from any other view change nothing but are still tracked.
        if (v == optionalView) {
            selectorLayout.setBackground(getResources().getDrawable(ResourceIds.Drawables.information_optional_selected));
            highlight(optionalView, themeView);
            // The listener is called only after the new look has been set.
            if (selectListener != null) selectListener.onOptionalSelected();
        } else if (v == themeView) {
            selectorLayout.setBackground(getResources().getDrawable(ResourceIds.Drawables.information_theme_selected));
            highlight(themeView, optionalView);
            if (selectListener != null) selectListener.onThemeSelected();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Receives tab changes from clicks only; setViewStyle does not call it.
     */
    public interface OnSelectListener {
        void onThemeSelected();

        void onOptionalSelected();
    }

    public void setFindSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 0 selects the optional tab and any other value the theme tab; the result matches what a
     * click on that tab draws.
     */
    public void setViewStyle(int mViewStyle) {
        if (optionalView == null && themeView == null) return;
        if (mViewStyle == 0) {
            optionalView.setTextColor(getResources().getColor(ResourceIds.ColorRes2.white));
            themeView.setTextColor(getResources().getColor(ResourceIds.ColorRes2.informationFindUnSelect));
            optionalView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            themeView.setTypeface(Typeface.DEFAULT);
            selectorLayout.setBackground(getResources().getDrawable(ResourceIds.Drawables.information_optional_selected));
        } else {
            selectorLayout.setBackground(getResources().getDrawable(ResourceIds.Drawables.information_theme_selected));
            themeView.setTextColor(getResources().getColor(ResourceIds.ColorRes2.white));
            optionalView.setTextColor(getResources().getColor(ResourceIds.ColorRes2.informationFindUnSelect));
            themeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            optionalView.setTypeface(Typeface.DEFAULT);
        }
    }

}
