/*
 * Binds the stock_service_core_kj_group layout: a LinearLayout root holding a RecyclerView and an
 * included header. bind finds the list, then hands the header's root view to
 * StockServiceCoreKjHeaderLayoutBinding.bind. The group binding is built only after that nested
 * bind succeeds, so stickyHeader always exposes a complete header binding.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R2;

public final class StockServiceCoreKjGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds a whole header binding instead of a view, so the header's children are reached through
   * this field's own fields.
   */
  @NonNull
  public final StockServiceCoreKjHeaderLayoutBinding stickyHeader;

  private StockServiceCoreKjGroupBinding(@NonNull LinearLayout root, @NonNull RecyclerView list,
      @NonNull StockServiceCoreKjHeaderLayoutBinding stickyHeader) {
    this.root = root;
    this.list = list;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceCoreKjGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceCoreKjGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout2.stock_service_core_kj_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceCoreKjGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R2.Id.listRecycler;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R2.Id.stickyHeader;
      // Found as a plain View because its children are checked by the header binding, not here.
      View stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }
      // If a header child is missing, the nested bind throws with that child's id. That exception
      // leaves this method directly, so the missing-view report below never sees it.
      StockServiceCoreKjHeaderLayoutBinding binding_stickyHeader = StockServiceCoreKjHeaderLayoutBinding.bind(stickyHeader);

      // The root must be a LinearLayout. That cast runs only after both lookups and the nested
      // bind have passed.
      return new StockServiceCoreKjGroupBinding((LinearLayout) rootView, list,
          binding_stickyHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
