/*
 * Binds the app_main_msg_tips layout, a ConstraintLayout holding two ImageViews and a TextView.
 * bind resolves iconView, textView and tipView by ID. It then reuses the root itself as tipsView
 * instead of searching for it. Both inflate overloads lead into bind, so a missing child raises
 * the same exception whichever entry point is used.
 */
package com.telrobex.langya.databinding;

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

import com.dalrerio.xggj.R;

public final class AppMainMsgTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView tipView;

  /**
   * This is always the same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout tipsView;

  private AppMainMsgTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView textView, @NonNull ImageView tipView,
      @NonNull ConstraintLayout tipsView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
    this.tipView = tipView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainMsgTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainMsgTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_main_msg_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainMsgTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tipView;
      ImageView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // There is no lookup or null check here: the cast root becomes tipsView. This step fails
      // only with a ClassCastException when the root is not a ConstraintLayout, and that happens
      // before the constructor is reached.
      ConstraintLayout tipsView = (ConstraintLayout) rootView;

      return new AppMainMsgTipsBinding((ConstraintLayout) rootView, iconView, textView, tipView,
          tipsView);
    }
    // id keeps the value of the last assignment before the break. For example, it holds
    // R.id.tipView when only tipView is absent, because iconView and textView both passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
