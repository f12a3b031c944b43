/*
 * Holds typed references to the views of the user_profile_activity_profile layout: a LinearLayout
 * root, RelativeLayout groups named for avatar, ID, mobile, name, wechat and cancellation, image
 * and text views inside them, and a toolbar. Both inflate overloads build the view tree and pass
 * it to bind, and bind finds every required child by ID before calling the private constructor.
 * Every field is final and set once, so a binding either holds all of its views or is never
 * created.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class UserProfileActivityProfileBinding implements ViewBinding {
  /**
   * The top-level view that bind received and getRoot returns; bind stores this same object in
   * layoutRoot too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrowAvatar;

  /**
   * Filled from the view with ID img_avatar, so the field name and the ID it is found by differ.
   */
  @NonNull
  public final ImagerView avatarImage;

  @NonNull
  public final AppCompatImageView imgMobileEd;

  @NonNull
  public final AppCompatImageView imgNameEd;

  @NonNull
  public final AppCompatImageView imgWechatEd;

  @NonNull
  public final AppCompatImageView ivHeadPortraitExamine;

  @NonNull
  public final AppCompatImageView ivNickNameExamine;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final RelativeLayout layoutCancellation;

  @NonNull
  public final RelativeLayout layoutId;

  @NonNull
  public final RelativeLayout layoutMobile;

  @NonNull
  public final RelativeLayout layoutName;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field, so it is the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutWechat;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatAlias;

  @NonNull
  public final Toolbar viewTool;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the imgAvatar
   * parameter is stored in the avatarImage field.
   */
  private UserProfileActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrowAvatar, @NonNull ImagerView imgAvatar,
      @NonNull AppCompatImageView imgMobileEd, @NonNull AppCompatImageView imgNameEd,
      @NonNull AppCompatImageView imgWechatEd,
      @NonNull AppCompatImageView ivHeadPortraitExamine,
      @NonNull AppCompatImageView ivNickNameExamine, @NonNull AppCompatImageView ivWechat,
      @NonNull RelativeLayout layoutAvatar, @NonNull RelativeLayout layoutCancellation,
      @NonNull RelativeLayout layoutId, @NonNull RelativeLayout layoutMobile,
      @NonNull RelativeLayout layoutName, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutWechat, @NonNull TextView tvCopy, @NonNull TextView tvId,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvWechat,
      @NonNull TextView tvWechatAlias, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.arrowAvatar = arrowAvatar;
    this.avatarImage = imgAvatar;
    this.imgMobileEd = imgMobileEd;
    this.imgNameEd = imgNameEd;
    this.imgWechatEd = imgWechatEd;
    this.ivHeadPortraitExamine = ivHeadPortraitExamine;
    this.ivNickNameExamine = ivNickNameExamine;
    this.ivWechat = ivWechat;
    this.layoutAvatar = layoutAvatar;
    this.layoutCancellation = layoutCancellation;
    this.layoutId = layoutId;
    this.layoutMobile = layoutMobile;
    this.layoutName = layoutName;
    this.layoutRoot = layoutRoot;
    this.layoutWechat = layoutWechat;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvWechat = tvWechat;
    this.tvWechatAlias = tvWechatAlias;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root stands alone until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.user_profile_activity_profile, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required ID fails with the exception
    // bind throws.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, and the first one not found stops the search.
   * If both tv_copy and view_tool are absent, the lookups stop at tv_copy and the message names
   * only tv_copy.
   */
  @NonNull
  public static UserProfileActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup break straight to the single throw below, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.arrow_avatar;
      TextView arrowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (arrowAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImagerView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_mobile_ed;
      AppCompatImageView imgMobileEd = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileEd == null) {
        break missingId;
      }

      id = R.id.img_name_ed;
      AppCompatImageView imgNameEd = ViewBindings.findChildViewById(rootView, id);
      if (imgNameEd == null) {
        break missingId;
      }

      id = R.id.img_wechat_ed;
      AppCompatImageView imgWechatEd = ViewBindings.findChildViewById(rootView, id);
      if (imgWechatEd == null) {
        break missingId;
      }

      id = R.id.ivHeadPortraitExamine;
      AppCompatImageView ivHeadPortraitExamine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortraitExamine == null) {
        break missingId;
      }

      id = R.id.ivNickNameExamine;
      AppCompatImageView ivNickNameExamine = ViewBindings.findChildViewById(rootView, id);
      if (ivNickNameExamine == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_cancellation;
      RelativeLayout layoutCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancellation == null) {
        break missingId;
      }

      id = R.id.layout_id;
      RelativeLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      RelativeLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so a root that is not a LinearLayout throws
      // ClassCastException here, before layout_wechat and the later IDs are checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_wechat;
      RelativeLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_alias;
      TextView tvWechatAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatAlias == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the same root object is passed both as rootView and
      // as layoutRoot.
      return new UserProfileActivityProfileBinding((LinearLayout) rootView, arrowAvatar, avatarImage,
          imgMobileEd, imgNameEd, imgWechatEd, ivHeadPortraitExamine, ivNickNameExamine, ivWechat,
          layoutAvatar, layoutCancellation, layoutId, layoutMobile, layoutName, layoutRoot,
          layoutWechat, tvCopy, tvId, tvMobile, tvName, tvWechat, tvWechatAlias, viewTool);
    }
    // id still holds the ID whose lookup failed, and its resource name makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as an exception instead of a null field, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
