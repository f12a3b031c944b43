/*
 * Wraps the stock_service_kj_stock layout in a holder that keeps direct references to its eleven
 * child views and to its ConstraintLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id in a fixed order and builds the holder
 * only when every one is found. If a child is missing, binding stops with a NullPointerException
 * that names the first id not found, so callers never get a holder with unset fields.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R;
import com.telrobex.stock.widget.StockTextView;

public final class StockServiceKjStockBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnOperation;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textIndustry;

  @NonNull
  public final TextView textName;

  @NonNull
  public final StockTextView textPrice;

  @NonNull
  public final StockTextView textVary;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found under the root.
   */
  private StockServiceKjStockBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView btnOperation, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline horizontalGuideline, @NonNull TextView textCode,
      @NonNull TextView textIndustry, @NonNull TextView textName, @NonNull StockTextView textPrice,
      @NonNull StockTextView textVary) {
    this.root = root;
    this.btnOperation = btnOperation;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.horizontalGuideline = horizontalGuideline;
    this.textCode = textCode;
    this.textIndustry = textIndustry;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textVary = textVary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceKjStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceKjStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build the root's layout params,
    // and the returned view is the layout's own root rather than parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.stock_service_kj_stock, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the view may
    // already be inside parent.
    return bind(root);
  }

  @NonNull
  public static StockServiceKjStockBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a null result id still holds that view's id
      // for the message below; if both btnOperation and g2 are absent, only btnOperation is
      // reported.
      id = R.id.btnOperation;
      ImageView btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      // The field guideline2 is filled from R.id.g2, and the next guidelines and
      // horizontalGuideline (R.id.hg) follow the same pattern; field names and ids differ, so
      // renaming one does not rename the other.
      id = R.id.g2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.g3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.g4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.g5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.hg;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textIndustry;
      TextView textIndustry = ViewBindings.findChildViewById(rootView, id);
      if (textIndustry == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPrice;
      StockTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textVary;
      StockTextView textVary = ViewBindings.findChildViewById(rootView, id);
      if (textVary == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-view error.
      return new StockServiceKjStockBinding((ConstraintLayout) rootView, btnOperation, guideline2,
          guideline3, guideline4, guideline5, horizontalGuideline, textCode, textIndustry, textName,
          textPrice, textVary);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
