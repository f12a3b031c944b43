/*
 * Binds the news screen layout, in which a tab container, a ViewPager2 and a tab strip sit below a
 * ConstraintLayout root. Inflation feeds bind, which finds the three children in order and keeps
 * them in final fields. The first child it cannot find stops binding with a NullPointerException
 * that names its resource id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.dalrerio.xggj.R;

public final class AppMainFragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id cl_tab_layout; the field name and the constructor parameter clTabLayout
   * both refer to that same view.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final ExtensionsTabLayout newsTab;

  private AppMainFragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTabLayout, @NonNull ViewPager2 newsPager,
      @NonNull ExtensionsTabLayout newsTab) {
    this.rootView = rootView;
    this.tabLayout = clTabLayout;
    this.newsPager = newsPager;
    this.newsTab = newsTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout parameters here; attaching is done separately below, and
    // it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_main_fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentNewsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.cl_tab_layout);
      if (tabLayout == null) {
        id = R.id.cl_tab_layout;
        break missingId;
      }

      // Checked after cl_tab_layout, so a layout missing both views reports only cl_tab_layout.
      ViewPager2 newsPager = ViewBindings.findChildViewById(rootView, R.id.newsPager);
      if (newsPager == null) {
        id = R.id.newsPager;
        break missingId;
      }

      ExtensionsTabLayout newsTab = ViewBindings.findChildViewById(rootView, R.id.newsTab);
      if (newsTab == null) {
        id = R.id.newsTab;
        break missingId;
      }

      // The root is cast only once all three lookups pass, so a wrong root type shows up as
      // ClassCastException at this point.
      return new AppMainFragmentNewsBinding((ConstraintLayout) rootView, tabLayout, newsPager,
          newsTab);
    }
    // Converts the integer id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
