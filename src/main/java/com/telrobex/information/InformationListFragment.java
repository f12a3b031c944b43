/*
 * Fragment that shows one channel's information list with load-more paging. On view setup it gets
 * InformationListCondition, connects the recycler, load-more and container state to the
 * condition's listPlot, sets the channel id and asks for a refresh. Each published page is handed
 * to the adapter with its precomputed diff, and the container is told whether all data has
 * arrived. newInstance stores the channel id, name and reload callback in fields that onViewReady
 * reads.
 */
package com.telrobex.information;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.model.IPaging;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;

/**
 * 资讯列表
 */
public class InformationListFragment extends BaseFragment {

    protected InformationListCondition condition;
    protected ContainerLayout container;
    protected RecyclerView recyclerView;
    /**
     * Created in the constructor, so it exists before the view is built and keeps its items across
     * onViewReady calls.
     */
    protected final RecyclerAdapter adapter;

    public String channelId;
    public String channelName;
    protected Reloadable reloadable;

    public InformationListFragment() {
        adapter = new RecyclerAdapter();
    }

    public static InformationListFragment newInstance(String category) {
        final InformationListFragment fragment = new InformationListFragment();
        fragment.channelId = category;
        return fragment;
    }
    public static InformationListFragment newInstance(String category, String name, Reloadable reloadable) {
        final InformationListFragment fragment = new InformationListFragment();
        fragment.channelId = category;
        fragment.channelName = name;
        fragment.reloadable = reloadable;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.information_fragment_list;
    }

    @Override
    protected void onViewReady(View contentView) {
        super.onViewReady(contentView);

        condition = ArchitectureUtil.getFragmentViewModel(this, InformationListCondition.class);

        recyclerView = contentView.findViewById(R.id.viewRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // With no item animator, the diff updates are applied without change animations.
        recyclerView.setItemAnimator(null);
        container = contentView.findViewById(R.id.viewContainer);

        container.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                condition.load(false);
            }
        });
        // The check passed to the container is whether the page is empty.
        container.bindWithConfig(this, condition.listPlot, new ContainerLayout.StateConfig<IPaging<RecyclerItem>>() {
            @Override
            protected boolean isValid(IPaging<RecyclerItem> data) {
                return data.isEmpty();
            }
        });

        condition.listPlot.observeCharacter(this, pagingObserver);

        // The channel id has to reach the condition before load reads it.
        condition.setChannelId(channelId);
        condition.load(true);
    }

    private final Character<IPaging<RecyclerItem>> pagingObserver = new Character<IPaging<RecyclerItem>>() {
        @Override
        public void onErrorReceived(Throwable e) {
            super.onErrorReceived(e);
            container.refreshAfterDelay(true);
        }
        @Override
        public void onValueReceived(IPaging<RecyclerItem> data) {
            // isAll tells the container whether more pages remain, and the diff from the condition
            // is applied to the new row list.
            container.refreshAfterDelay(data.isAll());
            adapter.updateWithDiff(data.list, data.diffResult);
        }
    };

    public void scrollToTop() {
        // Does nothing before the view exists or while the fragment is not shown.
        if (isShown() && recyclerView != null){
            recyclerView.scrollToPosition(0);
        }
    }

    public void reload() {
        // condition is null until onViewReady has run, so an earlier call is ignored.
        if (condition != null){
            condition.load(true);
        }
    }

    /**
     * Callback passed in through newInstance and kept in the reloadable field.
     */
    public interface Reloadable {
        void reload();
    }
}
