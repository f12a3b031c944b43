/*
 * Hosts three radio groups, loaded from one layout into a scroll view with its scrollbar hidden,
 * that pick the price-adjustment (weight) mode and the main and sub chart indicators for a K-line
 * chart. User taps reach the three listeners, which report an analytics page location for the
 * chosen button and then pass the tap to the radio-group auto-tracker. Only the weight listener
 * reaches outside code, through WeightCallback, and then refreshes the linked chart. setChart and
 * the three setters work the other way: they check buttons in code while the group's listener is
 * detached, so no callback or analytics event fires. initViews must run before any setter, because
 * the setters use the groups it looks up.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.telrobex.platform.utils.LogUtils;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.quote.QuoteResources.Id;
import com.telrobex.stock.quote.QuoteResources.Layout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OldOperateView extends ScrollView {

    /**
     * Receives the weight code chosen by the user: 1 for the before button, 2 for the after
     * button, and 0 for the none button or any other checked id.
     */
    public interface WeightCallback {

        /**
         * 复权类型改变
         *
         * @param weight 复权类型
         */
        void onWeightChanged(int weight);
    }

    private RadioGroup weightGroup;

    private RadioGroup mainIndexGroup;

    private RadioGroup subIndexGroup;

    private KChartView chartView;

    /**
     * Null until setCallback is called; while it is null, weight taps neither notify anyone nor
     * refresh the chart.
     */
    private WeightCallback callback;

    public OldOperateView(Context context) {
        super(context);
        initViews(context);
    }

    public OldOperateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OldOperateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public OldOperateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Each constructor calls this after super returns, and by then the final listener fields below
     * have been initialized, so the listeners attached here are non-null.
     */
    protected void initViews(Context context) {
        inflate(context, Layout.stock_quote_k_operate_old, this);

        weightGroup = findViewById(Id.radioWeight);
        weightGroup.setOnCheckedChangeListener(weightListener);

        mainIndexGroup = findViewById(Id.radioIndexMain);
        mainIndexGroup.setOnCheckedChangeListener(mainIndexListener);

        subIndexGroup = findViewById(Id.radioIndexSub);
        subIndexGroup.setOnCheckedChangeListener(subIndexListener);

        setVerticalScrollBarEnabled(false);
    }

    /**
     * Detaching the listener around check keeps a change made in code from being logged as a user
     * tap. Type 0 selects MA, and any other value, for example 1 or -1, selects BOLL.
     */
    public void setMainIndex(int type){
        mainIndexGroup.setOnCheckedChangeListener(null);
        if (type == 0) {
            mainIndexGroup.check(Id.radioIndexMA);
        } else {
            mainIndexGroup.check(Id.radioIndexBOLL);
        }
        mainIndexGroup.setOnCheckedChangeListener(mainIndexListener);
    }
    /**
     * Uses the same detach, check and reattach steps as setMainIndex. The mapping is 0 VOL, 1
     * MACD, 2 RSI, and every other value falls to KDJ, so setSubIndex(7) checks KDJ.
     */
    public void setSubIndex(int type){
        subIndexGroup.setOnCheckedChangeListener(null);
        if (type == 0) {
            subIndexGroup.check(Id.radioIndexVOL);
        } else if (type == 1) {
            subIndexGroup.check(Id.radioIndexMACD);
        } else if (type == 2) {
            subIndexGroup.check(Id.radioIndexRSI);
        } else {
            subIndexGroup.check(Id.radioIndexKDJ);
        }
        subIndexGroup.setOnCheckedChangeListener(subIndexListener);
    }
    /**
     * Uses the same codes that WeightCallback reports: 1 before, 2 after, and anything else (0, or
     * an unknown 5) none. Because the listener is detached, restoring a weight here does not call
     * onWeightChanged back.
     */
    public void setWeight(int type){
        weightGroup.setOnCheckedChangeListener(null);
        if (type == 1) {
            weightGroup.check(Id.radioWeightBefore);
        } else if (type == 2) {
            weightGroup.check(Id.radioWeightAfter);
        } else {
            weightGroup.check(Id.radioWeightNone);
        }
        weightGroup.setOnCheckedChangeListener(weightListener);
    }

    public void setCallback(WeightCallback callback) {
        this.callback = callback;
    }

    /**
     * 关联K线图，并且恢复选中
     */
    public void setChart(KChartView chart,int weight) {
        this.chartView = chart;
        setWeight(weight);
        setMainIndex(chartView.getSelectedMainIndex());
        setSubIndex(chartView.getSelectedSubIndex());
    }

    /**
     * 复权状态切换
     */
    private final RadioGroup.OnCheckedChangeListener weightListener = new RadioGroup.OnCheckedChangeListener() {
        @SensorsDataInstrumented
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The chart refresh sits inside this check, so when no callback is set a weight tap
            // only reaches the auto-tracker below.
            if (callback != null) {
                if (checkedId == Id.radioWeightBefore) {
                    callback.onWeightChanged(1);
                    SensorsTracker.trackPageLocation("行情详情", "前复权");
                } else if (checkedId == Id.radioWeightAfter) {
                    callback.onWeightChanged(2);
                    SensorsTracker.trackPageLocation("行情详情", "后复权");
                } else {
                    callback.onWeightChanged(0);
                    SensorsTracker.trackPageLocation("行情详情", "不复权");
                }
                if (chartView != null) chartView.refresh();
            }
        // Runs whether or not a callback is set.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        }
    };
    private final RadioGroup.OnCheckedChangeListener mainIndexListener = new RadioGroup.OnCheckedChangeListener() {
        @SensorsDataInstrumented
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            LogUtils.logDefault("mainChanger-------------------- MA:%s",checkedId == Id.radioIndexMA);
            // This listener changes nothing on the chart; it only records analytics, and it does
            // so only once a chart has been linked.
            if (chartView != null) {
                if (checkedId == Id.radioIndexBOLL) {
                    SensorsTracker.trackPageLocation("行情详情", "BOLL");
                } else {
                    SensorsTracker.trackPageLocation("行情详情", "MA");
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        }
    };
    private final RadioGroup.OnCheckedChangeListener subIndexListener = new RadioGroup.OnCheckedChangeListener() {
        @SensorsDataInstrumented
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any checked id other than MACD, KDJ or RSI is reported as VOL.
            if (chartView != null) {
                if (checkedId == Id.radioIndexMACD) {
                    SensorsTracker.trackPageLocation("行情详情", "MACD");
                } else if (checkedId == Id.radioIndexKDJ) {
                    SensorsTracker.trackPageLocation("行情详情", "KDJ");
                } else if (checkedId == Id.radioIndexRSI) {
                    SensorsTracker.trackPageLocation("行情详情", "RSI");
                } else {
                    SensorsTracker.trackPageLocation("行情详情", "VOL");
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        }
    };

}
