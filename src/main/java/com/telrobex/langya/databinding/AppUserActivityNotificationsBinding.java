/*
 * Binds the app_user_activity_notifications screen layout, a LinearLayout root holding
 * layoutStates, textTitle, viewRecycler and viewTool. inflate produces the tree and bind resolves
 * those four in order, building the holder only when all are present. layoutMessage is not a child
 * but the root reused under a second name, and getRoot returns the same view.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public final class AppUserActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself; bind assigns it before any lookup, so it is never
   * reported missing.
   */
  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final ContainerLayout layoutStates;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final Toolbar viewTool;

  private AppUserActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMessage, @NonNull ContainerLayout layoutStates,
      @NonNull TextView textTitle, @NonNull RecyclerView viewRecycler, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.layoutMessage = layoutMessage;
    this.layoutStates = layoutStates;
    this.textTitle = textTitle;
    this.viewRecycler = viewRecycler;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root; it is added by hand
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_user_activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityNotificationsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      // The root cast happens before the first lookup, so a root of the wrong type throws
      // ClassCastException even when every child exists.
      LinearLayout layoutMessage = (LinearLayout) rootView;

      id = R.id.layout_states;
      ContainerLayout layoutStates = ViewBindings.findChildViewById(rootView, id);
      if (layoutStates == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Checked last, so when several children are absent the message names the earliest one in
      // this order, starting with layout_states.
      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      return new AppUserActivityNotificationsBinding((LinearLayout) rootView, layoutMessage,
          layoutStates, textTitle, viewRecycler, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
