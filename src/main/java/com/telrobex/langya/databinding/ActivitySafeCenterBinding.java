/*
 * Builds a holder for the activity_safe_center layout. Its root LinearLayout is stored both as the
 * root and as layoutRoot, together with a RelativeLayout, a TextView and a Toolbar found beneath
 * it. inflate creates the tree, and bind resolves the three children in order before constructing
 * the binding. bind throws on the first child that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivitySafeCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutClp;

  /**
   * This is the same object as rootView, so getRoot and this field return the same view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textClp;

  @NonNull
  public final Toolbar viewTool;

  private ActivitySafeCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutClp, @NonNull LinearLayout layoutRoot, @NonNull TextView textClp,
      @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.layoutClp = layoutClp;
    this.layoutRoot = layoutRoot;
    this.textClp = textClp;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safe_center, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeCenterBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first required view that was not found.
    int id;
    missingId: {
      id = R.id.layout_clp;
      RelativeLayout layoutClp = ViewBindings.findChildViewById(rootView, id);
      if (layoutClp == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, because findChildViewById only looks below
      // the root. This cast runs after layout_clp is found, so a non-LinearLayout root throws a
      // ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.text_clp;
      TextView textClp = ViewBindings.findChildViewById(rootView, id);
      if (textClp == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      return new ActivitySafeCenterBinding((LinearLayout) rootView, layoutClp, layoutRoot, textClp,
          viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if layout_clp and text_clp exist but view_tool does not, id still holds
    // R.id.view_tool, and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
