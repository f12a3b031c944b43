/*
 * Gives typed, non-null access to the views of the stock_service_compare_custom layout, so callers
 * never look views up by id themselves. Both inflate methods end in bind, and callers that already
 * hold an inflated root can call bind directly. bind creates an instance only once all nine
 * children are found, so every public field is set once in the constructor and is never null
 * afterwards.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.stock.service.R2;
import com.telrobex.stock.widget.StockTextView;

public final class StockServiceCompareCustomBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns ConstraintLayout instead of View, so
   * callers can use layout APIs without a cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton btnDesc;

  @NonNull
  public final TextView labelAmplitude;

  @NonNull
  public final TextView labelEarning;

  @NonNull
  public final TextView labelMy;

  @NonNull
  public final TextView labelOther;

  @NonNull
  public final TextView textAmplitude;

  /**
   * textEarning, textMy and textOther must be StockTextView in the layout, while textAmplitude is
   * a plain TextView; if the view under an id has another class, the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final StockTextView textEarning;

  @NonNull
  public final StockTextView textMy;

  @NonNull
  public final StockTextView textOther;

  private StockServiceCompareCustomBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton btnDesc, @NonNull TextView labelAmplitude,
      @NonNull TextView labelEarning, @NonNull TextView labelMy, @NonNull TextView labelOther,
      @NonNull TextView textAmplitude, @NonNull StockTextView textEarning,
      @NonNull StockTextView textMy, @NonNull StockTextView textOther) {
    this.root = root;
    this.btnDesc = btnDesc;
    this.labelAmplitude = labelAmplitude;
    this.labelEarning = labelEarning;
    this.labelMy = labelMy;
    this.labelOther = labelOther;
    this.textAmplitude = textAmplitude;
    this.textEarning = textEarning;
    this.textMy = textMy;
    this.textOther = textOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceCompareCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached; the caller
    // must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceCompareCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps the inflater from attaching it, so any attaching happens once, below.
    View root = inflater.inflate(R2.Layout2.stock_service_compare_custom, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static StockServiceCompareCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view; the
    // checks run in field order and the first gap wins, e.g. a layout lacking both labelMy and
    // textMy reports labelMy.
    missingId: {
      id = R2.Id.btnDesc;
      ImageButton btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R2.Id.labelAmplitude;
      TextView labelAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (labelAmplitude == null) {
        break missingId;
      }

      id = R2.Id.labelEarning;
      TextView labelEarning = ViewBindings.findChildViewById(rootView, id);
      if (labelEarning == null) {
        break missingId;
      }

      id = R2.Id.labelMy;
      TextView labelMy = ViewBindings.findChildViewById(rootView, id);
      if (labelMy == null) {
        break missingId;
      }

      id = R2.Id.labelOther;
      TextView labelOther = ViewBindings.findChildViewById(rootView, id);
      if (labelOther == null) {
        break missingId;
      }

      id = R2.Id.textAmplitude;
      TextView textAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (textAmplitude == null) {
        break missingId;
      }

      id = R2.Id.textEarning;
      StockTextView textEarning = ViewBindings.findChildViewById(rootView, id);
      if (textEarning == null) {
        break missingId;
      }

      id = R2.Id.textMy;
      StockTextView textMy = ViewBindings.findChildViewById(rootView, id);
      if (textMy == null) {
        break missingId;
      }

      id = R2.Id.textOther;
      StockTextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new StockServiceCompareCustomBinding((ConstraintLayout) rootView, btnDesc,
          labelAmplitude, labelEarning, labelMy, labelOther, textAmplitude, textEarning, textMy,
          textOther);
    }
    // Reached only by a break, because the block otherwise returns; the numeric id becomes its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
