/*
 * Holds the views of one quote item layout so callers reach them through typed fields instead of
 * repeated lookups. Either inflate builds the view tree from the layout resource and hands its
 * root to bind, or a caller passes an existing root to bind directly. bind finds five children by
 * id and stops at the first one that is absent; otherwise it wraps them with the root in an
 * instance whose fields never change. The root is cast to ConstraintLayout without a check, so a
 * layout with another root type fails with a ClassCastException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.telrobex.stock.widget.StockTextView;
import com.dalrerio.xggj.R;

public final class AppMainNavigationItemQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Filled from the child with id quoteName; the field name and the id differ, so search the
   * layout for quoteName.
   */
  @NonNull
  public final TextView quoteNameView;

  /**
   * Filled from the child with id quoteVary, which must be a StockTextView; a plain TextView under
   * that id would fail the cast in bind.
   */
  @NonNull
  public final StockTextView quoteVaryView;

  @NonNull
  public final LottieAnimationView viewLottie;

  private AppMainNavigationItemQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull TextView quoteName,
      @NonNull StockTextView quoteVary, @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.quoteNameView = quoteName;
    this.quoteVaryView = quoteVary;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainNavigationItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainNavigationItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it, and
    // attachment happens below instead; attachToParent true needs a non-null parent, as addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.app_main_navigation_item_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainNavigationItemQuoteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order below and the first null exits the block, so if nameView and
    // quoteName are both absent, only nameView's id is reported.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.quoteName;
      TextView quoteNameView = ViewBindings.findChildViewById(rootView, id);
      if (quoteNameView == null) {
        break missingId;
      }

      id = R.id.quoteVary;
      StockTextView quoteVaryView = ViewBindings.findChildViewById(rootView, id);
      if (quoteVaryView == null) {
        break missingId;
      }

      id = R.id.viewLottie;
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      return new AppMainNavigationItemQuoteBinding((ConstraintLayout) rootView, iconView, nameView,
          quoteNameView, quoteVaryView, viewLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
