/*
 * Sets up a chart view for the intraday time line. At construction it builds a SizeColor from
 * resources, hands it to a TimeLineRender with a single volume index, turns off edge refresh and
 * shows the loading state until applyEntrySet supplies data. The view registers itself as the
 * chart's handler and forwards taps, double taps, entry selection and selection clearing to an
 * optional external KLineHandler.
 */
package com.telrobex.stock.quote.widgets;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.SizeColor;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.QuoteResources;
import com.obrerix.ikvstockchart.ChartView;
import com.obrerix.ikvstockchart.KLineHandler;
import com.obrerix.ikvstockchart.drawing.TimeLineVolumeBars;
import com.obrerix.ikvstockchart.entry.Index;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.render.TimeLineRender;

import java.util.ArrayList;
import java.util.List;

public class TimeChartView extends ChartView implements KLineHandler {

    /**
     * Created by the field initializer, so it already exists when the constructor calls initView.
     */
    private final TimeLineRender renderer = new TimeLineRender();
    public static final int MINUTES_PER_DAY = 241;

    public TimeChartView(Context context) {
        this(context, null);
    }

    /**
     * Assigned only in initView; getSizeColor returns this same instance.
     */
    private SizeColor chartConfig;

    public TimeChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains here, so setup runs once whichever constructor inflation uses.
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        Resources res = getResources();
        // Starts from values the factory reads from the attributes; the assignments below then
        // overwrite most of them with quote-module resources.
        chartConfig = com.obrerix.ikvstockchart.compat.SizeColorFactory.create(context, attrs, defStyleAttr);
        chartConfig.mainHeight = getContext().getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_main_height); // 主区域高度
        chartConfig.indexHeight = res.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_index_height); // 指标区域高度
        // No gap is set between the main and index areas.
        chartConfig.spacing = 0;
        chartConfig.labelHeight = res.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_label_height); // 标签区域高度

        // 网格的颜色
        chartConfig.gridColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_quote_chart_grid);
        // 网格的宽度
        chartConfig.gridWidth = res.getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_grid);
        // 坐标轴的颜色
        chartConfig.axisColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_quote_chart_axis);
        // 坐标轴的宽度
        chartConfig.axisWidth = res.getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_grid);
        // Axis width, grid width and time line width all read the same grid dimension.
        chartConfig.timeLineWidth = res.getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_grid);

        // 坐标轴上文字的大小
        chartConfig.axisTextSize = res.getDimensionPixelSize(QuoteResources.DimenRes.space_medium);
        // 坐标轴上文字的颜色
        chartConfig.axisTextColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_text_hint);
        // Label text uses the same size as axis text.
        chartConfig.labelTextSize = res.getDimensionPixelSize(QuoteResources.DimenRes.space_medium);
        // 标签区域文字的颜色
        chartConfig.labelTextColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_normal);

        // 加载中时，显示的文字
        chartConfig.loadingText = res.getString(QuoteResources.StringRes2.stock_quote_chart_loading);
        // 加载中时，文字显示的高度
        chartConfig.loadingTextSize = res.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_text_loading);
        // 加载中时，文字显示的颜色
        chartConfig.loadingTextColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_none);
        // 加载失败显示的文字
        chartConfig.errorText = res.getString(QuoteResources.StringRes2.stock_quote_chart_error);
        // 加载失败显示的大小
        chartConfig.errorTextSize = res.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_text_loading);
        // 加载失败显示的颜色
        chartConfig.errorTextColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_none);
        // 蜡烛中阳线的颜色
        chartConfig.riseColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_rise);
        // 蜡烛中阴线的颜色
        chartConfig.fallColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_fall);
        // 蜡烛中平线的颜色
        chartConfig.flatColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_rise);

        // 高亮线的颜色
        chartConfig.highlightColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_highlight_line);
        // 参考线文字的颜色
        chartConfig.markerTextColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_quote_time_marker_text_color);
        // 标签区域文字的背景颜色
        chartConfig.markerBackgroundColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_quote_chart_label_background);

        // 分时前收线颜色
        chartConfig.previousColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_quote_time_chart_previous_color);
        // 分时均价线颜色
        chartConfig.averageColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_quote_time_chart_average_color);
        // 分时填充区起始处颜色
        chartConfig.shaderStartColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_quote_time_chart_shader_start_color);
        // 分时填充区结束处颜色
        chartConfig.shaderEndColor = ColorUtils.getColor(getContext(), QuoteResources.ChartIndexDrawableIds.stock_quote_time_chart_shader_end_color);

        // 以下间距均以坐标轴宽度为基准
        chartConfig.contentPaddingLeft = chartConfig.axisWidth + res.getDimensionPixelOffset(QuoteResources.DimenRes.space_small);
        // Top padding is the axis width alone, while left adds the small spacing.
        chartConfig.contentPaddingTop = chartConfig.axisWidth;
        chartConfig.contentPaddingRight = chartConfig.axisWidth + getResources().getDimensionPixelSize(QuoteResources.DimenRes.space_micro);
        // Bottom copies right, so with an axis width of 1 px and a micro spacing of 2 px both come
        // to 3 px.
        chartConfig.contentPaddingBottom = chartConfig.contentPaddingRight;
        renderer.setSizeColor(chartConfig);

        List<Index> indexes = new ArrayList<>();
        // The only index series is the time volume bars, listed under the key "TIME_VOL".
        indexes.add(new Index("TIME_VOL", new TimeLineVolumeBars()));
        renderer.updateSeries(indexes);

        // Both edge refreshes are turned off, which matches the empty onLeftRefresh and
        // onRightRefresh bodies below.
        setEnableLeftRefresh(false);
        setEnableRightRefresh(false);

        // The chart always reports to this view; callers register their own handler through
        // setChartAction rather than replacing this one.
        setAction(this);
        setRender(renderer);

        // Loading text and color from chartConfig stay visible until data arrives.
        showLoading();
    }

    /**
     * Null until setChartAction is called; the forwarding methods check it and drop events while
     * it is null.
     */
    private KLineHandler chartAction;

    public void setChartAction(KLineHandler chartAction) {
        this.chartAction = chartAction;
    }

    public void applyEntrySet(EntrySet entrySet) {
        // A null set is ignored and the chart keeps its current data or loading state.
        if (entrySet == null) return;
        setEntrySet(entrySet);
        // Tells the chart that the entry set changed.
        notifyDataSetChanged();
    }

    public SizeColor getSizeColor() {
        return chartConfig;
    }


    /**
     * Refresh callbacks that KLineHandler requires; both edge refreshes are disabled in initView.
     */
    @Override
    public void onRightRefresh() {

    }

    @Override
    public void onLeftRefresh() {

    }

    /**
     * Passes the double tap with its coordinates to the external handler, if one is set.
     */
    @Override
    public void onDoubleTap(MotionEvent event, float x, float y) {
        if (chartAction != null) {
            chartAction.onDoubleTap(event, x, y);
        }
    }

    @Override
    public void onEntrySelected(com.obrerix.ikvstockchart.entry.ChartEntry chartEntry, int index, float x, float y) {
        if (chartAction != null) {
            chartAction.onEntrySelected(chartEntry, index, x, y);
        }
    }

    @Override
    public void onSelectionCleared() {
        if (chartAction != null) {
            chartAction.onSelectionCleared();
        }
    }

    @Override
    public void onSingleTap(MotionEvent event, float x, float y) {
        if (chartAction != null) {
            chartAction.onSingleTap(event, x, y);
        }
    }
}
