/*
 * One hot-theme tab: shows the themes for the hour window passed in its arguments as a vertical
 * list of HotThemeItem rows. HotThemeCondition comes from the activity scope, so all tabs share
 * one instance, yet each load returns its own Plot. onCurrent and pull-to-refresh both start a
 * request observed by dataCallback, which ends the refresh, hides the loading panel and rebuilds
 * the list. Tapping a stock in a row opens its quote screen.
 */
package com.telrobex.langya.main.hottheme;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.user.suggest.LoadingPanel;
import com.telrobex.langya.main.hottheme.item.HotThemeItem;
import com.telrobex.langya.main.hottheme.model.HotThemeEntireInfoListBean;
import com.telrobex.langya.main.hottheme.model.HotThemes;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.quote.QuoteUtils;
import com.dalrerio.xggj.R;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HotThemeFragment extends BaseFragment implements HotThemeItem.OnStockClickListener,
        ContainerLayout.RefreshHeader {

    private ContainerLayout container;
    private RecyclerView recycler;
    private RecyclerAdapter adapter = new RecyclerAdapter();
    HotThemeCondition condition;
    private LoadingPanel loadingPanel;
    private final List<RecyclerItem> items = new ArrayList<>();

    /**
     * Hour window for requests; stays 0 if the fragment has no arguments.
     */
    int hour;

    /**
     * Stores the title and hour in the arguments bundle so they are still there when the fragment
     * is recreated.
     */
    public static HotThemeFragment newInstance(String title,int hour){
        HotThemeFragment fragment = new HotThemeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("hour",hour);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        container = view.findViewById(R.id.view_container);
        recycler = view.findViewById(R.id.view_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        condition = ArchitectureUtil.getActivityViewModel(activity, HotThemeCondition.class);
        container.setRefresh(this);
        // The panel is created once and reused if the view is built again.
        if (loadingPanel == null){
            loadingPanel = new LoadingPanel(activity);
        }

        Bundle bundle = getArguments();
        if(bundle!=null){
            hour = bundle.getInt("hour");
        }

    }

    @Override
    public void onCurrent() {
        // The loading panel shows only while the list is empty, so reloading a filled tab keeps
        // its rows visible.
        if (adapter.getItemCount() == 0) {
            loadingPanel.show();
        }
        condition.loadHotThemes(hour).observeCharacter(this,dataCallback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        condition.loadHotThemes(hour).observeCharacter(this,dataCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.theme_fragment_stock;
    }

    private com.telrobex.platform.architecture.Character<HotThemes> dataCallback = new com.telrobex.platform.architecture.Character<HotThemes>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            container.finishRefresh();
            loadingPanel.dismiss();
            throwable.printStackTrace();
        }

        @Override
        public void onValueReceived(HotThemes hotTheme) {
            container.finishRefresh();
            loadingPanel.dismiss();
            // A null result or a null inner list keeps the previous rows; otherwise the list is
            // rebuilt from scratch.
            if (hotTheme == null || hotTheme.themeEntireInfoList==null)return;
            items.clear();
            //放入ITEM
            List<HotThemeEntireInfoListBean> list = hotTheme.themeEntireInfoList.themeEntireInfoList;
            for (int i = 0; i < list.size(); i++) {
                HotThemeItem item = new HotThemeItem(list.get(i));
                item.setStockClickListener(HotThemeFragment.this);
                items.add(item);
            }
            adapter.setItems(items);
        }
    };

    @Override
    public void onStockSelected(final String symbol) {
        QuoteUtils.navigateToQuote(activity, symbol);
    }
}
