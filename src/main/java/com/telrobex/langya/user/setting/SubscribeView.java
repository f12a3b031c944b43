/*
 * Shows a title, a description and a switch inflated from a fixed layout, with the title and
 * description taken from XML attributes. The switch state lives in its own preferences file under
 * the title text as key. It is read once at construction with a default of on, and written back
 * synchronously on each change.
 */
package com.telrobex.langya.user.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrobex.langya.AppAttrs;
import com.dalrerio.xggj.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SubscribeView extends ConstraintLayout {

    private TextView titleView;

    private TextView descView;

    private Switch switchView;

    public SubscribeView(Context context) {
        this(context, null);
    }

    public SubscribeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscribeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the row's children directly to this layout.
        ViewGroup.inflate(context, R.layout.item_notification_manager, this);
        titleView = (TextView) findViewById(R.id.textTitle);
        descView = (TextView) findViewById(R.id.textDesc);
        switchView = (Switch) findViewById(R.id.switchView);

        if (attrs != null) {
            // Index 2 supplies the title and index 0 the description, and the array is recycled
            // once both are read.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, AppAttrs.Styleable.SubscribeView, 0, 0);
            titleView.setText(attributes.getString(2));
            descView.setText(attributes.getString(0));
            descView.setText(attributes.getString(0));
            attributes.recycle();
        }
        // The stored state is applied before the listener is attached, so restoring it does not
        // write it back. It must also follow the title assignment, because the title is the key.
        switchView.setChecked(readChecked());
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveChecked(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    // 以标题文本作为存储键
    protected boolean readChecked() {
        // An unset key reads as true, so every switch starts on until it is changed.
        return getLocal().getBoolean(titleView.getText().toString(), true);
    }

    protected void saveChecked(boolean checked) {
        // commit writes synchronously on the calling thread, and two views with the same title
        // share one stored value.
        getLocal().edit().putBoolean(titleView.getText().toString(), checked).commit();
    }

    protected SharedPreferences getLocal() {
        return getContext().getSharedPreferences("notification_manager_20241223", Context.MODE_PRIVATE);
    }


}
