/*
 * Shows a stock's intraday chart in a TEXTChartView, driven by the activity-scoped
 * StockTimeCondition it shares with other fragments. onViewReady sets up a 241-point time axis,
 * binds the chart's data source to the condition, and adds portrait and landscape transaction
 * fragments of which only one is shown at a time. onCurrent and onBackward attach and detach the
 * chart's observers and toggle the condition's pause flag, and onDestroyView clears the index
 * tasks.
 */
package com.telrobex.stock.quote.charts;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.common.OptionStore;
import com.telrobex.stock.index.CustomIndexRequest;
import com.telrobex.stock.index.IndexOption;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.widgets.TEXTChartView;
import com.obrerix.ikvstockchart.ChartView;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.Extras;
import com.obrerix.ikvstockchart.entry.ChartEntry;

import java.util.ArrayList;
import java.util.List;

public class StockTimeFragment extends ChartFragment {

    /**
     * Axis configuration attached to every EntrySet this fragment shows.
     */
    private final Extras extras = new Extras();

    /**
     * Replaced in onViewReady by the instances the fragment manager restored, if any.
     */
    private StockTransactionsPortraitFragment portraitTransactions = new StockTransactionsPortraitFragment();
    private StockTransactionsLandscapeFragment landscapeTransactions = new StockTransactionsLandscapeFragment();

    private final static String PORTRAIT_TAG = "transactions_portrait";
    private final static String LANDSCAPE_TAG = "transactions_landscape";

    public StockTimeCondition condition;
    private TEXTChartView chartView;

