/*
 * Binds the share_flash_panel layout to typed public fields: a ConstraintLayout holding a scroll
 * area, a platform grid, four images, five text views and an extra frame. Inflating loads the
 * layout and passes its root to bind. bind resolves the twelve children one by one by id. It
 * constructs the binding only when every one is found, and otherwise throws with the name of the
 * first missing id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ShareFlashPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView flashScrollContent;

  @NonNull
  public final GridView gridPlatform;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlashHeader;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView textComplete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLongClick;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final FrameLayout viewExtra;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup returned a
   * view; that is what keeps each field non-null.
   */
  private ShareFlashPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView flashScrollContent, @NonNull GridView gridPlatform,
      @NonNull ImageView ivAppLogo, @NonNull ImageView ivClose, @NonNull ImageView ivFlashHeader,
      @NonNull ImageView ivQrcode, @NonNull TextView textComplete, @NonNull TextView tvContent,
      @NonNull TextView tvLongClick, @NonNull TextView tvPublishTime,
      @NonNull TextView tvShareTitle, @NonNull FrameLayout viewExtra) {
    this.rootView = rootView;
    this.flashScrollContent = flashScrollContent;
    this.gridPlatform = gridPlatform;
    this.ivAppLogo = ivAppLogo;
    this.ivClose = ivClose;
    this.ivFlashHeader = ivFlashHeader;
    this.ivQrcode = ivQrcode;
    this.textComplete = textComplete;
    this.tvContent = tvContent;
    this.tvLongClick = tvLongClick;
    this.tvPublishTime = tvPublishTime;
    this.tvShareTitle = tvShareTitle;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFlashPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, so a
    // caller that adds the root later must supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFlashPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the panel root rather than the parent. When
    // attachToParent is true, the root is added by addView instead, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.share_flash_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFlashPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.flash_scroll_content;
      NestedScrollView flashScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (flashScrollContent == null) {
        // If the scroll view is present but gridPlatform and iv_qrcode are both absent, the break
        // happens at gridPlatform. The message names only that id, and the ten later lookups are
        // skipped.
        break missingId;
      }

      id = R.id.gridPlatform;
      GridView gridPlatform = ViewBindings.findChildViewById(rootView, id);
      if (gridPlatform == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flash_header;
      ImageView ivFlashHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashHeader == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.textComplete;
      TextView textComplete = ViewBindings.findChildViewById(rootView, id);
      if (textComplete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_long_click;
      TextView tvLongClick = ViewBindings.findChildViewById(rootView, id);
      if (tvLongClick == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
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

      // Only reached after all twelve lookups returned views; the root must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ShareFlashPanelBinding((ConstraintLayout) rootView, flashScrollContent,
          gridPlatform, ivAppLogo, ivClose, ivFlashHeader, ivQrcode, textComplete, tvContent,
          tvLongClick, tvPublishTime, tvShareTitle, viewExtra);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
