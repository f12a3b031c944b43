/*
 * Builds a holder for the activity_message_list layout. Its root LinearLayout is stored both as
 * the root and as layoutMessage, together with a FrameLayout, a TextView and a Toolbar found
 * beneath it. inflate creates the tree, and bind resolves the three children in order before
 * constructing the binding. bind throws on the first child that is missing.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This is the same object as rootView, so getRoot and this field can be used interchangeably.
   */
  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Toolbar viewTool;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout layoutMessage,
      @NonNull TextView tvTitle, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutMessage = layoutMessage;
    this.tvTitle = tvTitle;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first required view that was not found.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById only searches below
      // the root. This step sets no id, so a root of another type raises a ClassCastException here
      // instead of the missing-view message.
      LinearLayout layoutMessage = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((LinearLayout) rootView, fragmentContainer,
          layoutMessage, tvTitle, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, a layout with fragment_container and tv_title but no view_tool fails with a
    // message that ends in view_tool's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
