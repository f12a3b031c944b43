/*
 * Candlestick chart view that configures a KLineRender from app resources and relays chart
 * gestures to a KChartListener. The constructor creates the render and an OverlyingDrawing
 * attached to it. applyAttributes then fills a SizeColor with dimensions, colours and strings,
 * hands it to the render, registers this view as the chart's action handler and installs the
 * render. Data enters through setEntries, updateIndex and updateIndexes, which refresh or
 * re-layout the chart. The overlay stock is kept as a name#code#type string in a preference store
 * under the view's local tag, and storing it triggers requestReset.
 */
package com.telrobex.stock.quote.widgets;

import com.obrerix.ikvstockchart.compat.PreferenceStore;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.SizeColor;
import com.obrerix.ikvstockchart.KLineHandler;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.obrerix.ikvstockchart.ChartView;
import com.obrerix.ikvstockchart.drawing.OverlyingDrawing;
import com.obrerix.ikvstockchart.entry.BOLL;
import com.obrerix.ikvstockchart.entry.Index;
import com.obrerix.ikvstockchart.entry.MA;
import com.obrerix.ikvstockchart.entry.EntrySet;

import java.util.List;

@NBSInstrumented
public class KChartView extends ChartView implements KLineHandler {

    /**
     * Built once in applyAttributes, given to the render through setSizeColor and exposed through
     * getSizeColor.
     */
    private SizeColor sizeColor;
    private com.obrerix.ikvstockchart.render.KLineRender render;
    private OverlyingDrawing overlying;
    /**
     * Null until setListener is called. Every callback below checks it, so gestures are dropped
     * when no listener is set.
     */
    private KChartListener listener;

    public KChartView(Context context) {
        this(context, null);
    }

    public KChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * render and overlying must exist before applyAttributes, which configures the render and
     * installs it with setRender.
     */
    public KChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.render = new com.obrerix.ikvstockchart.render.KLineRender();
        this.overlying = new OverlyingDrawing();
        // The overlaid stock's line is drawn over the candles, while setOverlying switches it on.
        this.render.getRenderer().addDrawing(overlying);

        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        Resources resources = getResources();

        // 通用设置
        sizeColor = com.obrerix.ikvstockchart.compat.SizeColorFactory.create(context, attrs, defStyleAttr);

