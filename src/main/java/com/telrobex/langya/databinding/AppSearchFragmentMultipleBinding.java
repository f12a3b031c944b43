/*
 * Binds the multiple-results search fragment layout. Its views fall into three groups by name,
 * constituents, ETF and securities, each with a ConstraintLayout, two TextViews and a
 * WrapRecyclerView. There are also a NestedScrollView, a LinearLayout and the ContainerLayout
 * root. inflate creates the tree and calls bind, which resolves fourteen children by id and reuses
 * the root for viewContainer; it builds the instance only when every lookup succeeds, and
 * otherwise throws naming the first missing id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.langya.search.widget.WrapRecyclerView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public final class AppSearchFragmentMultipleBinding implements ViewBinding {
  @NonNull
  private final ContainerLayout rootView;

  /**
   * The three WrapRecyclerView fields share one type, so only the id each is looked up by in bind
   * tells them apart.
   */
  @NonNull
  public final WrapRecyclerView recyclerConstituents;

  @NonNull
  public final WrapRecyclerView recyclerETF;

  @NonNull
  public final WrapRecyclerView recyclerSecurities;

  /**
   * Six TextView fields follow; each group has a plain and a Title variant, matched to ids of the
   * same names.
   */
  @NonNull
  public final TextView textConstituents;

  @NonNull
  public final TextView textConstituentsTitle;

  @NonNull
  public final TextView textETF;

  @NonNull
  public final TextView textETFTitle;

  @NonNull
  public final TextView textSecurities;

  @NonNull
  public final TextView textSecuritiesTitle;

  @NonNull
  public final ConstraintLayout viewConstituents;

  /**
   * Same object as the root returned by getRoot(); bind casts the root into this field rather than
   * searching for a child.
   */
  @NonNull
  public final ContainerLayout viewContainer;

  @NonNull
  public final ConstraintLayout viewETF;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final ConstraintLayout viewSecurities;

  @NonNull
  public final LinearLayout viewWrap;

  private AppSearchFragmentMultipleBinding(@NonNull ContainerLayout rootView,
      @NonNull WrapRecyclerView recyclerConstituents, @NonNull WrapRecyclerView recyclerETF,
      @NonNull WrapRecyclerView recyclerSecurities, @NonNull TextView textConstituents,
      @NonNull TextView textConstituentsTitle, @NonNull TextView textETF,
      @NonNull TextView textETFTitle, @NonNull TextView textSecurities,
      @NonNull TextView textSecuritiesTitle, @NonNull ConstraintLayout viewConstituents,
      @NonNull ContainerLayout viewContainer, @NonNull ConstraintLayout viewETF,
      @NonNull NestedScrollView viewScroll, @NonNull ConstraintLayout viewSecurities,
      @NonNull LinearLayout viewWrap) {
    this.rootView = rootView;
    this.recyclerConstituents = recyclerConstituents;
    this.recyclerETF = recyclerETF;
    this.recyclerSecurities = recyclerSecurities;
    this.textConstituents = textConstituents;
    this.textConstituentsTitle = textConstituentsTitle;
    this.textETF = textETF;
    this.textETFTitle = textETFTitle;
    this.textSecurities = textSecurities;
    this.textSecuritiesTitle = textSecuritiesTitle;
    this.viewConstituents = viewConstituents;
    this.viewContainer = viewContainer;
    this.viewETF = viewETF;
    this.viewScroll = viewScroll;
    this.viewSecurities = viewSecurities;
    this.viewWrap = viewWrap;
  }

  @Override
  @NonNull
  public ContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchFragmentMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchFragmentMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here, with a manual addView below, lets the inflater take layout params from
    // parent; passing attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.app_search_fragment_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchFragmentMultipleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Fourteen lookups run in the order below and id is set just before each one, so a break
    // reports the first missing child in this order; for example, if recyclerETF and textETF are
    // both absent, recyclerETF is reported.
    missingId: {
      id = R.id.recyclerConstituents;
      WrapRecyclerView recyclerConstituents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConstituents == null) {
        break missingId;
      }

      id = R.id.recyclerETF;
      WrapRecyclerView recyclerETF = ViewBindings.findChildViewById(rootView, id);
      if (recyclerETF == null) {
        break missingId;
      }

      id = R.id.recyclerSecurities;
      WrapRecyclerView recyclerSecurities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecurities == null) {
        break missingId;
      }

      id = R.id.textConstituents;
      TextView textConstituents = ViewBindings.findChildViewById(rootView, id);
      if (textConstituents == null) {
        break missingId;
      }

      id = R.id.textConstituentsTitle;
      TextView textConstituentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConstituentsTitle == null) {
        break missingId;
      }

      id = R.id.textETF;
      TextView textETF = ViewBindings.findChildViewById(rootView, id);
      if (textETF == null) {
        break missingId;
      }

      id = R.id.textETFTitle;
      TextView textETFTitle = ViewBindings.findChildViewById(rootView, id);
      if (textETFTitle == null) {
        break missingId;
      }

      id = R.id.textSecurities;
      TextView textSecurities = ViewBindings.findChildViewById(rootView, id);
      if (textSecurities == null) {
        break missingId;
      }

      id = R.id.textSecuritiesTitle;
      TextView textSecuritiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSecuritiesTitle == null) {
        break missingId;
      }

      id = R.id.viewConstituents;
      ConstraintLayout viewConstituents = ViewBindings.findChildViewById(rootView, id);
      if (viewConstituents == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never trigger the exception; a root of
      // another type throws a ClassCastException instead.
      ContainerLayout viewContainer = (ContainerLayout) rootView;

      id = R.id.viewETF;
      ConstraintLayout viewETF = ViewBindings.findChildViewById(rootView, id);
      if (viewETF == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.viewSecurities;
      ConstraintLayout viewSecurities = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurities == null) {
        break missingId;
      }

      id = R.id.viewWrap;
      LinearLayout viewWrap = ViewBindings.findChildViewById(rootView, id);
      if (viewWrap == null) {
        break missingId;
      }

      // All arguments are positional and many share a type (three WrapRecyclerView, six TextView
      // and three ConstraintLayout), so reordering any of them compiles but binds fields to the
      // wrong views.
      return new AppSearchFragmentMultipleBinding((ContainerLayout) rootView, recyclerConstituents,
          recyclerETF, recyclerSecurities, textConstituents, textConstituentsTitle, textETF,
          textETFTitle, textSecurities, textSecuritiesTitle, viewConstituents, viewContainer, viewETF,
          viewScroll, viewSecurities, viewWrap);
    }
    // id holds whichever lookup failed; getResourceName renders it as package:id/name, so a
    // missing viewWrap gives a message ending in id/viewWrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
