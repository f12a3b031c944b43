/*
 * Inflates a layout that has no bound children and wraps its ConstraintLayout root, so the binding
 * carries only the root for getRoot. Unlike the other bindings, bind does no lookups and has no
 * missing-view path.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrerio.xggj.R;

public final class AppMainHomeFragmentColumnsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppMainHomeFragmentColumnsEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeFragmentColumnsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeFragmentColumnsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching happens below via
    // addView.
    View root = inflater.inflate(R.layout.app_main_home_fragment_columns_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeFragmentColumnsEmptyBinding bind(@NonNull View rootView) {
    // An explicit null check throws NullPointerException with the message "rootView" before the
    // cast runs; a non-null root of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppMainHomeFragmentColumnsEmptyBinding((ConstraintLayout) rootView);
  }
}
