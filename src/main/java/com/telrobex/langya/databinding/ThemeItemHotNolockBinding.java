/*
 * Binds the theme_item_hot_nolock layout, a ConstraintLayout with a Guideline and three text
 * views, to typed public fields. inflate loads the layout and passes the root to bind. bind finds
 * guideline1 and then tv_num1 to tv_num3, building the binding only if all four exist and
 * otherwise throwing with the first missing id's name.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ThemeItemHotNolockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under guideline1; the guideline is looked up like every other child, so bind fails if
   * the layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * num1 to num3 come from tv_num1 to tv_num3; the constructor takes them as tvNum1 to tvNum3 and
   * stores them under the shorter field names.
   */
  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  private ThemeItemHotNolockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvNum3) {
    this.rootView = rootView;
    this.guideline = guideline1;
    this.num1 = tvNum1;
    this.num2 = tvNum2;
    this.num3 = tvNum3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemHotNolockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemHotNolockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; when attachToParent is true the root is
    // added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.theme_item_hot_nolock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemHotNolockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        // If guideline1 is found but tv_num1 is absent, the message names tv_num1 and tv_num2 and
        // tv_num3 are not searched.
        break missingId;
      }

      id = R.id.tv_num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast assumes the root is a ConstraintLayout.
      return new ThemeItemHotNolockBinding((ConstraintLayout) rootView, guideline, num1, num2,
          num3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
