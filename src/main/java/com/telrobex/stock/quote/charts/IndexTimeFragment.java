/*
 * Shows one trading day of an index as a price chart with a crosshair overlay and a header of
 * average, price, change and percent. The factory methods create or reuse the fragment and store
 * the update interval, title and full-button flag in its arguments. onViewReady reads those
 * arguments, binds the views, builds the 241-point time axis and starts observing orientation on
 * the activity-scoped IndexTimeCondition. Between onCurrent and onBackward the fragment follows
 * the price series, which redraws the chart, and the index quotes, which refresh the header. A
 * selected chart point replaces the live header values until quotes flow again.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.widgets.CrosshairOverlayView;
import com.telrobex.stock.quote.widgets.TimeChartView;
import com.telrobex.stock.widget.StockTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obrerix.ikvstockchart.ChartViewChangedListener;
import com.obrerix.ikvstockchart.entry.Extras;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;

import java.util.ArrayList;

@NBSInstrumented
public class IndexTimeFragment extends ChartFragment {

    /**
     * These view references stay null until onViewReady assigns them, and every observer and
     * showPriceInfo reads them.
     */
    private TextView averageText;
    private StockTextView priceText;
    private TextView priceLabelText;
    private CrosshairOverlayView crosshairView;
    private TimeChartView timeChart;
    private LinearLayout wrapLayout;
    private ImageButton fullButton;

    /**
     * Argument keys written by newInstanceWithOptions and read back in onViewReady.
     */
    public static String argUpdateRes = "ARG_UPDATE_RES";
    public static String argFullActionHidden = "isFullActionBtnHidden";

    /**
     * Obtained from the activity in onViewReady, so every fragment of that activity asking for
     * IndexTimeCondition shares the same series and quotes.
     */
    private IndexTimeCondition condition;
    private boolean isFullActionBtnHidden;

    /**
     * One instance is attached to every entry set shown, so each set uses the same axis layout.
     */
    private final Extras extras = new Extras();

    /**
     * Example: previous 3000 and close 3030 give change 30 and percent 30 / 3000 * 100 = 1.0,
     * printed as three parts separated by two spaces. A previous value of 0 or less skips the
     * division and clears price and label, but the average is still written.
     */
    private void showPriceInfo(int labelRes, float average, float previous, float close) {
        averageText.setText(QuoteUtils.formatSignedPrice(0, average));
        if (previous > 0) {
            float change = close - previous;
            priceText.setText(String.format("%s  %s  %s",
                    QuoteUtils.formatSignedPrice(change, close),
                    QuoteUtils.formatPrice(change),
                    QuoteUtils.formatPercent(change / previous * 100)));
            priceLabelText.setText(labelRes);
            // The label takes whatever colour priceText has after its text was set, so both read
            // alike.
            priceLabelText.setTextColor(priceText.getCurrentTextColor());
        } else {
            priceText.setText(null);
            priceLabelText.setText(null);
        }
    }

    /**
     * Delegates with the full-screen button shown.
     */
    public static IndexTimeFragment newInstance(BaseFragment.FragmentFactory reusing, String title, int res) {
        return newInstanceWithOptions(reusing, title, res, false);
    }

    public static IndexTimeFragment newInstanceWithOptions(BaseFragment.FragmentFactory reusing, String title, int res,
                                                      boolean isFullActionBtnHidden) {
        Fragment existing;
        // Reuse is keyed by the title's hashCode. A null factory or an empty title always creates
        // a new fragment, and the cast assumes the factory returns this type for that key.
        if (reusing != null && !TextUtils.isEmpty(title)) {
            existing = reusing.create(title.hashCode());
        } else {
            existing = null;
        }
        IndexTimeFragment fragment = existing != null ? (IndexTimeFragment) existing : new IndexTimeFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(argUpdateRes, res);
        arguments.putString("title", title);
        arguments.putBoolean(argFullActionHidden, isFullActionBtnHidden);
        // A reused instance also gets a fresh argument bundle, replacing its earlier settings.
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_index_time;
    }

    @Override
    public void onViewReady(View root) {
        super.onViewReady(root);

        // Without arguments, interval and the hidden flag keep their current values.
        if (getArguments() != null) {
            interval = getArguments().getInt(argUpdateRes);
            isFullActionBtnHidden = getArguments().getBoolean(argFullActionHidden);
        }

        averageText = root.findViewById(QuoteResources.Id.tv_average);
        priceText = root.findViewById(QuoteResources.Id.tv_price);
        priceText.setAdjust(true);
        priceLabelText = root.findViewById(QuoteResources.Id.tv_priceLabel);
        crosshairView = root.findViewById(QuoteResources.Id.crosshairOverlayView);
        timeChart = root.findViewById(QuoteResources.Id.view_time);
        // Forwards the chart's drawing, clearing, crosshair text and range callbacks to the
        // overlay view, which draws them above the chart.
        timeChart.setChartViewChangedListener(new ChartViewChangedListener() {
            @Override
            public void setDrawing(com.obrerix.ikvstockchart.drawing.ChartDrawing chartDrawing) {
                crosshairView.addDrawing(chartDrawing);
            }

            @Override
            public void clear() {
                crosshairView.clearOverlays();
            }
            @Override
            public void showText(float xPosition, float yPosition, String xIndexValue, String yIndexValue) {
                crosshairView.setCrosshair(xPosition, yPosition, xIndexValue, yIndexValue);
            }
            @Override
            public void drawRange(RectF newRectF) {
                crosshairView.addRect(newRectF);
            }
            @Override
            public void showRange(RectF rectF) {
                crosshairView.setRectF(rectF);
            }
        });
        // The overlay uses the chart's size colour so its text matches the chart.
        crosshairView.setSizeColor(timeChart.getSizeColor());

        timeChart.getRender().setDrawExtra(false);
        // The chart reports point selections back through onEntrySelected.
        timeChart.setChartAction(this);

        wrapLayout = root.findViewById(QuoteResources.Id.viewWrap);
        fullButton = root.findViewById(QuoteResources.Id.btn_full);
        fullButton.setOnClickListener( view -> onFullButtonClick(view));
        if (isFullActionBtnHidden) {
            fullButton.setVisibility(View.GONE);
        }
        // Time axis of a trading day: 241 points with labelled moments
        extras.count = 241;
        // Moments sit at indices 0, 60, 120, 180 and count - 1 = 240, so the last one falls on the
        // final point. Indices 60 and 180 have null labels.
        extras.moments = new ArrayList<>();
        extras.moments.add(new Extras.Moment(0, "9:30"));
        extras.moments.add(new Extras.Moment(60, null));
        extras.moments.add(new Extras.Moment(120, "11:30"));
        extras.moments.add(new Extras.Moment(180, null));
        extras.moments.add(new Extras.Moment(extras.count - 1, "15:00"));

        // Observing last, after the views are bound, keeps landscapeObserver from touching null
        // views.
        condition = ArchitectureUtil.getActivityViewModel(activity, IndexTimeCondition.class);
        condition.landscape.observe(this, landscapeObserver);
    }

    /**
     * Reapplies the hidden flag on every change, so rotating back to portrait never shows a button
     * the arguments hid.
     */
    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean landscape) {

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) wrapLayout.getLayoutParams();
            if (layoutParams != null) {
                // The chart fills the screen in landscape. In
                // portrait it uses a fixed dimension.
                layoutParams.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : activity.getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_all);
                wrapLayout.setLayoutParams(layoutParams);
            }
            if (isFullActionBtnHidden) {
                fullButton.setVisibility(View.GONE);
            } else {
                fullButton.setVisibility(landscape ? View.GONE : View.VISIBLE);
            }
        }
    };

    @Override
    public void onCurrent() {

        // onBackward removes these same observer objects, so the two methods must stay paired.
        condition.priceSeries.observeCharacter(this, entrySetObserver);
        condition.indexQuotes.observeCharacter(this, quoteObserver);
    }

    @Override
    public void onBackward() {

        condition.priceSeries.removeCharacter(entrySetObserver);
        condition.indexQuotes.removeCharacter(quoteObserver);
    }

    /**
     * Needs both a quote and a non-empty series. The average comes from the last chart entry,
     * while the price and previous close come from the quote. Otherwise the header is left
     * unchanged.
     */
    private void updateQuote(IndexQuote quote) {

        if (quote != null) {
            EntrySet set = condition.priceSeries.getValue();
            if (set != null && set.getSize() > 0) {
                ChartEntry entry = set.getEntry(set.getSize() - 1);
                if (entry != null) {
                    showPriceInfo(QuoteResources.StringRes2.stock_quote_price_latest, entry.average, quote.preClosePrice, quote.price);
                }
            }
        }
    }

    /**
     * A null set still reaches applyEntrySet, and only a non-null set receives the axis extras.
     */
    private void showEntrySet(EntrySet set) {
        if (set != null) {
            set.extras = extras;

        }
        timeChart.applyEntrySet(set);
    }

    // Skips quote updates while a point of the chart is highlighted
    private final Character<IndexQuote> quoteObserver = new Character<IndexQuote>() {
        @Override
        public void onValueReceived(IndexQuote value) {

            if (!timeChart.isHighlighting()) {
                updateQuote(value);
            }
        }
    };

    private final Character<EntrySet> entrySetObserver = new Character<EntrySet>() {
        @Override
        public void onValueReceived(EntrySet value) {

            // Drops the emission while the fragment is hidden or shouldRefresh is false, so the
            // chart keeps its old data until a later emission arrives.
            if (!isShown() || !shouldRefresh()) {

                return;
            }
            showEntrySet(value);
        }
    };

    @Override
    public void onEntrySelected(ChartEntry entry, int index, float x, float y) {

        EntrySet set = timeChart.getEntrySet();
        // A null entry leaves the header as it was.
        if (entry != null) {
            // A selected point shows its own values against the set's getStartOffset() reference value, not the
            // live quote.
            showPriceInfo(QuoteResources.StringRes2.stock_quote_price_selected, entry.getAverage(), set.getStartOffset(), entry.close);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header from the latest cached quote. Unlike quoteObserver, this call does
        // not check whether a point is highlighted.
        updateQuote(condition.indexQuotes.getValue());
    }

    @SensorsDataInstrumented
    private void onFullButtonClick(View button) {
        NBSActionInstrumentation.onClickEventEnter(button);
        if (callback != null) {
            callback.onOrientationRequest(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
        NBSActionInstrumentation.onClickEventExit();
    }
}
