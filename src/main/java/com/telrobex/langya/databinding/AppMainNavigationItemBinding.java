/*
 * Binds the app_main_navigation_item layout: a ConstraintLayout root with an ImageView, a TextView
 * and a LottieAnimationView. bind finds the three children by ID in that order, and only then
 * casts the root and builds the binding. Any absent child ends the search with an exception that
 * names it. The binding only holds references; it does not start or configure the animation view.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrerio.xggj.R;

public final class AppMainNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * A Lottie animation view that bind requires like the other children, so a layout without it
   * cannot be bound.
   */
  @NonNull
  public final LottieAnimationView viewLottie;

  private AppMainNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView nameView,
      @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container. The root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_main_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainNavigationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.viewLottie;
      // The target type comes from the assignment, so the found view must be a LottieAnimationView
      // or the assignment fails with a ClassCastException.
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      return new AppMainNavigationItemBinding((ConstraintLayout) rootView, iconView, nameView,
          viewLottie);
    }
    // Example: with iconView and nameView present but viewLottie absent, id is R.id.viewLottie
    // here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
