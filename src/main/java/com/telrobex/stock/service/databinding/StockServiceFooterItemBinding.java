/*
 * Wraps the stock_service_footer_item layout, whose root is itself a single TextView. As a result,
 * getRoot() and the text field return the same view object. Both inflate overloads end in bind,
 * which does no child lookup and only checks for null and casts.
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

public final class StockServiceFooterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private StockServiceFooterItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockServiceFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.stock_service_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceFooterItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of searched. A root that is not a TextView therefore fails
    // with ClassCastException rather than a missing-view message.
    TextView text = (TextView) rootView;

    return new StockServiceFooterItemBinding((TextView) rootView, text);
  }
}
