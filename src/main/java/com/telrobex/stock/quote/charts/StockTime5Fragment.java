/*
 * Shows a five-trading-day time chart of the activity's StockTimeCondition volumeSeries. A
 * crosshair overlay is fed from the chart's drawing callbacks, and a header shows the average
 * price, change and percent. onViewReady binds the views and the orientation observer; onCurrent
 * subscribes to the series and symbol, and onBackward unsubscribes. Before each incoming EntrySet
 * is drawn, it gets day-start markers attached. The header shows the last entry, or the selected
 * entry while one is highlighted.
 */
package com.telrobex.stock.quote.charts;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.widgets.CrosshairOverlayView;
import com.telrobex.stock.quote.widgets.TimeChartView;
import com.telrobex.stock.widget.StockTextView;
import com.obrerix.ikvstockchart.ChartViewChangedListener;
import com.obrerix.ikvstockchart.drawing.ChartDrawing;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.Extras;

import java.util.ArrayList;
import java.util.List;

public class StockTime5Fragment extends ChartFragment {

    private StockTextView priceText;
    private TextView priceLabel;
    private TextView averageText;
    private TimeChartView timeChart;
    private ImageButton fullscreenButton;
    private LinearLayout chartWrap;
    private CrosshairOverlayView crosshairOverlay;

