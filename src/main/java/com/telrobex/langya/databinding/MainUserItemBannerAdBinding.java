/*
 * Binds a banner ad item: a RelativeLayout root holding one ImagerView. inflate delegates to bind,
 * which looks up only the image. bannerLayout is filled from the root itself, so it and getRoot()
 * always return the same view. A missing image throws a NullPointerException naming img_banner.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

@SuppressWarnings("unused")
public final class MainUserItemBannerAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final ImagerView imgBanner;

    private MainUserItemBannerAdBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bannerLayout, @NonNull ImagerView imgBanner) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.imgBanner = imgBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainUserItemBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainUserItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from the parent.
        // The optional addView follows.
        View root = inflater.inflate(R.layout.main_user_item_banner_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainUserItemBannerAdBinding bind(@NonNull View rootView) {
        int id;
        // img_banner is the only id looked up, because the other field comes from the root.
        missingId: {
            id = R.id.img_banner;
            ImagerView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            // The lookups search only below the root, so the root's own view is taken by casting
            // rather than by id, and it needs no null check.
            RelativeLayout bannerLayout = (RelativeLayout) rootView;

            // The same root reference is passed twice, once as rootView and once as bannerLayout.
            return new MainUserItemBannerAdBinding((RelativeLayout) rootView, bannerLayout,
                    imgBanner);
        }
        // Reached only when img_banner is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
