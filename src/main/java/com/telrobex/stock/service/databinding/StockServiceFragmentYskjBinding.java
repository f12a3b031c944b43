/*
 * Holds typed references to the views of the stock_service_fragment_yskj layout, whose top view is
 * a ContainerLayout exposed both as the root and as rootContainer. inflate creates the tree and
 * passes its root to bind, which is the only caller of the private constructor. bind looks up
 * nineteen children by id, one after another, and at the first null it leaves a labeled block and
 * throws a NullPointerException naming that id. Some fields have names that differ from their
 * layout ids, so a layout edit must keep the ids that bind searches for.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.stock.quote.widgets.SortButton;
import com.telrobex.stock.service.CompareLineView;
import com.telrobex.stock.service.ConceptsView;
import com.telrobex.stock.service.R;

public final class StockServiceFragmentYskjBinding implements ViewBinding {

  /**
   * This is the same object as rootContainer, because both come from the view given to bind.
   */
  @NonNull
  private final ContainerLayout root;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final SortButton btnSortPrice;

  @NonNull
  public final SortButton btnSortVary;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CompareLineView compareView;

  @NonNull
  public final ConceptsView conceptsView;

  /**
   * This view is not looked up by id: bind assigns rootView itself, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final ContainerLayout rootContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * These fields are found under the ids g2 to g5, not under their field names, so searching the
   * layout for a field name finds nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContainerLayout stocksWrapper;

  @NonNull
  public final TextView textConcepts;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textStockIndustry;

  @NonNull
  public final TextView textStockName;

  @NonNull
  public final TextView textStockOperation;

  @NonNull
  public final TextView textStocks;

  /**
   * The root and rootContainer arrive as separate parameters, although bind passes the same view
   * for both.
   */
  private StockServiceFragmentYskjBinding(@NonNull ContainerLayout root,
      @NonNull AppBarLayout appbarLayout, @NonNull SortButton btnSortPrice,
      @NonNull SortButton btnSortVary, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull CompareLineView compareView, @NonNull ConceptsView conceptsView,
      @NonNull ContainerLayout rootContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull RecyclerView recyclerView,
      @NonNull ContainerLayout stocksWrapper, @NonNull TextView textConcepts,
      @NonNull TextView textCount, @NonNull TextView textStockIndustry,
      @NonNull TextView textStockName, @NonNull TextView textStockOperation,
      @NonNull TextView textStocks) {
    this.root = root;
    this.appbarLayout = appbarLayout;
    this.btnSortPrice = btnSortPrice;
    this.btnSortVary = btnSortVary;
    this.collapsingLayout = collapsingLayout;
    this.compareView = compareView;
    this.conceptsView = conceptsView;
    this.rootContainer = rootContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.recyclerView = recyclerView;
    this.stocksWrapper = stocksWrapper;
    this.textConcepts = textConcepts;
    this.textCount = textCount;
    this.textStockIndustry = textStockIndustry;
    this.textStockName = textStockName;
    this.textStockOperation = textStockOperation;
    this.textStocks = textStocks;
  }

  /**
   * The return type is ContainerLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ContainerLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockServiceFragmentYskjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. Inflating
   * unattached first keeps the layout's own root as what bind receives, and the parent still
   * supplies layout params.
   */
  @NonNull
  public static StockServiceFragmentYskjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_service_fragment_yskj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceFragmentYskjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was missing.
    // For example, if appbarLayout and both sort buttons are found but collapsingLayout is not,
    // the exception names collapsingLayout and nothing after it is searched.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnSortPrice;
      SortButton btnSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSortPrice == null) {
        break missingId;
      }

      id = R.id.btnSortVary;
      SortButton btnSortVary = ViewBindings.findChildViewById(rootView, id);
      if (btnSortVary == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.compareView;
      CompareLineView compareView = ViewBindings.findChildViewById(rootView, id);
      if (compareView == null) {
        break missingId;
      }

      id = R.id.conceptsView;
      ConceptsView conceptsView = ViewBindings.findChildViewById(rootView, id);
      if (conceptsView == null) {
        break missingId;
      }

      // There is no lookup or null check here; rootView is cast directly. A top view that is not a
      // ContainerLayout therefore fails with a ClassCastException before coordinatorLayout is
      // searched.
      ContainerLayout rootContainer = (ContainerLayout) rootView;

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The four guideline lookups are separate steps, and if any one is missing, the block stops
      // with id set to that guideline's id.
      id = R.id.g2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.g3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.g4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.g5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // stocksWrapper has the same ContainerLayout type as the root, but it is a distinct child
      // found by its own id.
      id = R.id.stocksWrapper;
      ContainerLayout stocksWrapper = ViewBindings.findChildViewById(rootView, id);
      if (stocksWrapper == null) {
        break missingId;
      }

      id = R.id.textConcepts;
      TextView textConcepts = ViewBindings.findChildViewById(rootView, id);
      if (textConcepts == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textStockIndustry;
      TextView textStockIndustry = ViewBindings.findChildViewById(rootView, id);
      if (textStockIndustry == null) {
        break missingId;
      }

      id = R.id.textStockName;
      TextView textStockName = ViewBindings.findChildViewById(rootView, id);
      if (textStockName == null) {
        break missingId;
      }

      id = R.id.textStockOperation;
      TextView textStockOperation = ViewBindings.findChildViewById(rootView, id);
      if (textStockOperation == null) {
        break missingId;
      }

      id = R.id.textStocks;
      TextView textStocks = ViewBindings.findChildViewById(rootView, id);
      if (textStocks == null) {
        break missingId;
      }

      // This line is reached only after all nineteen lookups succeed. rootView is cast again for
      // root and passed next to rootContainer, so both parameters get the same object.
      return new StockServiceFragmentYskjBinding((ContainerLayout) rootView, appbarLayout,
          btnSortPrice, btnSortVary, collapsingLayout, compareView, conceptsView, rootContainer,
          coordinatorLayout, guideline2, guideline3, guideline4, guideline5, recyclerView,
          stocksWrapper, textConcepts, textCount, textStockIndustry, textStockName,
          textStockOperation, textStocks);
    }
    // getResourceName converts the last stored id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
