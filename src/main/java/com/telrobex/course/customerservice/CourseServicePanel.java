/*
 * A tip panel whose message is picked by an integer type and whose confirm and cancel buttons both
 * just close it. newInstance stores the type on the new panel before it is shown, and onCreate
 * later reads it to choose the string. The type must therefore be set before the panel is created.
 */
package com.telrobex.course.customerservice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.course.CourseResources;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CourseServicePanel extends Panel {
    private TextView contentText;
    private Button sureButton;
    private Button cancelButton;
    // 0 = invoice tips, 1 = contract tips, anything else = renew tips
    private int type;

    public CourseServicePanel(@NonNull BaseActivity activity) {
        super(activity);
    }

    /**
     * Use this factory instead of the constructor when a type is needed: the constructor leaves
     * type at its default 0, which selects the invoice tips.
     */
    public static CourseServicePanel newInstance(BaseActivity activity,int type){
        CourseServicePanel panel = new CourseServicePanel(activity);
        panel.type = type;
        return panel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CourseResources.LayoutRes2.layout_course_service_panel);
        contentText = findViewById(CourseResources.IdRes.tv_course_service_panel_content);
        sureButton = findViewById(CourseResources.IdRes.btn_course_service_sure);
        cancelButton = findViewById(CourseResources.IdRes.btn_course_service_cancel);
        // The nested conditional turns type into a string resource. For example, type 1 gives the
        // contract tips, while 2, -1 or any other value falls through to the renew tips.
        contentText.setText(getContext().getResources().getString(
                type == 0?CourseResources.StringRes2.course_customer_service_invoice_tips:
                        type == 1?CourseResources.StringRes2.course_customer_service_contract_tips:
                                CourseResources.StringRes2.course_customer_service_renew_tips));
        // The cancel and confirm handlers are identical: each dismisses the panel between the
        // click-tracking enter and exit calls, and neither tells the caller which button was
        // pressed.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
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
}
