/*
 * Shows a dismissible top message: the text goes into a TextView, and the close image hides the
 * inner layout rather than this view.
 */
package com.telrobex.chat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrobex.chat.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChatTopMsgView extends RelativeLayout {
    private ImageView closeButton;
    private TextView contentText;
    private View liveTopLayout;

    public ChatTopMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    void initView(Context context) {
        inflate(context, AppResources.ChatLayouts.layout_top_msg, this);
        contentText = (TextView) findViewById(AppResources.ChatViewIds.tv_top_content);
        closeButton = (ImageView) findViewById(AppResources.ChatViewIds.iv_top_close);
        liveTopLayout = findViewById(AppResources.ChatViewIds.layout_live_top);
        // Closing hides only the inner layout, and setTopContent never changes visibility. Text
        // set after a close stays out of sight.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                liveTopLayout.setVisibility(GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Each call replaces the text; null or empty text shows nothing.
     */
    public void setTopContent(String content) {
        contentText.setText(content);
    }
}
