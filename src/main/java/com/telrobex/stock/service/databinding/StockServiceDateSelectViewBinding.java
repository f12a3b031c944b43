/*
 * Binds the stock_service_date_select_view layout to two typed children under a FrameLayout root.
 * The inflate overloads build the tree and pass it to bind. bind requires both the dataContainer
 * and dateTv children and returns a binding only when both exist; otherwise it throws with the
 * missing id's name.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R2;

public final class StockServiceDateSelectViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayoutCompat dataContainer;

  /**
   * dateText is found under dateTv, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView dateText;

  private StockServiceDateSelectViewBinding(@NonNull FrameLayout root,
      @NonNull LinearLayoutCompat dataContainer, @NonNull TextView dateText) {
    this.root = root;
    this.dataContainer = dataContainer;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceDateSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceDateSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout2.stock_service_date_select_view, parent, false);
    // A true flag needs a non-null parent. The root is attached before bind has checked its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceDateSelectViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // dataContainer is checked before dateTv, so when both are missing the message names
    // dataContainer.
    missingId: {
      id = R2.Id.dataContainer;
      LinearLayoutCompat dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R2.Id.dateTv;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and the cast runs only after both children are found.
      return new StockServiceDateSelectViewBinding((FrameLayout) rootView, dataContainer,
          dateText);
    }
    // Reached only by a break; getResourceName converts the stored id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
