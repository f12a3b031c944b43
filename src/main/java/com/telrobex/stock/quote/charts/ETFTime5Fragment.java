/*
 * Five-day intraday chart fragment for an ETF page, built from a time chart, a crosshair overlay,
 * average and price labels, and a fullscreen button. Data comes from the activity-scoped
 * ETFTimeCondition: each entry set from volumeSeries gets day-start markers, is drawn, and updates
 * the price line with the latest point. Selecting a point shows that point's figures, and clearing
 * the selection goes back to the latest. onViewReady sets up views and the orientation observer,
 * onCurrent starts observing the series and symbol, and onBackward stops both.
 */
package com.telrobex.stock.quote.charts;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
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
import com.obrerix.ikvstockchart.entry.SizeColor;

import java.util.ArrayList;
import java.util.List;

public class ETFTime5Fragment extends ChartFragment {

    private LinearLayout chartWrap;
    private TimeChartView timeChart;

    private ImageButton fullscreenButton;

    private TextView averageText;
    private StockTextView priceText;
    private TextView priceLabelText;

    /**
     * One instance reused for every update: its moments list is cleared and refilled, then
     * attached to each new entry set.
     */
    private final Extras momentExtras = new Extras();

    private ETFTimeCondition condition;

    private CrosshairOverlayView crosshairView;

