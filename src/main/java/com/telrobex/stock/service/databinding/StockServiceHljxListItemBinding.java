/*
 * Holds typed references to the views of the stock_service_hljx_list_item layout. inflate creates
 * the tree and passes its root to bind, which is the only caller of the private constructor. bind
 * finds twelve children by id in sequence and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has every field filled. Field names differ from the layout
 * ids: for example, stockName is found under tv_stock_name and horizontalGuideline under hg.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R;
import com.telrobex.stock.widget.StockTextView;

public final class StockServiceHljxListItemBinding implements ViewBinding {

  /**
   * This is the view passed to bind, cast to LinearLayout, rather than a child looked up by id.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Found under id g1; guideline2 and guideline3 likewise come from g2 and g3.
   */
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
  public final LinearLayoutCompat labelContainer;

  @NonNull
  public final HorizontalScrollView labelScrollView;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final TextView stockIndustry;

  @NonNull
  public final TextView stockName;

  /**
   * If the view with id tv_stock_price is not a StockTextView, the assignment in bind fails with a
   * ClassCastException; stockVary and tv_stock_vary work the same way.
   */
  @NonNull
  public final StockTextView stockPrice;

  @NonNull
  public final StockTextView stockVary;

  /**
   * Private, so a binding exists only once bind has found all twelve children.
   */
  private StockServiceHljxListItemBinding(@NonNull LinearLayout root,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView ivOperation,
      @NonNull LinearLayoutCompat labelContainer, @NonNull HorizontalScrollView labelScrollView,
      @NonNull TextView stockCode, @NonNull TextView stockIndustry, @NonNull TextView stockName,
      @NonNull StockTextView stockPrice, @NonNull StockTextView stockVary) {
    this.root = root;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.horizontalGuideline = horizontalGuideline;
    this.ivOperation = ivOperation;
    this.labelContainer = labelContainer;
    this.labelScrollView = labelScrollView;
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
  public static StockServiceHljxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. The root is
   * inflated unattached and added afterwards, so bind always receives the row's own root rather
   * than the parent.
   */
  @NonNull
  public static StockServiceHljxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_service_hljx_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceHljxListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it at the missing view. For example, if
    // iv_operation is absent, the four guideline lookups succeed, id stays at R.id.iv_operation,
    // and labelContainer and the later ids are never searched.
    missingId: {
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

      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      LinearLayoutCompat labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.labelScrollView;
      HorizontalScrollView labelScrollView = ViewBindings.findChildViewById(rootView, id);
      if (labelScrollView == null) {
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

      // This line is reached only when all twelve lookups succeed, and the cast needs the row's
      // top view to be a LinearLayout.
      return new StockServiceHljxListItemBinding((LinearLayout) rootView, guideline1, guideline2,
          guideline3, horizontalGuideline, ivOperation, labelContainer, labelScrollView, stockCode,
          stockIndustry, stockName, stockPrice, stockVary);
    }
    // The message carries the resource name of the id stored just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
