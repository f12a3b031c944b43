/*
 * Binds the app_container_refresh_header layout, a LinearLayout holding two text views and a
 * Lottie animation view, to typed fields. Callers get an instance either from inflate, which
 * builds the tree, or from bind on an existing view. Both paths end in the same id lookups, and
 * any missing child aborts with an exception rather than yielding a partly filled binding.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrerio.xggj.R;

public final class AppContainerRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final LottieAnimationView viewLottie;

  private AppContainerRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textLabel, @NonNull TextView textTime,
      @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textTime = textTime;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppContainerRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppContainerRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards returns the layout's own root
    // rather than the parent, which bind needs. attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.app_container_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppContainerRefreshHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The three children are checked in the order textLabel, textTime, viewLottie, and only the
    // first absent one is reported.
    missingId: {
      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.viewLottie;
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new AppContainerRefreshHeaderBinding((LinearLayout) rootView, textLabel, textTime,
          viewLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
