/*
 * Binds the quotes screen layout, whose root is a LinearLayout holding a search button and text, a
 * logo, a tab layout paired with a ViewPager2, and an AIFixedDoorView. Both inflate overloads end
 * in bind. bind resolves the six children in declaration order, stores them in final fields, and
 * on the first absent id throws a NullPointerException naming it. Callers reach each view directly
 * through the public fields and get the LinearLayout from getRoot.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telrobex.ai.AIFixedDoorView;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.dalrerio.xggj.R;

public final class AppMainFragmentQuotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AIFixedDoorView aiFixedView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ExtensionsTabLayout marketConditionTabLayout;

  @NonNull
  public final ViewPager2 marketConditionViewPager;

  @NonNull
  public final TextView textSearch;

  /**
   * Private: bind is the single place that builds a binding, and it passes only views it has
   * found.
   */
  private AppMainFragmentQuotesBinding(@NonNull LinearLayout rootView,
      @NonNull AIFixedDoorView aiFixedView, @NonNull ImageButton btnSearch,
      @NonNull ImageView imageLogo, @NonNull ExtensionsTabLayout marketConditionTabLayout,
      @NonNull ViewPager2 marketConditionViewPager, @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.aiFixedView = aiFixedView;
    this.btnSearch = btnSearch;
    this.imageLogo = imageLogo;
    this.marketConditionTabLayout = marketConditionTabLayout;
    this.marketConditionViewPager = marketConditionViewPager;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent's layout parameters apply; attachToParent
    // true needs a non-null parent, because the add below calls it directly.
    View root = inflater.inflate(R.layout.app_main_fragment_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several children are missing, only the earliest in lookup order is reported. For example,
   * with imageLogo and textSearch both gone, the first two lookups succeed, imageLogo fails, and
   * textSearch is never checked.
   */
  @NonNull
  public static AppMainFragmentQuotesBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      AIFixedDoorView aiFixedView = ViewBindings.findChildViewById(rootView, R.id.aiFixedView);
      if (aiFixedView == null) {
        id = R.id.aiFixedView;
        break missingId;
      }

      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, R.id.btnSearch);
      if (btnSearch == null) {
        id = R.id.btnSearch;
        break missingId;
      }

      ImageView imageLogo = ViewBindings.findChildViewById(rootView, R.id.imageLogo);
      if (imageLogo == null) {
        id = R.id.imageLogo;
        break missingId;
      }

      ExtensionsTabLayout marketConditionTabLayout = ViewBindings.findChildViewById(rootView, R.id.marketConditionTabLayout);
      if (marketConditionTabLayout == null) {
        id = R.id.marketConditionTabLayout;
        break missingId;
      }

      ViewPager2 marketConditionViewPager = ViewBindings.findChildViewById(rootView, R.id.marketConditionViewPager);
      if (marketConditionViewPager == null) {
        id = R.id.marketConditionViewPager;
        break missingId;
      }

      // Last lookup; reaching past it means all six children exist.
      TextView textSearch = ViewBindings.findChildViewById(rootView, R.id.textSearch);
      if (textSearch == null) {
        id = R.id.textSearch;
        break missingId;
      }

      return new AppMainFragmentQuotesBinding((LinearLayout) rootView, aiFixedView, btnSearch,
          imageLogo, marketConditionTabLayout, marketConditionViewPager, textSearch);
    }
    // The exception type is NullPointerException even though nothing was dereferenced; its message
    // carries the package:id/name string of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
