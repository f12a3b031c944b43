/*
 * Binds the app_service_expression_loading layout, a NestedScrollView whose one required
 * descendant is the Lottie animation view viewLottie. inflate builds the tree and bind checks for
 * the animation view before wrapping both in the holder.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrerio.xggj.R;

public final class AppServiceExpressionLoadingBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so this layout's root must be a NestedScrollView; binding
   * the root of another layout throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView viewLottie;

  private AppServiceExpressionLoadingBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppServiceExpressionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppServiceExpressionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the scroll view itself rather than the parent, which
    // is what bind needs to cast.
    View root = inflater.inflate(R.layout.app_service_expression_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppServiceExpressionLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewLottie;
      // The lookup runs before the cast, so a root that is not a ViewGroup makes findChildViewById
      // return null here and ends in the missing-view exception.
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      return new AppServiceExpressionLoadingBinding((NestedScrollView) rootView, viewLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
