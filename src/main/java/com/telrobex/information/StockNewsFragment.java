/*
 * Lists news for one stock code, with a divider between rows and load-more paging.
 * StockNewsCondition loads pages through the ArticleStockHelper service and publishes them as
 * pagingData. The container shows its state from pagingData, and newsObserver applies each page to
 * the adapter as a diff. The code arrives through onSymbolChanged; loading starts in onViewReady
 * if a code is already known, otherwise from onSymbolChanged once the view model exists.
 */
package com.telrobex.information;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.forward.androids.utils.Util;

import com.telrobex.information.ResourceIds.ColorRes2;
import com.telrobex.information.ResourceIds.IdRes;
import com.telrobex.information.ResourceIds.LayoutRes2;
import com.telrobex.information.article.ArticleStockHelper;
import com.telrobex.information.condition.StockNewsCondition;
import com.telrobex.information.model.IPaging;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.extensions.RecycleViewItemLine;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.extras.SymbolListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sankuai.waimai.router.Router;

public class StockNewsFragment extends BaseInformationFragment implements SymbolListener {

    public static final String EXTRA_STOCK_CODE = "stock_code";

    //widget
    private RecyclerView  recyclerView;
    private ContainerLayout container;
    //data

    private String stockCode;
    //service
    private StockNewsCondition condition;
    /**
     * The helper is looked up from the router by the key "info_service" when the fragment is
     * constructed.
     */
    private ArticleStockHelper articleService = Router.getService(ArticleStockHelper.class, "info_service");
    //adapter
    protected final RecyclerAdapter adapter = new RecyclerAdapter();

    public static StockNewsFragment newInstance(String stockCode) {
        StockNewsFragment fragment = new StockNewsFragment();
        // Only the title is set from the code here.
        fragment.setTitle(stockCode);
        return fragment;
    }

    private void loadNews() {
        // Passes true, while the load-more request passes false.
        condition.loadNews(true, stockCode, articleService.fetchStockNews(this));
    }

    private void reloadNews() {
        condition.loadNews(true, stockCode, articleService.fetchStockNews(this));
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.stock_news_fragment;
    }

    @Override
    protected void onViewReady(View root) {
        super.onViewReady(root);

        condition = ArchitectureUtil.getFragmentViewModel(this, StockNewsCondition.class);

        container = root.findViewById(IdRes.viewContainer);
        recyclerView = root.findViewById(IdRes.recyclerView);

        // Divider of 1 dp in the list divider colour, inset 10 dp from each side.
        RecycleViewItemLine divider = new RecycleViewItemLine(activity,
                0,
                Util.dp2px(activity, 1),
                getResources().getColor(ColorRes2.divider_list));
        divider.setPaddingLeft(Util.dp2px(activity, 10));
        divider.setPaddingRight(Util.dp2px(activity, 10));


        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);
        container.bindWithConfig(this, condition.pagingData, new ContainerStateCallback());
        container.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                condition.loadNews(false, stockCode, articleService.fetchStockNews(StockNewsFragment.this));
            }
        });
        condition.pagingData.observeCharacter(this, newsObserver);
        // With no code yet, loading waits for onSymbolChanged. Posting defers the request until
        // after the current message on the view's queue.
        if (!TextUtils.isEmpty(stockCode)) {
            root.post(this::loadNews);
        }
    }

    private com.telrobex.platform.architecture.Character<IPaging<RecyclerItem>> newsObserver = new com.telrobex.platform.architecture.Character<IPaging<RecyclerItem>>() {
        @Override
        public void onValueReceived(IPaging<RecyclerItem> value) {
            // isAll tells the container whether every page has arrived. The new list is then
            // applied to the adapter using the diff computed for it.
            container.refreshAfterDelay(value.isAll());
            adapter.updateWithDiff(value.list, value.diffResult);
        }
    };

    @Override
    public void onSymbolChanged(Symbol symbol) {
        // A null symbol leaves the current code and list unchanged.
        if(symbol == null) return;

        stockCode = symbol.getCode();
        // condition is null before onViewReady. In that case the code is only stored, and
        // onViewReady's own check then starts the load.
        if(condition != null) {
            rootView.post(this::reloadNews);
        }
    }
}
