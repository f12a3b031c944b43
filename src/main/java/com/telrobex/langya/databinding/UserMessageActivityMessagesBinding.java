/*
 * Binds the user_message_activity_messages layout, whose LinearLayout root is also exposed as
 * layoutMessage. The tree holds a toolbar, a RecyclerView, a ContainerLayout, a TextView and a
 * RelativeLayout, plus an AppCompatImageView. inflate creates the tree, and bind resolves six ids
 * plus the root. bind throws on the first absent id, so a returned instance has no null fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public final class UserMessageActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRedArrow;

  /**
   * Same object as rootView and getRoot(); it is never searched for by id.
   */
  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final RelativeLayout layoutNotificationReminder;

  @NonNull
  public final ContainerLayout layoutStates;

  @NonNull
  public final TextView viewEmpty;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final Toolbar viewTool;

  private UserMessageActivityMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRedArrow, @NonNull LinearLayout layoutMessage,
      @NonNull RelativeLayout layoutNotificationReminder, @NonNull ContainerLayout layoutStates,
      @NonNull TextView viewEmpty, @NonNull RecyclerView viewRecycler, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.ivRedArrow = ivRedArrow;
    this.layoutMessage = layoutMessage;
    this.layoutNotificationReminder = layoutNotificationReminder;
    this.layoutStates = layoutStates;
    this.viewEmpty = viewEmpty;
    this.viewRecycler = viewRecycler;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root instead of attaching it; attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.user_message_activity_messages, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageActivityMessagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivRedArrow;
      AppCompatImageView ivRedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRedArrow == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id lookup, so it can never cause a missing-view
      // error. A root that is not a LinearLayout throws ClassCastException here, after ivRedArrow
      // was already found.
      LinearLayout layoutMessage = (LinearLayout) rootView;

      id = R.id.layoutNotificationReminder;
      RelativeLayout layoutNotificationReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationReminder == null) {
        break missingId;
      }

      // The layout ids from here on use underscores (layout_states, view_empty, view_recycler,
      // view_tool) while the fields are camel case, so search the layout by the underscored names.
      id = R.id.layout_states;
      ContainerLayout layoutStates = ViewBindings.findChildViewById(rootView, id);
      if (layoutStates == null) {
        break missingId;
      }

      id = R.id.view_empty;
      TextView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_tool;
      // Example: if view_recycler is found but view_tool is absent, the block exits here with id
      // set to R.id.view_tool, and the exception names view_tool.
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as layoutMessage.
      return new UserMessageActivityMessagesBinding((LinearLayout) rootView, ivRedArrow,
          layoutMessage, layoutNotificationReminder, layoutStates, viewEmpty, viewRecycler,
          viewTool);
    }
    // Turns the int id into its package:id/name string so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
