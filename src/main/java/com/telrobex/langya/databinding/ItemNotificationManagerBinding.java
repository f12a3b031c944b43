/*
 * Binds a settings-style list item with a Switch, description and title texts, and a divider under
 * a ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which finds
 * the four children by id in order and throws naming the first one missing. Field names differ
 * from the layout ids, for example descText comes from textDesc.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ItemNotificationManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  /**
   * Plain View, so any view type under viewDiv is accepted.
   */
  @NonNull
  public final View divider;

  private ItemNotificationManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchView, @NonNull TextView descText, @NonNull TextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.descText = descText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off so root is the layout root; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is switchView, textDesc, textTitle, viewDiv; a missing textDesc leaves id on
    // R.id.textDesc, skips the last two lookups and is the id reported.
    missingId: {
      id = R.id.switchView;
      // Bound as the platform Switch class, so the view under switchView must be that class or a
      // subclass.
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewDiv;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemNotificationManagerBinding((ConstraintLayout) rootView, switchView, descText,
          titleText, divider);
    }
    // The message ends with the full package:id/name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
