package com.telrobex.langya.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalrerio.xggj.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telrobex.information.FlashNewsFragment;
import com.telrobex.information.OptionalNewsFragment;
import com.telrobex.langya.databinding.AppMainFragmentNewsBinding;
import com.telrobex.platform.common.base.BaseFragment;

/**
 * The news tab: the news flash and the news on the watchlist's stocks.
 */
public class NewsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_fragment_news;
    }

    @Override
    protected void onViewReady(View view) {
        AppMainFragmentNewsBinding binding = AppMainFragmentNewsBinding.bind(view);
        final String[] titles = {
                getString(R.string.app_main_news_flash),
                getString(R.string.app_main_navigation_optionals)
        };
        binding.newsPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new FlashNewsFragment() : OptionalNewsFragment.newInstance(titles[1], null);
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        new TabLayoutMediator(binding.newsTab, binding.newsPager,
                (tab, position) -> tab.setText(titles[position])).attach();
    }
}
