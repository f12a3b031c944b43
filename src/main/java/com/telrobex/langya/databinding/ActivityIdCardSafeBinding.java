/*
 * Wraps one inflated view tree and holds typed, non-null references to the views inside it, so an
 * activity can reach them without repeated lookups. Creation goes through inflate, which builds
 * the tree and hands its root to bind, or through bind directly on a tree that already exists.
 * bind looks up every required child in a fixed order and only then calls the private constructor.
 * A lookup that comes back empty aborts the whole bind with a NullPointerException naming that
 * view, so a returned binding never carries a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivityIdCardSafeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object here and to
   * layoutRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout csCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final Guideline g2;

  @NonNull
  public final Guideline g3;

  @NonNull
  public final Guideline g4;

  @NonNull
  public final Guideline g5;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  @NonNull
  public final TextView tvHeadPhone;

  @NonNull
  public final TextView tvIdCardHint;

  @NonNull
  public final TextView tvInputPhoneHint;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final Toolbar viewTool;

  /**
   * Private so that instances only come from bind, after every reference has been checked; it
   * stores the arguments without further checks.
   */
  private ActivityIdCardSafeBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout csCode,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull Guideline g1,
      @NonNull Guideline g2, @NonNull Guideline g3, @NonNull Guideline g4, @NonNull Guideline g5,
      @NonNull RelativeLayout layoutRoot, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvCode1, @NonNull TextView tvCode2, @NonNull TextView tvCode3,
      @NonNull TextView tvCode4, @NonNull TextView tvCode5, @NonNull TextView tvCode6,
      @NonNull TextView tvHeadPhone, @NonNull TextView tvIdCardHint,
      @NonNull TextView tvInputPhoneHint, @NonNull TextView tvUnbind, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.csCode = csCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.g1 = g1;
    this.g2 = g2;
    this.g3 = g3;
    this.g4 = g4;
    this.g5 = g5;
    this.layoutRoot = layoutRoot;
    this.relativeLayout = relativeLayout;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvHeadPhone = tvHeadPhone;
    this.tvIdCardHint = tvIdCardHint;
    this.tvInputPhoneHint = tvInputPhoneHint;
    this.tvUnbind = tvUnbind;
    this.viewTool = viewTool;
  }

  /**
   * Returns the outermost view of the tree, the one to pass to setContentView or to add to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching, so the root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static ActivityIdCardSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must not be null,
   * because it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityIdCardSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters for
    // the root, while the call still returns the root rather than the parent, which is the view
    // bind needs; attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_id_card_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView for one id, and id is reassigned before every
   * lookup, so when a lookup fails it still holds the id that was not found. For example, if
   * cs_code and et_code are found but et_phone is not, the block exits with id set to et_phone's
   * id, the exception names that view, and later views are never searched.
   */
  @NonNull
  public static ActivityIdCardSafeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cs_code;
      ConstraintLayout csCode = ViewBindings.findChildViewById(rootView, id);
      if (csCode == null) {
        break missingId;
      }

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

      id = R.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.g2;
      Guideline g2 = ViewBindings.findChildViewById(rootView, id);
      if (g2 == null) {
        break missingId;
      }

      id = R.id.g3;
      Guideline g3 = ViewBindings.findChildViewById(rootView, id);
      if (g3 == null) {
        break missingId;
      }

      id = R.id.g4;
      Guideline g4 = ViewBindings.findChildViewById(rootView, id);
      if (g4 == null) {
        break missingId;
      }

      id = R.id.g5;
      Guideline g5 = ViewBindings.findChildViewById(rootView, id);
      if (g5 == null) {
        break missingId;
      }

      // The root is taken as a RelativeLayout by cast rather than by search, so a root of another
      // type fails here with a ClassCastException, not with the missing-view exception.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code5;
      TextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code6;
      TextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      id = R.id.tv_head_phone;
      TextView tvHeadPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadPhone == null) {
        break missingId;
      }

      id = R.id.tv_id_card_hint;
      TextView tvIdCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardHint == null) {
        break missingId;
      }

      id = R.id.tv_input_phone_hint;
      TextView tvInputPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every constructor argument is non-null; the
      // root is cast again for the rootView field.
      return new ActivityIdCardSafeBinding((RelativeLayout) rootView, csCode, etCode, etPhone, g1,
          g2, g3, g4, g5, layoutRoot, relativeLayout, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5,
          tvCode6, tvHeadPhone, tvIdCardHint, tvInputPhoneHint, tvUnbind, viewTool);
    }
    // Runs only after a break; the numeric id is turned into its resource name so the message
    // identifies the view by its layout name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
