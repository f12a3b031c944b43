/*
 * Binds the stock_service_fragment_hljx layout, whose root is a LinearLayout. It holds a
 * DateSelectView, label text and status images, a RecyclerView list, a ContainerLayout for status
 * and a nested binding for an included labels group. Both inflate overloads read the layout and
 * pass the root to bind. bind looks up each id in order and stops at the first one missing,
 * reporting it through a NullPointerException.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.stock.service.R;
import com.telrobex.stock.service.widget.DateSelectView;

public final class StockServiceFragmentHljxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateSelectView dateSelectView;

  @NonNull
  public final TextView hjLabel;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final AppCompatImageView labelStatus;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final ContainerLayout statusContainer;

  @NonNull
  public final AppCompatImageView stockDesc;

  /**
   * Holds a nested binding rather than a view; bind creates it from the view found under the id
   * stockGroupLabels.
   */
  @NonNull
  public final StockServiceStocksLabelsBinding stockGroupLabels;

  private StockServiceFragmentHljxBinding(@NonNull LinearLayout rootView,
      @NonNull DateSelectView dateSelectView, @NonNull TextView hjLabel,
      @NonNull LinearLayout labelContainer, @NonNull AppCompatImageView labelStatus,
      @NonNull AppCompatTextView labelText, @NonNull RecyclerView listRecycler,
      @NonNull ContainerLayout statusContainer, @NonNull AppCompatImageView stockDesc,
      @NonNull StockServiceStocksLabelsBinding stockGroupLabels) {
    this.rootView = rootView;
    this.dateSelectView = dateSelectView;
    this.hjLabel = hjLabel;
    this.labelContainer = labelContainer;
    this.labelStatus = labelStatus;
    this.labelText = labelText;
    this.listRecycler = listRecycler;
    this.statusContainer = statusContainer;
    this.stockDesc = stockDesc;
    this.stockGroupLabels = stockGroupLabels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockServiceFragmentHljxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceFragmentHljxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is given layout params for parent but not attached here. If attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.stock_service_fragment_hljx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceFragmentHljxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left at the id just tried. For example, if labelText is
    // missing after dateSelectView, hjLabel, labelContainer and labelStatus were found, id equals
    // R.id.labelText and that name goes into the message.
    missingId: {
      id = R.id.dateSelectView;
      DateSelectView dateSelectView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectView == null) {
        break missingId;
      }

      id = R.id.hjLabel;
      TextView hjLabel = ViewBindings.findChildViewById(rootView, id);
      if (hjLabel == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      AppCompatImageView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.listRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      ContainerLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.stockDesc;
      AppCompatImageView stockDesc = ViewBindings.findChildViewById(rootView, id);
      if (stockDesc == null) {
        break missingId;
      }

      id = R.id.stockGroupLabels;
      // Kept as a plain View because it is only passed on to StockServiceStocksLabelsBinding.bind.
      // Any exception from that call propagates out of this bind unchanged and bypasses the
      // message below.
      View stockGroupLabels = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupLabels == null) {
        break missingId;
      }
      StockServiceStocksLabelsBinding binding_stockGroupLabels = StockServiceStocksLabelsBinding.bind(stockGroupLabels);

      // The root cast happens only after all lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new StockServiceFragmentHljxBinding((LinearLayout) rootView, dateSelectView, hjLabel,
          labelContainer, labelStatus, labelText, listRecycler, statusContainer, stockDesc,
          binding_stockGroupLabels);
    }
    // Converts the id left by the failed lookup into its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
