/*
 * Binds the stock_service_condition_item layout, whose ConstraintLayout root is exposed both as
 * root and as the public layout field. The inflate overloads build the tree and hand it to bind.
 * bind requires the conditionDel and conditionTv children and throws with the missing id's
 * resource name if either is absent.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R2;

public final class StockServiceConditionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same object as root, because bind fills both from rootView. It gives public
   * field access to the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView conditionText;

  private StockServiceConditionItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull ImageView deleteIcon,
      @NonNull TextView conditionText) {
    this.root = root;
    this.layout = layout;
    this.deleteIcon = deleteIcon;
    this.conditionText = conditionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout2.stock_service_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceConditionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong class throws ClassCastException
      // even when both children exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // deleteIcon is found under conditionDel and conditionText under conditionTv; the order of
      // these two checks decides which one is reported when both are missing.
      id = R2.Id.conditionDel;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R2.Id.conditionTv;
      TextView conditionText = ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      // Casting rootView again cannot fail here, since the same cast already succeeded when layout
      // was set.
      return new StockServiceConditionItemBinding((ConstraintLayout) rootView, layout, deleteIcon,
          conditionText);
    }
    // The resource name of id is used for the message, so the error shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
