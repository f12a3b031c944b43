/*
 * Binds the app_main_navigation_item_full layout, which has the same three children (iconView,
 * nameView and viewLottie) under a ConstraintLayout root. Apart from the layout it inflates, its
 * fields, lookup order and failure message match AppMainNavigationItemBinding. The two are still
 * separate types, so code written against one binding cannot take the other without its own
 * overload.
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

public final class AppMainNavigationItemFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LottieAnimationView viewLottie;

  private AppMainNavigationItemFullBinding(@NonNull ConstraintLayout rootView,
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
  public static AppMainNavigationItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainNavigationItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only layout-specific line. Every ID that bind checks must exist in this layout,
    // or inflate throws through bind.
    View root = inflater.inflate(R.layout.app_main_navigation_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainNavigationItemFullBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets each failed check jump straight to the error path with id still set,
    // with no flag or nested ifs.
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
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, so every field of the new
      // binding is set.
      return new AppMainNavigationItemFullBinding((ConstraintLayout) rootView, iconView, nameView,
          viewLottie);
    }
    // The thrown NullPointerException carries the resource name; for example, it names viewLottie
    // when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
