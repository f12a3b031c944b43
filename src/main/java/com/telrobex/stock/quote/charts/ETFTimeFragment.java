/*
 * Shows an ETF's intraday price chart beside a side panel of transactions, switching between a
 * portrait and a landscape child panel as the condition's landscape value changes. The
 * ETFTimeCondition comes from the activity, so the chart and the transaction panels, which fetch
 * it the same way, read one shared set of quote and deal streams. onCurrent marks the condition
 * active and attaches the price and quote observers, onBackward detaches them, and both rely on
 * the condition that onViewReady assigns. Every price set gets the fragment's fixed Extras axis
 * before it is shown, and it is shown only while the fragment is visible and shouldRefresh allows
 * it.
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
import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.widgets.TChartView;
import com.telrobex.stock.quote.widgets.TEXTChartView;
import com.obrerix.ikvstockchart.ChartView;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.Extras;
import com.obrerix.ikvstockchart.entry.SizeColor;

import java.util.ArrayList;
import java.util.List;

public class ETFTimeFragment extends ChartFragment {
    /**
     * One Extras instance, configured in onViewReady, is attached to every set that updateChart
     * shows.
     */
    private final Extras extras = new Extras();
    private static final String TAG_PORTRAIT = "transactions_portrait";
    private static final String TAG_LANDSCAPE = "transactions_landscape";
    /**
     * Both panel fields are replaced in onViewReady by the restored instances when the child
     * manager already holds them.
     */
    private ETFTransactionsPortraitFragment portraitFragment = new ETFTransactionsPortraitFragment();
    private ETFTransactionsLandscapeFragment landscapeFragment = new ETFTransactionsLandscapeFragment();
    private TEXTChartView chartView;
    private ETFTimeCondition condition;

    /**
     * With a factory and a non-empty title, the fragment stored under the title's hashCode is
     * reused and cast to ETFTimeFragment; otherwise a new one is made, and either way title and
     * interval are set again.
     */
    public static ETFTimeFragment newInstance(BaseFragment.FragmentFactory reusing, String title, int res) {
        Fragment fragment = null;
        if (reusing != null &&
                !TextUtils.isEmpty(title))
            fragment = reusing.create(title.hashCode());
        ETFTimeFragment fragment2 = fragment != null ? (ETFTimeFragment) fragment : new ETFTimeFragment();
        fragment2.setTitle(title);
        fragment2.interval = res;
        return fragment2;
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_stock_time;
    }

    @Override
    public void onEntrySelected(ChartEntry entry, int entryIndex, float x, float y) {
        // chart entry selection handler
    }

    @Override
    public void onSelectionCleared() {
    }

    private void applySizeColor() {
        ChartView chart = chartView.getChartView();
        if (chart instanceof TChartView) {
            SizeColor adapter = ((TChartView) chart).getSizeColor();
            if (adapter != null) {
                // Three decimal digits, the same scale the condition gives the five levels.
                adapter.setDecimalDigits(3);
            }
        }
    }

    /**
     * While in the background the chart stops taking price and quote updates; active is false here
     * and true in onCurrent.
     */
    @Override
    public void onBackward() {
        condition.active = false;
        // Removes the same observer objects that onCurrent attaches.
        condition.priceSeries.removeCharacter(entrySetObserver);
        condition.quoteData.removeCharacter(quoteObserver);
    }

    @Override
    public void onCurrent() {
        condition.active = true;
        condition.priceSeries.observeCharacter(this, entrySetObserver);
        condition.quoteData.observeCharacter(this, quoteObserver);
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        // Activity-scoped, so this is the instance the transaction panels also read.
        condition = ArchitectureUtil.getActivityViewModel(activity, ETFTimeCondition.class);

        // The axis has 241 slots, indices 0 to 240; labels sit at 0, 120 and count - 1 = 240, with
        // unlabeled marks at 60 and 180.
        extras.count = 241;
        extras.moments = new ArrayList<>();
        extras.moments.add(new Extras.Moment(0, "9:30"));
        extras.moments.add(new Extras.Moment(60, null));
        extras.moments.add(new Extras.Moment(120, "11:30"));
        extras.moments.add(new Extras.Moment(180, null));
        extras.moments.add(new Extras.Moment(extras.count - 1, "15:00"));
        chartView = view.findViewById(QuoteResources.Id.viewTEXT);
        applySizeColor();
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
            public void loadIndexOptions(Character<List<IndexOption>> callback) {
                // Removing this fragment's earlier observers first leaves only the latest callback
                // registered.
                condition.indexOptions.removeAllObservers(getSelf());
                condition.indexOptions.observeCharacter(getSelf(), callback);
            }

            @Override
            public void loadCustomIndexes(List<CustomIndexRequest> requests) {
                indexRequests = requests;
            }

            @Override
            public void onFullScreenClick() {
                if (callback != null) {
                    // Requests an orientation change with false when a callback is set; without
                    // one the click does nothing.
                    callback.onOrientationRequest(false);
                }
            }
        });

        FrameLayout sideLayout = chartView.getSideLayout();
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        // After re-creation the child fragments may already be attached, so they are added only
        // when their tag is missing; adding them again would duplicate panels. Restored ones are
        // kept, so that hiding and showing act on the panels on screen.
        Fragment restoredPortrait = manager.findFragmentByTag(TAG_PORTRAIT);
        if (restoredPortrait == null) {
            trans.add(sideLayout.getId(), portraitFragment, TAG_PORTRAIT);
        } else {
            portraitFragment = (ETFTransactionsPortraitFragment) restoredPortrait;
        }

        Fragment restoredLandscape = manager.findFragmentByTag(TAG_LANDSCAPE);
        if (restoredLandscape == null) {
            trans.add(sideLayout.getId(), landscapeFragment, TAG_LANDSCAPE);
        } else {
            landscapeFragment = (ETFTransactionsLandscapeFragment) restoredLandscape;
        }
        // Portrait is shown by default after the adds; the next line then applies the condition's
        // current orientation in a second transaction.
        trans.hide(landscapeFragment)
                .show(portraitFragment)
                .commit();
        switchSideLayout(condition.isLandscape());
        // Later orientation changes arrive here and go through switchSideLayout as well.
        condition.landscape.observe(this, landscapeObserver);
        chartView.hideIndexViews();
        chartView.setEXTNameDrawableDisable(true);
    }

    /**
     * Leaves exactly one panel visible: landscape true shows the landscape panel and hides the
     * portrait one, and false the reverse.
     */
    protected void switchSideLayout(boolean landscape) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        if (landscape) {
            trans.hide(portraitFragment)
                    .show(landscapeFragment);
        } else {
            trans.hide(landscapeFragment)
                    .show(portraitFragment);
        }
        trans.commit();
    }

    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean landscape) {
            switchSideLayout(landscape);
            if (chartView != null) {
                // The chart receives the inverse flag, true in portrait, and its index views are
                // hidden again after every switch.
                chartView.onOrientationChanged(!landscape);
                chartView.hideIndexViews();
            }
        }
    };

    public void updateChart(EntrySet entrys) {
        // A null set skips the extras but is still passed to showEntrySet.
        if (entrys != null) {
            entrys.extras = extras;
        }
        chartView.showEntrySet(entrys);
    }

    private List<CustomIndexRequest> indexRequests;
    private final Character<ETFQuote> quoteObserver = new Character<ETFQuote>() {
        @Override
        public void onValueReceived(ETFQuote quote) {
            // A quote only triggers a redraw of the chart; new series data comes through
            // entrySetObserver.
            chartView.getChartView().refresh();
        }
    };

    private final Character<EntrySet> entrySetObserver = new Character<EntrySet>() {
        @Override
        public void onValueReceived(EntrySet sets) {
            // Sets that arrive while hidden or while shouldRefresh is false are dropped, and the
            // chart shows the next set that passes.
            if (isShown() && shouldRefresh()) {
                updateChart(sets);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
