/*
 * Binds a banner item layout whose FrameLayout root holds one ImagerView. inflate creates the tree
 * and delegates to bind, which finds the image view or throws a NullPointerException naming its
 * id. The single image field and the root are fixed once the object is built.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

@SuppressWarnings("unused")
public final class MainHomeItemBannerJumperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImagerView imgBanner;

    private MainHomeItemBannerJumperBinding(@NonNull FrameLayout rootView,
            @NonNull ImagerView imgBanner) {
        this.rootView = rootView;
        this.imgBanner = imgBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHomeItemBannerJumperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainHomeItemBannerJumperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params, which suits callers
        // that add the view themselves.
        View root = inflater.inflate(R.layout.main_home_item_banner_jumper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainHomeItemBannerJumperBinding bind(@NonNull View rootView) {
        int id;
        // With one required child, the break path can only report img_banner.
        missingId: {
            id = R.id.img_banner;
            ImagerView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a FrameLayout. Any other type
            // throws a ClassCastException before the object is created.
            return new MainHomeItemBannerJumperBinding((FrameLayout) rootView, imgBanner);
        }
        // The resource name comes from the root's Resources, so it resolves against the same
        // package the layout was inflated from.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
