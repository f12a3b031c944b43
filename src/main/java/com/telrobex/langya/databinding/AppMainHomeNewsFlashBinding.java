/*
 * Binds the news-flash layout: an ImageView, a card View and a ViewPager2 under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind looks up the three children in order
 * and returns a complete binding, or throws a NullPointerException naming the first id it did not
 * find.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrerio.xggj.R;

public final class AppMainHomeNewsFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewsFlash;

  @NonNull
  public final View viewCard;

  @NonNull
  public final ViewPager2 viewPager2;

  private AppMainHomeNewsFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewsFlash, @NonNull View viewCard, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivNewsFlash = ivNewsFlash;
    this.viewCard = viewCard;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeNewsFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeNewsFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only contributes layout params; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_main_home_news_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeNewsFlashBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The field ivNewsFlash is filled from the underscored id iv_news_flash, so a search for the
      // field name as an id does not match this lookup.
      id = R.id.iv_news_flash;
      ImageView ivNewsFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsFlash == null) {
        break missingId;
      }

      id = R.id.viewCard;
      View viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // A layout root other than ConstraintLayout throws ClassCastException on this cast.
      return new AppMainHomeNewsFlashBinding((ConstraintLayout) rootView, ivNewsFlash, viewCard,
          viewPager2);
    }
    // If ivNewsFlash is found but viewCard is not, id holds viewCard's id here and the viewPager2
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
