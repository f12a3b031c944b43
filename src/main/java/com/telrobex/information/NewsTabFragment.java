/*
 * Shows the paged news list for one column set through a NewsTabCondition view model. initView
 * wires the container's refresh and load-more to condition.load(true) and load(false), observes
 * paging and makes the first load. Each delivered page replaces the adapter contents through a
 * diff and then calls condition.startQuotes(). Visibility changes pause and resume the condition.
 */
package com.telrobex.information;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.condition.NewsTabCondition;
import com.telrobex.information.model.IPaging;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsTabFragment extends BaseInformationFragment {

    protected ContainerLayout containerLayout;

    protected RecyclerView recyclerView;

    protected final RecyclerAdapter adapter = new RecyclerAdapter();

    private NewsTabCondition condition;

    /**
     * Only the diff result updates rows here; no full rebind follows it.
     */
    private com.telrobex.platform.architecture.Character<IPaging<RecyclerItem<?>>> pagingListener = new com.telrobex.platform.architecture.Character<IPaging<RecyclerItem<?>>>() {
        @Override
        public void onValueReceived(IPaging<RecyclerItem<?>> value) {
            containerLayout.refreshAfterDelay(value.isAll());
            List<RecyclerItem> list = new ArrayList<>();
            if (!value.isEmpty()) {
                for (RecyclerItem<?> item: value.list) {
                    list.add(item);
                }
            }

            adapter.updateWithDiff(list, value.diffResult);
            // Called after every delivered page, including empty pages and load-more results.
            condition.startQuotes();
        }

        @Override
        public void onErrorReceived(Throwable e) {
            // Any error passes true to refreshAfterDelay and leaves the current list as it was.
            containerLayout.refreshAfterDelay(true);
        }
    };

    private void onLoadMore(RefreshLayout refresh) {
        condition.load(false);
    }

    private void onRefresh(RefreshLayout refresh) {
        condition.load(true);
    }

    public static NewsTabFragment newInstance(String name, String columnSetCode) {

        NewsTabFragment fragment = new NewsTabFragment();
        fragment.setName(name);

        // Relies on getArguments() returning an existing Bundle; a null one would throw here.
        Bundle args = fragment.getArguments();
        args.putString("columnSetCode", columnSetCode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_important_news;
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        condition.pause();
    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);

        //条件
        condition = ArchitectureUtil.getFragmentViewModel(this, NewsTabCondition.class);
        // The name and column code are set before the first load at the end of this method.
        condition.setName(getName());
        condition.setColumnCode(getColumnSetCode());

        this.recyclerView = parentView.findViewById(R.id.viewRecycler);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.recyclerView.setAdapter(adapter);
        // Row animations are turned off so diffed page updates apply without transitions.
        this.recyclerView.setItemAnimator(null);

        containerLayout = parentView.findViewById(R.id.viewContainer);
        containerLayout.setLoadMore(this::onLoadMore);
        containerLayout.bindWithConfig(this, condition.getPaging(), new ContainerStateCallback());
        containerLayout.setRefresh(this::onRefresh);

        condition.getPaging().observeCharacter(this, pagingListener);

        condition.bindAdapter(this, adapter);

        // Loads the first page; the same call also backs pull-to-refresh and refresh().
        condition.load(true);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        condition.resume();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reloads the first page and leaves the scroll position unchanged.
        condition.load(true);
    }


}
