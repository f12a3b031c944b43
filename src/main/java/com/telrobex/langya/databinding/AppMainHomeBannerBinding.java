/*
 * Binds the home banner layout, a ConstraintLayout root holding one DotBannerView. With only one
 * child to check, bind needs no labeled block: it looks the child up and throws at once if it is
 * missing.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView;
import com.dalrerio.xggj.R;

public final class AppMainHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotBannerView viewBanner;

  private AppMainHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotBannerView viewBanner) {
    this.rootView = rootView;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and done below only on request; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.app_main_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeBannerBinding bind(@NonNull View rootView) {
    // Searches the root's descendants only, so the banner cannot be the root view itself.
    DotBannerView viewBanner = ViewBindings.findChildViewById(rootView, R.id.viewBanner);
    if (viewBanner == null) {
      // The id is resolved to its package:id/viewBanner name only on this failure path, so
      // successful binds never touch resources.
      String missingId = rootView.getResources().getResourceName(R.id.viewBanner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new AppMainHomeBannerBinding((ConstraintLayout) rootView, viewBanner);
  }
}
