/*
 * Binds the app_main_home_shortcuts_item_list layout, whose ConstraintLayout root holds an
 * ImagerView, two TextViews named textName and textBadge, and two Guidelines named v50 and v85.
 * inflate creates the tree and delegates to bind. bind checks five IDs in a fixed order and builds
 * the binding only when all five resolve; otherwise it throws. The Guidelines are exposed as
 * fields like any other child, so callers can read them through the binding.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class AppMainHomeShortcutsItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImagerView imgIcon;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView textName;

  /**
   * Held even though a Guideline draws nothing. bind treats it as required, so a layout without
   * v50 or v85 fails to bind.
   */
  @NonNull
  public final Guideline v50;

  @NonNull
  public final Guideline v85;

  private AppMainHomeShortcutsItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImagerView imgIcon, @NonNull TextView textBadge, @NonNull TextView textName,
      @NonNull Guideline v50, @NonNull Guideline v85) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.textBadge = textBadge;
    this.textName = textName;
    this.v50 = v50;
    this.v85 = v85;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeShortcutsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params. The caller
    // must set params itself or rely on the container's defaults when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeShortcutsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_main_home_shortcuts_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeShortcutsItemListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImagerView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.textBadge;
      TextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.v50;
      Guideline v50 = ViewBindings.findChildViewById(rootView, id);
      if (v50 == null) {
        break missingId;
      }

      id = R.id.v85;
      Guideline v85 = ViewBindings.findChildViewById(rootView, id);
      if (v85 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Binding a View of another type throws a
      // ClassCastException here, after all five lookups have passed.
      return new AppMainHomeShortcutsItemListBinding((ConstraintLayout) rootView, imgIcon,
          textBadge, textName, v50, v85);
    }
    // For example, if textBadge and v85 are both absent, the break at the textBadge check fires
    // first. The message then names textBadge, and v85 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
