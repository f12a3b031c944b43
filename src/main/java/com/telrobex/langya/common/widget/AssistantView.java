/*
 * Overlay that either shows a loading spinner with the loading text or an error icon with a
 * message, and can hide itself. Its three child views come from layout_assistant and are bound by
 * ButterKnife through AssistantView_ViewBinding.
 */
package com.telrobex.langya.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrerio.xggj.R;

public class AssistantView extends LinearLayout {
    @BindView(R.id.img_error)
    ImageView imgError;
    @BindView(R.id.progress_loading)
    ProgressBar progressLoading;
    @BindView(R.id.text_explain)
    TextView textExplain;

    public AssistantView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this LinearLayout before binding, because binding looks the
        // children up by id and throws if any is missing.
        inflate(context, R.layout.layout_assistant, this);
        ButterKnife.bind(this);
    }
    public void showError(String error){
        progressLoading.setVisibility(GONE);
        textExplain.setVisibility(VISIBLE);
        imgError.setVisibility(VISIBLE);
        textExplain.setText(error);
        // The error icon is always the R.drawable.none background, whatever the message.
        imgError.setBackgroundResource(R.drawable.none);
        setVisibility(VISIBLE);
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void showLoading(){
        progressLoading.setVisibility(VISIBLE);
        textExplain.setVisibility(VISIBLE);
        imgError.setVisibility(GONE);
        // The text is reset to R.string.loading, replacing any earlier error message.
        textExplain.setText(R.string.loading);
        setVisibility(VISIBLE);
    }
}
