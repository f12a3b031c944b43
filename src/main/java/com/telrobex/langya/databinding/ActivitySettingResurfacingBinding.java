/*
 * Binds the activity_setting_resurfacing layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up twelve child views by id and
 * passes them, with the root, to the private constructor. Every reference is final, so one binding
 * stays tied to one inflated tree for its whole life.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivitySettingResurfacingBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout before storing it here, so a layout whose root is
   * another type fails with ClassCastException inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind throws before reaching
   * the constructor if any lookup returns null.
   */
  @NonNull
  public final AppCompatImageView blackCheckedView;

  @NonNull
  public final ConstraintLayout clBlack;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clWhite;

  @NonNull
  public final AppCompatImageView ivDisplay;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolView;

  @NonNull
  public final AppCompatTextView tvBlack1;

  @NonNull
  public final AppCompatTextView tvBlack2;

  @NonNull
  public final AppCompatTextView tvWhite1;

  @NonNull
  public final AppCompatTextView tvWhite2;

  @NonNull
  public final AppCompatImageView whiteCheckedView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySettingResurfacingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView blackCheckedView, @NonNull ConstraintLayout clBlack,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clWhite,
      @NonNull AppCompatImageView ivDisplay, @NonNull TextView textTitle, @NonNull Toolbar toolView,
      @NonNull AppCompatTextView tvBlack1, @NonNull AppCompatTextView tvBlack2,
      @NonNull AppCompatTextView tvWhite1, @NonNull AppCompatTextView tvWhite2,
      @NonNull AppCompatImageView whiteCheckedView) {
    this.rootView = rootView;
    this.blackCheckedView = blackCheckedView;
    this.clBlack = clBlack;
    this.clContent = clContent;
    this.clWhite = clWhite;
    this.ivDisplay = ivDisplay;
    this.textTitle = textTitle;
    this.toolView = toolView;
    this.tvBlack1 = tvBlack1;
    this.tvBlack2 = tvBlack2;
    this.tvWhite1 = tvWhite1;
    this.tvWhite2 = tvWhite2;
    this.whiteCheckedView = whiteCheckedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingResurfacingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is returned detached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingResurfacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false lets parent still supply layout params, and makes inflate
    // return the layout's own root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_setting_resurfacing, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingResurfacingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the failing resource id,
    // which skips the return and falls through to the throw.
    missingId: {
      // Lookups run in this fixed order, so the first missing view in the order is the one
      // reported; a layout lacking both clBlack and tvWhite2 names clBlack.
      id = R.id.blackCheckedView;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // descendant carries the id.
      AppCompatImageView blackCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (blackCheckedView == null) {
        break missingId;
      }

      id = R.id.clBlack;
      ConstraintLayout clBlack = ViewBindings.findChildViewById(rootView, id);
      if (clBlack == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clWhite;
      ConstraintLayout clWhite = ViewBindings.findChildViewById(rootView, id);
      if (clWhite == null) {
        break missingId;
      }

      id = R.id.ivDisplay;
      AppCompatImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolView;
      Toolbar toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      id = R.id.tvBlack1;
      AppCompatTextView tvBlack1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack1 == null) {
        break missingId;
      }

      id = R.id.tvBlack2;
      AppCompatTextView tvBlack2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack2 == null) {
        break missingId;
      }

      id = R.id.tvWhite1;
      AppCompatTextView tvWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWhite1 == null) {
        break missingId;
      }

      id = R.id.tvWhite2;
      AppCompatTextView tvWhite2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWhite2 == null) {
        break missingId;
      }

      id = R.id.whiteCheckedView;
      AppCompatImageView whiteCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (whiteCheckedView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new ActivitySettingResurfacingBinding((LinearLayout) rootView, blackCheckedView,
          clBlack, clContent, clWhite, ivDisplay, textTitle, toolView, tvBlack1, tvBlack2, tvWhite1,
          tvWhite2, whiteCheckedView);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
