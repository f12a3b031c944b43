/*
 * Renders a bottom-navigation tab that shows a static icon while idle and plays a one-shot Lottie
 * animation with a highlighted label while selected, and builds its page fragment through the
 * supplied factory. NavigationView calls createView once to inflate and bind the three views, then
 * calls onSelectionChanged on each switch, which relies on those views already being set.
 * Subclasses reuse the protected resource ids and view fields, and most of them replace the
 * fragment tag with a fixed string.
 */
package com.telrobex.langya.main.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.telrobex.platform.common.base.BaseFragment;
import com.dalrerio.xggj.R;

public class BaseNavigationItem extends NavigationView.Tab {

    /**
     * Resource ids passed in by the factory methods of the subclasses; createView reads them, and
     * the default tag is built from them.
     */
    protected int titleRes;
    protected int iconRes;
    protected int lottieRes;
    protected FragmentFactory<BaseFragment> fragmentFactory;

    protected ImageView iconView;
    protected LottieAnimationView animationView;
    protected TextView nameView;

    public BaseNavigationItem(
            int resTitle,
            int resIcon,
            int resLottie,
            FragmentFactory<BaseFragment> fragmentFactory
    ) {
        this.titleRes = resTitle;
        this.iconRes = resIcon;
        this.lottieRes = resLottie;
        this.fragmentFactory = fragmentFactory;
    }

    @Override
    protected String getFragmentTag() {
        // Joins the three ids and the factory hash with no separator, e.g. ids 12, 34, 56 and hash
        // 78 give "12345678". Two items share a tag only if all four parts match. NavigationView
        // uses this tag to find an existing fragment instead of adding a second one.
        return String.format("%s%s%s%s", titleRes, iconRes, lottieRes, fragmentFactory.hashCode());
    }

    @Override
    protected BaseFragment createFragment() {
        return fragmentFactory.build();
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_main_navigation_item, null);

        animationView = view.findViewById(R.id.viewLottie);
        animationView.setAnimation(lottieRes);
        // A repeat count of zero plays the animation once per selection instead of looping.
        animationView.setRepeatCount(0);

        iconView = view.findViewById(R.id.iconView);
        iconView.setImageResource(iconRes);

        nameView = view.findViewById(R.id.nameView);
        nameView.setText(titleRes);

        return view;
    }

    @Override
    protected void onSelectionChanged(boolean selected) {
        if (selected) {
            iconView.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        } else {
            iconView.setVisibility(View.VISIBLE);
            animationView.setVisibility(View.GONE);
        }

        nameView.setSelected(selected);
        if (selected) {
            // The colour is chosen by runtime type, so VipItem and its subclasses get the VIP
            // selected colour and every other item gets the normal one.
            if (this instanceof VipItem) {
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.app_main_navigator_text_selected_vip));
            } else {
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.app_main_navigator_text_selected));
            }
        } else {
            nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.app_main_navigator_text));
        }
    }
}
