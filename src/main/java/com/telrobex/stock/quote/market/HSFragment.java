/*
 * Builds the market page: a horizontal strip of index quotes, a rise/fall count panel, an optional
 * shortcuts row, industry and concept modules and a ranks pager. All data comes from one
 * MarketCondition fetched for this fragment. onViewReady binds the views and registers one
 * observer per plot. onCurrent and pull-to-refresh both call refresh, and its results come back
 * through those observers. onBackward resets the condition, so it must run after onViewReady,
 * which is where the condition is assigned.
 */
package com.telrobex.stock.quote.market;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.model.Counts;
import com.telrobex.stock.quote.QuoteResources;

import java.util.List;

//沪深A股
public class HSFragment extends BaseFragment {

    private ContainerLayout container;
    private MarketCondition condition;
    private ModuleView industriesView;
    private ModuleView conceptsView;
    private RecyclerView indicesList;
    private final RecyclerAdapter adapter = new RecyclerAdapter();
    private RanksView ranksView;
    private RiseFallView countsView;
    private ShortcutsView shortcutsView; //快捷视图

    /**
     * Reuses the fragment the factory holds for the title's hash code. A new one is created when
     * the factory is null, the title is empty or nothing is held. Whatever the factory returns for
     * that key must be an HSFragment, because the result is cast. The title is set in every case.
     */
    public static HSFragment obtain(FragmentFactory factory, String title){
        Fragment fragment = null;
        if (factory != null && !TextUtils.isEmpty(title)){
            fragment = factory.create(title.hashCode());
        }
        HSFragment next;
        if (fragment != null) {
            next = (HSFragment) fragment;
        } else {
            next = new HSFragment();
        }
        next.setTitle(title);
        return next;
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_fragment_market;
    }

    @Override
    public void onBackward() {
        condition.reset();
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        // Every observer below reads from this single instance, so the index list bound to the
        // adapter and the plots stay the same objects.
        condition = ArchitectureUtil.getFragmentViewModel(this, MarketCondition.class);
        container = (ContainerLayout) view.findViewById(QuoteResources.Id.viewContainer);
        container.setLoadMoreEnabled(false);
        // Pull-to-refresh reloads everything through the condition. The spinner is stopped only by
        // the index observer, on either a value or an error.
        container.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                SensorsTracker.trackPageLocation("行情首页","下拉刷新");
                condition.refresh();
            }
        });
        //分类模块: 沪深行业和概念
        industriesView = (ModuleView) view.findViewById(QuoteResources.Id.viewIndustries);
        countsView = (RiseFallView) view.findViewById(QuoteResources.Id.viewCounts);
        shortcutsView = view.findViewById(QuoteResources.Id.viewShortcuts);
        conceptsView = (ModuleView) view.findViewById(QuoteResources.Id.viewConcepts);
        ranksView = (RanksView) view.findViewById(QuoteResources.Id.viewRanks);
        ranksView.setupCategory(this, view.findViewById(QuoteResources.Id.viewPager))
                .setTitle(QuoteResources.StringRes2.stock_quote_market_ranks_title)
                .apply();
        indicesList = (RecyclerView) view.findViewById(QuoteResources.Id.viewIndices);
        //指数列表
        indicesList.setItemAnimator(null);
        indicesList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        indicesList.setAdapter(adapter);
        // The adapter shares the condition's own list, and refresh updates those IndexItem objects
        // in place. This is why the index observer only announces changes instead of setting new
        // items.
        adapter.setItems(condition.getIndexItems());
        condition.indexPlot.observeCharacter(this, indexObserver);
        condition.industryPlot.observeCharacter(this, industryObserver);
        condition.conceptPlot.observeCharacter(this, conceptObserver);
        condition.countsPlot.observeCharacter(this, countsObserver);
        condition.shortcutPlot.observeCharacter(this, shortcutObserver);
    }

    @Override
    public void onCurrent() {
        condition.refresh();
    }

    private final Character<List<IndexItem>> indexObserver = new Character<List<IndexItem>>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            // The refresh spinner is stopped on failure as well, so a failed index request does
            // not leave it spinning.
            container.finishRefresh();
        }

        @Override
        public void onValueReceived(List<IndexItem> indexItems) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) indicesList.getLayoutManager();
            // Only visible rows are rebound. Example: first visible 1, last visible 3 and 6 items
            // give end = min(6, 4) = 4, so rows 1 to 3 (count 3) are notified. The min keeps end
            // within itemCount.
            int start = layoutManager.findFirstVisibleItemPosition();
            int end = Math.min(layoutManager.getItemCount(), layoutManager.findLastVisibleItemPosition() + 1);
            adapter.notifyItemRangeChanged(start, end - start);
            container.finishRefresh();
        }
    };

    private final Character<Counts> countsObserver = new Character<Counts>() {
        @Override
        public void onValueReceived(@NonNull Counts counts) {
            countsView.bindCounts(counts);
        }
    };

    private final Character<List<IndustryItem>> industryObserver = new Character<List<IndustryItem>>() {
        @Override
        public void onValueReceived(List<IndustryItem> industryItems) {
            // Position 0 marks the industry module, and the concept module below uses 1.
            // ModuleView sends this value with its more-link as the isConcept parameter.
            industriesView.getBuilder().setTitleRes(QuoteResources.StringRes2.stock_quote_market_industries_title)
                    .setMoreUrl("/stock/sectorList")
                    .setPosition(0)
                    .setItems(industryItems)
                    .apply();
        }
    };

    private final Character<List<ConceptItem>> conceptObserver = new Character<List<ConceptItem>>() {
        @Override
        public void onValueReceived(List<ConceptItem> conceptItems) {
            conceptsView.getBuilder().setTitleRes(QuoteResources.StringRes2.stock_quote_market_concepts_title)
                    .setMoreUrl("/stock/sectorList")
                    .setPosition(1)
                    .setItems(conceptItems)
                    .apply();
        }
    };

    private final Character<List<String[]>> shortcutObserver = new Character<List<String[]>>() {
        @Override
        public void onValueReceived(@NonNull List<String[]> shortcuts) {
            // The condition also emits an empty list when loading fails or is switched off by
            // config, and an empty list hides the row.
            if (!shortcuts.isEmpty()) {
                shortcutsView.setVisibility(View.VISIBLE);
                shortcutsView.setData(shortcuts);
            } else {
                shortcutsView.setVisibility(View.GONE);
            }
        }
    };
}
