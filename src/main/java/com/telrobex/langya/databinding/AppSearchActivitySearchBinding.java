/*
 * Gives typed access to the search screen layout: a Toolbar and AppBarLayout, the ClearEditText
 * and a search TextView, a tab layout over a ViewPager, a history FrameLayout and a
 * SearchKeyboardView. inflate creates the tree and calls bind, which resolves eight children by id
 * and also takes the root itself, then builds one instance holding all nine public references. If
 * any looked-up child is absent, no instance is built, and the first missing id in lookup order is
 * reported.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.telrobex.library.widget.ClearEditText;
import com.telrobex.stock.quote.widgets.SearchKeyboardView;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.dalrerio.xggj.R;

public final class AppSearchActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ClearEditText editSearch;

  @NonNull
  public final ViewPager pagerSearch;

  @NonNull
  public final ExtensionsTabLayout tabSearch;

  @NonNull
  public final AppBarLayout viewAppbar;

  @NonNull
  public final FrameLayout viewHistory;

  /**
   * Filled from id view_keyboard, the one underscore-style id here, so search the layout for
   * view_keyboard rather than for the field name.
   */
  @NonNull
  public final SearchKeyboardView viewKeyboard;

  /**
   * Not a child: bind sets this to the root view itself, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final Toolbar viewTool;

  private AppSearchActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull ClearEditText editSearch,
      @NonNull ViewPager pagerSearch, @NonNull ExtensionsTabLayout tabSearch,
      @NonNull AppBarLayout viewAppbar, @NonNull FrameLayout viewHistory,
      @NonNull SearchKeyboardView viewKeyboard, @NonNull ConstraintLayout viewRoot,
      @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.pagerSearch = pagerSearch;
    this.tabSearch = tabSearch;
    this.viewAppbar = viewAppbar;
    this.viewHistory = viewHistory;
    this.viewKeyboard = viewKeyboard;
    this.viewRoot = viewRoot;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater can still derive layout params from parent;
    // attachment, when asked for, follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.app_search_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchActivitySearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the child that was
    // null; checks stop at the first absent one.
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.editSearch;
      ClearEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.pagerSearch;
      ViewPager pagerSearch = ViewBindings.findChildViewById(rootView, id);
      if (pagerSearch == null) {
        break missingId;
      }

      id = R.id.tabSearch;
      ExtensionsTabLayout tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = R.id.viewAppbar;
      AppBarLayout viewAppbar = ViewBindings.findChildViewById(rootView, id);
      if (viewAppbar == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      FrameLayout viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      SearchKeyboardView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewTool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // Arguments are positional, and rootView and viewRoot are both ConstraintLayout, so swapping
      // same-typed arguments still compiles but binds the wrong views.
      return new AppSearchActivitySearchBinding((ConstraintLayout) rootView, btnSearch, editSearch,
          pagerSearch, tabSearch, viewAppbar, viewHistory, viewKeyboard, viewRoot, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
