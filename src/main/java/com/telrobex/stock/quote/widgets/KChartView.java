package com.telrobex.stock.quote.widgets;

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
import com.obrerix.ikvstockchart.drawing.d_2;
import com.obrerix.ikvstockchart.entry.BOLL;
import com.obrerix.ikvstockchart.entry.Index;
import com.obrerix.ikvstockchart.entry.MA;
import com.obrerix.ikvstockchart.entry.EntrySet;

import java.util.List;

@NBSInstrumented
public class KChartView extends ChartView implements com.obrerix.ikvstockchart.b_2 {

    private com.obrerix.ikvstockchart.entry.d_2 sizeColor;
    private com.obrerix.ikvstockchart.render.b_2 render;
    private d_2 overlying;
    private KChartListener listener;

    public KChartView(Context context) {
        this(context, null);
    }

    public KChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.render = new com.obrerix.ikvstockchart.render.b_2();
        this.overlying = new d_2();

        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        Resources resources = getResources();

        // 通用设置
        sizeColor = com.obrerix.ikvstockchart.compat.d_2.b(context, attrs, defStyleAttr);

        sizeColor.b = new BitmapDrawable(context.getResources(), NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), QuoteResources.Color2.stock_quote_index_action));

        // 尺寸设置
        sizeColor.c = getContext().getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_main_height);

        sizeColor.i0 = resources.getDimensionPixelSize(QuoteResources.DimenRes.space_micro);
        // The g0 spacing mirrors i0, both space_micro.
        sizeColor.g0 = sizeColor.i0;
        sizeColor.h0 = resources.getDimensionPixelSize(QuoteResources.DimenRes.space_nano);

        sizeColor.f0 = resources.getDimensionPixelSize(QuoteResources.DimenRes.corner_min);

        sizeColor.e0 = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_index_action_background);

        sizeColor.b0 = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.text_sub);

        sizeColor.c0 = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_index_action_name);

        sizeColor.d0 = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_action_text);

        sizeColor.a0 = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_index_tab_height);
        sizeColor.Z = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_index_height);
        sizeColor.u = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_label_height);

        // 坐标轴设置
        sizeColor.j = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_grid);
        sizeColor.i = resources.getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_grid);
        sizeColor.h = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_axis);
        sizeColor.g = resources.getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_grid);
        sizeColor.s = resources.getDimensionPixelSize(QuoteResources.DimenRes.space_medium);
        sizeColor.t = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_text_hint);
        sizeColor.v = resources.getDimensionPixelSize(QuoteResources.DimenRes.space_medium);
        sizeColor.w = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_text_hint);

        sizeColor.N0 = resources.getString(QuoteResources.StringRes.stock_quote_chart_loading);
        sizeColor.L0 = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_text_loading);
        sizeColor.M0 = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_none);

        sizeColor.Q0 = resources.getString(QuoteResources.StringRes.stock_quote_chart_error);
        sizeColor.O0 = resources.getDimensionPixelOffset(QuoteResources.DimenRes.stock_quote_chart_text_loading);

        // 高亮设置
        sizeColor.z = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_highlight_line);
        sizeColor.C = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_time_marker_text_color);
        sizeColor.A = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_label_background);
        sizeColor.Q = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_text_hint);
        sizeColor.P0 = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_none);

        // 数据设置
        sizeColor.S = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_rise);
        sizeColor.T = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_fall);
        sizeColor.U = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_rise);

        sizeColor.W = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_chart_overlying);

        // Spacings are derived from the axis width g. Example: g = 1 px and space_small = 8 px
        // give r = 9 and q = 1.
        sizeColor.r = sizeColor.g + resources.getDimensionPixelOffset(QuoteResources.DimenRes.space_small);
        sizeColor.q = sizeColor.g;
        sizeColor.p = sizeColor.g + getResources().getDimensionPixelSize(QuoteResources.DimenRes.space_micro);
        sizeColor.o = sizeColor.p;

        // The render receives sizeColor once all size and color fields above are set. MA and BOLL
        // colors are then stored into the same object.
        render.l(sizeColor);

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

        setEnableLeftRefresh(true);
        setEnableRightRefresh(false);

        // The view acts as its own action callback and forwards each event to listener if one is
        // set.
        setAction(this);

        setRender(render);
    }


    public void setListener(KChartListener c) {
        listener = c;
    }

    public void setZoomEnabled(boolean flag) {
        render.e(flag);
    }

    public SpannableStringBuilder getTooltipText(int position) {
        return render.s0(position);
    }


    /**
     * 更新指标数据
     *
     * @param index index
     */
    public void updateIndex(Index index) {
        // The chart redraws only when the render reports that the index changed.
        if (render.t0(index)) {
            D();
            invalidate();
        }
    }

    public void updateIndexes(List<Index> indexes) {
        // A true result needs a new layout; otherwise a redraw is enough.
        if (render.u0(indexes)) {
            requestLayout();
        }
        else {
            D();
            invalidate();
        }
    }

    public void setEntries(EntrySet entries) {
        // Null entries keep the current entry set, but x() still runs.
        if (entries != null) {
            setEntrySet(entries);
            v();
        }

        x();
    }

    /*
     * 获取当前图表上的数据量
     */
    public int getItemSize() {
        return render.x0();
    }

    /*
      * 获取当前图表上最大可见的数据量
      */
    public int getMaxVisibleItem() {
        return render.y0();
    }

    /**
     * These always report 0.
     */
    public int getSelectedMainIndex() {
        return 0;
    }

    public int getSelectedSubIndex() {
        return 0;
    }

    public QuotingSymbol getOverlyStock() {
        // The overlay stock is persisted through the codec under this view's local tag.
        return new OverlyStockCodec().load(getLocalTag());
    }

    public com.obrerix.ikvstockchart.entry.d_2 getSizeColor() {
        return sizeColor;
    }

    public com.obrerix.ikvstockchart.render.b_2 getkRender() {
        return render;
    }

    @Override
    public void o(com.obrerix.ikvstockchart.entry.ChartEntry entry, int position, float x, float y) {
        // Entry callbacks are forwarded only when a listener is set and the render's p() is
        // non-null.
        if (listener != null && getRender().p() != null) {
            listener.o(entry, position, x, y);
        }
    }

    @Override
    public void R(MotionEvent e, float x, float y) {
        if (listener != null) {
            listener.R(e, x, y);
        }
    }

    @Override
    public void r0(MotionEvent e, float x, float y) {
        if (listener != null) {
            // An r0 event is followed by a q0 notification to the same listener.
            listener.r0(e, x, y);
            listener.q0();
        }
    }

    @Override
    public void q0() {
        if (listener != null) {
            listener.q0();
        }
    }

    @Override
    public void d0() {
        if (listener != null) {
            listener.d0();
        }
    }

    @Override
    public void S() {
        if (listener != null) {
            listener.S();
        }
    }

    public void setOverlyStock(QuotingSymbol stock) {
        // A() is called after the new overlay stock is stored.
        new OverlyStockCodec().save(getLocalTag(), stock);
        A();
    }

    public void setOverlying(String overlying) {
        this.overlying.v(!TextUtils.isEmpty(overlying));
    }

    public interface KChartListener extends com.obrerix.ikvstockchart.b_2 {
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

        private final static String SEPARATOR = "#";

        @Override
        protected QuotingSymbol parse(String s) {

            try {

                QuotingSymbol overlyStock = new QuotingSymbol();

                s.split(SEPARATOR);

                return overlyStock;
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected String serialize(QuotingSymbol overlyStock) {
            if (null != overlyStock) {
                // This encodes the stock as name#code#type. A name or code containing "#" would
                // shift the fields on split.
                return overlyStock.getName() + SEPARATOR
                        + overlyStock.getCode() + SEPARATOR
                        + overlyStock.getType();
            }
            // A null stock encodes to null.
            return null;
        }

        @Override
        protected String getStoreName() {
            // This is the key name used by the base codec for this setting.
            return "Overly";
        }
    }

}
