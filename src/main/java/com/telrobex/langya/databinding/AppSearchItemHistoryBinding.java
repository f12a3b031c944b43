/*
 * Binds the app_search_item_history layout, whose FrameLayout root holds a single required child,
 * textName. inflate creates the tree and bind checks for that child before building the holder,
 * and getRoot returns the frame for the caller to attach.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class AppSearchItemHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textName;

  private AppSearchItemHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout parameters resolved against any
    // container, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_search_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textName;
      // ViewBindings.findChildViewById searches only below rootView, not rootView itself, so the
      // id must sit on a descendant of the frame.
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new AppSearchItemHistoryBinding((FrameLayout) rootView, textName);
    }
    // Reached only when the lookup above returned null; id still holds R.id.textName, whose full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
