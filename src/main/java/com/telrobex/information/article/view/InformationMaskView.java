/*
 * Overlay layout inflated into itself from layout_information_mask, holding a lock area, an action
 * text and a disclaimer. Callers can change only the disclaimer text. It has only the AttributeSet
 * constructor, so it is built from XML or with an explicit attrs argument.
 */
package com.telrobex.information.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrobex.information.ResourceIds;

public class InformationMaskView extends LinearLayout {
    private LinearLayout lockLayout;
    private TextView textAction, tvDisclaimer;
    public InformationMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    /**
     * Runs in the constructor, so tvDisclaimer is looked up before setDisclaimer can be called.
     */
    void initViews() {
        inflate(getContext(), ResourceIds.LayoutRes2.layout_information_mask, this);
        lockLayout = findViewById(ResourceIds.IdRes.ll_mask_lock);
        tvDisclaimer = findViewById(ResourceIds.IdRes.tv_information_disclaimer);
        textAction=findViewById(ResourceIds.IdRes.textAction);
    }
    public void  setDisclaimer(String s){
        tvDisclaimer.setText(s);
    }
    /**
     * Only delegates to the superclass; changing visibility has no extra effect here.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

}
