/*
 * Binds the user_fragment_user layout into one object, with a typed, non-null field for each of
 * its twenty-one child views plus the ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind. bind looks up every child in a fixed order, and the first lookup that
 * comes back null aborts the whole binding with an exception naming that id, so a returned binding
 * always has every field set. The fields are final and set once by the private constructor, so a
 * binding can only be obtained through inflate or bind.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.library.widget.AvatarView;
import com.telrobex.library.widget.item.OptionView;
import com.telrobex.platform.common.widgets.MsgTipsView;
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView;
import com.dalrerio.xggj.R;

public final class UserFragmentUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from several ids: afterSalesService holds the view with id
   * afterSalesServiceView, and clMenu holds the one with id cl_menu_layout. Search the layout by
   * id, not by field name.
   */
  @NonNull
  public final LinearLayout afterSalesService;

  @NonNull
  public final LinearLayout bindWechat;

  @NonNull
  public final LinearLayout clMenu;

  @NonNull
  public final OptionView complaintSuggestion;

  @NonNull
  public final OptionView complaintTelephone;

  @NonNull
  public final OptionView contactCustomerService;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final LinearLayout investorProtection;

  @NonNull
  public final ImageView ivMainScan;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final OptionView returnVisit;

  @NonNull
  public final OptionView systemSettings;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvChangeUser;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast; bind accepts any
   * view type under userInfoBgView.
   */
  @NonNull
  public final View userInfoBg;

  @NonNull
  public final MsgTipsView userMsgTips;

  @NonNull
  public final OptionView versionNumber;

  @NonNull
  public final DotBannerView viewBanner;

  @NonNull
  public final OptionView viewUserid;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private UserFragmentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout afterSalesService, @NonNull LinearLayout bindWechat,
      @NonNull LinearLayout clMenu, @NonNull OptionView complaintSuggestion,
      @NonNull OptionView complaintTelephone, @NonNull OptionView contactCustomerService,
      @NonNull AvatarView imgAvatar, @NonNull LinearLayout investorProtection,
      @NonNull ImageView ivMainScan, @NonNull LinearLayout llAgree, @NonNull LinearLayout llCourse,
      @NonNull OptionView returnVisit, @NonNull OptionView systemSettings,
      @NonNull TextView textMobile, @NonNull TextView textName, @NonNull TextView tvChangeUser,
      @NonNull View userInfoBg, @NonNull MsgTipsView userMsgTips,
      @NonNull OptionView versionNumber, @NonNull DotBannerView viewBanner,
      @NonNull OptionView viewUserid) {
    this.rootView = rootView;
    this.afterSalesService = afterSalesService;
    this.bindWechat = bindWechat;
    this.clMenu = clMenu;
    this.complaintSuggestion = complaintSuggestion;
    this.complaintTelephone = complaintTelephone;
    this.contactCustomerService = contactCustomerService;
    this.imgAvatar = imgAvatar;
    this.investorProtection = investorProtection;
    this.ivMainScan = ivMainScan;
    this.llAgree = llAgree;
    this.llCourse = llCourse;
    this.returnVisit = returnVisit;
    this.systemSettings = systemSettings;
    this.textMobile = textMobile;
    this.textName = textName;
    this.tvChangeUser = tvChangeUser;
    this.userInfoBg = userInfoBg;
    this.userMsgTips = userMsgTips;
    this.versionNumber = versionNumber;
    this.viewBanner = viewBanner;
    this.viewUserid = viewUserid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build the root's layout params from, so
    // layout attributes on the root element may not take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, and the parent is used only for layout params.
    // Attachment happens below with addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.user_fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after a fresh inflate, so a layout that lacks any expected id fails here
    // rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static UserFragmentUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id just tried, and
    // the code after the block reports that id. For example, if both img_avatar and text_name are
    // missing, the seventh lookup breaks first and the message names img_avatar; text_name is
    // never tried.
    missingId: {
      id = R.id.afterSalesServiceView;
      // findChildViewById searches the views below rootView and returns null when none matches.
      // Its result is assigned straight to the declared type, so a view of another class under the
      // same id fails with ClassCastException rather than reaching the null check.
      LinearLayout afterSalesService = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesService == null) {
        break missingId;
      }

      id = R.id.bindWechatView;
      LinearLayout bindWechat = ViewBindings.findChildViewById(rootView, id);
      if (bindWechat == null) {
        break missingId;
      }

      id = R.id.cl_menu_layout;
      LinearLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.complaintSuggestionView;
      OptionView complaintSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (complaintSuggestion == null) {
        break missingId;
      }

      id = R.id.complaintTelephoneView;
      OptionView complaintTelephone = ViewBindings.findChildViewById(rootView, id);
      if (complaintTelephone == null) {
        break missingId;
      }

      id = R.id.contactCustomerServiceView;
      OptionView contactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerService == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AvatarView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.investorProtectionView;
      LinearLayout investorProtection = ViewBindings.findChildViewById(rootView, id);
      if (investorProtection == null) {
        break missingId;
      }

      id = R.id.ivMainScan;
      ImageView ivMainScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMainScan == null) {
        break missingId;
      }

      id = R.id.ll_agree_layout;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_course_layout;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.returnVisitView;
      OptionView returnVisit = ViewBindings.findChildViewById(rootView, id);
      if (returnVisit == null) {
        break missingId;
      }

      id = R.id.systemSettingsView;
      OptionView systemSettings = ViewBindings.findChildViewById(rootView, id);
      if (systemSettings == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tvChangeUser;
      TextView tvChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUser == null) {
        break missingId;
      }

      id = R.id.userInfoBgView;
      View userInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBg == null) {
        break missingId;
      }

      id = R.id.userMsgTips;
      MsgTipsView userMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (userMsgTips == null) {
        break missingId;
      }

      id = R.id.versionNumberView;
      OptionView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      DotBannerView viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_userid;
      OptionView viewUserid = ViewBindings.findChildViewById(rootView, id);
      if (viewUserid == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded. The argument order must match the
      // constructor's parameter list: several neighbours share a type, so a swap would still
      // compile.
      return new UserFragmentUserBinding((ConstraintLayout) rootView, afterSalesService, bindWechat,
          clMenu, complaintSuggestion, complaintTelephone, contactCustomerService, imgAvatar,
          investorProtection, ivMainScan, llAgree, llCourse, returnVisit, systemSettings, textMobile,
          textName, tvChangeUser, userInfoBg, userMsgTips, versionNumber, viewBanner, viewUserid);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
