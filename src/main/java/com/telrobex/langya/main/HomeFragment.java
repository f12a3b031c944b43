/*
 * The home page binds its views in onViewReady and shares an activity-scoped HomeCondition that
 * loads the module list; each list it publishes rebuilds the module area from scratch. Pull to
 * refresh, the first load and refreshNews all go through loadModules, and modulesListener ends the
 * refresh spinner on success or failure. The app bar listener sets the top state only when the bar
 * is fully collapsed: a scroll range of 300 with an offset of -300 gives true, while a range of 0
 * never does.
 */
package com.telrobex.langya.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalrerio.xggj.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telrobex.information.FlashNewsFragment;
import com.telrobex.langya.databinding.AppMainFragmentHomeBinding;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.configable.Module;

import java.util.List;

/**
 * The home tab: the server-configured modules above, the news below. Once the modules are scrolled
 * away the home button turns into a refresh button (HomeCondition's top state).
 */
public class HomeFragment extends BaseFragment {

    private AppMainFragmentHomeBinding binding;
    private HomeCondition condition;

    /**
     * Each new list wipes and rebuilds the module views; a module whose createView returns null is
     * left out.
     */
    private final Character<List<Module>> modulesListener = new Character<List<Module>>() {
        @Override
        public void onValueReceived(@NonNull List<Module> modules) {
            binding.viewContainer.finishRefresh();
            binding.moduleLayout.removeAllViews();
            for (Module module : modules) {
                View moduleView = module.createView(getContext(), getViewLifecycleOwner());
                if (moduleView != null) {
                    binding.moduleLayout.addView(moduleView);
                }
            }
        }

        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            // Passing false ends the refresh as failed; the modules already shown stay.
            binding.viewContainer.finishRefresh(false);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_fragment_home;
    }

    @Override
    protected void onViewReady(View view) {
        binding = AppMainFragmentHomeBinding.bind(view);
        // Activity-scoped, so it lives as long as the activity and is shared by anything in it
        // that asks for HomeCondition.
        condition = ArchitectureUtil.getActivityViewModel(activity, HomeCondition.class);

        binding.textSearch.setOnClickListener(v -> com.sankuai.waimai.router.Router.startUri(v.getContext(), "/search"));
        binding.msgTipsView.setOnClickListener(v -> com.sankuai.waimai.router.Router.startUri(v.getContext(), "/msg"));
        binding.aiFixedView.setPositionName(getString(R.string.app_main_navigation_home));
        binding.aiFixedView.refreshVisibility();

        final String[] titles = {getString(R.string.app_main_news_flash)};
        binding.pagerNews.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Every position gets a new FlashNewsFragment; with one title there is only
                // position 0.
                return new FlashNewsFragment();
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        new TabLayoutMediator(binding.tabNews, binding.pagerNews,
                (tab, position) -> tab.setText(titles[position])).attach();

        // Scrolled up to the news, the modules are away: the home button then refreshes.
        binding.viewAppbar.addOnOffsetChangedListener((appBar, offset) ->
                condition.setOnTop(appBar.getTotalScrollRange() > 0 && -offset >= appBar.getTotalScrollRange()));

        binding.viewContainer.setRefresh(layout -> condition.loadModules());
        // Bound to the view's lifecycle, so updates stop with the view, and a recreated view
        // registers anew in onViewReady.
        condition.modulesPlot.observeCharacter(getViewLifecycleOwner(), modulesListener);
        condition.loadModules();
    }

    /**
     * Loads the modules again; with toTop, first brings the modules back into view.
     */
    public void refreshNews(boolean toTop) {
        // Before the view exists, or after onDestroyView clears binding, the call does nothing.
        if (binding == null) {
            return;
        }
        if (toTop) {
            // Expanding the app bar brings the modules back and, through the offset listener,
            // clears the top state.
            binding.viewAppbar.setExpanded(true);
        }
        condition.loadModules();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so refreshNews returns early once the view is gone.
        binding = null;
        super.onDestroyView();
    }
}
