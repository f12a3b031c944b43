/*
 * Binds the hot-theme stock screen's layout to typed fields. inflate creates it from
 * R.layout.activity_hot_theme_stock, and bind looks up the title text, a plain View, the view
 * pager, the tab layout and the toolbar by id. The private constructor holds them with the
 * ConstraintLayout root. All five lookups must succeed; the first one that fails ends binding with
 * a NullPointerException that names its resource.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalrerio.xggj.R;

public final class ActivityHotThemeStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  /**
   * This field is typed as plain View, so any widget class carrying this id in the layout
   * satisfies the binding.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout viewTab;

  @NonNull
  public final Toolbar viewTool;

  private ActivityHotThemeStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle, @NonNull View viewLine, @NonNull ViewPager viewPager,
      @NonNull TabLayout viewTab, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotThemeStockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotThemeStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater returns the layout root rather than parent, which is
    // what bind requires; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_hot_theme_stock, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotThemeStockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If view_pager is missing, id is R.id.view_pager when the block is left, and view_tab and
    // view_tool are skipped. The pager and tab layout are bound separately, and this class does
    // not link them.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tab;
      TabLayout viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed; the cast needs a ConstraintLayout
      // root.
      return new ActivityHotThemeStockBinding((ConstraintLayout) rootView, textTitle, viewLine,
          viewPager, viewTab, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
