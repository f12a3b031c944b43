/*
 * Empty-state panel that inflates its own layout, shows one of two message and button text pairs,
 * and forwards button taps to a listener set from outside.
 */
package com.telrobex.information.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrobex.information.ResourceIds;
import com.telrobex.platform.common.image.ImagerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 资讯空页面
 */

public class FindEmptyView extends FrameLayout {

    private ImagerView mImgEmpty;
    private TextView mTxtEmptyContent;
    private Button mBtnEmpty;

    private OnEmptyButtonClickListener mEmptyButtonClickListener;

    /**
     * Constructor used when inflated from XML; it builds the child views at once, so setEmpty can
     * be called right after.
     */
    public FindEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    void initViews() {
        // Inflates into this FrameLayout, so the lookups below find children of this view.
        inflate(getContext(), ResourceIds.LayoutRes2.information_layout_find_empty, this);
        mImgEmpty = findViewById(ResourceIds.IdRes.iv_information_find_empty);
        mTxtEmptyContent = findViewById(ResourceIds.IdRes.iv_information_find_empty_content);
        mBtnEmpty = findViewById(ResourceIds.IdRes.btn_information_find_empty);
        // The tap is passed on only when a listener has been set; the analytics enter and exit
        // calls wrap it in either case.
        mBtnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (mEmptyButtonClickListener != null) {
                    mEmptyButtonClickListener.onEmptyButtonClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Only position 0 selects the optional-list texts; every other value, negative included,
     * selects the theme texts.
     */
    public void setEmpty(int position) {
        if (position != 0) {
            mTxtEmptyContent.setText(getContext().getResources().getString(ResourceIds.StringRes2.informationThemeEmptyTxt));
            mBtnEmpty.setText(getContext().getResources().getString(ResourceIds.StringRes2.informationBtnThemeEmptyTxt));
        } else {
            mTxtEmptyContent.setText(getContext().getResources().getString(ResourceIds.StringRes2.informationOptionalEmptyTxt));
            mBtnEmpty.setText(getContext().getResources().getString(ResourceIds.StringRes2.informationBtnOptionalEmptyTxt));
        }
    }

    /**
     * Implemented by the host to react to the empty-state button.
     */
    public interface OnEmptyButtonClickListener {
        void onEmptyButtonClick();
    }

    /**
     * Replaces any earlier listener; passing null turns button taps into no-ops apart from
     * tracking.
     */
    public void setFindEmptyBtnClickListener(OnEmptyButtonClickListener listener) {
        mEmptyButtonClickListener = listener;
    }
}
