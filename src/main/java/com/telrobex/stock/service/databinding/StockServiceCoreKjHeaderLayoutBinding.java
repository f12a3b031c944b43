/*
 * Binds the stock_service_core_kj_header_layout layout: six direct views plus a nested labels
 * binding, all under a LinearLayoutCompat root. Both inflate overloads end in bind, which is also
 * called by StockServiceCoreKjGroupBinding for its included header. bind checks the children in a
 * fixed order and builds the labels binding partway through. It returns only when everything is
 * present; otherwise it throws, either itself or from the nested bind.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R2;

public final class StockServiceCoreKjHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView descriptionIcon;

  @NonNull
  public final AppCompatImageView groupIcon;

  /**
   * Holds the binding of an included labels layout, built in bind from the view found under
   * stockGroupLabels.
   */
  @NonNull
  public final StockServiceStocksLabelsBinding groupLabels;

  @NonNull
  public final AppCompatTextView groupName;

  @NonNull
  public final AppCompatImageView hideOrShowIcon;

  @NonNull
  public final AppCompatTextView hideOrShowName;

  /**
   * wind is a LinearLayoutCompat found under its own id, separate from the root, which has the
   * same type.
   */
  @NonNull
  public final LinearLayoutCompat wind;

  private StockServiceCoreKjHeaderLayoutBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView descriptionIcon, @NonNull AppCompatImageView groupIcon,
      @NonNull StockServiceStocksLabelsBinding groupLabels, @NonNull AppCompatTextView groupName,
      @NonNull AppCompatImageView hideOrShowIcon, @NonNull AppCompatTextView hideOrShowName,
      @NonNull LinearLayoutCompat wind) {
    this.root = root;
    this.descriptionIcon = descriptionIcon;
    this.groupIcon = groupIcon;
    this.groupLabels = groupLabels;
    this.groupName = groupName;
    this.hideOrShowIcon = hideOrShowIcon;
    this.hideOrShowName = hideOrShowName;
    this.wind = wind;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceCoreKjHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceCoreKjHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout2.stock_service_core_kj_header_layout, parent, false);
    // When true, parent must not be null, since addView is called on it. The root joins parent
    // before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceCoreKjHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Layout ids carry a stock prefix that the fields drop, e.g. groupName comes from
    // stockGroupName; wind is the only id used as it stands.
    missingId: {
      id = R2.Id.stockDescriptionIcon;
      AppCompatImageView descriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R2.Id.stockGroupIcon;
      AppCompatImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R2.Id.stockGroupLabels;
      // Looked up as a plain View because its own children are checked by the labels binding.
      View groupLabels = ViewBindings.findChildViewById(rootView, id);
      if (groupLabels == null) {
        break missingId;
      }
      // This nested bind runs before groupName and the later views are checked, and no catch
      // surrounds it. Whatever it throws leaves this method at once, so a missing groupName would
      // not be reported if the labels fail first.
      StockServiceStocksLabelsBinding binding_groupLabels = StockServiceStocksLabelsBinding.bind(groupLabels);

      id = R2.Id.stockGroupName;
      AppCompatTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R2.Id.stockHideOrShowIcon;
      AppCompatImageView hideOrShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideOrShowIcon == null) {
        break missingId;
      }

      id = R2.Id.stockHideOrShowName;
      AppCompatTextView hideOrShowName = ViewBindings.findChildViewById(rootView, id);
      if (hideOrShowName == null) {
        break missingId;
      }

      id = R2.Id.wind;
      LinearLayoutCompat wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, and the cast is checked only after every child is
      // found.
      return new StockServiceCoreKjHeaderLayoutBinding((LinearLayoutCompat) rootView,
          descriptionIcon, groupIcon, binding_groupLabels, groupName, hideOrShowIcon,
          hideOrShowName, wind);
    }
    // Reached only when a direct lookup returned null. id then names that child, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
