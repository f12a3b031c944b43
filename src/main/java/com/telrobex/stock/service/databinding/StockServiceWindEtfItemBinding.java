/*
 * Binds the stock_service_wind_etf_item layout: a LinearLayoutCompat root holding a name TextView
 * and a StockTextView for stockRiseOrFall. inflate creates the tree and calls bind, which requires
 * both children and otherwise throws a NullPointerException naming the first one missing.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R;
import com.telrobex.stock.widget.StockTextView;

public final class StockServiceWindEtfItemBinding implements ViewBinding {
  /**
   * Unlike the other holders here, the root is a LinearLayoutCompat, and getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final StockTextView stockRiseOrFall;

  private StockServiceWindEtfItemBinding(@NonNull LinearLayoutCompat root,
      @NonNull TextView stockName, @NonNull StockTextView stockRiseOrFall) {
    this.root = root;
    this.stockName = stockName;
    this.stockRiseOrFall = stockRiseOrFall;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceWindEtfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceWindEtfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to parent only when attachToParent is true; a
    // null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.stock_service_wind_etf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceWindEtfItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // stockName is looked up before stockRiseOrFall, so if both are missing the error names
      // stockName.
      id = R.id.stockName;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stockRiseOrFall;
      StockTextView stockRiseOrFall = ViewBindings.findChildViewById(rootView, id);
      if (stockRiseOrFall == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new StockServiceWindEtfItemBinding((LinearLayoutCompat) rootView, stockName,
          stockRiseOrFall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
