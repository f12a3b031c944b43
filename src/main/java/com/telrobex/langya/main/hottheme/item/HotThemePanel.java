/*
 * Shows a theme's event text in a panel whose text view scrolls, and lets the user cancel the
 * panel, including by touching outside it.
 */
package com.telrobex.langya.main.hottheme.item;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.dalrerio.xggj.R;

public class HotThemePanel extends Panel {


    /**
     * Set at construction and written into the view in onCreate.
     */
    String event;

    public HotThemePanel(@NonNull BaseActivity context, String event) {
        super(context, R.style.Panel);
        this.event = event;
    }

    private TextView eventView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_panel_hot);
        eventView = findViewById(R.id.tv_event);
        // Lets text longer than the view scroll inside it.
        eventView.setMovementMethod(ScrollingMovementMethod.getInstance());
        eventView.setText(event);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
