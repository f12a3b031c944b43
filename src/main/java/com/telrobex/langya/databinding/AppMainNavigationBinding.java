/*
 * Binds the app_main_navigation layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. The layout holds five entries named course, market, optionals, user and vip.
 * Each entry is exposed as an ImageView, a LinearLayout and a TextView, fifteen children in all.
 * bind resolves them grouped by kind (all five images, then all five LinearLayouts, then all five
 * TextViews) and fails on the first absent ID. inflate builds the tree and delegates to bind, so
 * both paths return the same fully populated binding.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class AppMainNavigationBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, narrowing ViewBinding's View return type, so callers
   * get LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final ImageView imgMarket;

  @NonNull
  public final ImageView imgOptionals;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView imgVip;

  /**
   * The five LinearLayouts are children found by ID and are distinct from rootView, even though
   * they share its type.
   */
  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout llOptionals;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvOptionals;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVip;

  /**
   * Takes the fifteen children in the same order bind finds them. Many arguments share a type, so
   * swapping two would still compile but bind the wrong views; the call in bind must keep this
   * order.
   */
  private AppMainNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCourse,
      @NonNull ImageView imgMarket, @NonNull ImageView imgOptionals, @NonNull ImageView imgUser,
      @NonNull ImageView imgVip, @NonNull LinearLayout llCourse, @NonNull LinearLayout llMarket,
      @NonNull LinearLayout llOptionals, @NonNull LinearLayout llUser, @NonNull LinearLayout llVip,
      @NonNull TextView tvCourse, @NonNull TextView tvMarket, @NonNull TextView tvOptionals,
      @NonNull TextView tvUser, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.imgCourse = imgCourse;
    this.imgMarket = imgMarket;
    this.imgOptionals = imgOptionals;
    this.imgUser = imgUser;
    this.imgVip = imgVip;
    this.llCourse = llCourse;
    this.llMarket = llMarket;
    this.llOptionals = llOptionals;
    this.llUser = llUser;
    this.llVip = llVip;
    this.tvCourse = tvCourse;
    this.tvMarket = tvMarket;
    this.tvOptionals = tvOptionals;
    this.tvUser = tvUser;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_main_navigation, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added after parent's
    // existing children and keeps the layout params it got during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainNavigationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The layout IDs are snake_case (img_course) while the fields are camelCase (imgCourse). The
      // ID constants, not the field names, decide which view is found.
      id = R.id.img_course;
      ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.img_market;
      ImageView imgMarket = ViewBindings.findChildViewById(rootView, id);
      if (imgMarket == null) {
        break missingId;
      }

      id = R.id.img_optionals;
      ImageView imgOptionals = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionals == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      // The LinearLayout group is searched only after all five images resolve. A missing ll_ view
      // is therefore reported only when every img_ view exists.
      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_market;
      LinearLayout llMarket = ViewBindings.findChildViewById(rootView, id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.ll_optionals;
      LinearLayout llOptionals = ViewBindings.findChildViewById(rootView, id);
      if (llOptionals == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_optionals;
      TextView tvOptionals = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionals == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. The ID checks above say nothing about the root's own
      // type.
      return new AppMainNavigationBinding((LinearLayout) rootView, imgCourse, imgMarket,
          imgOptionals, imgUser, imgVip, llCourse, llMarket, llOptionals, llUser, llVip, tvCourse,
          tvMarket, tvOptionals, tvUser, tvVip);
    }
    // Example: if img_vip and tv_course are both absent, the break at img_vip fires on the fifth
    // lookup. The message names img_vip, and tv_course is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
