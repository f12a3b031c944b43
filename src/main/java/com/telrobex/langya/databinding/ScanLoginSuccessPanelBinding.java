/*
 * Binds scan_login_success_panel, exposing no child views, so the binding carries only the
 * LinearLayout root; bind makes no id lookups and cannot fail on a missing view.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrerio.xggj.R;

public final class ScanLoginSuccessPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScanLoginSuccessPanelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanLoginSuccessPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanLoginSuccessPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.scan_login_success_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanLoginSuccessPanelBinding bind(@NonNull View rootView) {
    // With no id checks, the only failures here are a null rootView, reported with the message
    // rootView, or a root that is not a LinearLayout at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScanLoginSuccessPanelBinding((LinearLayout) rootView);
  }
}
