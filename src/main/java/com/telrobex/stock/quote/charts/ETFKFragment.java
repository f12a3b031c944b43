/*
 * K-line chart fragment for an ETF page. newInstance reuses a fragment from the factory keyed by
 * the title's hash, or makes one, and stores the chart type and refresh interval. onViewReady gets
 * the activity-scoped ETFTimeCondition and OverlyCondition and the fragment-scoped
 * StockKCondition, wires the chart view to them, and observes orientation, entry sets and overlay
 * picks. onCurrent resets the K condition, links it to the time condition and starts following
 * quotes; onBackward undoes that link and observation. EventBus registration spans onViewReady to
 * onDestroy.
 */
package com.telrobex.stock.quote.charts;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.common.OptionStore;
import com.telrobex.stock.helper.EmptyHelper;
import com.telrobex.stock.index.CustomIndexRequest;
import com.telrobex.stock.index.IndexOption;
import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.overly.KChartOverlyPanel;
import com.telrobex.stock.quote.overly.OverlyCondition;
import com.telrobex.stock.quote.widgets.KChartView;
import com.telrobex.stock.quote.widgets.KEXTChartView;
import com.obrerix.ikvstockchart.ChartView;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.SizeColor;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ETFKFragment extends ChartFragment implements KChartView.KChartListener, KChartOverlyPanel.OnStockPickedListener {

    private ETFTimeCondition timeCondition;

    private OverlyCondition overlyCondition;

    /**
     * Fragment-scoped and created in onViewReady, so it is null until the view is ready.
     */
    public StockKCondition kCondition;

    private KEXTChartView chartView;

    /**
     * Handed to the K condition in onViewReady and returned to the chart through getKType.
     */
    private int chartType = 0;

    /**
     * The condition reports landscape, so the value is inverted: true landscape means portrait
     * false.
     */
    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
            onOrientationChanged(!value);
        }
    };

    public static ETFKFragment newInstance(BaseFragment.FragmentFactory factory, String title, int type, int interval) {

        // A null factory or empty title always makes a new fragment; otherwise the factory's
        // fragment for the title's hashCode is cast, so it must be an ETFKFragment.
        Fragment fragment = (factory != null && !TextUtils.isEmpty(title))
                ? factory.create(title.hashCode()) : null;
        ETFKFragment kFragment = (fragment != null) ? (ETFKFragment) fragment : new ETFKFragment();
        kFragment.setTitle(title);
        kFragment.chartType = type;
        kFragment.interval = interval;

        return kFragment;
    }

    private final Character<ETFQuote> quoteObserver = new Character<ETFQuote>() {
        @Override
        public void onValueReceived(ETFQuote etfQuote) {
            kCondition.log("Quote-------loading:%s newest:%s", chartView.isLoadingVisible(), chartView.isAllItemsVisible());

            // A pending load, such as older bars from onLeftRefresh, makes every incoming quote be
            // ignored until it ends.
            if (chartView.isLoadingVisible()) {
                return;
            }

            // Only follow live quotes while the chart shows the newest bars
            if (chartView.isAllItemsVisible()) {
                kCondition.loadNewKQuotes();
            }
        }
    };

    private final Character<EntrySet> entrySetObserver = new Character<EntrySet>() {

        // On error the chart is given the plot's last held value, so onEntriesLoaded is still
        // called even when the load failed.
        @Override
        public void onErrorReceived(Throwable error) {
            showEntrySet(kCondition.entrySetPlot.getValue());
        }

        @Override
        public void onValueReceived(EntrySet entrySet) {
            showEntrySet(entrySet);
        }
    };

    private void showEntrySet(EntrySet entrySet) {
        chartView.onEntriesLoaded(entrySet);
    }

    /**
     * Sets the chart's price figures to three decimals; if the chart has no size-color theme
     * nothing changes.
     */
    private void applyPrecision() {
        SizeColor theme = chartView.getChart().getSizeColor();
        if (theme != null) {
            theme.setDecimalDigits(3);
        }
    }

    @Override
    public void onOrientationChanged(boolean portrait) {
        chartView.onOrientationChanged(portrait);
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_fragment_k1;
    }

    /**
     * Loading is shown before the request, which also makes quoteObserver skip live quotes until
     * it ends.
     */
    @Override
    public void onLeftRefresh() {
        chartView.setLoading(true);
        kCondition.loadOldKQuotes();
    }

    /**
     * Reverses onCurrent's link and quote observer; both conditions come from onViewReady, which
     * must have run.
     */
    @Override
    public void onBackward() {

        kCondition.unlinkCondition(this, timeCondition);
        timeCondition.quoteData.removeCharacter(quoteObserver);
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);

        // Paired with unregister in onDestroy. A second onViewReady on the same instance before
        // onDestroy keeps the first registration, as EventBus rejects a second one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Activity-scoped, so this is the same ETFTimeCondition instance ETFTime5Fragment gets on
        // that screen.
        timeCondition = ArchitectureUtil.getActivityViewModel(activity, ETFTimeCondition.class);
        kCondition = ArchitectureUtil.getFragmentViewModel(this, StockKCondition.class);

        chartView = view.findViewById(QuoteResources.Id.viewKEXT);
        // A chart reset clears the condition and then reloads the newest bars, in that order.
        chartView.setChartCallback(this, new ChartView.ChartViewResetCallback() {
            @Override
            public void onReset() {
                kCondition.reset();
                kCondition.loadNewKQuotes();
            }
        });
        chartView.bindDataSource(this, new KEXTChartView.StockChartDataSource() {
            @Override
            public Symbol getSymbol() {
                return timeCondition.getSymbol();
            }

            @Override
            public OptionStore getIndexConfig() {
                return timeCondition.getPrimaryIndexCache();
            }

            @Override
            public void loadIndexOptions(Character<List<IndexOption>> character) {

                // Observers this owner added earlier are removed first, so repeated calls leave a
                // single character attached.
                LifecycleOwner target = asLifecycleOwner();
                timeCondition.indexOptions.removeAllObservers(target);
                timeCondition.indexOptions.observeCharacter(target, character);
            }

            @Override
            public void onFullScreenClick() {

                ChartCallback callback = ETFKFragment.this.callback;
                if (callback != null) {
                    callback.onOrientationRequest(false);
                }
            }

            @Override
            public void loadCustomIndexes(List<CustomIndexRequest> requests) {

                kCondition.requestHistory(asLifecycleOwner(), requests);
                kCondition.requestRealTime(asLifecycleOwner(), requests);
            }

            @Override
            public void setWeightKey(String weightType) {
                // The weight key must be a decimal integer string; anything else makes
                // Integer.parseInt throw NumberFormatException.
                kCondition.setWeightType(Integer.parseInt(weightType));
            }

            @Override
            public int getKType() {
                return chartType;
            }
        });

        timeCondition.landscape.observe(this, landscapeObserver);

        kCondition.setKType(chartType);
        // The type is set before entry sets are observed, so loads from this point use the
        // fragment's chart type.
        kCondition.entrySetPlot.observeCharacter(this, entrySetObserver);
        // The overlay picked in KChartOverlyPanel, shared by the screen's K charts.
        overlyCondition = ArchitectureUtil.getActivityViewModel(activity, OverlyCondition.class);
        overlyCondition.selectedPlot.observe(asLifecycleOwner(), this::onStockPicked);
        // Runs last, once chartView is bound, because it reads the chart's size-color theme.
        applyPrecision();
    }

    /**
     * Orientation comes from the callback, or portrait when there is none; the condition is reset
     * before it is linked and observed, and the first load comes after both.
     */
    @Override
    public void onCurrent() {

        ChartCallback callback = this.callback;
        onOrientationChanged(callback != null ? callback.isPortrait() : true);

        kCondition.reset();
        kCondition.linkCondition(this, timeCondition);
        timeCondition.quoteData.observeCharacter(this, quoteObserver);
        kCondition.loadNewKQuotes();
    }

    @Override
    public void onEntrySelected(ChartEntry entry, int activeIndex, float x, float y) {

        // Forwards the highlighted bar's price fields and volume; a null entry sends nothing.
        ChartCallback callback = this.callback;
        if (callback != null && entry != null) {
            callback.onEntryHighlight(entry.close, entry.change, entry.changePercent, entry.high, entry.low, entry.open, entry.volume);
        }
    }

    @Override
    public void onMainIndexSelected(int index) {

    }

    @Override
    public void onSubIndexSelected(int index) {

    }

    /**
     * Balances the register in onViewReady.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStockEvent(EmptyHelper helper) {

    }

    /**
     * A pick (null clears it): the condition loads the stock's series with the chart's, the chart
     * draws it as a line, and the chart's reset reloads both.
     */
    @Override
    public void onStockPicked(@Nullable QuotingSymbol stock) {
        kCondition.setOverlyStock(stock);
        chartView.getChart().setOverlying(stock != null ? stock.getName() : null);
        chartView.getChart().setOverlyStock(stock);
    }
}
