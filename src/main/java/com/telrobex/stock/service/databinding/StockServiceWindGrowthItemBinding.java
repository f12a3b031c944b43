/*
 * Binds the stock_service_wind_growth_item layout, whose root is a single StockWindGrowthTextView,
 * so the holder just exposes that one view and has no child lookups that can fail.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrobex.stock.service.R;
import com.telrobex.stock.service.widget.StockWindGrowthTextView;

public final class StockServiceWindGrowthItemBinding implements ViewBinding {
  @NonNull
  private final StockWindGrowthTextView root;

  @NonNull
  public final StockWindGrowthTextView text;

  private StockServiceWindGrowthItemBinding(@NonNull StockWindGrowthTextView root,
      @NonNull StockWindGrowthTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public StockWindGrowthTextView getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceWindGrowthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceWindGrowthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_service_wind_growth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceWindGrowthItemBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView", since there are no child ids to
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view; a root of any other type fails with a ClassCastException.
    StockWindGrowthTextView text = (StockWindGrowthTextView) rootView;

    // root and text hold the same object, so changes through either reference affect the one view.
    return new StockServiceWindGrowthItemBinding((StockWindGrowthTextView) rootView, text);
  }
}
