/*
 * An image button showing the AI door drawable that opens the AI robot web page when tapped. Each
 * tap is also reported as an analytics event, but only once a non-empty position name has been set
 * through setPositionName. Whether the button shows is decided by refreshVisibility from the
 * shared Runtime config, and it keeps its default visibility until a caller invokes that method.
 */
package com.telrobex.ai;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.dalrerio.xggj.R;
import com.telrobex.platform.Runtime;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AIFixedDoorView extends AppCompatImageButton {

    /**
     * Fetched once per view at construction and read only by refreshVisibility.
     */
    private final Runtime runtime = Runtime.getInstance();

    private String positionName;

    public AIFixedDoorView(@NonNull Context context) {
        this(context, null);
    }

    public AIFixedDoorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIFixedDoorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.ai_door);

        setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                AIFloatUtils.openAiRobot(v.getContext());
                // With no position name the robot page still opens but no event is sent; the name
                // fills enter_page, and the location is always reported as top.
                if (!TextUtils.isEmpty(positionName)) {
                    SensorsTracker.trackWithProperties(
                            "interactive_click_ai_stockenter",
                            PropertyBuilder.newBuilder()
                                    .putString("enter_page", positionName)
                                    .putString("enter_page_location", "top")
                                    .getProperties());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void refreshVisibility() {
        // Hidden (GONE) whenever the publishing flag is set or the AIFixed entry is missing or
        // false.
        setVisibility(AIFloatUtils.isFixedEnabled(runtime) ? VISIBLE : GONE);
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
