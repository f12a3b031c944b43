/*
 * Column page that binds a container and a list to the news condition's column plot;
 * pull-to-refresh asks the condition to reload with the tag home_page. Whatever the plot emits, a
 * value or an error, the list is reset to a single empty-state item, so the list holds only that
 * placeholder row.
 */
package com.telrobex.langya.main.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.condition.NewsCondition;
import com.telrobex.information.model.Column;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.dalrerio.xggj.R;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 栏目页
 */
public class ColumnsFragment extends BaseFragment {

    private ContainerLayout containerLayout;
    private NewsCondition newsCondition;

    private RecyclerView recyclerView;

    /**
     * Created with the fragment and attached to the list in onViewReady; refreshColumns swaps its
     * items.
     */
    private final RecyclerAdapter adapter = new RecyclerAdapter();


    /*处理数据*/
    private final Character<List<Column>> columnsObserver = new Character<List<Column>>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            // A failed load shows the same single placeholder as a successful one.
            refreshColumns();
        }

        @Override
        public void onValueReceived(@NonNull List<Column> columns) {
            refreshColumns();
        }
    };

    /**
     * Passes a new one-item list on each call, so repeated emissions never stack placeholders.
     */
    private void refreshColumns() {
        List<RecyclerItem> items = new ArrayList<>();
        items.add(new EmptyColumnItem());
        adapter.setItems(items);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        newsCondition = ArchitectureUtil.getActivityViewModel(activity, NewsCondition.class);

        recyclerView = view.findViewById(R.id.viewRecycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        containerLayout = view.findViewById(R.id.viewContainer);
        // The container is bound to the same column plot that columnsObserver watches, using the
        // collection config.
        containerLayout.bindWithConfig(
                this,
                newsCondition.getColumnPlot(),
                ContainerLayout.newCollectionConfig());
        containerLayout.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                newsCondition.reloadColumns("home_page");
            }
        });

        newsCondition.getColumnPlot().observeCharacter(this, columnsObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_home_fragment_columns;
    }

    /**
     * Placeholder row made only of a layout and a holder with no fields or binding.
     */
    private class EmptyColumnItem extends com.telrobex.recycler.RecyclerItem {

        @Override
        protected RecyclerHolder buildViewHolder(@NonNull View view) {
            return new com.telrobex.recycler.RecyclerHolder(view) {};
        }

        @Override
        public int getLayout() {
            return R.layout.app_main_home_fragment_columns_empty;
        }
    }

}
