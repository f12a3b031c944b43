/*
 * Builds a holder for the activity_notification_manager layout: a RelativeLayout, a RecyclerView,
 * two TextViews and a Toolbar found under a LinearLayout root. inflate creates the tree, and bind
 * looks up the five ids in order. bind constructs the binding only once all five are found. Any
 * miss ends in a NullPointerException that names that id. The binding only stores references; it
 * sets no listeners, adapters or text.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivityNotificationManagerBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout only when the binding is constructed, after all five lookups
   * have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutPermissionManage;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolView;

  @NonNull
  public final TextView tvNoticeStatus;

  private ActivityNotificationManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutPermissionManage, @NonNull RecyclerView rvNotification,
      @NonNull TextView textTitle, @NonNull Toolbar toolView, @NonNull TextView tvNoticeStatus) {
    this.rootView = rootView;
    this.layoutPermissionManage = layoutPermissionManage;
    this.rvNotification = rvNotification;
    this.textTitle = textTitle;
    this.toolView = toolView;
    this.tvNoticeStatus = tvNoticeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. The parent, if given, is used
    // only to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_notification_manager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationManagerBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first required view that was not found.
    int id;
    missingId: {
      id = R.id.layout_permission_manage;
      // The lookup searches only beneath rootView and yields null when the id is absent, which
      // triggers the break below.
      RelativeLayout layoutPermissionManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionManage == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolView;
      Toolbar toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      id = R.id.tvNoticeStatus;
      TextView tvNoticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeStatus == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout but contains all five children fails here with a
      // ClassCastException, not with the missing-view message.
      return new ActivityNotificationManagerBinding((LinearLayout) rootView, layoutPermissionManage,
          rvNotification, textTitle, toolView, tvNoticeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if layout_permission_manage and rvNotification are found but textTitle is not,
    // the message ends with textTitle's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
