/*
 * Collects the views of the activity_security_web layout: an ImageButton, two ConstraintLayouts, a
 * FrameLayout, two TextViews and a ProgressBar under a RelativeLayout root. inflate builds the
 * layout without attaching it, adds it to the parent only when asked, then calls bind. bind
 * resolves each child by id in order and either builds the binding or throws, naming the first
 * missing id. The root is kept both as rootView and as parentLayout.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivitySecurityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNavigation;

  @NonNull
  public final ConstraintLayout layoutActionbar;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final FrameLayout layoutWeb;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ProgressBar viewProgress;

  /**
   * The rlParent argument is stored as parentLayout; bind passes the root itself here, so
   * parentLayout and getRoot() return the same object.
   */
  private ActivitySecurityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnNavigation, @NonNull ConstraintLayout layoutActionbar,
      @NonNull ConstraintLayout layoutLoading, @NonNull FrameLayout layoutWeb,
      @NonNull RelativeLayout rlParent, @NonNull TextView textProgress,
      @NonNull TextView textTitle, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
    this.layoutActionbar = layoutActionbar;
    this.layoutLoading = layoutLoading;
    this.layoutWeb = layoutWeb;
    this.parentLayout = rlParent;
    this.textProgress = textProgress;
    this.textTitle = textTitle;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, which is what bind
    // needs; a non-null parent is still used for the root's layout params. attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_security_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityWebBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Each lookup stores its id first, so a null result breaks out with id pointing at the failed
    // view. Trace: if btnNavigation and layoutActionbar are found but layoutLoading is null, the
    // break skips the remaining lookups and the exception names layoutLoading.
    missingId: {
      id = R.id.btnNavigation;
      // findChildViewById returns a generic type that is cast on assignment, so a view with this
      // id that is not an ImageButton throws ClassCastException before the null check.
      ImageButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.layoutActionbar;
      ConstraintLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutWeb;
      FrameLayout layoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeb == null) {
        break missingId;
      }

      // parentLayout comes from casting the root, not from a lookup, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Argument order must follow the constructor; the two ConstraintLayouts and the two
      // TextViews share types, so swapping one pair would still compile.
      return new ActivitySecurityWebBinding((RelativeLayout) rootView, btnNavigation,
          layoutActionbar, layoutLoading, layoutWeb, parentLayout, textProgress, textTitle,
          viewProgress);
    }
    // Reached only after a lookup failed; getResourceName gives the readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
