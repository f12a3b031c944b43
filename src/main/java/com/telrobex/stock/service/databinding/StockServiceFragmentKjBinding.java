/*
 * Binds the stock_service_fragment_kj layout, whose root is a ContainerLayout, to a tab layout, a
 * ViewPager2 and a nested-scroll web view. Both inflate overloads read the layout and pass the
 * root to bind. bind requires all three children and throws a NullPointerException naming the
 * first one missing.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.stock.service.R;
import com.telrobex.web.view.NestedScrollWebView;
import com.telrobex.widget.tab.ExtensionsTabLayout;

public final class StockServiceFragmentKjBinding implements ViewBinding {
  @NonNull
  private final ContainerLayout rootView;

  /**
   * Assigned the root itself by bind, so this and getRoot() return the same object.
   */
  @NonNull
  public final ContainerLayout container;

  @NonNull
  public final ExtensionsTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final NestedScrollWebView webView;

  private StockServiceFragmentKjBinding(@NonNull ContainerLayout rootView,
      @NonNull ContainerLayout container, @NonNull ExtensionsTabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockServiceFragmentKjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceFragmentKjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-suited layout params; attachToParent
    // set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.stock_service_fragment_kj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceFragmentKjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any id is checked. No break can happen before id is first assigned below.
      ContainerLayout container = (ContainerLayout) rootView;

      // A failed lookup breaks out with id at the id just tried. For example, a missing viewPager
      // means tabLayout was found and the message names R.id.viewPager.
      id = R.id.tabLayout;
      ExtensionsTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.webView;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new StockServiceFragmentKjBinding((ContainerLayout) rootView, container, tabLayout,
          viewPager, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
