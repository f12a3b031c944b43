/*
 * Binds the views of the activity_safe_phone_id_card layout to final fields so callers reach them
 * without repeated lookups. Callers either use inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a root they already hold. bind looks up each child by id
 * in a fixed order and throws on the first one that is absent. The root itself is not looked up;
 * it is stored twice, as rootView and as layoutRoot.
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

public final class ActivitySafePhoneIdCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNumber;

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

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ActivitySafePhoneIdCardBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etNumber, @NonNull RelativeLayout layoutRoot, @NonNull TextView tvCodeText,
      @NonNull TextView tvComplete, @NonNull TextView tvPhoneText, @NonNull TextView tvSend,
      @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etNumber = etNumber;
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
  public static ActivitySafePhoneIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafePhoneIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's own root rather than the parent;
    // attaching is then done by hand below. A given parent still supplies layout params for the
    // root. With attachToParent true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_safe_phone_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafePhoneIdCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // A null lookup breaks out of this labeled block with id still naming that view, skipping the
    // return and reaching the throw below. For example, if et_code is found but et_number is
    // absent, the message names et_number and the views after it are never searched.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so layoutRoot and getRoot() are the same
      // object; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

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

      return new ActivitySafePhoneIdCardBinding((RelativeLayout) rootView, etCode, etNumber,
          layoutRoot, tvCodeText, tvComplete, tvPhoneText, tvSend, viewTool);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
