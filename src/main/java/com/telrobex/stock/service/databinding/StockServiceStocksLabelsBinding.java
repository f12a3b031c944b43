/*
 * Binds the stock_service_stocks_labels layout, a header row with two SortButton controls, three
 * guidelines and three text labels under a ConstraintLayout root. inflate creates the tree and
 * calls bind, which finds the eight children in a fixed order and builds the holder only when all
 * are present. The first missing child stops binding with a NullPointerException that names its
 * id.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.quote.widgets.SortButton;
import com.telrobex.stock.service.R;

public final class StockServiceStocksLabelsBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SortButton sortPrice;

  @NonNull
  public final SortButton sortVary;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView stockIndustry;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView stockOperation;

  /**
   * Private, so every instance comes from bind with all eight views already checked.
   */
  private StockServiceStocksLabelsBinding(@NonNull ConstraintLayout root,
      @NonNull SortButton sortPrice, @NonNull SortButton sortVary, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView stockIndustry, @NonNull TextView stockName,
      @NonNull TextView stockOperation) {
    this.root = root;
    this.sortPrice = sortPrice;
    this.sortVary = sortVary;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.stockIndustry = stockIndustry;
    this.stockName = stockName;
    this.stockOperation = stockOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceStocksLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceStocksLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so the returned root is always the layout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.stock_service_stocks_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceStocksLabelsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // Field names differ from the ids: sortPrice comes from R.id.btnSortPrice, sortVary from
      // R.id.btnSortVary, and the three text labels from R.id.textStock*.
      id = R.id.btnSortPrice;
      SortButton sortPrice = ViewBindings.findChildViewById(rootView, id);
      if (sortPrice == null) {
        break missingId;
      }

      id = R.id.btnSortVary;
      SortButton sortVary = ViewBindings.findChildViewById(rootView, id);
      if (sortVary == null) {
        break missingId;
      }

      // guideline1 to guideline3 are filled from R.id.g1 to R.id.g3; R.id.g2 and R.id.g3 are also
      // used by StockServiceKjStockBinding, so each id resolves within its own root.
      id = R.id.g1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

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

      id = R.id.textStockIndustry;
      TextView stockIndustry = ViewBindings.findChildViewById(rootView, id);
      if (stockIndustry == null) {
        break missingId;
      }

      id = R.id.textStockName;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.textStockOperation;
      TextView stockOperation = ViewBindings.findChildViewById(rootView, id);
      if (stockOperation == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout fails
      // with a ClassCastException.
      return new StockServiceStocksLabelsBinding((ConstraintLayout) rootView, sortPrice, sortVary,
          guideline1, guideline2, guideline3, stockIndustry, stockName, stockOperation);
    }
    // id holds the last id tried, which is the missing one; getResourceName gives its readable
    // name, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
