/*
 * Centered password dialog: the input enables the unlock button while it holds text, and a click
 * passes the non-empty text to the listener set with setUnlockListener. The constructor stores the
 * activity before calling initView, because initView needs it to size the window from the screen
 * width. Each click is wrapped in tracking enter and exit calls.
 */
package com.telrobex.course.panel;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.chat.common.utils.DeviceUtils;
import com.telrobex.course.CourseResources;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CourseEncryPtPanel extends Panel {

    private EditText passwordInput;
    private TextView unlockButton;
    private OnPasswordSubmitListener unlockListener;
    private Activity activity2;

    public CourseEncryPtPanel(@NonNull BaseActivity activity) {
        super(activity);
        this.activity2 = activity;
        initView();
    }

    private void initView() {

        // The layout must be set before the findViewById calls, or they would find no views.
        setContentView(CourseResources.LayoutRes2.course_panel_encrypt);

        passwordInput = findViewById(CourseResources.IdRes.et_encrypt);
        unlockButton = findViewById(CourseResources.IdRes.tv_encrypt_unlock);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is 80% of the screen, for example 1080 px becomes 864.
        layoutParams.width = (int)(DeviceUtils.getScreenWidth(activity2) * 0.8);
        // Height follows the content, so the dialog grows with its layout.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit, so clearing the text disables the button again; the state
                // before the first edit comes from the layout.
                unlockButton.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (unlockListener != null) {
                    // Empty text is filtered again here, since the button may be enabled before
                    // any edit has happened; with no listener set, a click does nothing but
                    // tracking.
                    if(!TextUtils.isEmpty(passwordInput.getText().toString())){
                        unlockListener.onPasswordSubmit(passwordInput.getText().toString());
                    }
                }
                // The tracking calls run whether or not a password was passed on.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Can be set at any time before a click; passing null makes clicks do nothing beyond tracking.
     */
    public void setUnlockListener(OnPasswordSubmitListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    /**
     * Receives the entered text as is, with no trimming, so text made only of spaces still counts
     * as non-empty.
     */
    public interface OnPasswordSubmitListener {
        public void onPasswordSubmit(String password);
    }

}
