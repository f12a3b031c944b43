/*
 * Builds a holder for the activity_phone_change layout. Its root RelativeLayout is also stored as
 * layoutRoot, together with two EditTexts, four TextViews and a Toolbar found under it. inflate
 * creates the tree and passes it to bind. bind resolves the seven child ids in a fixed order and
 * calls the private constructor only when all of them are found. A missing child produces a
 * NullPointerException naming it, so no instance ever has a null field.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivityPhoneChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * This is the same object as rootView; it comes from a cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvCodeText;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final Toolbar viewTool;

  private ActivityPhoneChangeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull RelativeLayout layoutRoot, @NonNull TextView tvCodeText,
      @NonNull TextView tvComplete, @NonNull TextView tvPhoneText, @NonNull TextView tvSend,
      @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.layoutRoot = layoutRoot;
    this.tvCodeText = tvCodeText;
    this.tvComplete = tvComplete;
    this.tvPhoneText = tvPhoneText;
    this.tvSend = tvSend;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root. A non-null parent only contributes layout
    // params until it is added below.
    View root = inflater.inflate(R.layout.activity_phone_change, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneChangeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first required view that was not found.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // This cast runs after et_code and et_phone are found but before the remaining lookups. A
      // root that is not a RelativeLayout therefore throws a ClassCastException here, even when
      // tv_send is also missing.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // The id is set before each search, so the break leaves it naming the view that failed.
      id = R.id.tv_code_text;
      TextView tvCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeText == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      return new ActivityPhoneChangeBinding((RelativeLayout) rootView, etCode, etPhone, layoutRoot,
          tvCodeText, tvComplete, tvPhoneText, tvSend, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with et_code through tv_phone_text present but tv_send absent, the message ends
    // with tv_send's resource name. view_tool is never checked in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
