/*
 * Wraps the stock_service_hljx_label_item layout, whose whole tree is a single TextView, so bind
 * does no child lookups. The root is cast once and stored both as root and as label, and inflate
 * creates that view and passes it to bind.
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

public final class StockServiceHljxLabelItemBinding implements ViewBinding {

  @NonNull
  private final TextView root;

  @NonNull
  public final TextView label;

  private StockServiceHljxLabelItemBinding(@NonNull TextView root, @NonNull TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceHljxLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceHljxLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_service_hljx_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceHljxLabelItemBinding bind(@NonNull View rootView) {
    // The root is the only view used, so a null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException, and label and root end
    // up as the same object.
    TextView label = (TextView) rootView;

    return new StockServiceHljxLabelItemBinding((TextView) rootView, label);
  }
}