    /**
     * Landscape makes the chart fill its parent and hides the fullscreen button; portrait restores
     * the fixed height from resources and shows it.
     */
    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chartWrap.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = value ? ViewGroup.LayoutParams.MATCH_PARENT
                        : activity.getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_all);
                chartWrap.setLayoutParams(layoutParams);
            }
            fullscreenButton.setVisibility(value ? View.GONE : View.VISIBLE);
        }
    };

    public static ETFTime5Fragment newInstance(BaseFragment.FragmentFactory factory, String title, int interval) {

        // Same lookup as ETFKFragment: a null factory or empty title always gives a new instance,
        // otherwise the factory's fragment for the title's hashCode is cast.
        Fragment fragment = (factory != null && !TextUtils.isEmpty(title))
                ? factory.create(title.hashCode()) : null;
        ETFTime5Fragment timeFragment = (fragment != null) ? (ETFTime5Fragment) fragment : new ETFTime5Fragment();
        timeFragment.setTitle(title);
        timeFragment.interval = interval;

        return timeFragment;
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_index_time;
    }

    /**
     * BaseFragment's own onBackward runs first, then the series observer and symbol observation
     * started in onCurrent are removed.
     */
    @Override
    public void onBackward() {
        super.onBackward();

        condition.volumeSeries.removeCharacter(timesObserver);
        condition.unobserveSymbol(this);
    }

    @Override
    public void onViewReady(View view) {

        averageText = view.findViewById(QuoteResources.Id.tv_average);

        priceText = view.findViewById(QuoteResources.Id.tv_price);
        priceText.setAdjust(true);

        priceLabelText = view.findViewById(QuoteResources.Id.tv_priceLabel);
        chartWrap = view.findViewById(QuoteResources.Id.viewWrap);
        timeChart = view.findViewById(QuoteResources.Id.view_time);

        crosshairView = view.findViewById(QuoteResources.Id.crosshairOverlayView);
        // Drawing, range and crosshair events from the chart are handed to the overlay view, which
        // draws them on top of the chart.
        timeChart.setChartViewChangedListener(new ChartViewChangedListener() {
            @Override
            public void setDrawing(ChartDrawing chartDrawing) {
                crosshairView.addDrawing(chartDrawing);
            }

            @Override
            public void showRange(RectF mContentRect) {
                crosshairView.setRectF(mContentRect);
            }

            @Override
            public void drawRange(RectF rectF) {
                crosshairView.addRect(rectF);
            }

            @Override
            public void clear() {
                crosshairView.clearOverlays();
            }

            @Override
            public void showText(float x, float y, String xValueStr, String yValueStr) {
                crosshairView.setCrosshair(x, y, xValueStr, yValueStr);
            }
        });
        // The overlay uses the chart's own size-color theme so its crosshair text matches the
        // chart.
        crosshairView.setSizeColor(timeChart.getSizeColor());
        timeChart.getRender().setZoomEnabled(false);
        // Chart touches reach this fragment, so the inherited onSingleTap and the overrides below
        // handle them.
        timeChart.setChartAction(this);

        SizeColor theme = timeChart.getSizeColor();
        if (theme != null) {
            theme.setDecimalDigits(3);
        }

        fullscreenButton = view.findViewById(QuoteResources.Id.btn_full);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChartCallback callback = ETFTime5Fragment.this.callback;
                if (callback != null) {
                    callback.onOrientationRequest(false);
                }
            }
        });

        // Five trading days of 241 points each
        momentExtras.count = 1205;
        momentExtras.unit = 241;
        momentExtras.moments = new ArrayList<Extras.Moment>();

        condition = ArchitectureUtil.getActivityViewModel(activity, ETFTimeCondition.class);
        condition.landscape.observe(this, landscapeObserver);
    }

    /**
     * Each call adds the observer again with no removal first, so onBackward is expected between
     * calls.
     */
    @Override
    public void onCurrent() {
        super.onCurrent();

        condition.volumeSeries.observeCharacter(this, timesObserver);
        condition.observeSymbol(this);
    }

    @Override
    public void onEntrySelected(ChartEntry entry, int index, float x, float y) {

        // Uses the chart's current entry set for the previous close, and does nothing while the
        // chart is empty.
        EntrySet entrySet = timeChart.getEntrySet();
        if (entrySet == null || entrySet.getSize() == 0) {
            return;
        }

        // The price line updates only while a host callback is set.
        if (entry != null && callback != null) {
            showPrice(QuoteResources.StringRes2.stock_quote_price_selected, entry.getAverage(), entrySet.getStartOffset(), entry.close);
        }
    }

    @Override
    public void onSelectionCleared() {
        super.onSelectionCleared();

        showLatestPrice(timeChart.getEntrySet());
    }

    private final Character<EntrySet> timesObserver = new Character<EntrySet>() {
        @Override
        public void onValueReceived(EntrySet entrySet) {
            List<ChartEntry> entries = entrySet.getEntries();
            // Old markers are cleared first so markers from the previous set do not carry over.
            momentExtras.moments.clear();
            // Mark the first point of each trading day
            for (int i = 0; i < 1205; i += 241) {
                // Indices checked are 0, 241, 482, 723 and 964; a 500-point series gets markers
                // only at 0, 241 and 482, and null entries are skipped.
                if (entries.size() > i) {
                    ChartEntry entry = entries.get(i);
                    if (entry != null) {
                        momentExtras.moments.add(new Extras.Moment(i, entry.label));
                    }
                }
            }
            // Replaces any extras the incoming set carried with this fragment's markers before it
            // is drawn.
            entrySet.extras = momentExtras;

            timeChart.applyEntrySet(entrySet);

            showLatestPrice(entrySet);
        }
    };

    /**
     * The last entry is treated as the latest price; empty or null sets leave the labels
     * unchanged.
     */
    private void showLatestPrice(EntrySet entrySet) {
        if (entrySet == null || entrySet.getSize() == 0) {
            return;
        }
        ChartEntry chartEntry = entrySet.getEntry(entrySet.getSize() - 1);
        showPrice(QuoteResources.StringRes2.stock_quote_price_latest, chartEntry.getAverage(), entrySet.getStartOffset(), chartEntry.close);
    }

    /**
     * The average is always shown; the change parts need a positive previous close. Example: close
     * 1.050 and previous close 1.000 give a change of about 0.050 and a percent of about 5.0.
     */
    private void showPrice(@StringRes int labelResId, float average, float preClose, float close) {

        String averageText = QuoteUtils.formatSignedPriceScaled(0, average, 3);
        this.averageText.setText(averageText);

        // The label takes the price text's color as read right after setText, so both show in the
        // same color.
        if (preClose > 0) {
            float vary = close - preClose;
            float percent = vary / preClose * 100;

            String priceText = QuoteUtils.formatSignedPriceScaled(vary,  close, 3);
            String differenceText = QuoteUtils.formatPriceScaled(vary, 3);
            String percentText = QuoteUtils.formatPercent(percent);

            this.priceText.setText(String.format("%s  %s  %s", priceText, differenceText, percentText));
            priceLabelText.setText(labelResId);
            priceLabelText.setTextColor(this.priceText.getCurrentTextColor());
        } else {
            // In this branch priceText is the field, since the local String of that name exists
            // only in the other branch; the price and label are cleared while the average stays.
            priceText.setText(null);
            priceLabelText.setText(null);
        }
    }
}
