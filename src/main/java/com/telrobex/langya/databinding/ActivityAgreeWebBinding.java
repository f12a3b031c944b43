/*
 * Provides typed access to the views of the activity_agree_web layout. inflate inflates the layout
 * and hands the root to bind. bind looks up the tab layout, title, pager and toolbar by id and
 * returns an instance that holds them together with the LinearLayout root. If a lookup fails, bind
 * throws a NullPointerException naming the first missing id, checked in that order.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.dalrerio.xggj.R;

public final class ActivityAgreeWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtensionsTabLayout tab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Toolbar viewTool;

  private ActivityAgreeWebBinding(@NonNull LinearLayout rootView, @NonNull ExtensionsTabLayout tab,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.tab = tab;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root is not attached to any parent.
   */
  @NonNull
  public static ActivityAgreeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and is added by hand, so the root returned is the
    // inflated view rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_agree_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeWebBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the view that failed. The
    // code after the block reports that id. A full match returns from inside the block, so the
    // throw is reached only on a miss.
    missingId: {
      id = R.id.tab;
      ExtensionsTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // raises ClassCastException here.
      return new ActivityAgreeWebBinding((LinearLayout) rootView, tab, tvTitle, viewPager,
          viewTool);
    }
    // getResourceName returns the full package:type/name form, which makes the message point at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
