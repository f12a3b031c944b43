/*
 * Text button with an arrow on its right that cycles through sort states on click and reports
 * descending and ascending choices to one external listener. Clicks, sortDescending and
 * sortAscending set the state and pass it through internalListener, which updates the arrow and
 * then forwards it. setDescendingIndicator, setAscendingIndicator, resetSort and setEnabled change
 * the state and arrow without notifying. Arrow resources come from XML attributes, with built-in
 * defaults.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 排序按钮组件
 * 功能：
 * - 支持三种排序状态循环切换（默认 → 降序 → 升序）
 * - 动态显示箭头图标指示排序方向
 * - 提供灵活的排序事件回调机制
 * - 可配置的排序箭头图标资源
 * 技术特点：
 * - 基于AppCompatTextView实现，集成文本显示能力
 * - 双回调机制确保排序事件可靠触发
 * - 状态机设计实现简洁的排序控制逻辑
 * - 支持自定义箭头图标资源
 */
@NBSInstrumented
public class SortButton extends AppCompatTextView implements View.OnClickListener {

    /** 默认无排序状态 */
    public static final int STATE_DEFAULT = 0;

    /** 降序排序状态（大到小） */
    public static final int STATE_DESCENDING = 1;

    /** 升序排序状态（小到大） */
    public static final int STATE_ASCENDING = 2;

    /**
     * 排序状态变化监听器
     * 回调触发时机：
     * - 仅在降序/升序状态时触发
     * - 默认状态操作不触发回调
     */
    public interface OnSortChangedListener {
        /**
         * 排序状态变化回调
         * @param sortButton 触发事件的按钮实例
         * @param sort 当前排序状态（STATE_DESCENDING/STATE_ASCENDING）
         */
        void onSortChanged(SortButton sortButton, int sort);
    }

    // 排序状态变化回调接口
    private OnSortChangedListener changedListener;

    // 当前排序状态
    private int sortState = STATE_DEFAULT;

    // 排序箭头图标资源ID（无排序/降序/升序）
    private int noneIndicatorRes = QuoteResources.Color2.stock_quote_sort_none;
    private int downIndicatorRes = QuoteResources.Color2.stock_quote_sort_down;
    private int upIndicatorRes = QuoteResources.Color2.stock_quote_sort_up;
    /**
     * Time of the last accepted click in milliseconds; because it starts at 0, the first click
     * always passes the one-second check.
     */
    private long lastClickTime = 0L;

    /**
     * 构造函数
     */
    public SortButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public SortButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    /**
     * 加载XML模板的属性
     */
    private void loadAttributes(AttributeSet attrs) {
        if (null != attrs) {
            // Each arrow attribute falls back to its built-in resource when it is absent from the
            // XML.
            TypedArray a = getContext().obtainStyledAttributes(attrs, QuoteResources.StyleableRes.SortButton);

            upIndicatorRes = a.getResourceId(QuoteResources.StyleableRes.SortButton_drawableUp, QuoteResources.Color2.stock_quote_sort_up);
            downIndicatorRes = a.getResourceId(QuoteResources.StyleableRes.SortButton_drawableDown, QuoteResources.Color2.stock_quote_sort_down);
            noneIndicatorRes = a.getResourceId(QuoteResources.StyleableRes.SortButton_drawableNone, QuoteResources.Color2.stock_quote_sort_none);

            a.recycle();
        }

        // Runs even without attributes, so every instance handles its own clicks and starts in the
        // default state with the none arrow.
        setOnClickListener(SortButton.this);
        resetSort();
    }

