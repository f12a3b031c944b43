/*
 * Holds typed references to the close button and the two text views of the
 * stock_service_panel_bottom layout. The inflate overloads create the tree and delegate to bind,
 * which fails fast with a NullPointerException naming the first required child it cannot find.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R;

public final class StockServicePanelBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so the only way in is through bind, which checks each view first.
   */
  private StockServicePanelBottomBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton buttonClose, @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServicePanelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServicePanelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it after inflation, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.stock_service_panel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServicePanelBottomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // The buttonClose field is filled from R.id.btnClose; the lookups run in the order btnClose,
      // textMessage, textTitle, and that order decides which id is reported when several are
      // missing.
      id = R.id.btnClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails with
      // a ClassCastException.
      return new StockServicePanelBottomBinding((ConstraintLayout) rootView, buttonClose,
          textMessage, textTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
