/*
 * Shows a paged list of rows for one column set, loaded by a NewJourneyCondition view model.
 * initView configures the condition from the fragment's name, its column code and the from_home
 * argument. It wires the container's pull-to-refresh and load-more to condition.load(true) and
 * load(false), then starts the first load. Each page arrives through pagingListener, which
 * replaces the adapter contents, and visibility changes pause and resume the condition.
 */
package com.telrobex.information;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.condition.NewJourneyCondition;
import com.telrobex.information.model.IPaging;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewJourneyFragment extends BaseInformationFragment {

    public static final String FROM_HOME = "from_home";
    public NewJourneyCondition condition;

    private ContainerLayout containerLayout;
    private RecyclerView recyclerView;
    private RecyclerAdapter adapter = new RecyclerAdapter();
    private boolean fromHome = false;

    private int randomIconResource() {
        ArrayList<Integer> icons = new ArrayList<>(
                Arrays.asList(R.drawable.icon_selected_news1,R.drawable.icon_selected_news2, R.drawable.icon_selected_news3, R.drawable.icon_selected_news4)
        );
        return icons.get((int)(Math.random() * 4));
    }

    private com.telrobex.platform.architecture.Character<IPaging<RecyclerItem<?>>> pagingListener = new com.telrobex.platform.architecture.Character<IPaging<RecyclerItem<?>>>() {
        @Override
        public void onValueReceived(IPaging<RecyclerItem<?>> value) {
            // Ends the container's refresh state with value.isAll(); the error path always passes
            // true instead.
            containerLayout.refreshAfterDelay(value.isAll());
            // Items are copied into a raw-typed list for updateWithDiff; an empty page yields an
            // empty list, which clears the adapter.
            List<RecyclerItem> list = new ArrayList<>();
            if (!value.isEmpty()) {
                for (RecyclerItem<?> item: value.list) {
                    list.add(item);
                }
            }

            adapter.updateWithDiff(list, value.diffResult);
            // A full notifyDataSetChanged follows the diff, so every visible row is rebound after
            // each page.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onErrorReceived(Throwable e) {
            containerLayout.refreshAfterDelay(true);
        }
    };


    private void onRefresh(RefreshLayout refresh) {
        condition.load(true);
    }

    private void onLoadMore(RefreshLayout refresh) {
        condition.load(false);
    }

    public static NewJourneyFragment newInstance(String name, String columnSetCode, boolean fromHome) {

        NewJourneyFragment fragment = new NewJourneyFragment();

        fragment.setName(name);

        // Writes into the Bundle that getArguments() already returns; if it returned null this
        // line would throw.
        Bundle args = fragment.getArguments();
        args.putString("columnSetCode", columnSetCode);
        args.putBoolean(FROM_HOME, fromHome);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_journey;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        condition.pause();
    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);

        condition = ArchitectureUtil.getFragmentViewModel(this, NewJourneyCondition.class);
        condition.setName(getName());
        condition.setColumnCode(getColumnSetCode());
        // from_home is false when the argument is absent.
        this.fromHome = getArguments().getBoolean(FROM_HOME, false);
        condition.setFromHome(this.fromHome);

        // The adapter is a field that outlives the view, so items from an earlier view are dropped
        // before it is attached again.
        this.adapter.getItems().clear();

        this.recyclerView = parentView.findViewById(R.id.viewRecycler);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.recyclerView.setAdapter(adapter);
        // With no item animator, diff updates and full rebinds change rows without animation.
        this.recyclerView.setItemAnimator(null);

        containerLayout = parentView.findViewById(R.id.viewContainer);
        containerLayout.bindWithConfig(this, condition.getPaging(), new ContainerStateCallback());
        containerLayout.setRefresh(this::onRefresh);
        containerLayout.setLoadMore(this::onLoadMore);

        condition.getPaging().observeCharacter(this, pagingListener);
        condition.bindAdapter(this, adapter);

        // The first-page load is issued only after the container, the paging observer and the
        // adapter binding are in place.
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
        condition.load(true);

        // The scroll is posted so it runs after the current message, and scrollToTop skips it when
        // the adapter has no items.
        this.recyclerView.post(() -> scrollToTop());
    }

    private void scrollToTop() {
        if (adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
