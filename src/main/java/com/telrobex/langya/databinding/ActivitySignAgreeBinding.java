/*
 * Binds the activity_sign_agree layout: inflate builds the tree from the layout resource and
 * passes its root to bind. bind finds the fragment_layout FrameLayout and the view_tool Toolbar,
 * then wraps them with the LinearLayout root.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivitySignAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final Toolbar viewTool;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private ActivitySignAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params, which the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false keeps the returned view as the layout
    // root for bind.
    View root = inflater.inflate(R.layout.activity_sign_agree, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignAgreeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // fragment_layout is checked before view_tool, so when both are missing the exception names
    // fragment_layout.
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySignAgreeBinding((LinearLayout) rootView, fragmentLayout, viewTool);
    }
    // Reached only on a failed lookup; the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
