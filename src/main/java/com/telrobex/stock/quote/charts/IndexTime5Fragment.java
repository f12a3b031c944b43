/*
 * Shows an index's multi-day intraday chart, driven by the activity-wide IndexTimeCondition. While
 * the fragment is current it observes volumeSeries and the symbol, and each symbol change reloads
 * the time quotes. Each received entry set is tagged with block-start markers and drawn, and the
 * price line shows the latest entry or the one under the crosshair, measured against the set's
 * start offset. Orientation changes resize the chart wrapper and toggle the full-screen button,
 * and chart crosshair events are mirrored onto an overlay view.
 */
package com.telrobex.stock.quote.charts;

import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obrerix.ikvstockchart.ChartViewChangedListener;
import com.obrerix.ikvstockchart.drawing.ChartDrawing;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.Extras;

import java.util.ArrayList;
import java.util.List;

public class IndexTime5Fragment extends ChartFragment {
    /**
     * Argument keys written by newInstanceWithOptions and read back in onViewReady.
     */
    public static String updateResArg = "ARG_UPDATE_RES";
    public static String fullActionBtnHiddenArg = "isFullActionBtnHidden";
    private IndexTimeCondition timeCondition;
    /**
     * One instance reused for every entry set; onViewReady sets its count, unit and an empty
     * moment list.
     */
    private final Extras extras = new Extras();

    private TextView averageView, priceLabelView;
    private StockTextView priceView;
    private TimeChartView timeChart;
    private LinearLayout wrapView;
    private ImageButton fullButton;
    private CrosshairOverlayView crosshairView;
    private boolean fullActionBtnHidden;

