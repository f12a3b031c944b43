/*
 * Holds the two child views of the news flash pager layout, an ImageView and a TextView, together
 * with its ConstraintLayout root. inflate creates the tree and defers to bind, which looks both
 * children up by id. bind builds the instance only when each child is found; otherwise it throws,
 * naming the first id it could not find.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class AppMainNewsFlashPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewsFlash;

  @NonNull
  public final TextView tvNewsFlashContent;

  private AppMainNewsFlashPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewsFlash, @NonNull TextView tvNewsFlashContent) {
    this.rootView = rootView;
    this.ivNewsFlash = ivNewsFlash;
    this.tvNewsFlashContent = tvNewsFlashContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainNewsFlashPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainNewsFlashPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps parent-based layout params
    // while letting attachToParent decide; a true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.app_main_news_flash_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainNewsFlashPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_news_flash;
      ImageView ivNewsFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsFlash == null) {
        break missingId;
      }

      id = R.id.tv_news_flash_content;
      TextView tvNewsFlashContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsFlashContent == null) {
        break missingId;
      }

      return new AppMainNewsFlashPagerBinding((ConstraintLayout) rootView, ivNewsFlash,
          tvNewsFlashContent);
    }
    // Reached only through a break, so id holds the missing child; getResourceName gives it in
    // package:id/name form, for example ending in id/tv_news_flash_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
