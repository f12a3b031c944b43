/*
 * Binds the stock_service_fragment_hl layout, whose root is a ContainerLayout, to twenty public
 * view fields. These cover a dot banner, cover and net-value images, a media3 PlayerView with its
 * play image, a nested scroll view, a nested-scroll web view, filter and video text, and the frame
 * and constraint layouts that wrap them. Both inflate overloads read the layout and hand the root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only once every
 * lookup has succeeded. Otherwise it throws a NullPointerException naming the first id that was
 * not found.
 */
package com.telrobex.stock.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView;
import com.telrobex.stock.service.R;
import com.telrobex.web.view.NestedScrollWebView;

public final class StockServiceFragmentHlBinding implements ViewBinding {
  @NonNull
  private final ContainerLayout rootView;

  /**
   * Looked up through the id bannerView, so this field's name and its layout id differ.
   */
  @NonNull
  public final DotBannerView banner;

  @NonNull
  public final ConstraintLayout childLayout;

  /**
   * Not a child of the root: bind assigns the root view itself here, so container and getRoot()
   * are the same object.
   */
  @NonNull
  public final ContainerLayout container;

  @NonNull
  public final FrameLayout filterLayout;

  /**
   * Typed as a plain View, so whatever view class carries this id in the layout is accepted.
   */
  @NonNull
  public final View hljxSpace;

  @NonNull
  public final ImagerView imageCover;

  @NonNull
  public final ImagerView imageNetvalue;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final LinearLayout llNetvalue;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatImageView stockCLDesc;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final TextView textNetvalue;

  @NonNull
  public final TextView textVideo;

  @NonNull
  public final NestedScrollWebView webView;

  @NonNull
  public final ConstraintLayout wrapLayout;

  @NonNull
  public final FrameLayout wrapNetvalue;

  @NonNull
  public final FrameLayout wrapVideo;

  private StockServiceFragmentHlBinding(@NonNull ContainerLayout rootView,
      @NonNull DotBannerView banner, @NonNull ConstraintLayout childLayout,
      @NonNull ContainerLayout container, @NonNull FrameLayout filterLayout,
      @NonNull View hljxSpace, @NonNull ImagerView imageCover, @NonNull ImagerView imageNetvalue,
      @NonNull ImageView imagePlay, @NonNull LinearLayout llNetvalue, @NonNull PlayerView playerView,
      @NonNull NestedScrollView scrollView, @NonNull View spaceView,
      @NonNull AppCompatImageView stockCLDesc, @NonNull TextView textFilter,
      @NonNull TextView textNetvalue, @NonNull TextView textVideo, @NonNull NestedScrollWebView webView,
      @NonNull ConstraintLayout wrapLayout, @NonNull FrameLayout wrapNetvalue,
      @NonNull FrameLayout wrapVideo) {
    this.rootView = rootView;
    this.banner = banner;
    this.childLayout = childLayout;
    this.container = container;
    this.filterLayout = filterLayout;
    this.hljxSpace = hljxSpace;
    this.imageCover = imageCover;
    this.imageNetvalue = imageNetvalue;
    this.imagePlay = imagePlay;
    this.llNetvalue = llNetvalue;
    this.playerView = playerView;
    this.scrollView = scrollView;
    this.spaceView = spaceView;
    this.stockCLDesc = stockCLDesc;
    this.textFilter = textFilter;
    this.textNetvalue = textNetvalue;
    this.textVideo = textVideo;
    this.webView = webView;
    this.wrapLayout = wrapLayout;
    this.wrapNetvalue = wrapNetvalue;
    this.wrapVideo = wrapVideo;
  }

  @Override
  @NonNull
  public ContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockServiceFragmentHlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockServiceFragmentHlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // When attachToParent is true the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.stock_service_fragment_hl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockServiceFragmentHlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block reports exactly that view. For example, if playerView is missing, the
    // lookups before it succeeded, id equals R.id.playerView, and the lookups after it never run.
    // Only one missing view is reported per call.
    missingId: {
      id = R.id.bannerView;
      DotBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.childLayout;
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for. This cast runs after bannerView and childLayout
      // were checked, so a root of another type throws ClassCastException instead of the
      // missing-view exception.
      ContainerLayout container = (ContainerLayout) rootView;

      id = R.id.filterLayout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.hljxSpace;
      View hljxSpace = ViewBindings.findChildViewById(rootView, id);
      if (hljxSpace == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImagerView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.imageNetvalue;
      ImagerView imageNetvalue = ViewBindings.findChildViewById(rootView, id);
      if (imageNetvalue == null) {
        break missingId;
      }

      id = R.id.imagePlay;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.llNetvalue;
      LinearLayout llNetvalue = ViewBindings.findChildViewById(rootView, id);
      if (llNetvalue == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.stockCLDesc;
      AppCompatImageView stockCLDesc = ViewBindings.findChildViewById(rootView, id);
      if (stockCLDesc == null) {
        break missingId;
      }

      id = R.id.textFilter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.textNetvalue;
      TextView textNetvalue = ViewBindings.findChildViewById(rootView, id);
      if (textNetvalue == null) {
        break missingId;
      }

      id = R.id.textVideo;
      TextView textVideo = ViewBindings.findChildViewById(rootView, id);
      if (textVideo == null) {
        break missingId;
      }

      id = R.id.webView;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.wrapLayout;
      ConstraintLayout wrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapLayout == null) {
        break missingId;
      }

      id = R.id.wrapNetvalue;
      FrameLayout wrapNetvalue = ViewBindings.findChildViewById(rootView, id);
      if (wrapNetvalue == null) {
        break missingId;
      }

      id = R.id.wrapVideo;
      FrameLayout wrapVideo = ViewBindings.findChildViewById(rootView, id);
      if (wrapVideo == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the private
      // root field, which gives the same object already stored in container.
      return new StockServiceFragmentHlBinding((ContainerLayout) rootView, banner, childLayout,
          container, filterLayout, hljxSpace, imageCover, imageNetvalue, imagePlay, llNetvalue,
          playerView, scrollView, spaceView, stockCLDesc, textFilter, textNetvalue, textVideo,
          webView, wrapLayout, wrapNetvalue, wrapVideo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/playerView, so the message points at the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
