/*
 * Binds the views of the search_item_information layout to typed fields, so callers reach its four
 * text views and its divider without lookups of their own. A caller either inflates the layout,
 * which passes the new root on to bind, or hands bind a root that is already inflated. bind looks
 * up each child by id in a fixed order. It then either builds the binding or throws, naming the
 * first view it could not find.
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

public final class SearchItemInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewDiv;

  private SearchItemInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textContent, @NonNull TextView textFrom, @NonNull TextView textTime,
      @NonNull TextView textTitle, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textFrom = textFrom;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false so the root gets layout params from it without
    // being added. Inflating with attach true would return the parent, not the layout root that
    // bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_item_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        // Lookups run in a fixed order, so the first absent view decides the message. For example,
        // if textContent is present and textFrom and textTime are both absent, the error names
        // textFrom and textTime is never searched.
        break missingId;
      }

      id = R.id.textFrom;
      TextView textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewDiv;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new SearchItemInformationBinding((ConstraintLayout) rootView, textContent, textFrom,
          textTime, textTitle, viewDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
