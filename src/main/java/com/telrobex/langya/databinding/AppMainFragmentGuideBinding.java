/*
 * Wraps the guide screen's layout so callers reach its indicator view and ViewPager through final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which checks the two
 * children in a fixed order and fails on the first one it cannot find. getRoot hands back the
 * top-level ConstraintLayout, and bind requires the layout's top element to be one.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalrerio.xggj.R;

public final class AppMainFragmentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final ViewPager viewPager;

  private AppMainFragmentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewIndicator, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.viewIndicator = viewIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppMainFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout parameters without adding the view;
    // the add happens just below and only on request, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.app_main_fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentGuideBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      View viewIndicator = ViewBindings.findChildViewById(rootView, R.id.viewIndicator);
      if (viewIndicator == null) {
        id = R.id.viewIndicator;
        break missingId;
      }

      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new AppMainFragmentGuideBinding((ConstraintLayout) rootView, viewIndicator, viewPager);
    }
    // Only the first missing child is reported: a layout lacking viewIndicator never reaches the
    // viewPager lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
