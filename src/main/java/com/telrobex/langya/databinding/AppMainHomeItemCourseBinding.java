/*
 * Binds a course item layout whose ConstraintLayout root is also exposed as viewConstraint, plus
 * an ImagerView cover found by id. inflate produces the view tree and passes it to bind. bind
 * either returns a binding with both fields filled or throws a NullPointerException naming the
 * cover's id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class AppMainHomeItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout viewConstraint;

  @NonNull
  public final ImagerView viewCover;

  private AppMainHomeItemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewConstraint, @NonNull ImagerView viewCover) {
    this.rootView = rootView;
    this.viewConstraint = viewConstraint;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params only; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_main_home_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeItemCourseBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // viewConstraint is the root itself, cast rather than looked up, so it can never be missing
      // and is the same object getRoot returns.
      ConstraintLayout viewConstraint = (ConstraintLayout) rootView;

      id = R.id.viewCover;
      ImagerView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      return new AppMainHomeItemCourseBinding((ConstraintLayout) rootView, viewConstraint,
          viewCover);
    }
    // Only the viewCover lookup breaks out to here, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
