/*
 * Binds the stock_service_core_kj_stocks_list_item layout to eleven typed child fields under a
 * LinearLayout root. The inflate overloads build the view tree; bind then checks each child in
 * declaration order. Only when all eleven are found is the instance constructed, so no field is
 * ever null. A missing child ends in a NullPointerException naming its id.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R2;
import com.telrobex.stock.widget.StockTextView;

public final class StockServiceCoreKjStocksListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  /**
   * The guidelines are required like any other child: removing one from the layout makes bind
   * throw, even though callers may never touch the field.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline horizontalGuideline;

  /**
   * operationIcon, stockCode, stockIndustry, stockName, stockPrice and stockVary come from
   * snake_case ids such as iv_operation and tv_stock_code.
   */
  @NonNull
  public final ImageView operationIcon;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final TextView stockIndustry;

  @NonNull
  public final TextView stockName;

  /**
   * stockPrice and stockVary must be StockTextView in the layout; a plain TextView under those ids
   * makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final StockTextView stockPrice;

  @NonNull
  public final StockTextView stockVary;

  private StockServiceCoreKjStocksListItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView operationIcon,
      @NonNull TextView stockCode, @NonNull TextView stockIndustry, @NonNull TextView stockName,
      @NonNull StockTextView stockPrice, @NonNull StockTextView stockVary) {
    this.root = root;
    this.bottomContainer = bottomContainer;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.horizontalGuideline = horizontalGuideline;
    this.operationIcon = operationIcon;
    this.stockCode = stockCode;
    this.stockIndustry = stockIndustry;
    this.stockName = stockName;
    this.stockPrice = stockPrice;
    this.stockVary = stockVary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceCoreKjStocksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent params nor attachment apply here, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceCoreKjStocksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching, when requested, is the
    // separate addView step below.
    View root = inflater.inflate(R2.Layout2.stock_service_core_kj_stocks_list_item, parent, false);
    // A true flag with a null parent fails on addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceCoreKjStocksListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in order: bottomContainer, g1, g2, g3, hg, iv_operation, tv_stock_code,
    // tv_stock_industry, tv_stock_name, tv_stock_price, tv_stock_vary. If g2 and tv_stock_name are
    // both absent, only g2 is reported.
    missingId: {
      id = R2.Id.bottomContainer;
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Guideline fields map to short ids: guideline1 to g1, guideline2 to g2, guideline3 to g3
      // and horizontalGuideline to hg.
      id = R2.Id.g1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R2.Id.g2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R2.Id.g3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R2.Id.hg;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R2.Id.iv_operation;
      ImageView operationIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationIcon == null) {
        break missingId;
      }

      id = R2.Id.tv_stock_code;
      TextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R2.Id.tv_stock_industry;
      TextView stockIndustry = ViewBindings.findChildViewById(rootView, id);
      if (stockIndustry == null) {
        break missingId;
      }

      id = R2.Id.tv_stock_name;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R2.Id.tv_stock_price;
      StockTextView stockPrice = ViewBindings.findChildViewById(rootView, id);
      if (stockPrice == null) {
        break missingId;
      }

      id = R2.Id.tv_stock_vary;
      StockTextView stockVary = ViewBindings.findChildViewById(rootView, id);
      if (stockVary == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven children are found, so a root of
      // another class fails here with ClassCastException.
      return new StockServiceCoreKjStocksListItemBinding((LinearLayout) rootView, bottomContainer,
          guideline1, guideline2, guideline3, horizontalGuideline, operationIcon, stockCode,
          stockIndustry, stockName, stockPrice, stockVary);
    }
    // id holds the value set just before the failed lookup, so the message names the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
