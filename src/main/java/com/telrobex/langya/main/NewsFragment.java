/*
 * Tabs are built in showTabs whenever the activity's NewsCondition publishes columns, and after an
 * error too, so the page always has its flash and watchlist tabs. Each call replaces the pager
 * adapter and the tab mediator together, dropping the previous pages.
 */
package com.telrobex.langya.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalrerio.xggj.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telrobex.information.NewsTabFragment;
import com.telrobex.information.OptionalNewsFragment;
import com.telrobex.information.SevenX24Fragment;
import com.telrobex.information.condition.NewsCondition;
import com.telrobex.information.model.Column;
import com.telrobex.langya.databinding.AppMainFragmentNewsBinding;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tab: the 7x24 news flash, a page for each column set the server places at the
 * "home_page" location (the activity's NewsCondition, which the home columns page reloads too),
 * and the news on the watchlist's stocks.
 */
public class NewsFragment extends BaseFragment {

    private AppMainFragmentNewsBinding binding;
    private TabLayoutMediator mediator;

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_fragment_news;
    }

    @Override
    protected void onViewReady(View view) {
        binding = AppMainFragmentNewsBinding.bind(view);
        NewsCondition condition = ArchitectureUtil.getActivityViewModel(activity, NewsCondition.class);
        // Observed with the view lifecycle, so a recreated view registers again and gets its tabs
        // anew.
        condition.getColumnPlot().observeCharacter(getViewLifecycleOwner(), new Character<List<Column>>() {
            @Override
            public void onValueReceived(@NonNull List<Column> columns) {
                showTabs(columns);
            }

            @Override
            public void onErrorReceived(Throwable throwable) {
                // A failed load still shows the two fixed tabs, with no columns between them.
                showTabs(new ArrayList<>());
            }
        });
        condition.reloadColumns("home_page");
    }

    private void showTabs(List<Column> columns) {
        // Flash first, then the server columns in their order, then the watchlist last; three
        // columns give five tabs, at positions 0 to 4.
        final List<Column> tabs = new ArrayList<>();
        tabs.add(new Column(null, getString(R.string.app_main_news_flash)));
        tabs.addAll(columns);
        tabs.add(new Column(null, getString(R.string.app_main_navigation_optionals)));
        if (mediator != null) {
            // The old mediator is detached before the new adapter is set, so it stops syncing the
            // tab row with the old adapter.
            mediator.detach();
        }
        binding.newsPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Column column = tabs.get(position);
                // Position 0 is always the flash page; its placeholder column's null id is never
                // used.
                if (position == 0) {
                    return new SevenX24Fragment();
                }
                // The last position gets the watchlist page; with five tabs, positions 1 to 3
                // become column pages with their column's id.
                return position == tabs.size() - 1 ? OptionalNewsFragment.newInstance(column.name, null)
                        : NewsTabFragment.newInstance(column.name, column.id);
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });
        mediator = new TabLayoutMediator(binding.newsTab, binding.newsPager,
                (tab, position) -> tab.setText(tabs.get(position).name));
        mediator.attach();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        // Cleared with binding; the next view builds its own mediator, so there is no stale one to
        // detach.
        mediator = null;
        super.onDestroyView();
    }
}
