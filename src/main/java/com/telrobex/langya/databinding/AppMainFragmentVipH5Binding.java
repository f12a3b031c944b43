/*
 * Binds the VIP web screen layout: a ConstraintLayout root holding a NestedScrollWebView. bind
 * exposes the root twice, as vipRoot and through getRoot, both the same object, and finds only the
 * web view by id. If that view is missing, binding fails with a NullPointerException naming its
 * id.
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

import com.telrobex.web.view.NestedScrollWebView;
import com.dalrerio.xggj.R;

public final class AppMainFragmentVipH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vipRoot;

  @NonNull
  public final NestedScrollWebView webView;

  private AppMainFragmentVipH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vipRoot, @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.vipRoot = vipRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentVipH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentVipH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout parameters without receiving the view; it is added below only
    // on request, and a null parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.app_main_fragment_vip_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentVipH5Binding bind(@NonNull View rootView) {
    // Taken from the root by cast, because the root is the view this field names. A
    // non-ConstraintLayout root throws ClassCastException here, before the web view is searched
    // for.
    ConstraintLayout vipRoot = (ConstraintLayout) rootView;

    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The search covers only the root's descendants; the root itself is not matched.
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        id = R.id.webView;
        break missingId;
      }

      return new AppMainFragmentVipH5Binding((ConstraintLayout) rootView, vipRoot, webView);
    }
    // The only failure path, so the message always names the webView id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
