/*
 * Binds the stock_service_result_condition_list_item layout, whose root is itself the single
 * TextView, so there are no child lookups that could fail.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrobex.stock.service.R;

public final class StockServiceResultConditionListItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private StockServiceResultConditionListItemBinding(@NonNull TextView root,
      @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceResultConditionListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceResultConditionListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_service_result_condition_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceResultConditionListItemBinding bind(@NonNull View rootView) {
    // The explicit check replaces the missing-view path used by layouts with children; a null root
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so text is the same object as the root; a root that is not a
    // TextView throws ClassCastException.
    TextView text = (TextView) rootView;

    // Both fields end up holding the same view, so getRoot() and text can be used interchangeably.
    return new StockServiceResultConditionListItemBinding((TextView) rootView, text);
  }
}
