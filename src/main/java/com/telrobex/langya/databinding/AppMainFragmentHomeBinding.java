/*
 * Binds the home screen layout, keeping thirteen of its views in final fields next to the root.
 * Both inflate overloads end in bind. bind finds twelve views by id in declaration order and stops
 * at the first absent one, turning that id into a readable resource name for the thrown exception.
 * The thirteenth, viewRoot, is the root itself, so viewRoot and the value of getRoot are the same
 * ConstraintLayout object.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrobex.ai.AIFixedDoorView;
import com.telrobex.library.widget.AvatarView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.MsgTipsView;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.dalrerio.xggj.R;

public final class AppMainFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIFixedDoorView aiFixedView;

  @NonNull
  public final AvatarView imageAvatar;

  @NonNull
  public final LinearLayout moduleLayout;

  @NonNull
  public final MsgTipsView msgTipsView;

  @NonNull
  public final ViewPager2 pagerNews;

  @NonNull
  public final ExtensionsTabLayout tabNews;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final AppBarLayout viewAppbar;

  @NonNull
  public final CollapsingToolbarLayout viewCollapsing;

  @NonNull
  public final ContainerLayout viewContainer;

  @NonNull
  public final CoordinatorLayout viewCoordinator;

  /**
   * Not looked up by id: bind takes it from the root directly, because findChildViewById searches
   * below the root view and skips the root itself.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewSearch;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null.
   */
  private AppMainFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIFixedDoorView aiFixedView, @NonNull AvatarView imageAvatar,
      @NonNull LinearLayout moduleLayout, @NonNull MsgTipsView msgTipsView,
      @NonNull ViewPager2 pagerNews, @NonNull ExtensionsTabLayout tabNews,
      @NonNull TextView textSearch, @NonNull AppBarLayout viewAppbar,
      @NonNull CollapsingToolbarLayout viewCollapsing, @NonNull ContainerLayout viewContainer,
      @NonNull CoordinatorLayout viewCoordinator, @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewSearch) {
    this.rootView = rootView;
    this.aiFixedView = aiFixedView;
    this.imageAvatar = imageAvatar;
    this.moduleLayout = moduleLayout;
    this.msgTipsView = msgTipsView;
    this.pagerNews = pagerNews;
    this.tabNews = tabNews;
    this.textSearch = textSearch;
    this.viewAppbar = viewAppbar;
    this.viewCollapsing = viewCollapsing;
    this.viewContainer = viewContainer;
    this.viewCoordinator = viewCoordinator;
    this.viewRoot = viewRoot;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so a non-null parent only supplies layout parameters; the view is
    // added below when attachToParent is true, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.app_main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom, and the first null decides the error. For example, if pagerNews is
   * absent, the first four views have been found, tabNews and every later id are never searched,
   * and the message names pagerNews.
   */
  @NonNull
  public static AppMainFragmentHomeBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      AIFixedDoorView aiFixedView = ViewBindings.findChildViewById(rootView, R.id.aiFixedView);
      if (aiFixedView == null) {
        id = R.id.aiFixedView;
        break missingId;
      }

      AvatarView imageAvatar = ViewBindings.findChildViewById(rootView, R.id.imageAvatar);
      if (imageAvatar == null) {
        id = R.id.imageAvatar;
        break missingId;
      }

      LinearLayout moduleLayout = ViewBindings.findChildViewById(rootView, R.id.moduleLayout);
      if (moduleLayout == null) {
        id = R.id.moduleLayout;
        break missingId;
      }

      MsgTipsView msgTipsView = ViewBindings.findChildViewById(rootView, R.id.msgTipsView);
      if (msgTipsView == null) {
        id = R.id.msgTipsView;
        break missingId;
      }

      ViewPager2 pagerNews = ViewBindings.findChildViewById(rootView, R.id.pagerNews);
      if (pagerNews == null) {
        id = R.id.pagerNews;
        break missingId;
      }

      ExtensionsTabLayout tabNews = ViewBindings.findChildViewById(rootView, R.id.tabNews);
      if (tabNews == null) {
        id = R.id.tabNews;
        break missingId;
      }

      TextView textSearch = ViewBindings.findChildViewById(rootView, R.id.textSearch);
      if (textSearch == null) {
        id = R.id.textSearch;
        break missingId;
      }

      AppBarLayout viewAppbar = ViewBindings.findChildViewById(rootView, R.id.viewAppbar);
      if (viewAppbar == null) {
        id = R.id.viewAppbar;
        break missingId;
      }

      CollapsingToolbarLayout viewCollapsing = ViewBindings.findChildViewById(rootView, R.id.viewCollapsing);
      if (viewCollapsing == null) {
        id = R.id.viewCollapsing;
        break missingId;
      }

      ContainerLayout viewContainer = ViewBindings.findChildViewById(rootView, R.id.viewContainer);
      if (viewContainer == null) {
        id = R.id.viewContainer;
        break missingId;
      }

      CoordinatorLayout viewCoordinator = ViewBindings.findChildViewById(rootView, R.id.viewCoordinator);
      if (viewCoordinator == null) {
        id = R.id.viewCoordinator;
        break missingId;
      }

      // Placed among the lookups, this cast can fail first. If the root is not a ConstraintLayout
      // but the first eleven children exist, it throws ClassCastException before viewSearch is
      // checked. If an earlier child is missing, the NullPointerException comes first.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      ConstraintLayout viewSearch = ViewBindings.findChildViewById(rootView, R.id.viewSearch);
      if (viewSearch == null) {
        id = R.id.viewSearch;
        break missingId;
      }

      // Every reference passed here is non-null, so the @NonNull fields hold for the whole life of
      // the binding.
      return new AppMainFragmentHomeBinding((ConstraintLayout) rootView, aiFixedView, imageAvatar,
          moduleLayout, msgTipsView, pagerNews, tabNews, textSearch, viewAppbar, viewCollapsing,
          viewContainer, viewCoordinator, viewRoot, viewSearch);
    }
    // getResourceName returns the package:type/entry form, so a missing search row yields a
    // message ending in ":id/viewSearch". An id absent from the resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
