/*
 * Holds the search history fragment layout: two TextViews named textClear and textHistory and a
 * FlexboxLayout, under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind checks the three children in order and returns an instance only if all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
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

import com.google.android.flexbox.FlexboxLayout;
import com.dalrerio.xggj.R;

public final class AppSearchFragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textClear;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final FlexboxLayout viewFlex;

  private AppSearchFragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textClear, @NonNull TextView textHistory,
      @NonNull FlexboxLayout viewFlex) {
    this.rootView = rootView;
    this.textClear = textClear;
    this.textHistory = textHistory;
    this.viewFlex = viewFlex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so layout params still come from parent; attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.app_search_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchFragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run textClear, textHistory, viewFlex; if two are absent, the earlier one in this
    // order is the one named in the exception.
    missingId: {
      id = R.id.textClear;
      TextView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.textHistory;
      TextView textHistory = ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      id = R.id.viewFlex;
      FlexboxLayout viewFlex = ViewBindings.findChildViewById(rootView, id);
      if (viewFlex == null) {
        break missingId;
      }

      // textClear and textHistory are both TextView, so swapping them in this call would compile
      // and bind each field to the other view.
      return new AppSearchFragmentHistoryBinding((ConstraintLayout) rootView, textClear, textHistory,
          viewFlex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
