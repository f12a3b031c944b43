/*
 * Binds the app_user_item_conversation layout, a FrameLayout with an ImagerView imgAvatar and four
 * text views: textContent, textName, textNumber and textTime. inflate creates the tree and bind
 * resolves the five children in that order before building the holder. Any absent child stops bind
 * with a NullPointerException naming it.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class AppUserItemConversationBinding implements ViewBinding {
  /**
   * Must be a FrameLayout; bind casts its argument to this type only after every child is found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImagerView imgAvatar;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textTime;

  private AppUserItemConversationBinding(@NonNull FrameLayout rootView,
      @NonNull ImagerView imgAvatar, @NonNull TextView textContent, @NonNull TextView textName,
      @NonNull TextView textNumber, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.textContent = textContent;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there is no container to resolve the root's XML layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_user_item_conversation, parent, false);
    // Attaching here rather than in inflate keeps the returned view the item root; true with a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserItemConversationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.img_avatar;
      // findChildViewById is generic, so a view with this id that is not an ImagerView fails with
      // ClassCastException at this assignment, not with the missing-view message.
      ImagerView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, in the order img_avatar,
      // text_content, text_name, text_number, text_time.
      return new AppUserItemConversationBinding((FrameLayout) rootView, imgAvatar, textContent,
          textName, textNumber, textTime);
    }
    // For example, a layout lacking both text_number and text_time reports text_number, the first
    // failed lookup, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