    /**
     * Kept so onCurrent can reload the same custom indexes when the fragment becomes current
     * again.
     */
    private List<CustomIndexRequest> indexRequests;

    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            switchSide(aBoolean);
            // The chart is told true when the screen is not landscape.
            chartView.onOrientationChanged(!aBoolean);
        }
    };

    private final Character<StockQuote> quoteCharacter = new Character<StockQuote>() {
        @Override
        public void onValueReceived(StockQuote plotData) {
            chartView.getChartView().refresh();
        }
    };

    private final Character<EntrySet> entrySetCharacter = new Character<EntrySet>() {
        @Override
        public void onValueReceived(EntrySet value) {
            // Updates that arrive while hidden or when shouldRefresh is false are dropped, not
            // queued.
            if (isShown() && shouldRefresh()) {
                showEntrySet(value);
            }
        }
    };



    /**
     * With a factory and a non-empty identifier it reuses whatever the factory returns for
     * identifier.hashCode(), cast to StockTimeFragment; otherwise a new fragment is made. Title
     * and interval are set either way.
     */
    public static StockTimeFragment newInstance(BaseFragment.FragmentFactory factory, String identifier, int interval) {
        Fragment reusing = factory != null && !TextUtils.isEmpty(identifier) ? factory.create(identifier.hashCode()) : null;
        StockTimeFragment fragment = reusing != null ? (StockTimeFragment) reusing : new StockTimeFragment();
        fragment.setTitle(identifier);
        fragment.interval = interval;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stock_quote_chart_stock_time;
    }

    @Override
    public void onBackward() {
        // Setting paused stops the throttled index re-runs that quote updates trigger.
        condition.paused = true;
        condition.priceSeries.removeCharacter(entrySetCharacter);
        condition.quotePlot.removeCharacter(quoteCharacter);
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);

        log("++++++onCreate");

        // Activity-scoped, so the state is shared with other fragments of the same activity.
        condition = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class);
        // trading session: 241 minute points with axis labels
        extras.count = 241;
        // Moments fall every 60 points, at 0, 60, 120, 180 and count - 1 = 240; two of them have a
        // null label.
        extras.moments = new ArrayList<>();
        extras.moments.add(new Extras.Moment(0, "9:30"));
        extras.moments.add(new Extras.Moment(60, null));
        extras.moments.add(new Extras.Moment(120, "11:30"));
        extras.moments.add(new Extras.Moment(180, null));
        extras.moments.add(new Extras.Moment(extras.count - 1, "15:00"));

        chartView = (TEXTChartView) rootView.findViewById(R.id.viewTEXT);
        chartView.setChartCallback(this, new ChartView.ChartViewResetCallback() {
            @Override
            public void onReset() {
            }
        });
        chartView.bindDataSource(this, new TEXTChartView.ChartDataSource() {
            @Override
            public Symbol getSymbol() {
                return condition.getSymbol();
            }

            @Override
            public OptionStore getLocalCache() {
                return condition.getSecondaryIndexCache();
            }

            @Override
            public void loadIndexOptions(Character<List<IndexOption>> character) {
                // Removes earlier observers first so repeated calls do not stack several
                // characters on the same options.
                condition.indexOptions.removeAllObservers(getSelf());
                condition.indexOptions.observeCharacter(getSelf(), character);
            }

            @Override
            public void onFullScreenClick() {
                if (callback != null) {
                    callback.onOrientationRequest(false);
                }
            }

            @Override
            public void loadCustomIndexes(List<CustomIndexRequest> indexRequests) {
                // Saved before loading so onCurrent can repeat the request.
                StockTimeFragment.this.indexRequests = indexRequests;
                condition.loadMinutesIndex(asLifecycleOwner(),indexRequests);
            }

        });

        FrameLayout sideLayout = chartView.getSideLayout();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After recreation the manager already holds fragments under these tags; reusing them
        // avoids adding duplicates and keeps switchSide acting on the attached instances.
        Fragment restoredPortrait = fragmentManager.findFragmentByTag(PORTRAIT_TAG);
        if (restoredPortrait == null) {
            transaction.add(sideLayout.getId(), portraitTransactions, PORTRAIT_TAG);
        } else {
            portraitTransactions = (StockTransactionsPortraitFragment) restoredPortrait;
        }
        Fragment restoredLandscape = fragmentManager.findFragmentByTag(LANDSCAPE_TAG);
        if (restoredLandscape == null) {
            transaction.add(sideLayout.getId(), landscapeTransactions, LANDSCAPE_TAG);
        } else {
            landscapeTransactions = (StockTransactionsLandscapeFragment) restoredLandscape;
        }
        // Starts in portrait; switchSide below then applies the condition's actual orientation.
        transaction.hide(landscapeTransactions).show(portraitTransactions).commit();

        switchSide(condition.isLandscape());
        condition.landscape.observe(this, landscapeObserver);


    }

    @Override
    public void onEntrySelected(ChartEntry entry, int index, float touchX, float touchY) {
    }

    @Override
    public void onSelectionCleared() {

    }

    /**
     * Re-attaches the observers removed in onBackward and reloads the saved custom indexes, if
     * any.
     */
    @Override
    public void onCurrent() {
        condition.paused = false;
        condition.priceSeries.observeCharacter(this, entrySetCharacter);
        condition.quotePlot.observeCharacter(this, quoteCharacter);
        if (indexRequests != null && !indexRequests.isEmpty()) {
            condition.loadMinutesIndex(asLifecycleOwner(), indexRequests);
        }

    }


    protected void switchSide(boolean isLandscape) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (isLandscape) {
            transaction.hide(portraitTransactions).show(landscapeTransactions);
        } else {
            transaction.hide(landscapeTransactions).show(portraitTransactions);
        }
        transaction.commit();
    }

    public void showEntrySet(EntrySet entrySet) {
        if (entrySet != null) {
            // Every shown series carries this fragment's axis; a null series is still passed to
            // the chart.
            entrySet.extras = extras;
        }
        chartView.showEntrySet(entrySet);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears as well as cancels, so index values do not outlive this view.
        condition.resetTasks(true);
    }


    /**
     * Has an empty body, so calls such as the one in onViewReady produce no output.
     */
    public void log(String content, Object... elements) {
    }




}
