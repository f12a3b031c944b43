/*
 * Bottom-anchored, full-width dialog with three labelled buttons plus a back button. Whichever is
 * tapped closes the dialog and reports its view id to an optional DialogClickListener. The labels
 * come from the constructor array and are applied in onCreate.
 */
package com.telrobex.langya.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class BottomDialog extends Dialog implements View.OnClickListener{
    public interface DialogClickListener {
        void onButtonClick(int id);
    }

    /**
     * Must hold at least three strings: index 0 labels top_btn, 1 labels bottom_btn and 2 labels
     * app_select_btn. A shorter array throws ArrayIndexOutOfBoundsException in onCreate.
     */
    private String[] buttonTexts;
    private DialogClickListener listener;

    public BottomDialog(Context context, String[] title) {
        super(context, R.style.botton_diolog);
        buttonTexts = title;
    }

    public DialogClickListener getListener() {
        return listener;
    }

    public void setListener(DialogClickListener dialogOnClick) {
        listener = dialogOnClick;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The dialog is dismissed before the listener runs, and a null listener just closes it.
        // Callers tell the buttons apart by comparing the id with R.id.top_btn, R.id.bottom_btn,
        // R.id.app_select_btn or R.id.back_btn.
        dismiss();
        if (listener != null) {
            listener.onButtonClick(v.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, otherwise the platform throws.
        requestWindowFeature(1);
        setContentView(R.layout.bottom_dialog);

        Button top = (Button) findViewById(R.id.top_btn);
        top.setText(buttonTexts[0]);
        Button bottom = (Button) findViewById(R.id.bottom_btn);
        bottom.setText(buttonTexts[1]);
        Button cancel = (Button) findViewById(R.id.app_select_btn);
        cancel.setText(buttonTexts[2]);
        top.setOnClickListener(this);
        bottom.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Tapping outside cancels the dialog without calling the listener, since no click reaches
        // onClick.
        setCanceledOnTouchOutside(true);

        findViewById(R.id.back_btn).setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //make the popup show from bottom
        lp.gravity = Gravity.BOTTOM;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// full screen width
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited attributes are written back with setAttributes so the window picks up the
        // bottom gravity and full width.
        dialogWindow.setAttributes(lp);
    }
}
