/*
 * Binds the app_main_activity_simple layout to typed fields under a ConstraintLayout root: a
 * toolbar, a title, an action image and two FrameLayout containers. inflate builds the views and
 * passes the root to bind, which resolves the five children by id in field order. The first one
 * not found stops the lookups and is reported in a NullPointerException, so a binding is returned
 * only with all fields set.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class AppMainActivitySimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar viewTool;

  private AppMainActivitySimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionView, @NonNull FrameLayout bottomView,
      @NonNull FrameLayout fragmentLayout, @NonNull TextView textTitle,
      @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.bottomView = bottomView;
    this.fragmentLayout = fragmentLayout;
    this.textTitle = textTitle;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainActivitySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainActivitySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params from it while keeping root
    // as the layout's own top view. Attachment through addView follows only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_main_activity_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainActivitySimpleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If actionView and bottomView are found but fragmentLayout is not, id is R.id.fragmentLayout
    // at the break, so the message names it.
    missingId: {
      id = R.id.actionView;
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewTool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The cast assumes the top element is a ConstraintLayout; otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new AppMainActivitySimpleBinding((ConstraintLayout) rootView, actionView, bottomView,
          fragmentLayout, textTitle, viewTool);
    }
    // getResourceName gives the full resource name of the reported id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
