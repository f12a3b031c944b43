/*
 * Shows a floating line of text that starts hidden, appears when showText gets non-empty text, and
 * hides again when its scalable container is tapped. The text is first drawn by onlineTextView at
 * zoom 1.5. After that it is redrawn at each scale the container reports through its zoom
 * listener.
 */
package com.telrobex.chat.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrobex.chat.AppResources;
import com.telrobex.platform.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FloatTextView extends FrameLayout {
    private ScaleLinearLayout scaleLayout;
    private OnlineTextView onlineTextView;

    public FloatTextView(@NonNull Context context) {
        this(context, null);
    }

    public FloatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(AppResources.ChatLayouts.chatroom_view_float_text, this);
        scaleLayout = (ScaleLinearLayout) view.findViewById(AppResources.ChatViewIds.scaleLinearLayout);
        onlineTextView = (OnlineTextView) view.findViewById(AppResources.ChatViewIds.tvOnlineText);
        scaleLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setVisibility(GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        setVisibility(GONE);
    }

    public void showText(final CharSequence text, final boolean showOnce) {

        // Null or empty text hides the view and leaves the previous listener and text in place.
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
            return;
        }

        // The scale is reset and the zoom listener is replaced on each call. Zoom events then
        // redraw only the latest text with its showOnce flag, not an earlier one.
        scaleLayout.resetScale();
        scaleLayout.setZoomListener(new ScaleLinearLayout.ZoomListener() {
            @Override
            public void onZoom(float scale) {
                LogUtils.logDefault("ScaleLinearLayout: %s", text);
                onlineTextView.setZoomSize(scale);
                onlineTextView.setTexts(text, showOnce, true);
            }
        });
        // The first draw uses 1.5 whatever the container's scale; later zooms pass the reported
        // scale straight to setZoomSize.
        onlineTextView.setZoomSize(1.5f);
        onlineTextView.setTexts(text, showOnce, true);
        setVisibility(VISIBLE);
    }
}
