/*
 * Centered dialog that shows why a refund was refused and offers an audit action. The constructor
 * keeps the activity for window sizing, and initView inflates the layout, sizes the window and
 * wires the close button. bindRefundData must be called afterwards to fill in the reason and
 * attach the audit click, which opens a route carrying the order code. Until bindRefundData runs
 * with non-null data, the audit button has no click handler set here.
 */
package com.telrobex.course.panel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.chat.common.utils.DeviceUtils;
import com.telrobex.course.CourseResources;
import com.telrobex.course.model.CourseServiceData;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RefundRefusePanel extends Panel {

    private TextView reasonView, auditButton;
    private ImageView closeButton;
  private  Activity activity3;
    public RefundRefusePanel(@NonNull BaseActivity activity) {
        super(activity);
        this.activity3 = activity;
        initView();
    }

    private void initView() {
        setContentView(CourseResources.LayoutRes2.course_panel_refund_refuse);
        reasonView = findViewById(CourseResources.IdRes.tv_reason);
        auditButton = findViewById(CourseResources.IdRes.tv_audit);
        closeButton = findViewById(CourseResources.IdRes.iv_close);
        applyWindowLayout();
        // Only touches outside are blocked from dismissing; this call does not change how the back
        // key behaves.
        setCanceledOnTouchOutside(false);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // A negative y moves the window up from its centered position by the status_height
        // dimension; a 72 px value shifts it 72 px up.
        layoutParams.y = -getContext().getResources().getDimensionPixelOffset(CourseResources.DimenRes.status_height);
        // Width is 80% of the screen width, truncated to int, so 1079 px gives 863.
        layoutParams.width = (int) (DeviceUtils.getScreenWidth(activity3) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    public void bindRefundData(CourseServiceData data) {
        // Null data leaves the reason text and audit handler unchanged, so a later call with real
        // data still works.
        if (data == null) return;
        reasonView.setText(data.reason);
        // Each call replaces the previous listener; the handler keeps a reference to data and
        // reads orderCode at click time.
        auditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The dialog closes first, then the route request starts.
                dismiss();
                // Builds a request for the /safe/cardphone path and puts the order code in as an
                // orderCode extra.
                DefaultUriRequest build = new DefaultUriRequest(getContext(), "/safe/cardphone");
                build.putExtra("orderCode", data.orderCode);
                build.start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
}
