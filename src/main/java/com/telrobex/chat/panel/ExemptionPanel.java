/*
 * Shows a supplied text in a full-width panel whose button closes it. create stores the text on a
 * new panel, and onCreate later sets the layout, resizes the window and then calls bindContent to
 * fill in the text and wire the button.
 */
package com.telrobex.chat.panel;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.chat.AppResources;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExemptionPanel extends Panel {

    private String content;

    public ExemptionPanel(@NonNull BaseActivity activity) {
        super(activity);
    }

    /**
     * The text is read only once, in bindContent during onCreate, so it must be set before the
     * panel is first shown; changing content afterwards does not update the view.
     */
    public static ExemptionPanel create(BaseActivity activity , String content){
        ExemptionPanel panel = new ExemptionPanel(activity);
        panel.content = content;
        return panel;
    }

    /**
     * setContentView must run first, or both lookups find no views and the calls below fail.
     */
    void bindContent(){
        TextView mTextView = findViewById(AppResources.ChatViewIds.tv_exemption_content);
        Button mButton = findViewById(AppResources.ChatViewIds.btn_exemption);
        mTextView.setText(content);
        // A tap dismisses the panel first, then tracks the click inside the enter/exit
        // instrumentation calls.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.ChatLayouts.layout_exemption_panel);
        final Window win = getWindow();
        // Width is stretched to match the parent while height follows the content, so the panel
        // spans the screen horizontally.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        bindContent();
    }
}
