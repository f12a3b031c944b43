/*
 * Holds typed references to the views of the stock_service_fragment_stock_condition layout, so
 * callers can reach them without repeated lookups. An instance comes from inflate or from bind,
 * and inflate always passes the new root to bind, which is the only caller of the private
 * constructor. bind finds six required children by id and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding has every field set.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.stock.service.R;

public final class StockServiceFragmentStockConditionBinding implements ViewBinding {

  /**
   * This is the view passed to bind, cast at the end of bind, so a layout whose top element is not
   * a LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView conditionNumView;

  @NonNull
  public final TextView conditionResultView;

  @NonNull
  public final TextView requireNumView;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final ContainerLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView stockFilterRv;

  /**
   * Private, so an instance exists only after all six lookups in bind have succeeded.
   */
  private StockServiceFragmentStockConditionBinding(@NonNull LinearLayout root,
      @NonNull TextView conditionNumView, @NonNull TextView conditionResultView,
      @NonNull TextView requireNumView, @NonNull LinearLayout resultContainer,
      @NonNull ContainerLayout smartRefreshLayout, @NonNull RecyclerView stockFilterRv) {
    this.root = root;
    this.conditionNumView = conditionNumView;
    this.conditionResultView = conditionResultView;
    this.requireNumView = requireNumView;
    this.resultContainer = resultContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stockFilterRv = stockFilterRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceFragmentStockConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * The inflater gets the parent even when not attaching, so the root takes layout params from it.
   * Attaching by hand afterwards means bind receives the inflated root rather than the parent that
   * an attaching inflate would return.
   */
  @NonNull
  public static StockServiceFragmentStockConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_service_fragment_stock_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceFragmentStockConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so it still holds the failing id when the block is left. For
    // example, if conditionNum is found but conditionResult is not, the exception names
    // conditionResult and the later lookups never run.
    missingId: {
      id = R.id.conditionNum;
      TextView conditionNumView = ViewBindings.findChildViewById(rootView, id);
      if (conditionNumView == null) {
        break missingId;
      }

      id = R.id.conditionResult;
      TextView conditionResultView = ViewBindings.findChildViewById(rootView, id);
      if (conditionResultView == null) {
        break missingId;
      }

      id = R.id.requireNum;
      TextView requireNumView = ViewBindings.findChildViewById(rootView, id);
      if (requireNumView == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      ContainerLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stockFilterRv;
      RecyclerView stockFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (stockFilterRv == null) {
        break missingId;
      }

      return new StockServiceFragmentStockConditionBinding((LinearLayout) rootView,
          conditionNumView, conditionResultView, requireNumView, resultContainer,
          smartRefreshLayout, stockFilterRv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
