/*
 * Binds a notification-management list item with a subscribe icon, a switch container,
 * description, title and subscribe texts, and a divider. The inflate overloads create the tree and
 * pass its root to bind. Bind resolves the six children by id in a fixed order, stopping at the
 * first absent one. The result is an instance whose final fields keep pointing at that one item's
 * views, so it can be held with the item view and reused.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ItemNotificationManageContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView subscribeIcon;

  /**
   * Typed LinearLayout, so the view under switchLayout must be a LinearLayout or subclass for the
   * binding to hold it.
   */
  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subscribeText;

  /**
   * Plain View, so any view type under viewDiv is accepted.
   */
  @NonNull
  public final View divider;

  private ItemNotificationManageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView subscribeIcon, @NonNull LinearLayout switchLayout,
      @NonNull TextView descText, @NonNull TextView titleText, @NonNull TextView subscribeText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.subscribeIcon = subscribeIcon;
    this.switchLayout = switchLayout;
    this.descText = descText;
    this.titleText = titleText;
    this.subscribeText = subscribeText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationManageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationManageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps root as the item's own root; a list adapter typically passes
    // a parent with attachToParent false so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_notification_manage_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationManageContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run ivSubscribe, switchLayout, textDesc, textTitle, tvSubscribe, viewDiv; if
    // textTitle is missing, id is R.id.textTitle at the break, the last two are never searched,
    // and the error names textTitle.
    missingId: {
      id = R.id.ivSubscribe;
      AppCompatImageView subscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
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

      id = R.id.tvSubscribe;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.viewDiv;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException rather than the
      // missing-view error.
      return new ItemNotificationManageContentBinding((ConstraintLayout) rootView, subscribeIcon,
          switchLayout, descText, titleText, subscribeText, divider);
    }
    // The resource name has the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
