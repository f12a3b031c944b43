/*
 * Bottom dialog where the reader picks an article font size on a FontSizeView. Each slider change
 * updates sizePosition and goes straight to the SizeChangeListener for a live preview. The value
 * is written to the "information_article" preferences only when the confirm button is pressed, and
 * that press also dismisses the panel.
 */
package com.telrobex.information.article;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telrobex.comment.common.widget.FontSizeView;
import com.telrobex.information.ResourceIds;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;

/**
 * 设置字号面板。
 */
public class SetSizePanel extends Panel {
    private int selectedSize=1;
    /**
     * Current slider position. It comes from the three-argument constructor (1 otherwise), is
     * updated on every change, and is the value saved on confirm.
     */
    private int sizePosition=1;
    FontSizeView fontSizeView;
    private Button setSizeButton;
    /**
     * When true the slider is hidden, so confirming saves the unchanged starting position.
     */
    private boolean hideSizeView;
    private SizeChangeListener sizeChangeListener;
    AppCompatActivity activity4;
    public SetSizePanel(@NonNull BaseActivity activity, boolean hideSizeView) {
        super(activity, ResourceIds.StyleRes2.Dialog_Bottom);
        activity4 = activity;
        this.hideSizeView = hideSizeView;
    }
    public SetSizePanel(@NonNull BaseActivity activity, boolean hideSizeView,int position) {
        super(activity, ResourceIds.StyleRes2.Dialog_Bottom);
        activity4 = activity;
        this.hideSizeView = hideSizeView;
        this.sizePosition=position;

    }

    void saveFontSize(int position) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("information_article", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the value is stored before dismiss() runs.
        sharedPreferences.edit().putInt("information_size", position).commit();
    }

    /**
     * 字号修改完成时
     */
    public void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutRes2.layout_set_size_panel);

        Window window = this.getWindow();
        WindowManager.LayoutParams windowlp = window.getAttributes();
        windowlp.gravity = Gravity.BOTTOM;
        windowlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowlp);
        // Back presses and outside taps don't close the panel; the confirm button dismisses it
        // after saving.
        setCancelable(false);

        fontSizeView = findViewById(ResourceIds.IdRes.fsv_font_size);
        setSizeButton = findViewById(ResourceIds.IdRes.btn_set_size);
        fontSizeView.setVisibility(hideSizeView ? View.GONE : View.VISIBLE);

        // Runs after the view lookups and before the callback is attached, so the listener is not
        // told about this initial placement.
        fontSizeView.setDefaultPosition(sizePosition);
        fontSizeView.setChangeCallbackListener(new FontSizeView.FontSizeChangeListener() {
            @Override
            public void onChanged(int position) {
                sizePosition = position;
                if (sizeChangeListener!=null) sizeChangeListener.onFontSizeChanged(sizePosition);
            }
        });
        setSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFontSize(sizePosition);
                dismiss();
            }
        });
    }

    public interface SizeChangeListener {
        /**
         * 字号变化
         */
        void onFontSizeChanged(int sizePosition);

    }
}
