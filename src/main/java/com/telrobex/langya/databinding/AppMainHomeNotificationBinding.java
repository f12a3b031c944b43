/*
 * Binds the notification banner layout: a close ImageButton, title, content and action TextViews,
 * and a topView, all children of a ConstraintLayout root. Both inflate overloads produce the view
 * tree and finish in bind, which resolves the five children in a fixed order. bind returns only
 * when every child is found. The first absent child ends the lookups and is named in the thrown
 * exception.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class AppMainHomeNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeView;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View topView;

  private AppMainHomeNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeView, @NonNull TextView textAction, @NonNull TextView textContent,
      @NonNull TextView textTitle, @NonNull View topView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.textAction = textAction;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation; the addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_main_home_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeNotificationBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.closeView;
      // The generic result is assigned as ImageButton, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      ImageButton closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.textAction;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new AppMainHomeNotificationBinding((ConstraintLayout) rootView, closeView, textAction,
          textContent, textTitle, topView);
    }
    // When closeView is missing, no other lookup runs and the message names closeView; when only
    // topView is missing, the four earlier lookups pass and topView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
