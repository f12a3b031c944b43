/*
 * A panel that shows a phone number and a close icon, placed at the top of the screen horizontally
 * centered. Its window is 80% of the screen width, wraps its content's height and is moved up by
 * the status height dimension. Tapping the icon dismisses it; tapping the number dismisses it and,
 * if a callback is set and the text is not empty, passes the number to the callback. Views are set
 * up in the constructor, so setPhoneNumber and setCallback can be called any time after it
 * returns.
 */
package com.telrobex.langya.user.cancellation;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.chat.common.utils.DeviceUtils;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserCancelPanel extends Panel {

    /**
     * Kept to read the status height dimension and the screen width while sizing the window.
     */
    private Activity activity;
    private ImageView closeView;
    private TextView phoneView;
    private PhoneSelectCallback callback;

    public UserCancelPanel(@NonNull BaseActivity context) {
        super(context);
        activity = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.panel_user_cancel);

        closeView = (ImageView) findViewById(R.id.iv_cancel_close);
        phoneView = (TextView)findViewById(R.id.tv_phone_number);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // The negative y moves the window upward; for example, a dimension of 72 pixels gives y =
        // -72.
        params.y = -activity.getResources().getDimensionPixelOffset(R.dimen.status_height);
        // With a 1080-pixel-wide screen this gives 864; the cast truncates any fraction.
        params.width = (int) (DeviceUtils.getScreenWidth(activity) * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed params take effect only once they are passed back to the window.
        window.setAttributes(params);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Dismiss runs first on every tap, whether or not the callback is then called.
                dismiss();
                // An empty number or an unset callback skips the call, so the tap only closes the
                // panel.
                if (null != callback && !TextUtils.isEmpty(phoneView.getText())) {
                    callback.onPhoneSelected(phoneView.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    public interface PhoneSelectCallback {
        void onPhoneSelected(String phoneNum);
    }

    /**
     * Replaces any earlier callback; passing null turns phone selection off.
     */
    public void setCallback(PhoneSelectCallback callback) {
        this.callback = callback;
    }

    public void setPhoneNumber(String num) {
        phoneView.setText(num);
    }


}
