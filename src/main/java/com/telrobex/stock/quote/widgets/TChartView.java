package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.telrobex.stock.quote.QuoteResources.Color;
import com.telrobex.stock.quote.QuoteResources.DimenRes;
import com.telrobex.stock.quote.QuoteResources.DrawableRes;
import com.telrobex.stock.quote.QuoteResources.StringRes;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.obrerix.ikvstockchart.ChartView;
import com.obrerix.ikvstockchart.b_2;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.Index;
import com.obrerix.ikvstockchart.render.d_2;

import java.util.List;

@NBSInstrumented
public class TChartView extends ChartView implements b_2 {

    /**
     * The renderer receives the style in initStyle after every field below is filled in.
     */
    private final d_2 chartRender = new d_2();
    private b_2 chartAction;
    private com.obrerix.ikvstockchart.entry.d_2 chartStyle;

    public TChartView(Context context) {
        this(context, null);
    }

    public TChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context, attrs, defStyleAttr);
    }

    private void initStyle(Context context, AttributeSet attrs, int defStyle) {
        Resources r = getResources();
        chartStyle = com.obrerix.ikvstockchart.compat.d_2.b(context, attrs, defStyle);
        // The image is wrapped with the app resources so the drawable uses their density.
        chartStyle.b = new BitmapDrawable(context.getResources(), NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), DrawableRes.stock_quote_index_action));
        chartStyle.c = getContext().getResources().getDimensionPixelSize(DimenRes.stock_quote_chart_time_main_height);
        // Both fields get the same value from the chained assignment.
        chartStyle.g0 = chartStyle.i0 = r.getDimensionPixelSize(DimenRes.space_micro);
        chartStyle.h0 = r.getDimensionPixelSize(DimenRes.space_nano);
        chartStyle.f0 = r.getDimensionPixelSize(DimenRes.corner_min);
        chartStyle.e0 = com.telrobex.platform.utils.ColorUtils.getColor(context, Color.stock_quote_chart_index_action_background);
        chartStyle.b0 = com.telrobex.platform.utils.ColorUtils.getColor(context, Color.text_sub);
        chartStyle.c0 = com.telrobex.platform.utils.ColorUtils.getColor(context, Color.stock_quote_chart_index_action_name);
        chartStyle.d0 = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_action_text);
        chartStyle.a0 = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_index_tab_height);
        chartStyle.Z = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_time_index_height);
        chartStyle.u = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_label_height);

        chartStyle.j = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_chart_grid);
        chartStyle.i = r.getDimensionPixelSize(DimenRes.stock_quote_chart_grid);
        // 坐标轴线条颜色
        chartStyle.h = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_chart_axis);
        chartStyle.g = r.getDimensionPixelSize(DimenRes.stock_quote_chart_grid);
        chartStyle.J = r.getDimensionPixelSize(DimenRes.stock_quote_chart_grid);
        chartStyle.s = r.getDimensionPixelSize(DimenRes.space_medium);
        chartStyle.t = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_text_hint);
        chartStyle.v = r.getDimensionPixelSize(DimenRes.space_medium);
        chartStyle.w = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_normal);
        // 加载中的文字、大小、颜色
        chartStyle.N0 = r.getString(StringRes.stock_quote_chart_loading);
        chartStyle.L0 = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_text_loading);
        chartStyle.M0 = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_none);
        // 加载出错的文字、大小、颜色
        chartStyle.Q0 = r.getString(StringRes.stock_quote_chart_error);
        chartStyle.O0 = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_text_loading);
        chartStyle.P0 = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_none);
        chartStyle.S = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_rise);
        chartStyle.T = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_fall);
        chartStyle.U = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_rise);

        // 选中线条的颜色
        chartStyle.z = com.telrobex.platform.utils.ColorUtils.getColor(context, Color.stock_quote_chart_highlight_line);

        // 时间图表昨收配置
        chartStyle.I = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_time_chart_previous_color);
        // 时间图表均线配置
        chartStyle.H = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_time_chart_average_color);
        // marker text 颜色
        chartStyle.C = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_time_marker_text_color);
        chartStyle.A = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_chart_label_background);
        chartStyle.M = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_time_chart_shader_start_color);
        chartStyle.N = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_time_chart_shader_end_color);
        // The padding values below are derived from this width. For example, with a width of 1 and
        // space_small of 8, the first field becomes 9 and the second 1.
        float padding = chartStyle.g;
        chartStyle.r = padding + r.getDimensionPixelOffset(DimenRes.space_small);
        chartStyle.q = padding;
        // This value is then copied into the field below, so both match.
        chartStyle.p = getResources().getDimensionPixelSize(DimenRes.space_micro) + padding;
        chartStyle.o = chartStyle.p;

        // Must run after all the style fields are set, since the renderer receives the style
        // object here.
        chartRender.l(chartStyle);

        // Refresh at both edges is turned off.
        setEnableLeftRefresh(false);
        setEnableRightRefresh(false);

        // 设置 图表行为
        setAction(this);
        // 设置 图表渲染
        setRender(chartRender);
        u();
    }

    /**
     * 设置 chart 操作回调
     */
    public void setChartAction(b_2 action) {
        this.chartAction = action;
    }


    /**
     * 获取tooltip文本
     */
    public SpannableStringBuilder getTooltipText(int position) {
        return chartRender.s0(position);
    }

    /**
     * 更新单个指标
     */
    public void updateIndex(Index index) {
        // Redraws only when the renderer reports a change.
        if (chartRender.t0(index)) {
            D();
            invalidate();
        }
    }

    /**
     * 更新指标列表
     */
    public void updateIndexes(List<Index> indexes) {
        // A true result asks for a new layout pass; otherwise the view only redraws.
        boolean updated = chartRender.u0(indexes);
        if (updated) {
            requestLayout();
        } else {
            D();
            invalidate();
        }
    }

    /**
     * 应用实体套
     */
    public void applyEntrySet(EntrySet entrySet) {
        // A null set is ignored and the current data is kept.
        if (entrySet == null) return;
        setEntrySet(entrySet);
        v();
    }

    /**================================================接口========================================================**/
    @Override
    public void d0() {

    }

    @Override
    public void R(final MotionEvent e, final float x, final float y) {
        // Events are dropped while no action is registered.
        if (this.chartAction == null) return;
        this.chartAction.R(e, x, y);
    }

    @Override
    public void S() {

    }

    @Override
    public void r0(final MotionEvent e, final float x, final float y) {
        if (this.chartAction == null) return;
        this.chartAction.r0(e, x, y);
    }

    @Override
    public void o(final com.obrerix.ikvstockchart.entry.ChartEntry entry, final int position, final float x, final float y) {
        if (this.chartAction == null) return;
        this.chartAction.o(entry, position, x, y);
    }

    @Override
    public void q0() {
        if (this.chartAction == null) return;
        this.chartAction.q0();
    }

    /**
     * Returns the same style object the renderer uses, so changes to it affect this chart.
     */
    public com.obrerix.ikvstockchart.entry.d_2 getSizeColor() {
        return this.chartStyle;
    }
}
