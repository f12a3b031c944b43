/*
 * Drives the home tab. While it is selected, its icon and label are hidden and the Lottie view
 * acts either as the home animation or as a refresh button, depending on a top-state flag observed
 * from the activity's HomeCondition view model. Both the selection change and that observer end in
 * updateRefreshButton, which acts only when the two flags selectedState and topEnabled allow it.
 * Tapping the refresh button plays its animation and asks the HomeFragment, found by the fixed
 * tag, to refresh its news.
 */
package com.telrobex.langya.main.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.telrobex.langya.main.HomeCondition;
import com.telrobex.langya.main.HomeFragment;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeItem extends BaseNavigationItem {

    public HomeItem(
            int resLabelText, int resIconDrawable, int resLottieAnim,
            FragmentFactory<BaseFragment> fragmentFactory
    ) {
        super(resLabelText, resIconDrawable, resLottieAnim, fragmentFactory);
    }

    public static BaseNavigationItem newHomeItem() {
        return new HomeItem(
                R.string.app_main_navigation_home,
                R.mipmap.app_main_navigation_home,
                R.raw.app_main_navigation_home,
                new FragmentFactory<BaseFragment>() {
                    @Override
                    public BaseFragment build() {
                        return new HomeFragment();
                    }
                });
    }

    /**
     * Holds the last value passed to onSelectionChanged. While it is false, updateRefreshButton
     * returns at once, so top-state updates on an unselected tab change nothing.
     */
    private boolean selectedState;
    /**
     * Holds the last top-state value from HomeCondition. It starts false, so the home animation is
     * shown until the first update says otherwise.
     */
    private boolean topEnabled;

    @Override
    protected String getFragmentTag() {
        // A fixed tag lets findHomeFragment look up the fragment that NavigationView added under
        // this same tag.
        return "MAIN_HOME";
    }

    /**
     * Returns null when the context is not a BaseActivity or the tab has never been selected,
     * because in that case no fragment has been added yet.
     */
    private HomeFragment findHomeFragment(Context context) {
        if (context instanceof BaseActivity) {
            Fragment fragment = ((BaseActivity) context)
                    .getSupportFragmentManager()
                    .findFragmentByTag(getFragmentTag());
            if (fragment != null) return (HomeFragment) fragment;
        }
        return null;
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_main_navigation_item_full, null);

        animationView = view.findViewById(R.id.viewLottie);
        animationView.setAnimation(lottieRes);
        animationView.setRepeatCount(0);

        iconView = view.findViewById(R.id.iconView);
        iconView.setImageResource(iconRes);

        nameView = view.findViewById(R.id.nameView);
        nameView.setText(titleRes);

        // The observer is registered only for a BaseActivity context and is bound to that
        // activity's lifecycle; with any other context, topEnabled stays false.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            ArchitectureUtil
                    .getActivityViewModel(activity, HomeCondition.class)
                    .observeTopState(activity, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean topEnable) {
                            HomeItem.this.topEnabled = topEnable;
                            updateRefreshButton();
                        }
                    });
        }

        return view;
    }

    @Override
    protected void onSelectionChanged(boolean selected) {
        selectedState = selected;
        nameView.setSelected(selected);
        if (selected) {
            iconView.setVisibility(View.GONE);
            // Unlike the base item, the label is hidden as well, which leaves the animation view
            // alone in the item.
            nameView.setVisibility(View.GONE);
            updateRefreshButton();
        } else {
            iconView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            // Cancelling stops whichever animation, home or refresh, may still be playing before
            // the view is hidden.
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
        }
    }

    protected void updateRefreshButton() {
        if (!selectedState) return;
        if (topEnabled) {
            animationView.setVisibility(View.VISIBLE);
            // Playback is cancelled before the composition is swapped. The refresh animation is
            // only loaded here; it plays when it is tapped.
            animationView.cancelAnimation();
            animationView.setAnimation(R.raw.app_main_navigation_refresh);
            animationView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    animationView.playAnimation();
                    HomeFragment frag = findHomeFragment(v.getContext());
                    // The refresh is skipped when no fragment is found under the tag.
                    if (frag != null) frag.refreshNews(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            animationView.setVisibility(View.VISIBLE);
            animationView.cancelAnimation();
            animationView.setAnimation(lottieRes);
            animationView.playAnimation();
            // Removes the refresh action, so a tap on the home animation no longer triggers a
            // refresh.
            animationView.setOnClickListener(null);
        }
    }
}