    /**
     * 设置箭头图标资源
     * @param resId 图标资源ID
     */
    private void setIndicatorDrawable(int resId) {
        // Puts the drawable on the right side only; resId 0 removes the arrow.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * 设置逆序箭头图标
     */
    public void setDescendingIndicator() {
        // Changes the state and arrow without telling the listener.
        sortState = STATE_DESCENDING;
        setIndicatorDrawable(downIndicatorRes);
    }

    /**
     * 设置升序箭头图标
     */
    public void setAscendingIndicator() {
        sortState = STATE_ASCENDING;
        setIndicatorDrawable(upIndicatorRes);
    }

    /**
     * 控件点击事件处理
     * 排序状态流转规则：
     *  默认状态 → 点击 → 降序状态 → 点击 → 升序状态 → 点击 → 降序状态。。。。。。
     * 距上次生效点击不足1秒的点击被忽略
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        final long now = System.currentTimeMillis();

        // Equivalent to now - lastClickTime > 1000. With an accepted click at 5000 ms, a click at
        // 5800 gives -800 and is ignored, while one at 6001 gives -1001 and is accepted.
        if (lastClickTime - now < -1000) {
            lastClickTime = now;

            if (STATE_DEFAULT == sortState) {
                sortState = STATE_DESCENDING;
                internalListener.onSortChanged(this, sortState);
            } else if (STATE_DESCENDING == sortState) {
                sortState = STATE_ASCENDING;
                internalListener.onSortChanged(this, sortState);
            } else {
                // From ascending the cycle returns to descending, never to the default state.
                sortState = STATE_DESCENDING;
                internalListener.onSortChanged(this, sortState);
            }
        }

        // The tracking hooks run for every click, including ignored ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 判断是否为降序状态
     * @return true=降序状态，false=非降序状态
     */
    public boolean isDescending() {
        return sortState == STATE_DESCENDING;
    }

    /**
     * 判断是否处于无排序状态
     * @return true=无排序状态，false=已排序状态
     */
    public boolean isUnsorted() {
        return sortState == STATE_DEFAULT;
    }

    /**
     * 设置状态变化回调（第二步：外部回调）
     */
    public void setChangedListener(OnSortChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    // 内部监听器（强制接收事件）
    final OnSortChangedListener internalListener = new OnSortChangedListener() {
        @Override
        public void onSortChanged(SortButton ins, int sort) {
            // The arrow changes before the external listener is called; without a listener the
            // method returns right after the arrow update.
            switch (sort) {
                case STATE_DESCENDING:
                    setIndicatorDrawable(downIndicatorRes);
                    if (null == changedListener) {
                        return;
                    }
                    changedListener.onSortChanged(ins, sort);
                    break;

                case STATE_ASCENDING:
                    setIndicatorDrawable(upIndicatorRes);
                    if (null == changedListener) {
                        return;
                    }
                    changedListener.onSortChanged(ins, sort);
                    break;

                // Reached only for the default state; it resets the arrow and never notifies.
                default:
                    setIndicatorDrawable(noneIndicatorRes);
                    break;
            }
        }
    };

    /**
     * 设置控件禁用状态
     * 禁用时：
     * - 禁止触发点击事件
     * - 重置排序状态为默认
     * - 隐藏排序指示器
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Any call, whether enabling or disabling, drops the sort back to default without
        // notifying; a disabled button shows no arrow.
        sortState = STATE_DEFAULT;
        setIndicatorDrawable(enabled ? noneIndicatorRes : 0);
    }

    /**
     * 是否默认状态
     */
    public boolean isDefaultState() {
        // Same test as isUnsorted.
        return sortState == STATE_DEFAULT;
    }

    /**
     * 重置排序，恢复默认排序
     */
    public void resetSort() {
        sortState = STATE_DEFAULT;
        setIndicatorDrawable(noneIndicatorRes);
    }

    /**
     * 获取当前排序状态
     *
     * @return STATE_DEFAULT / STATE_DESCENDING / STATE_ASCENDING
     */
    public int getSortState() {
        return sortState;
    }

    /**
     * 控制组件降序排序
     */
    public void sortDescending() {
        sortState = STATE_DESCENDING;
        // Unlike setDescendingIndicator, this also notifies the external listener.
        internalListener.onSortChanged(this, sortState);
    }

    /**
     * 控制组件升序排序
     */
    public void sortAscending() {
        sortState = STATE_ASCENDING;
        internalListener.onSortChanged(this, sortState);
    }
}
