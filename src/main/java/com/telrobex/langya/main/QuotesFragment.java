/*
 * Hosts three quote pages in a pager under a tab strip, all built in onViewReady, with two search
 * views that open the "/search" route. Once the views are set up, the fragment registers with
 * EventBus, so a sticky QuoteIndexEvent posted earlier arrives at once and can pick the page.
 * onDestroyView unregisters and drops the binding, which is why the event handler checks the
 * binding first. The adapter and the tab mediator read the same titles array, so its order decides
 * which page gets which label.
 */
package com.telrobex.langya.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalrerio.xggj.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telrobex.langya.databinding.AppMainFragmentQuotesBinding;
import com.telrobex.langya.user.profile.AppEvents;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.quote.market.MarketsFragment;
import com.telrobex.stock.quote.optional.OptionalsFragment;
import com.telrobex.stock.service.StockSelectionFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The quotes tab: the watchlist, the markets and the stock selection, with the stock search on
 * top. A page asked for by a link arrives as a sticky QuoteIndexEvent.
 */
public class QuotesFragment extends BaseFragment {

    /**
     * This tab's index among the main screen's bottom tabs.
     */
    public static final int TAB_INDEX = 1;

    /**
     * Set in onViewReady and cleared in onDestroyView; null means no view exists.
     */
    private AppMainFragmentQuotesBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_fragment_quotes;
    }

    @Override
    protected void onViewReady(View view) {
        binding = AppMainFragmentQuotesBinding.bind(view);
        final String[] titles = {
                getString(R.string.app_main_navigation_optionals),
                getString(R.string.app_main_navigation_market),
                getString(R.string.app_main_quotes_selection)
        };
        // Swiping is off, so pages change only through the tabs or onPageEvent.
        binding.marketConditionViewPager.setUserInputEnabled(false);
        binding.marketConditionViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions follow titles: 0 gives OptionalsFragment, 1 gives MarketsFragment, and
                // any other position gives the stock selection; with three titles, only 2 reaches
                // the default.
                switch (position) {
                    case 0:
                        return OptionalsFragment.newInstance(titles[0]);
                    case 1:
                        return MarketsFragment.newInstance(titles[1]);
                    default:
                        return StockSelectionFragment.Companion.newInstance(titles[2]);
                }
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        new TabLayoutMediator(binding.marketConditionTabLayout, binding.marketConditionViewPager,
                (tab, position) -> tab.setText(titles[position])).attach();

        View.OnClickListener search = v -> com.sankuai.waimai.router.Router.startUri(v.getContext(), "/search");
        binding.btnSearch.setOnClickListener(search);
        binding.textSearch.setOnClickListener(search);
        binding.aiFixedView.setPositionName(titles[1]);
        binding.aiFixedView.refreshVisibility();
        // Registered last, so a sticky event delivered during registration finds the adapter
        // already set.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPageEvent(AppEvents.QuoteIndexEvent event) {
        // An event for another tab stays sticky for that tab; only a matching event is consumed.
        if (event.tabIndex != TAB_INDEX || binding == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        int count = binding.marketConditionViewPager.getAdapter().getItemCount();
        // An index out of range is consumed but ignored: with three pages, pageIndex 2 opens the
        // third page and 3 does nothing. The jump is made without animation.
        if (event.pageIndex >= 0 && event.pageIndex < count) {
            binding.marketConditionViewPager.setCurrentItem(event.pageIndex, false);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        binding = null;
        super.onDestroyView();
    }
}
