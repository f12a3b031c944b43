/*
 * Holds typed references to the views of the stock_service_fragment_stock_result layout, including
 * a nested binding for the view with id label. inflate builds the tree and hands its root to bind.
 * bind looks up eleven children by id in a fixed order, wraps the label child in
 * StockServiceStocksLabelsBinding, and only then calls the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming the first missing id, so no partly
 * filled binding is ever returned.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView;
import com.telrobex.stock.service.R;

public final class StockServiceFragmentStockResultBinding implements ViewBinding {

  /**
   * This is the view given to bind, cast to LinearLayout, rather than a child found by id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DotBannerView adBanner;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final ContainerLayout containerView;

  /**
   * This field holds the nested binding built from the label view, not the view itself, so the
   * label layout's own children are reached through it.
   */
  @NonNull
  public final StockServiceStocksLabelsBinding label;

  @NonNull
  public final TextView modifyCondition;

  @NonNull
  public final TextView selectConditionNum;

  @NonNull
  public final TextView selectStockNum;

  @NonNull
  public final RecyclerView stockConditionRv;

  @NonNull
  public final LinearLayout stockContainer;

  @NonNull
  public final RecyclerView stocksRv;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private StockServiceFragmentStockResultBinding(@NonNull LinearLayout root,
      @NonNull DotBannerView adBanner, @NonNull ImageView adClose,
      @NonNull ConstraintLayout adContainer, @NonNull ContainerLayout containerView,
      @NonNull StockServiceStocksLabelsBinding label, @NonNull TextView modifyCondition,
      @NonNull TextView selectConditionNum, @NonNull TextView selectStockNum,
      @NonNull RecyclerView stockConditionRv, @NonNull LinearLayout stockContainer,
      @NonNull RecyclerView stocksRv) {
    this.root = root;
    this.adBanner = adBanner;
    this.adClose = adClose;
    this.adContainer = adContainer;
    this.containerView = containerView;
    this.label = label;
    this.modifyCondition = modifyCondition;
    this.selectConditionNum = selectConditionNum;
    this.selectStockNum = selectStockNum;
    this.stockConditionRv = stockConditionRv;
    this.stockContainer = stockContainer;
    this.stocksRv = stocksRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceFragmentStockResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. Inflating
   * unattached and then adding by hand means bind gets the layout's own root, not the parent.
   */
  @NonNull
  public static StockServiceFragmentStockResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_service_fragment_stock_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceFragmentStockResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the throw below reports the lookup that failed. For
    // example, a layout lacking modifyCondition leaves id at R.id.modifyCondition after adBanner
    // through label were found.
    missingId: {
      id = R.id.adBanner;
      DotBannerView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.adClose;
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.adContainer;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.containerView;
      ContainerLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The label view gets the same null check as the others before it is bound, so a missing
      // label is reported under its own id.
      id = R.id.label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the remaining lookups, and the constructor
      // receives its result instead of the raw view.
      StockServiceStocksLabelsBinding labelBinding = StockServiceStocksLabelsBinding.bind(label);

      id = R.id.modifyCondition;
      TextView modifyCondition = ViewBindings.findChildViewById(rootView, id);
      if (modifyCondition == null) {
        break missingId;
      }

      id = R.id.selectConditionNum;
      TextView selectConditionNum = ViewBindings.findChildViewById(rootView, id);
      if (selectConditionNum == null) {
        break missingId;
      }

      id = R.id.selectStockNum;
      TextView selectStockNum = ViewBindings.findChildViewById(rootView, id);
      if (selectStockNum == null) {
        break missingId;
      }

      id = R.id.stockConditionRv;
      RecyclerView stockConditionRv = ViewBindings.findChildViewById(rootView, id);
      if (stockConditionRv == null) {
        break missingId;
      }

      id = R.id.stockContainer;
      LinearLayout stockContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockContainer == null) {
        break missingId;
      }

      id = R.id.stocksRv;
      RecyclerView stocksRv = ViewBindings.findChildViewById(rootView, id);
      if (stocksRv == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed. The cast needs the layout's
      // top view to be a LinearLayout.
      return new StockServiceFragmentStockResultBinding((LinearLayout) rootView, adBanner, adClose,
          adContainer, containerView, labelBinding, modifyCondition, selectConditionNum,
          selectStockNum, stockConditionRv, stockContainer, stocksRv);
    }
    // The name comes from whichever id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
