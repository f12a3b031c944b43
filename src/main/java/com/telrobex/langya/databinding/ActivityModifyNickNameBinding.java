/*
 * Builds a holder for the activity_modify_nick_name layout: an AppCompatEditText, an
 * AppCompatImageView, three TextViews and a Toolbar under a LinearLayout root. Instances come only
 * through inflate, then bind, then the private constructor. bind checks the six ids in a fixed
 * order and throws on the first that is absent, so a caller holding an instance can use every
 * field without null checks. The fields are final and set once.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivityModifyNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this id is not an AppCompatEditText, the assignment from the generic lookup
   * in bind fails with a ClassCastException, not the missing-view message.
   */
  @NonNull
  public final AppCompatEditText etNickName;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  private ActivityModifyNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etNickName, @NonNull AppCompatImageView ivClear,
      @NonNull TextView textTitle, @NonNull Toolbar toolView, @NonNull TextView tvSave,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivClear = ivClear;
    this.textTitle = textTitle;
    this.toolView = toolView;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and the binding
    // wraps it rather than the parent.
    View root = inflater.inflate(R.layout.activity_modify_nick_name, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNickNameBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first required view that was not found.
    int id;
    missingId: {
      id = R.id.etNickName;
      // Each lookup sets id before searching, so the break below leaves id naming exactly the view
      // that was not found.
      AppCompatEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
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

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityModifyNickNameBinding((LinearLayout) rootView, etNickName, ivClear,
          textTitle, toolView, tvSave, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a readable package:type/entry string, which is
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
