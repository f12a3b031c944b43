/*
 * Binds the app_common_activity_auth layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id and either returns a binding
 * holding them or throws if one is absent. The root ConstraintLayout is exposed both through
 * getRoot and through viewRoot, because the root itself carries that id and is cast rather than
 * searched.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.states.loading.LoadingView;
import com.dalrerio.xggj.R;

public final class AppCommonActivityAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final LoadingView viewLoading;

  @NonNull
  public final ConstraintLayout viewRoot;

  private AppCommonActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textLoading, @NonNull LoadingView viewLoading,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.textLoading = textLoading;
    this.viewLoading = viewLoading;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can give the root layout params
    // from the parent, while attaching happens separately below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_common_activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonActivityAuthBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order. If textLoading is found but viewLoading is not, id still holds
    // R.id.viewLoading at the break, so the message names that view.
    missingId: {
      id = R.id.textLoading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new AppCommonActivityAuthBinding((ConstraintLayout) rootView, textLoading,
          viewLoading, viewRoot);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
