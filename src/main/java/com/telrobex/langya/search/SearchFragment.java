/*
 * Base tab page that lists one condition's results: onViewReady fetches the activity-scoped
 * condition named by getConditionClass along with QueryCondition, wires up the list, the load-more
 * call and the state container, then observes pagingResult. Each posted page replaces the
 * adapter's rows, since the condition has already merged earlier pages into it. Scroll state is
 * reported to QueryCondition, which the activity watches to hide its keyboard. Subclasses only
 * create and bind the row views.
 */
package com.telrobex.langya.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.search.model.SPaging;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 搜索结果标签页
 */
public abstract class SearchFragment<T> extends BaseFragment {

    protected RecyclerView recycler;
    protected ContainerLayout container;
    protected SearchCondition<T> condition;
    protected QueryCondition queryCondition;
    /**
     * Passes row creation and binding to the subclass's abstract methods.
     */
    protected SearchAdapter adapter = new ItemAdapter();
    protected int itemSpacing = 5;

    @NBSInstrumented
    private class ItemAdapter extends SearchAdapter<T, RecyclerView.ViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            T item = items.get(position);
            SearchFragment.this.bindViewHolder(holder, item, position);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }

    /**
     * On error the list is hidden and loading is finished. On a value the whole list is replaced
     * and hidden when empty, and isAll is passed to the container's load-all flag.
     */
    private Character<SPaging<T>> pagingObserver = new Character<SPaging<T>>() {

        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            container.finishLoading();
            recycler.setVisibility(View.GONE);
        }

        @Override
        public void onValueReceived(SPaging<T> paging) {
            adapter.setData(paging);
            recycler.setVisibility(paging.isEmpty() ? View.GONE : View.VISIBLE);
            container.setLoadAll(paging.isAll());
            container.finishLoading();
        }
    };

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // The default of 5 is replaced here by the dimension in pixels.
        itemSpacing = getResources().getDimensionPixelSize(R.dimen.space_small);
        // Activity scope makes this the same instance SearchActivity bound to QueryCondition.
        condition = ArchitectureUtil.getActivityViewModel(activity, getConditionClass());
        this.queryCondition = ArchitectureUtil.getActivityViewModel(activity, QueryCondition.class);
        this.recycler = view.findViewById(R.id.viewRecycler);
        this.recycler.setLayoutManager(new LinearLayoutManager(activity));
        this.recycler.setAdapter(adapter);
        // Reports every state change; any state other than idle counts as scrolling.
        this.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //同步滑动状态
                queryCondition.setScrolling(newState != RecyclerView.SCROLL_STATE_IDLE);
            }
        });
        this.container = view.findViewById(R.id.viewContainer);
        this.container.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks the condition for the next page; the condition ignores the call while a
                // request is running.
                condition.loadNextPage();
            }
        });
        this.container.setLoadingOnlyNull(false);
        this.container.setExpression(new SearchContainerCallback(this.container.loadExpression()));
        this.container.bindWithConfig(this, condition.pagingResult, new ContainerLayout.StateConfig<SPaging>() {
            @Override
            protected boolean isValid(SPaging data) {
                return data.isEmpty();
            }
        });
        condition.pagingResult.observe(this, pagingObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_search_fragment_search;
    }

    protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract Class<? extends SearchCondition> getConditionClass();
}
