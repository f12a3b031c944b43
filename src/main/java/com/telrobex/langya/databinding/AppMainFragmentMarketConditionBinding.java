/*
 * Holds typed references to the views of the market-condition fragment layout, so callers reach
 * them without repeated lookups. The inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind looks up four required children by ID and builds the object only
 * when every one is found. The root itself must be a LinearLayout because bind casts it. A missing
 * child ends the lookup at once, and the error names the resource of the first ID that was not
 * found.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrobex.ai.AIFixedDoorView;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.dalrerio.xggj.R;

public final class AppMainFragmentMarketConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AIFixedDoorView aiFixedView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ExtensionsTabLayout marketConditionTabLayout;

  @NonNull
  public final ViewPager marketConditionViewPager;

  private AppMainFragmentMarketConditionBinding(@NonNull LinearLayout rootView,
      @NonNull AIFixedDoorView aiFixedView, @NonNull ImageButton btnSearch,
      @NonNull ExtensionsTabLayout marketConditionTabLayout,
      @NonNull ViewPager marketConditionViewPager) {
    this.rootView = rootView;
    this.aiFixedView = aiFixedView;
    this.btnSearch = btnSearch;
    this.marketConditionTabLayout = marketConditionTabLayout;
    this.marketConditionViewPager = marketConditionViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentMarketConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentMarketConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the layout's own root as the view handed
    // to bind, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.app_main_fragment_market_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentMarketConditionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.aiFixedView;
      AIFixedDoorView aiFixedView = (AIFixedDoorView) ViewBindings.findChildViewById(rootView, id);
      if (aiFixedView == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.marketConditionTabLayout;
      ExtensionsTabLayout marketConditionTabLayout =
          (ExtensionsTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (marketConditionTabLayout == null) {
        break missingId;
      }

      id = R.id.marketConditionViewPager;
      ViewPager marketConditionViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (marketConditionViewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the inflated root to be a
      // LinearLayout.
      return new AppMainFragmentMarketConditionBinding((LinearLayout) rootView, aiFixedView,
          btnSearch, marketConditionTabLayout, marketConditionViewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