    /**
     * This one Extras instance is attached to every incoming set. Its moments list is cleared and
     * refilled each time, so an earlier set that still holds it sees the new markers.
     */
    private final Extras extras = new Extras();
    private StockTimeCondition condition;


    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_index_time;
    }

    @Override
    public void onBackward() {
        super.onBackward();
        condition.volumeSeries.removeCharacter(entrySetObserver);
        condition.unobserveSymbol(this);
    }

    @Override
    public void onViewReady(View inflate) {
        averageText = (TextView) inflate.findViewById(QuoteResources.Id.tv_average);
        priceText = (StockTextView) inflate.findViewById(QuoteResources.Id.tv_price);
        priceText.setAdjust(true);
        priceLabel = (TextView) inflate.findViewById(QuoteResources.Id.tv_priceLabel);
        chartWrap = (LinearLayout) inflate.findViewById(QuoteResources.Id.viewWrap);
        crosshairOverlay = (CrosshairOverlayView) inflate.findViewById(QuoteResources.Id.crosshairOverlayView);
        timeChart = (TimeChartView) inflate.findViewById(QuoteResources.Id.view_time);
        // The chart forwards its crosshair, rectangles and text to the overlay view instead of
        // drawing them itself. clear empties the overlay.
        timeChart.setChartViewChangedListener(new ChartViewChangedListener() {
            @Override
            public void setDrawing(ChartDrawing chartDrawing) {
                crosshairOverlay.addDrawing(chartDrawing);
            }

            @Override
            public void showRange(RectF chartRect) {
                crosshairOverlay.setRectF(chartRect);
            }

            @Override
            public void drawRange(RectF sizeRect) {
                crosshairOverlay.addRect(sizeRect);
            }

            @Override
            public void showText(float x, float y, String text, String value) {
                crosshairOverlay.setCrosshair(x,y,text,value);
            }

            @Override
            public void clear() {
                crosshairOverlay.clearOverlays();
            }
        });
        crosshairOverlay.setSizeColor(timeChart.getSizeColor());
        timeChart.getRender().setDrawExtra(false);
        timeChart.setChartAction(this);

        //全屏按钮
        fullscreenButton = (ImageButton) inflate.findViewById(QuoteResources.Id.btn_full);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null) callback.onOrientationRequest(false);
            }
        });

        //五个交易日，每日241个点
        extras.count = 1205;
        extras.unit = 241;
        extras.moments = new ArrayList<>();

        condition = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class);
        condition.landscape.observe(this, landscapeObserver);
    }

    /**
     * 跟旋转有关
     */
    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean landscape) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) chartWrap.getLayoutParams();
            if(params != null) {
                // Landscape makes the wrapper fill its parent, and portrait restores the fixed
                // dimension. If the wrapper has no layout params yet, the resize is skipped.
                params.height = landscape ? FrameLayout.LayoutParams.MATCH_PARENT : activity.getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_all);
                chartWrap.setLayoutParams(params);
            }

            // The fullscreen button is hidden in landscape, since it only requests that
            // orientation.
            fullscreenButton.setVisibility(landscape ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public void onCurrent() {
        super.onCurrent();
        condition.volumeSeries.observeCharacter(this, entrySetObserver);
        condition.observeSymbol(this);
    }


    private final Character<EntrySet> entrySetObserver = new Character<EntrySet>() {
        @Override
        public void onValueReceived(EntrySet value) {
            List<ChartEntry> origins = value.getEntries();
            extras.moments.clear();
            //每个交易日的第一个点作为时刻标记
            for (int i = 0; i < 1205; i += 240 + 1) {
                if(origins.size() <= i) {
                    continue;
                }
                ChartEntry entry = origins.get(i);
                if(entry == null) {
                    continue;
                }
                extras.moments.add(new Extras.Moment(i, entry.label));
            }
            value.extras = extras;
            // The chart receives the set only after the extras are attached, so it draws with this
            // set's markers.
            timeChart.setEntrySet(value);
            updateLatest(value);
        }
    };

    /**
     * 将结果打印到子控件上
     */
    private void updateLatest(EntrySet set) {
        // For a null or empty set the header keeps its previous text.
        if(set == null || set.getSize() == 0) {
            return;
        }
        //取最后一条数据
        ChartEntry last = set.getEntry(set.getSize() - 1);
        //顶部显示最新值和昨收
        updatePriceText(QuoteResources.StringRes2.stock_quote_price_latest, last.getAverage(), set.getStartOffset(), last.close);
    }

    //显示均价和涨跌
    private void updatePriceText(
            int labelRes,
            float average,
            float prevClose,
            float close
    ) {
        averageText.setText(QuoteUtils.formatSignedPrice(0, average));
        // A previous close of zero or less clears the change text, which avoids dividing by zero.
        // Example: a previous close of 10 and a close of 10.5 give a change of 0.5 and a percent
        // of 0.5 / 10 × 100 = 5.
        if(prevClose > 0) {
            final float differ = (close - prevClose);
            final float percent = differ / prevClose * 100;
            priceText.setText(String.format("%s  %s  %s", QuoteUtils.formatSignedPrice(differ, close), QuoteUtils.formatPrice(differ), QuoteUtils.formatPercent(percent)));
            priceLabel.setText(labelRes);
            // The label copies whatever color priceText has after its new text is set.
            priceLabel.setTextColor(priceText.getCurrentTextColor());
        } else {
            priceText.setText(null);
            priceLabel.setText(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment resumes, the header returns to the latest entry.
        updateLatest(timeChart.getEntrySet());
    }

    /**
     * When a factory and a non-empty title are given, the factory is asked for a fragment keyed by
     * the title's hashCode, and a non-null result is cast and reused. Otherwise a new instance is
     * made. Title and interval are set on either one.
     */
    public static StockTime5Fragment newInstance(BaseFragment.FragmentFactory reusing, String title, int interval) {
        Fragment fragment = null;
        if(reusing != null && !TextUtils.isEmpty(title)) {
            fragment = reusing.create(title.hashCode());
        }

        StockTime5Fragment object = null;
        if(fragment != null) {
            object = (StockTime5Fragment)fragment;
        } else {
            object = new StockTime5Fragment();
        }
        object.setTitle(title);
        //interval
        object.interval = interval;
        return object;
    }

    @Override
    public void onEntrySelected(ChartEntry entry, int index, float x, float y) {
        EntrySet all = timeChart.getEntrySet();
        // Selection updates are ignored until the chart holds data.
        if(all == null || all.getSize() == 0) {
            return;
        }
        // The header switches to the selected label and the entry's values only when there is an
        // entry and a callback. A null entry leaves the header unchanged.
        if(entry != null && callback != null) {
            updatePriceText(QuoteResources.StringRes2.stock_quote_price_selected, entry.getAverage(), all.getStartOffset(), entry.close);
        }
    }


}
