/*
 * Binds the share_panel_bottom layout to typed public fields: a LinearLayout containing a platform
 * grid, a close image, two text views and an extra frame. The layout is inflated and then passed
 * to bind. bind finds the five children by id in order and builds the binding, or throws for the
 * first one that is absent.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class SharePanelBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the field is private, while the five child views are public final fields
   * that callers use directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridPlatform;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textComplete;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final FrameLayout viewExtra;

  private SharePanelBottomBinding(@NonNull LinearLayout rootView, @NonNull GridView gridPlatform,
      @NonNull ImageView ivClose, @NonNull TextView textComplete, @NonNull TextView tvShareTitle,
      @NonNull FrameLayout viewExtra) {
    this.rootView = rootView;
    this.gridPlatform = gridPlatform;
    this.ivClose = ivClose;
    this.textComplete = textComplete;
    this.tvShareTitle = tvShareTitle;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePanelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no layout params, so whoever adds the
    // root to a container has to set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePanelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind. A true
    // attachToParent then adds it by hand, which fails if parent is null.
    View root = inflater.inflate(R.layout.share_panel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePanelBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.gridPlatform;
      GridView gridPlatform = ViewBindings.findChildViewById(rootView, id);
      if (gridPlatform == null) {
        // For example, with gridPlatform present and both iv_close and viewExtra absent, the break
        // comes at iv_close and the message names iv_close alone.
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textComplete;
      TextView textComplete = ViewBindings.findChildViewById(rootView, id);
      if (textComplete == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.viewExtra;
      FrameLayout viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast requires the layout's root to be a
      // LinearLayout.
      return new SharePanelBottomBinding((LinearLayout) rootView, gridPlatform, ivClose,
          textComplete, tvShareTitle, viewExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