    /**
     * Landscape makes the wrapper fill its parent and portrait uses the fixed chart height. The
     * full-screen button is hidden in landscape, and always when the hidden flag is set.
     */
    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean landscape) {
            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) wrapView.getLayoutParams();
            if (ps != null) {
                ps.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : activity.getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_all);
                wrapView.setLayoutParams(ps);
            }
            if(fullActionBtnHidden){
                fullButton.setVisibility(View.GONE);
            } else {
                fullButton.setVisibility(landscape ? View.GONE : View.VISIBLE);
            }
        }
    };

    private Character<EntrySet> timesObserver = new Character<EntrySet>() {
        @Override
        public void onValueReceived(@Nullable EntrySet values) {
            // Clears the old markers, then checks positions 0, 241, 482, 723 and 964. Each
            // position that exists and holds a non-null entry adds a marker with that entry's
            // label, so a 300-entry set gets markers at 0 and 241 only.
            extras.moments.clear();
            List<ChartEntry> entries = values.getEntries();
            for (int t = 0; t < 1205; t += 241) {
                if (entries.size() > t) {
                    ChartEntry entry = entries.get(t);
                    if (entry != null) {
                        extras.moments.add(new Extras.Moment(t, entry.label));
                    }
                }
            }
            // The shared extras are attached before drawing, then the price line is refreshed from
            // the last entry.
            values.extras = extras;
            timeChart.applyEntrySet(values);
            showLatestPrice(values);
        }
    };

    /**
     * A null or empty set leaves the price line unchanged.
     */
    private void showLatestPrice(EntrySet data) {
        if (data != null && data.getSize() != 0) {
            ChartEntry entry = data.getEntry(data.getSize() - 1);
            // Passes the start offset as the reference and the last close as the compared value,
            // so updatePriceInfo measures change from the start offset.
            updatePriceInfo(QuoteResources.StringRes2.stock_quote_price_latest, entry.getAverage(), data.getStartOffset(), entry.getClose());
        }
    }

    /**
     * amount is offset minus price, and percent is amount divided by price times 100. For example,
     * price 10 and offset 10.5 give amount 0.5 and percent 5. A price of zero or less clears the
     * price and label instead of dividing. The label copies the price view's text color after that
     * text is set.
     */
    private void updatePriceInfo(@StringRes int name, float average, float price, float offset) {
        averageView.setText(QuoteUtils.formatSignedPrice(0f, average));
        if (price > 0) {
            float amount = offset - price, percent = amount / price * 100f;
            priceView.setText(String.format("%s  %s  %s", QuoteUtils.formatSignedPrice(amount, offset), QuoteUtils.formatPrice(amount), QuoteUtils.formatPercent(percent)));
            priceLabelView.setText(name);
            priceLabelView.setTextColor(priceView.getCurrentTextColor());
        } else {
            priceView.setText(null);
            priceLabelView.setText(null);
        }
    }

    /**
     * Same as newInstanceWithOptions with the full-screen button shown.
     */
    public static IndexTime5Fragment newInstance(@Nullable BaseFragment.FragmentFactory reusing, String key, int interval) {
        return newInstanceWithOptions(reusing, key, interval, false);
    }

    public static IndexTime5Fragment newInstanceWithOptions(@Nullable BaseFragment.FragmentFactory reusing, String key, int interval, boolean fullActionBtnHidden) {
        Fragment fragment = null;
        // A null factory or an empty key always leads to a new fragment.
        if (reusing != null && !TextUtils.isEmpty(key)) {
            fragment = reusing.create(key.hashCode());
        }

        IndexTime5Fragment timeFragment;
        if (fragment != null) {
            timeFragment = (IndexTime5Fragment) fragment;
        } else {
            timeFragment = new IndexTime5Fragment();
        }
        // The new Bundle replaces any arguments a reused fragment carried; onViewReady reads
        // interval and the hidden flag from it.
        Bundle args = new Bundle();
        args.putInt(updateResArg, interval);
        args.putString("title", key);
        args.putBoolean(fullActionBtnHiddenArg, fullActionBtnHidden);
        timeFragment.setArguments(args);
        return timeFragment;
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_index_time;
    }

    @Override
    public void onBackward() {
        super.onBackward();
        // Undoes onCurrent by dropping the series observer, the symbol observers and the running
        // time-quote subscription.
        timeCondition.volumeSeries.removeCharacter(timesObserver);
        timeCondition.stopObserving(this);
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        if (getArguments() != null) {
            // Without arguments, interval keeps its current value and the full-screen button stays
            // shown.
            interval = getArguments().getInt(updateResArg);
            fullActionBtnHidden = getArguments().getBoolean(fullActionBtnHiddenArg);
        }

        averageView = view.findViewById(QuoteResources.Id.tv_average);

        priceView = view.findViewById(QuoteResources.Id.tv_price);
        priceView.setAdjust(true);

        priceLabelView = view.findViewById(QuoteResources.Id.tv_priceLabel);

        timeChart = view.findViewById(QuoteResources.Id.view_time);

        crosshairView = view.findViewById(QuoteResources.Id.crosshairOverlayView);
        // Forwards every chart drawing, range and crosshair event to the overlay view, which draws
        // above the chart.
        timeChart.setChartViewChangedListener(new ChartViewChangedListener() {
            @Override
            public void setDrawing(ChartDrawing chartDrawing) {
                crosshairView.addDrawing(chartDrawing);
            }

            @Override
            public void showRange(RectF rectF) {
                crosshairView.setRectF(rectF);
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
            public void showText(float startX, float startY, String startText, String endText) {
                crosshairView.setCrosshair(startX, startY, startText, endText);
            }
        });
        crosshairView.setSizeColor(timeChart.getSizeColor());

        timeChart.getRender().setDrawExtra(false);
        timeChart.setChartAction(this);

        this.wrapView = view.findViewById(QuoteResources.Id.viewWrap);

        this.fullButton = view.findViewById(QuoteResources.Id.btn_full);
        this.fullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (callback != null) {
                    callback.onOrientationRequest(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (fullActionBtnHidden) {
            fullButton.setVisibility(View.GONE);
        }

        // 1205 is five times the unit of 241, the same bound and step the marker loop in
        // timesObserver uses.
        extras.count = 1205;
        extras.unit = 241;
        extras.moments = new ArrayList<>();

        this.timeCondition = ArchitectureUtil.getActivityViewModel(activity, IndexTimeCondition.class);
        // Orientation is observed for the whole view lifetime, unlike the series, which is
        // observed only while current.
        this.timeCondition.landscape.observe(this, landscapeObserver);
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // Observing the symbol calls loadTimeQuotes on each change, and the result arrives here
        // through volumeSeries.
        timeCondition.volumeSeries.observeCharacter(this, timesObserver);
        timeCondition.observeSymbol(this);
    }

    @Override
    public void onEntrySelected(ChartEntry entry, int position, float x, float y) {
        EntrySet data = timeChart.getEntrySet();
        if (data != null && data.getSize() != 0) {
            if (entry != null) {
                // Shows the selected entry's close under the selected-price label; a null entry or
                // an empty set leaves the last shown values.
                updatePriceInfo(QuoteResources.StringRes2.stock_quote_price_selected, entry.getAverage(), data.getStartOffset(), entry.close);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the latest price from whatever set the chart already holds; showLatestPrice
        // handles a null set before the first load.
        showLatestPrice(timeChart.getEntrySet());
    }
}
