/*
 * Shows an index's K-line chart fed by a per-fragment IndexKCondition, which is linked to the
 * activity-wide IndexTimeCondition while the fragment is current. Entry sets flow from
 * kCondition.entrySetPlot into the chart; a new index quote can trigger a load of newer K quotes,
 * and a left-edge refresh loads older ones. The chart pulls symbol, index options and weight
 * settings from these conditions through its data source. An activity-shared OverlyCondition
 * supplies an optional overlay stock. onCurrent links and observes, and onBackward unlinks and
 * stops the quote observer.
 */
package com.telrobex.stock.quote.charts;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.common.OptionStore;
import com.telrobex.stock.index.CustomIndexRequest;
import com.telrobex.stock.index.IndexOption;
import com.telrobex.stock.model.IndexQuote;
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

import java.util.List;

public class IndexKFragment extends ChartFragment implements KChartView.KChartListener, KChartOverlyPanel.OnStockPickedListener {
    private IndexTimeCondition timeCondition;
    private IndexKCondition kCondition;
    private KEXTChartView kChartView;
    private OverlyCondition overlyCondition;

    /**
     * K type handed to kCondition in onViewReady and reported to the chart through getKType; only
     * newInstance sets it.
     */
    private int type = 0;

    @Override
    public void onOrientationChanged(boolean portrait) {
        kChartView.onOrientationChanged(portrait);
    }

    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean landscape) {
            // The observed value means landscape, while onOrientationChanged takes portrait, hence
            // the negation.
            onOrientationChanged(!landscape);
        }
    };

    private final Character<IndexQuote> quoteObserver = new Character<IndexQuote>() {
        @Override
        public void onValueReceived(@Nullable IndexQuote quote) {
            // Newer K quotes load only when no loading indicator is showing and isAllItemsVisible
            // holds; any other quote is only logged.
            kCondition.log("Quote-------loading:%s newest:%s", kChartView.isLoadingVisible(), kChartView.isAllItemsVisible());
            if (!kChartView.isLoadingVisible()
                    && kChartView.isAllItemsVisible()) {
                kCondition.loadNewKQuotes();
            }
        }
    };

    private final Character<EntrySet> entrySetObserver = new Character<EntrySet>() {
        @Override
        public void onValueReceived(@Nullable EntrySet entries) {
            setEntrySet2(entries);
        }
        @Override
        public void onErrorReceived(Throwable e) {
            // on error, redraw with the last known entries
            setEntrySet2(kCondition.entrySetPlot.getValue());
        }
    };

    /**
     * A reused fragment is looked up by the code's hash, so a null factory or an empty code always
     * produces a new instance. In both cases title, type and interval, taken from mask, are
     * overwritten.
     */
    public static IndexKFragment newInstance(@Nullable BaseFragment.FragmentFactory reusing, String code, int type, int mask) {
        Fragment fragment = null;
        if (reusing != null && !TextUtils.isEmpty(code)) {
            fragment = reusing.create(code.hashCode());
        }
        IndexKFragment kFragment;
        if (fragment != null) {
            kFragment = (IndexKFragment) fragment;
        } else {
            kFragment = new IndexKFragment();
        }
        kFragment.setTitle(code);
        kFragment.type = type;
        kFragment.interval = mask;
        return kFragment;
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_fragment_k1;
    }

    private void setEntrySet2(EntrySet entries) {
        kChartView.onEntriesLoaded(entries);
    }

    @Override
    public void onLeftRefresh() {
        // The loading state is set before the older-quote load, and the quote observer checks
        // isLoadingVisible before loading newer quotes.
        kChartView.setLoading(true);
        kCondition.loadOldKQuotes();
    }

    @Override
    public void onBackward() {
        // Mirrors onCurrent by unlinking the two conditions and dropping the quote observer; the
        // entry-set and overlay observers stay tied to the lifecycle owners they were registered
        // with.
        kCondition.unlinkCondition(this, timeCondition);
        timeCondition.indexQuotes.removeCharacter(quoteObserver);
    }

    @Override
    public void onViewReady(final View view) {
        super.onViewReady(view);
        // The time condition is scoped to the activity and so shared across its fragments, while
        // the K condition is scoped to this fragment.
        timeCondition = ArchitectureUtil.getActivityViewModel(activity, IndexTimeCondition.class);
        kCondition = ArchitectureUtil.getFragmentViewModel(this, IndexKCondition.class);

        this.kChartView = view.findViewById(QuoteResources.Id.viewKEXT);
        // A chart reset clears the K condition and reloads the newest quotes.
        this.kChartView.setChartCallback(this, new ChartView.ChartViewResetCallback() {
            @Override
            public void onReset() {
                kCondition.reset();
                kCondition.loadNewKQuotes();
            }
        });
        kChartView.bindDataSource(this, new KEXTChartView.StockChartDataSource() {
            @Override
            public Symbol getSymbol() {
                return timeCondition.getSymbol();
            }

            @Override
            public OptionStore getIndexConfig() {
                return timeCondition.getPrimaryIndexCache();
            }

            @Override
            public void loadIndexOptions(Character<List<IndexOption>> observer) {
                // Observers already registered for getSelf() are removed before the new one is
                // added, so repeated requests don't stack callbacks.
                timeCondition.indexOptionsLoad.removeAllObservers(getSelf());
                timeCondition.indexOptionsLoad.observeCharacter(getSelf(), observer);
            }

            @Override
            public void onFullScreenClick() {
                if (callback != null) {
                    callback.onOrientationRequest(false);
                }
            }

            @Override
            public void loadCustomIndexes(List<CustomIndexRequest> requests) {
                // The history and real-time requests are both tied to this fragment's lifecycle
                // owner.
                kCondition.requestHistory(asLifecycleOwner(), requests);
                kCondition.requestRealTime(asLifecycleOwner(), requests);
            }

            @Override
            public void setWeightKey(String key) {
                // The key must be a decimal integer string; anything else throws
                // NumberFormatException.
                kCondition.setWeightType(Integer.parseInt(key));
            }

            @Override
            public int getKType() {
                return type;
            }
        });
        // With no arguments full-screen is disabled; with arguments it is enabled unless "full" is
        // stored as false.
        this.kChartView.setFullEnabled(getArguments() != null && getArguments().getBoolean("full", true));

        timeCondition.landscape.observe(this, landscapeObserver);

        // Passes the type from newInstance to the condition before its entry sets are observed.
        kCondition.setKType(type);
        kCondition.entrySetPlot.observeCharacter(this, entrySetObserver);
        // The overlay picked in KChartOverlyPanel, shared by the screen's K charts.
        overlyCondition = ArchitectureUtil.getActivityViewModel(activity, OverlyCondition.class);
        overlyCondition.selectedPlot.observe(asLifecycleOwner(), this::onStockPicked);

        this.kChartView.hideSettingButton();
    }

    @Override
    public void onCurrent() {
        // Falls back to portrait when no callback is attached.
        onOrientationChanged(callback != null ? callback.isPortrait() : true);
        // The condition is reset before linking, so the link starts from a cleared K condition.
        kCondition.reset();
        kCondition.linkCondition(this, timeCondition);
        timeCondition.indexQuotes.observeCharacter(this, quoteObserver);
    }

    @Override
    public void onMainIndexSelected(int idx) {
    }

    @Override
    public void onSubIndexSelected(int idx) {
    }

    @Override
    public void onEntrySelected(ChartEntry entry, int idx, float x, float y) {
        // A null entry or missing callback is ignored; otherwise the highlighted entry's close,
        // amplitude, amount, high, low, open and change are forwarded.
        if(callback!=null && entry!=null){
            callback.onEntryHighlight(
                    entry.close,entry.amplitude,entry.amount,entry.high,
                    entry.low,entry.open,entry.change
            );
        }
    }

    /**
     * A pick (null clears it): the condition loads the stock's series with the chart's, the chart
     * draws it as a line, and the chart's reset reloads both.
     */
    @Override
    public void onStockPicked(@Nullable QuotingSymbol stock) {
        kCondition.setOverlyStock(stock);
        kChartView.getChart().setOverlying(stock != null ? stock.getName() : null);
        kChartView.getChart().setOverlyStock(stock);
    }
}
