/*
 * Wraps the inflated message_system_item layout so callers reach its root ConstraintLayout and
 * nine child views through final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves every child id in a fixed order and builds the instance only when all of
 * them are found. The private constructor is reached only from bind, so each field is set once and
 * the object holds no other state.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class MessageSystemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivDetailArrow;

  @NonNull
  public final View readStatus;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvTime;

  private MessageSystemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull View dividerLine,
      @NonNull ImageView ivDetailArrow, @NonNull View readStatus, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvGoDetail, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.dividerLine = dividerLine;
    this.ivDetailArrow = ivDetailArrow;
    this.readStatus = readStatus;
    this.rlTitle = rlTitle;
    this.tvGoDetail = tvGoDetail;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets parent supply layout params while
    // attachment follows the flag alone; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.message_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSystemItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the failing view: if
    // divider_line is absent, cl_content_container was already found, id equals R.id.divider_line
    // and the seven later ids are never checked.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_detail_arrow;
      ImageView ivDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailArrow == null) {
        break missingId;
      }

      id = R.id.read_status;
      View readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MessageSystemItemBinding((ConstraintLayout) rootView, clContentContainer,
          dividerLine, ivDetailArrow, readStatus, rlTitle, tvGoDetail, tvMessageContent,
          tvMessageTitle, tvTime);
    }
    // getResourceName turns the int id into its readable package:type/entry form so the exception
    // message names the view, for example ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
