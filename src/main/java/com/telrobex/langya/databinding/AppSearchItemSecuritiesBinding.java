/*
 * Binds the app_search_item_securities layout to a holder with five required children: the
 * LoadingButton btnOptional, the text views textCode and textName, and the plain views viewClick
 * and viewDiv. inflate builds the ConstraintLayout tree and delegates to bind. bind checks each
 * child in a fixed order and either returns the filled holder or throws, naming the first absent
 * one. Nothing is cached, so each bind call searches the tree again.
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

import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.dalrerio.xggj.R;

public final class AppSearchItemSecuritiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton btnOptional;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewDiv;

  private AppSearchItemSecuritiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnOptional, @NonNull TextView textCode, @NonNull TextView textName,
      @NonNull View viewClick, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.btnOptional = btnOptional;
    this.textCode = textCode;
    this.textName = textName;
    this.viewClick = viewClick;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchItemSecuritiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchItemSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_search_item_securities, parent, false);
    // The root is added after inflation rather than through the inflater, so bind sees the same
    // tree whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchItemSecuritiesBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.btnOptional;
      // findChildViewById has a generic return type, so if the view with this id is not a
      // LoadingButton, ClassCastException is thrown here rather than the missing-view error.
      LoadingButton btnOptional = ViewBindings.findChildViewById(rootView, id);
      if (btnOptional == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.viewDiv;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new AppSearchItemSecuritiesBinding((ConstraintLayout) rootView, btnOptional, textCode,
          textName, viewClick, viewDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
