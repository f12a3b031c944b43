/*
 * Binds the stock_service_condition_group_item layout to five typed child fields under a
 * LinearLayout root. The inflate overloads create the view tree and pass it to bind, which checks
 * each required child in turn. bind either returns a fully filled binding or throws with the name
 * of the first missing id, so holders of an instance can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R2;

public final class StockServiceConditionGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Field names differ from layout ids: conditionList is found under conditionRv, description
   * under desc and requireText under requireTv; renaming an id in the layout means changing its
   * lookup in bind.
   */
  @NonNull
  public final RecyclerView conditionList;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView requireText;

  private StockServiceConditionGroupItemBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView conditionList, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView requireText) {
    this.root = root;
    this.conditionList = conditionList;
    this.description = description;
    this.icon = icon;
    this.name = name;
    this.requireText = requireText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceConditionGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceConditionGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout2.stock_service_condition_group_item, parent, false);
    // Needs a non-null parent when true. The inflater was told not to attach, so the root is added
    // only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceConditionGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is conditionRv, desc, icon, name, requireTv. When several ids are absent,
    // only the first one in that order is reported.
    missingId: {
      id = R2.Id.conditionRv;
      RecyclerView conditionList = ViewBindings.findChildViewById(rootView, id);
      if (conditionList == null) {
        break missingId;
      }

      id = R2.Id.desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R2.Id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R2.Id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R2.Id.requireTv;
      TextView requireText = ViewBindings.findChildViewById(rootView, id);
      if (requireText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. That cast is checked only after all five children are
      // found.
      return new StockServiceConditionGroupItemBinding((LinearLayout) rootView, conditionList,
          description, icon, name, requireText);
    }
    // id still holds the value from the failed step, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
