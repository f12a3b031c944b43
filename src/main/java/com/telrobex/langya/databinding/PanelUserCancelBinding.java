/*
 * Binds the panel_user_cancel layout: a LinearLayout root with a close ImageView and a TextView
 * for the phone number. inflate creates the view tree and passes it to bind, which checks both ids
 * in turn and builds the instance only if both exist, otherwise throwing with the name of the
 * first one missing.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class PanelUserCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancelClose;

  @NonNull
  public final TextView tvPhoneNumber;

  private PanelUserCancelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancelClose,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.ivCancelClose = ivCancelClose;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelUserCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelUserCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; the view is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_user_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelUserCancelBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookups run close icon first, then phone number text, so a layout lacking both reports
    // iv_cancel_close only.
    missingId: {
      id = R.id.iv_cancel_close;
      ImageView ivCancelClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelClose == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new PanelUserCancelBinding((LinearLayout) rootView, ivCancelClose, tvPhoneNumber);
    }
    // The message uses the readable resource name rather than the raw int, e.g. ending in
    // id/tv_phone_number when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
