/*
 * Configures the library chart view for the intraday time-line chart and relays its gestures. The
 * constructor builds a SizeColor style from app resources and hands it to a TimeLineRender. It
 * then turns off edge refresh, registers this view as its own KLineHandler and shows the loading
 * state. Data arrives through applyEntrySet, and indicators through updateIndex and updateIndexes.
 * Taps and entry selection are forwarded to the handler from setChartAction and dropped while none
 * is set; edge refresh callbacks do nothing.
 */
package com.telrobex.stock.quote.widgets;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.SizeColor;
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
import com.obrerix.ikvstockchart.KLineHandler;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.Index;
import com.obrerix.ikvstockchart.render.TimeLineRender;

import java.util.List;

@NBSInstrumented
public class TChartView extends ChartView implements KLineHandler {

    /**
     * Draws the time line and its indicators, and also supplies the tooltip text.
     */
    private final TimeLineRender chartRender = new TimeLineRender();
    /**
     * Outside receiver of gestures; while it is null, gestures are ignored.
     */
    private KLineHandler chartAction;
    private SizeColor chartStyle;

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

    /**
     * The style is filled and given to the renderer before the renderer is set on the view. The
     * loading state then shows until applyEntrySet supplies data.
     */
    private void initStyle(Context context, AttributeSet attrs, int defStyle) {
        Resources r = getResources();
        // Starts from the library defaults read from attrs; the lines below override fields with
        // app resources.
        chartStyle = com.obrerix.ikvstockchart.compat.SizeColorFactory.create(context, attrs, defStyle);
        chartStyle.indexActionDrawable = new BitmapDrawable(context.getResources(), NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), DrawableRes.stock_quote_index_action));
        chartStyle.mainHeight = getContext().getResources().getDimensionPixelSize(DimenRes.stock_quote_chart_time_main_height);
        // Title and legend share the same spacing.
        chartStyle.titleSpacing = chartStyle.legendSpacing = r.getDimensionPixelSize(DimenRes.space_micro);
        chartStyle.titlePadding = r.getDimensionPixelSize(DimenRes.space_nano);
        chartStyle.titleCorner = r.getDimensionPixelSize(DimenRes.corner_min);
        chartStyle.titleBackgroundColor = com.telrobex.platform.utils.ColorUtils.getColor(context, Color.stock_quote_chart_index_action_background);
        chartStyle.titleTextColor = com.telrobex.platform.utils.ColorUtils.getColor(context, Color.text_sub);
        chartStyle.titleNameColor = com.telrobex.platform.utils.ColorUtils.getColor(context, Color.stock_quote_chart_index_action_name);
        chartStyle.titleTextSize = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_action_text);
        chartStyle.spacing = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_index_tab_height);
        chartStyle.indexHeight = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_time_index_height);
        chartStyle.labelHeight = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_label_height);

        chartStyle.gridColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_chart_grid);
        chartStyle.gridWidth = r.getDimensionPixelSize(DimenRes.stock_quote_chart_grid);
        // 坐标轴线条颜色
        chartStyle.axisColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_chart_axis);
        // Axis, grid and time line all use the grid width dimension, and the axis width also feeds
        // the content padding below.
        chartStyle.axisWidth = r.getDimensionPixelSize(DimenRes.stock_quote_chart_grid);
        chartStyle.timeLineWidth = r.getDimensionPixelSize(DimenRes.stock_quote_chart_grid);
        chartStyle.axisTextSize = r.getDimensionPixelSize(DimenRes.space_medium);
        chartStyle.axisTextColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_text_hint);
        chartStyle.labelTextSize = r.getDimensionPixelSize(DimenRes.space_medium);
        chartStyle.labelTextColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_normal);
        // 加载中的文字、大小、颜色
        chartStyle.loadingText = r.getString(StringRes.stock_quote_chart_loading);
        chartStyle.loadingTextSize = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_text_loading);
        chartStyle.loadingTextColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_none);
        // 加载出错的文字、大小、颜色
        chartStyle.errorText = r.getString(StringRes.stock_quote_chart_error);
        chartStyle.errorTextSize = r.getDimensionPixelOffset(DimenRes.stock_quote_chart_text_loading);
        chartStyle.errorTextColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_none);
        chartStyle.riseColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_rise);
        chartStyle.fallColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_fall);
        // Flat entries use the rise color.
        chartStyle.flatColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_rise);

        // 选中线条的颜色
        chartStyle.highlightColor = com.telrobex.platform.utils.ColorUtils.getColor(context, Color.stock_quote_chart_highlight_line);

        // 时间图表昨收配置
        chartStyle.previousColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_time_chart_previous_color);
        // 时间图表均线配置
        chartStyle.averageColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_time_chart_average_color);
        // marker text 颜色
        chartStyle.markerTextColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_time_marker_text_color);
        chartStyle.markerBackgroundColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_chart_label_background);
        chartStyle.shaderStartColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_time_chart_shader_start_color);
        chartStyle.shaderEndColor = com.telrobex.platform.utils.ColorUtils.getColor(getContext(), Color.stock_quote_time_chart_shader_end_color);
        // Each content padding includes the axis width: left = axis width + space_small, top =
        // axis width, right and bottom = space_micro + axis width.
        float padding = chartStyle.axisWidth;
        chartStyle.contentPaddingLeft = padding + r.getDimensionPixelOffset(DimenRes.space_small);
        chartStyle.contentPaddingTop = padding;
        chartStyle.contentPaddingRight = getResources().getDimensionPixelSize(DimenRes.space_micro) + padding;
        chartStyle.contentPaddingBottom = chartStyle.contentPaddingRight;

        chartRender.setSizeColor(chartStyle);

        // Left and right edge refresh are disabled; the matching callbacks below do nothing.
        setEnableLeftRefresh(false);
        setEnableRightRefresh(false);

        // 设置 图表行为
        setAction(this);
        // 设置 图表渲染
        setRender(chartRender);
        showLoading();
    }

    /**
     * 设置 chart 操作回调
     */
    public void setChartAction(KLineHandler action) {
        // Passing null stops gesture forwarding.
        this.chartAction = action;
    }


    /**
     * 获取tooltip文本
     */
    public SpannableStringBuilder getTooltipText(int position) {
        // Legend text for the entry at position, built by the renderer.
        return chartRender.getLegend(position);
    }

    /**
     * 更新单个指标
     */
    public void updateIndex(Index index) {
        // Redraws only when the renderer reports that the index changed.
        if (chartRender.updateDrawing(index)) {
            refresh();
            invalidate();
        }
    }

    /**
     * 更新指标列表
     */
    public void updateIndexes(List<Index> indexes) {
        // A changed series list triggers a layout pass; otherwise the chart is refreshed and
        // redrawn in place.
        boolean updated = chartRender.updateSeries(indexes);
        if (updated) {
            requestLayout();
        } else {
            refresh();
            invalidate();
        }
    }

    /**
     * 应用实体套
     */
    public void applyEntrySet(EntrySet entrySet) {
        // Null is ignored, and the current data stays.
        if (entrySet == null) return;
        setEntrySet(entrySet);
        notifyDataSetChanged();
    }

    /**================================================接口========================================================**/
    @Override
    public void onLeftRefresh() {

    }

    @Override
    public void onDoubleTap(final MotionEvent e, final float x, final float y) {
        // Forwarded only while a handler is set, as are the other gesture callbacks below.
        if (this.chartAction == null) return;
        this.chartAction.onDoubleTap(e, x, y);
    }

    @Override
    public void onRightRefresh() {

    }

    @Override
    public void onSingleTap(final MotionEvent e, final float x, final float y) {
        if (this.chartAction == null) return;
        this.chartAction.onSingleTap(e, x, y);
    }

    @Override
    public void onEntrySelected(final com.obrerix.ikvstockchart.entry.ChartEntry entry, final int position, final float x, final float y) {
        if (this.chartAction == null) return;
        this.chartAction.onEntrySelected(entry, position, x, y);
    }

    @Override
    public void onSelectionCleared() {
        if (this.chartAction == null) return;
        this.chartAction.onSelectionCleared();
    }

    /**
     * Returns the style built in initStyle.
     */
    public SizeColor getSizeColor() {
        return this.chartStyle;
    }
}