        sizeColor.indexActionDrawable = new BitmapDrawable(context.getResources(), NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), QuoteResources.Color2.stock_quote_index_action));

        // 尺寸设置
        sizeColor.mainHeight = getContext().getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_main_height);

        sizeColor.legendSpacing = resources.getDimensionPixelSize(QuoteResources.DimenRes.space_micro);
        // The title spacing mirrors the legend spacing, both space_micro.
        sizeColor.titleSpacing = sizeColor.legendSpacing;
        sizeColor.titlePadding = resources.getDimensionPixelSize(QuoteResources.DimenRes.space_nano);

        sizeColor.titleCorner = resources.getDimensionPixelSize(QuoteResources.DimenRes.corner_min);

        sizeColor.titleBackgroundColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_index_action_background);

        sizeColor.titleTextColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.text_sub);

        sizeColor.titleNameColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_index_action_name);

        sizeColor.titleTextSize = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_action_text);

        sizeColor.spacing = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_index_tab_height);
        sizeColor.indexHeight = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_index_height);
        sizeColor.labelHeight = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_label_height);

        // 坐标轴设置
        sizeColor.gridColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_grid);
        sizeColor.gridWidth = resources.getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_grid);
        sizeColor.axisColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_axis);
        sizeColor.axisWidth = resources.getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_grid);
        sizeColor.axisTextSize = resources.getDimensionPixelSize(QuoteResources.DimenRes.space_medium);
        sizeColor.axisTextColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_text_hint);
        sizeColor.labelTextSize = resources.getDimensionPixelSize(QuoteResources.DimenRes.space_medium);
        sizeColor.labelTextColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_text_hint);

        sizeColor.loadingText = resources.getString(QuoteResources.StringRes.stock_quote_chart_loading);
        sizeColor.loadingTextSize = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_text_loading);
        sizeColor.loadingTextColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_none);

        sizeColor.errorText = resources.getString(QuoteResources.StringRes.stock_quote_chart_error);
        sizeColor.errorTextSize = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_text_loading);

        // 高亮设置
        sizeColor.highlightColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_highlight_line);
        sizeColor.markerTextColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_time_marker_text_color);
        sizeColor.markerBackgroundColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_label_background);
        sizeColor.highlightTextColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_text_hint);
        sizeColor.errorTextColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_none);

        // 数据设置
        sizeColor.riseColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_rise);
        sizeColor.fallColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_fall);
        // Flat candles use the rise colour resource, the same as rising ones.
        sizeColor.flatColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_rise);

        sizeColor.overlyingColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_overlying);

        // Content is inset by the axis width on every side. The left side adds space_small, and
        // the right and bottom sides add space_micro, while the top gets only the axis width.
        sizeColor.contentPaddingLeft = sizeColor.axisWidth + resources.getDimensionPixelOffset(QuoteResources.DimenRes.space_small);
        sizeColor.contentPaddingTop = sizeColor.axisWidth;
        sizeColor.contentPaddingRight = sizeColor.axisWidth + getResources().getDimensionPixelSize(QuoteResources.DimenRes.space_micro);
        sizeColor.contentPaddingBottom = sizeColor.contentPaddingRight;

        render.setSizeColor(sizeColor);

        // 指标颜色
        MA.setColors(sizeColor,
                ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_ma1),
                ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_ma2),
                ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_ma3),
                ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_ma4));

        BOLL.setColors(sizeColor,
                ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_boll_up),
                ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_boll_mb),
                ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_boll_dn));

        // Only reaching the left edge triggers a refresh, which reaches the listener through
        // onLeftRefresh.
        setEnableLeftRefresh(true);
        setEnableRightRefresh(false);

        // This view is the chart's KLineHandler, so selection, tap and refresh callbacks land in
        // the overrides below and are passed on to the listener.
        setAction(this);

        setRender(render);
    }


    public void setListener(KChartListener c) {
        listener = c;
    }

    public void setZoomEnabled(boolean flag) {
        render.setZoomEnabled(flag);
    }

    public SpannableStringBuilder getTooltipText(int position) {
        // Legend text for the entry at position, built by the render.
        return render.getLegend(position);
    }


    /**
     * 更新指标数据
     *
     * @param index index
     */
    public void updateIndex(Index index) {
        // The chart is redrawn only when updateDrawing returns true; otherwise nothing is
        // refreshed.
        if (render.updateDrawing(index)) {
            refresh();
            invalidate();
        }
    }

    public void updateIndexes(List<Index> indexes) {
        // A true result from updateSeries leads to requestLayout, and a false one to refresh and
        // invalidate, so exactly one of the two always happens.
        if (render.updateSeries(indexes)) {
            requestLayout();
        }
        else {
            refresh();
            invalidate();
        }
    }

    public void setEntries(EntrySet entries) {
        // Null entries keep the current entry set, but refreshComplete() still runs.
        if (entries != null) {
            setEntrySet(entries);
            notifyDataSetChanged();
        }

        refreshComplete();
    }

    /*
     * 获取当前图表上的数据量
     */
    public int getItemSize() {
        return render.getItemSize();
    }

    /*
      * 获取当前图表上最大可见的数据量
      */
    public int getMaxVisibleItem() {
        return render.getMaxVisibleItem();
    }

    public int getSelectedMainIndex() {
        return 0;
    }

    public int getSelectedSubIndex() {
        return 0;
    }

    public QuotingSymbol getOverlyStock() {
        // A new codec is built on each call and reads the symbol stored under getLocalTag(); a
        // failed parse comes back as null.
        return new OverlyStockCodec().load(getLocalTag());
    }

    public SizeColor getSizeColor() {
        return sizeColor;
    }

    public com.obrerix.ikvstockchart.render.KLineRender getkRender() {
        return render;
    }

    @Override
    public void onEntrySelected(com.obrerix.ikvstockchart.entry.ChartEntry entry, int position, float x, float y) {
        // Entry callbacks are forwarded only when a listener is set and the render's getEntrySet() is
        // non-null.
        if (listener != null && getRender().getEntrySet() != null) {
            listener.onEntrySelected(entry, position, x, y);
        }
    }

    @Override
    public void onDoubleTap(MotionEvent e, float x, float y) {
        if (listener != null) {
            listener.onDoubleTap(e, x, y);
        }
    }

    @Override
    public void onSingleTap(MotionEvent e, float x, float y) {
        if (listener != null) {
            // An onSingleTap event is followed by an onSelectionCleared notification to the same listener.
            listener.onSingleTap(e, x, y);
            listener.onSelectionCleared();
        }
    }

    @Override
    public void onSelectionCleared() {
        if (listener != null) {
            listener.onSelectionCleared();
        }
    }

    @Override
    public void onLeftRefresh() {
        if (listener != null) {
            listener.onLeftRefresh();
        }
    }

    @Override
    public void onRightRefresh() {
        if (listener != null) {
            listener.onRightRefresh();
        }
    }

    public void setOverlyStock(QuotingSymbol stock) {
        // requestReset() is called after the new overlay stock is stored.
        new OverlyStockCodec().save(getLocalTag(), stock);
        requestReset();
    }

    public void setOverlying(String overlying) {
        // Only emptiness matters: null or empty text disables the overlay drawing, and any other
        // text enables it. The text itself is not used.
        this.overlying.setEnabled(!TextUtils.isEmpty(overlying));
    }

    /**
     * Receives the KLineHandler callbacks forwarded by this view, plus the main and sub index
     * selection callbacks.
     */
    public interface KChartListener extends KLineHandler {
        /**
         * 主指标选中监听器
         */
        void onMainIndexSelected(int position);


        /**
         * 副指标选中监听器
         */
        void onSubIndexSelected(int position);
    }

    /**
     * K线叠加股票配置编解码器
     */
    protected static class OverlyStockCodec extends com.obrerix.ikvstockchart.compat.PreferenceStore<QuotingSymbol> {

        /**
         * Fields are joined and split on this character, so a name, code or type must not contain
         * # to survive a save and load round trip.
         */
        private final static String SEPARATOR = "#";

        @Override
        protected QuotingSymbol parse(String s) {

            try {

                // Example: "Alpha#600000#1" gives name Alpha, code 600000 and type 1. Fields after
                // the third are ignored. Fewer than three fields, or a null string, throw inside
                // the try, and the method prints the stack trace and returns null.
                QuotingSymbol overlyStock = new QuotingSymbol();

                String[] fields = s.split(SEPARATOR);
                overlyStock.name = fields[0];
                overlyStock.code = fields[1];
                overlyStock.type = fields[2];

                return overlyStock;
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected String serialize(QuotingSymbol overlyStock) {
            // Writes name, code and type in the order parse reads them back; a null symbol
            // serializes to null.
            if (null != overlyStock) {
                return overlyStock.getName() + SEPARATOR
                        + overlyStock.getCode() + SEPARATOR
                        + overlyStock.getType();
            }
            return null;
        }

        @Override
        protected String getStoreName() {
            // Store name this codec reports to PreferenceStore; the per-view key passed to save
            // and load is getLocalTag().
            return "Overly";
        }
    }

}
