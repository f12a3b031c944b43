/*
 * Binds the stock_service_stocks_list_item layout, a row that shows a stock's code, name,
 * industry, price and change, plus an operation image, positioned by four guidelines. Callers
 * inflate it, or pass an existing row view to bind, which resolves the ten children in a fixed
 * order. A missing child ends binding with a NullPointerException naming the first id not found,
 * so a returned holder has every field set.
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

public final class StockServiceStocksListItemBinding implements ViewBinding {
  /**
   * The row's top view, the same object given to bind and cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final TextView stockIndustry;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final StockTextView stockPrice;

  @NonNull
  public final StockTextView stockVary;

  /**
   * Private, so values arrive only through bind after each child lookup has succeeded.
   */
  private StockServiceStocksListItemBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView ivOperation,
      @NonNull TextView stockCode, @NonNull TextView stockIndustry, @NonNull TextView stockName,
      @NonNull StockTextView stockPrice, @NonNull StockTextView stockVary) {
    this.root = root;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.horizontalGuideline = horizontalGuideline;
    this.ivOperation = ivOperation;
    this.stockCode = stockCode;
    this.stockIndustry = stockIndustry;
    this.stockName = stockName;
    this.stockPrice = stockPrice;
    this.stockVary = stockVary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceStocksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceStocksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row its layout params without attaching it;
    // addView happens only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.stock_service_stocks_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceStocksListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups run g1, g2, g3, hg, then the content views; with both g1 and iv_operation absent,
      // only g1 is named in the error.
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

      id = R.id.hg;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // From here the ids use snake_case (iv_operation, tv_stock_*), while the fields use
      // camelCase names such as ivOperation and stockCode.
      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_industry;
      TextView stockIndustry = ViewBindings.findChildViewById(rootView, id);
      if (stockIndustry == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      StockTextView stockPrice = ViewBindings.findChildViewById(rootView, id);
      if (stockPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_vary;
      StockTextView stockVary = ViewBindings.findChildViewById(rootView, id);
      if (stockVary == null) {
        break missingId;
      }

      // Built only when all ten children were found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new StockServiceStocksListItemBinding((ConstraintLayout) rootView, guideline1,
          guideline2, guideline3, horizontalGuideline, ivOperation, stockCode, stockIndustry,
          stockName, stockPrice, stockVary);
    }
    // Reports the id that was current when the block was left, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
