/*
 * Binds the stock_service_fragment_hxkj layout, whose root is a LinearLayoutCompat. It holds a
 * time container and label, a nested scroll view, a ContainerLayout found by id, and three nested
 * bindings of one group type. Both inflate overloads read the layout and pass the root to bind.
 * bind looks up views in a fixed order and builds each nested binding as soon as its view is
 * found. It throws a NullPointerException naming the first missing id.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.stock.service.R;

public final class StockServiceFragmentHxkjBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llTimeContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Found by id under the root, so unlike the root it must exist as a child and is a separate
   * object from getRoot().
   */
  @NonNull
  public final ContainerLayout smartRefreshLayout;

  /**
   * Three fields share this binding type, each bound to a different included copy under the ids
   * stockCZKJ, stockETF and stockJZKJ.
   */
  @NonNull
  public final StockServiceCoreKjGroupBinding stockCzkj;

  @NonNull
  public final StockServiceCoreKjGroupBinding stockEtf;

  @NonNull
  public final StockServiceCoreKjGroupBinding stockJzkj;

  @NonNull
  public final TextView tvLongTouTime;

  private StockServiceFragmentHxkjBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llTimeContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull ContainerLayout smartRefreshLayout, @NonNull StockServiceCoreKjGroupBinding stockCzkj,
      @NonNull StockServiceCoreKjGroupBinding stockEtf,
      @NonNull StockServiceCoreKjGroupBinding stockJzkj, @NonNull TextView tvLongTouTime) {
    this.rootView = rootView;
    this.llTimeContainer = llTimeContainer;
    this.nestedScrollView = nestedScrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stockCzkj = stockCzkj;
    this.stockEtf = stockEtf;
    this.stockJzkj = stockJzkj;
    this.tvLongTouTime = tvLongTouTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StockServiceFragmentHxkjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceFragmentHxkjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies matching layout params; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.stock_service_fragment_hxkj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceFragmentHxkjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. For example, a missing
    // stockETF leaves id equal to R.id.stockETF, and the message reports that name.
    missingId: {
      id = R.id.ll_time_container;
      LinearLayoutCompat llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      ContainerLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stockCZKJ;
      View stockCZKJ = ViewBindings.findChildViewById(rootView, id);
      if (stockCZKJ == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found. An exception from it propagates at
      // once, so stockETF and later views are not looked up.
      StockServiceCoreKjGroupBinding binding_stockCzkj = StockServiceCoreKjGroupBinding.bind(stockCZKJ);

      id = R.id.stockETF;
      View stockETF = ViewBindings.findChildViewById(rootView, id);
      if (stockETF == null) {
        break missingId;
      }
      StockServiceCoreKjGroupBinding binding_stockEtf = StockServiceCoreKjGroupBinding.bind(stockETF);

      id = R.id.stockJZKJ;
      View stockJZKJ = ViewBindings.findChildViewById(rootView, id);
      if (stockJZKJ == null) {
        break missingId;
      }
      StockServiceCoreKjGroupBinding binding_stockJzkj = StockServiceCoreKjGroupBinding.bind(stockJZKJ);

      id = R.id.tv_long_tou_time;
      TextView tvLongTouTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTouTime == null) {
        break missingId;
      }

      // All lookups and nested binds have succeeded here; the root is cast to LinearLayoutCompat,
      // which throws ClassCastException for another root type.
      return new StockServiceFragmentHxkjBinding((LinearLayoutCompat) rootView, llTimeContainer,
          nestedScrollView, smartRefreshLayout, binding_stockCzkj, binding_stockEtf,
          binding_stockJzkj, tvLongTouTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
