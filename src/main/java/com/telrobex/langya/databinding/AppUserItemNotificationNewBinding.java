/*
 * Binds the app_user_item_notification_new layout, a FrameLayout holding three text views and a
 * line view. inflate builds the tree and bind looks up text_content, text_name, text_time and
 * view_line in that order. bind returns the holder once all four exist, or throws naming the first
 * absent id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class AppUserItemNotificationNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View viewLine;

  private AppUserItemNotificationNewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textContent, @NonNull TextView textName, @NonNull TextView textTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textName = textName;
    this.textTime = textTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserItemNotificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root's XML layout parameters have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserItemNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the item's own root and
    // bind can cast it; attachment, if asked for, follows through addView.
    View root = inflater.inflate(R.layout.app_user_item_notification_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserItemNotificationNewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Searched only among the root's descendants, so an id set on the root itself would not be
      // found.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrong root type surfaces only after all four children
      // are found.
      return new AppUserItemNotificationNewBinding((FrameLayout) rootView, textContent, textName,
          textTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
