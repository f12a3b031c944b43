/*
 * Turns the app_search_item_constituent layout into typed references. inflate builds the view tree
 * and passes it to bind, which looks up textCode, textName and viewDiv and keeps them with the
 * root in final fields. Callers read the fields instead of searching the tree themselves, and add
 * getRoot to a list or container.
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

import com.dalrerio.xggj.R;

public final class AppSearchItemConstituentBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so the layout's top element must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View viewDiv;

  private AppSearchItemConstituentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCode, @NonNull TextView textName, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.textCode = textCode;
    this.textName = textName;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchItemConstituentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchItemConstituentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so addView below is the only attach
    // step; attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.app_search_item_constituent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchItemConstituentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, id holds the one that was not found.
    int id;
    missingId: {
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

      id = R.id.viewDiv;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      return new AppSearchItemConstituentBinding((ConstraintLayout) rootView, textCode, textName,
          viewDiv);
    }
    // getResourceName gives the package:id/entry form, so the message names the first child that
    // was missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
