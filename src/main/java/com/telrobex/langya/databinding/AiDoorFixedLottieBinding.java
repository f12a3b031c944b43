/*
 * Binds the ai_door_fixed_lottie layout, whose only view is a LottieAnimationView root. bind
 * therefore does no id lookups: it checks for null and exposes that root both through getRoot and
 * as lottieView.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrerio.xggj.R;

public final class AiDoorFixedLottieBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * Same object as rootView, so calls made through either reference act on one animation view.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  private AiDoorFixedLottieBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDoorFixedLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDoorFixedLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LottieAnimationView as the return value; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.ai_door_fixed_lottie, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDoorFixedLottieBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the missing-id path, since there are no children to
    // look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    LottieAnimationView lottieView = (LottieAnimationView) rootView;

    return new AiDoorFixedLottieBinding((LottieAnimationView) rootView, lottieView);
  }
}
