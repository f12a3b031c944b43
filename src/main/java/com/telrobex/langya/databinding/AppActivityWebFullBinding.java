/*
 * Binds the app_activity_web_full layout, whose root is itself a WebView. bind performs no child
 * lookups and exposes that one WebView both through getRoot and as viewWeb.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrerio.xggj.R;

public final class AppActivityWebFullBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * Same object as rootView, so settings applied through either reference affect one WebView.
   */
  @NonNull
  public final WebView viewWeb;

  private AppActivityWebFullBinding(@NonNull WebView rootView, @NonNull WebView viewWeb) {
    this.rootView = rootView;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityWebFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityWebFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the WebView itself as the return value; parent only supplies layout params.
    View root = inflater.inflate(R.layout.app_activity_web_full, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityWebFullBinding bind(@NonNull View rootView) {
    // The only check here, since there is no child to find by id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a WebView.
    WebView viewWeb = (WebView) rootView;

    return new AppActivityWebFullBinding((WebView) rootView, viewWeb);
  }
}
