/*
 * Gives typed access to the panel_detect_common layout: a RelativeLayout root holding two
 * ImageViews and three TextViews. inflate builds the view tree and hands it to bind, which looks
 * up the five child ids in order and either returns a fully populated instance or throws naming
 * the first absent id. All fields are final and set only in the private constructor, so a returned
 * binding never has a null view.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class PanelDetectCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDetectClose;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final TextView tvDetectContent;

  @NonNull
  public final TextView tvDetectOpen;

  @NonNull
  public final TextView tvDetectTitle;

  private PanelDetectCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDetectClose, @NonNull ImageView ivRing,
      @NonNull TextView tvDetectContent, @NonNull TextView tvDetectOpen,
      @NonNull TextView tvDetectTitle) {
    this.rootView = rootView;
    this.ivDetectClose = ivDetectClose;
    this.ivRing = ivRing;
    this.tvDetectContent = tvDetectContent;
    this.tvDetectOpen = tvDetectOpen;
    this.tvDetectTitle = tvDetectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelDetectCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and its XML layout params have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelDetectCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps parent's layout params on
    // the root; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.panel_detect_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelDetectCommonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // If iv_ring is the missing view, iv_detect_close was already found, id holds R.id.iv_ring at
    // the break, and the three TextView ids are never checked.
    missingId: {
      id = R.id.iv_detect_close;
      ImageView ivDetectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectClose == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.tv_detect_content;
      TextView tvDetectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectContent == null) {
        break missingId;
      }

      id = R.id.tv_detect_open;
      TextView tvDetectOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectOpen == null) {
        break missingId;
      }

      id = R.id.tv_detect_title;
      TextView tvDetectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new PanelDetectCommonBinding((RelativeLayout) rootView, ivDetectClose, ivRing,
          tvDetectContent, tvDetectOpen, tvDetectTitle);
    }
    // The int id is turned into its readable resource name, so the message shows which of the five
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
