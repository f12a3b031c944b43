/*
 * Binds the app_main_home_topic layout: a ConstraintLayout root with a TextView named btnMore, an
 * ImagerView, title and description TextViews, a plain View named viewCard and a RecyclerView.
 * inflate builds the tree and passes its root to bind. bind resolves six IDs in the order btnMore,
 * imgTitle, textDesc, textTitle, viewCard, viewRecycler and returns one binding holding them all.
 * The RecyclerView is only located here; no adapter or layout manager is set on it in this code.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class AppMainHomeTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImagerView imgTitle;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast. It is still
   * required, and bind throws if it is absent.
   */
  @NonNull
  public final View viewCard;

  @NonNull
  public final RecyclerView viewRecycler;

  private AppMainHomeTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMore,
      @NonNull ImagerView imgTitle, @NonNull TextView textDesc, @NonNull TextView textTitle,
      @NonNull View viewCard, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgTitle = imgTitle;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.viewCard = viewCard;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the topic root. Had true been passed, inflate would
    // return parent, and bind would then search the wrong tree and try to cast the parent.
    View root = inflater.inflate(R.layout.app_main_home_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImagerView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewCard;
      // findChildViewById is called with View as the target type here, so a view of any class with
      // this ID is accepted.
      View viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      // Checked last, so an absent viewRecycler is reported only when the other five children all
      // exist.
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      return new AppMainHomeTopicBinding((ConstraintLayout) rootView, btnMore, imgTitle, textDesc,
          textTitle, viewCard, viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
