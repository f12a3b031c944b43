/*
 * Gives typed access to the views of the app_main_home_shortcuts_item_list2 layout, a
 * ConstraintLayout root that holds an icon container, an ImagerView and a name TextView. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by ID
 * and either returns a binding that holds all four references or throws an exception naming the
 * first ID it could not find. Callers keep the binding and read its public final fields instead of
 * searching the tree themselves.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class AppMainHomeShortcutsItemList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final ImagerView imgIcon;

  @NonNull
  public final TextView textName;

  /**
   * Private, so instances come only from bind, which has already checked every child against null.
   */
  private AppMainHomeShortcutsItemList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconContainer, @NonNull ImagerView imgIcon,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.imgIcon = imgIcon;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeShortcutsItemList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeShortcutsItemList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the call returns the layout's own root rather
    // than the parent. The parent is still passed so the root receives layout params from it, and
    // the root is attached by hand below. Passing attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.app_main_home_shortcuts_item_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeShortcutsItemList2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iconContainer;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImagerView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new AppMainHomeShortcutsItemList2Binding((ConstraintLayout) rootView, iconContainer,
          imgIcon, textName);
    }
    // This line is reached only through a break, so id holds the ID whose lookup returned null.
    // getResourceName turns that ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
