/*
 * Binds a topic item made of three TextViews (title, content, action), a decorative ImageView, and
 * the ConstraintLayout root, which is also exposed as viewConstraint. bind checks the children in
 * the order of the fields and stops at the first one that is absent, throwing with its resource
 * name. Otherwise all five fields are set together. The inflate overloads build the tree, attach
 * it if asked, and hand it to bind.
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

public final class AppMainHomeItemTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout viewConstraint;

  @NonNull
  public final ImageView viewDecor;

  private AppMainHomeItemTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textAction, @NonNull TextView textContent, @NonNull TextView textTitle,
      @NonNull ConstraintLayout viewConstraint, @NonNull ImageView viewDecor) {
    this.rootView = rootView;
    this.textAction = textAction;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.viewConstraint = viewConstraint;
    this.viewDecor = viewDecor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step, and it must be non-null when attachToParent
    // is true or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.app_main_home_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeItemTopicBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    missingId: {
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

      // Taken from the root by cast rather than by lookup, so it never triggers the break and is
      // the same object getRoot returns.
      ConstraintLayout viewConstraint = (ConstraintLayout) rootView;

      id = R.id.viewDecor;
      ImageView viewDecor = ViewBindings.findChildViewById(rootView, id);
      if (viewDecor == null) {
        break missingId;
      }

      return new AppMainHomeItemTopicBinding((ConstraintLayout) rootView, textAction, textContent,
          textTitle, viewConstraint, viewDecor);
    }
    // id is the last one assigned before the break: with textAction and textContent present but
    // textTitle absent, the message names textTitle and viewDecor is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
