/*
 * Binds a home advert layout: a LinearLayout root holding a close ImageButton and an ImagerView.
 * Both inflate overloads end in bind, which finds the two children in order and wraps them with
 * the root. The first one missing ends binding with a NullPointerException naming its resource id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class AppMainHomeAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeView;

  @NonNull
  public final ImagerView imagerView;

  private AppMainHomeAdvertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeView, @NonNull ImagerView imagerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.imagerView = imagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a non-null parent only sets layout parameters; the add below is the
    // sole attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_main_home_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeAdvertBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so a layout missing both children reports closeView and never searches for
      // imagerView.
      ImageButton closeView = ViewBindings.findChildViewById(rootView, R.id.closeView);
      if (closeView == null) {
        id = R.id.closeView;
        break missingId;
      }

      ImagerView imagerView = ViewBindings.findChildViewById(rootView, R.id.imagerView);
      if (imagerView == null) {
        id = R.id.imagerView;
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a wrong root type throws
      // ClassCastException only when both children exist.
      return new AppMainHomeAdvertBinding((LinearLayout) rootView, closeView, imagerView);
    }
    // getResourceName yields package:id/name, giving a message such as "Missing required view with
    // ID: <package>:id/imagerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
