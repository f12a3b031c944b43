/*
 * A Panel built around a ViewPager. The image list, start position and overlay are set through
 * chained setters, and onCreate reads them when the panel is built. Each page is an ImagerView
 * that is created when the pager needs it and removed when it leaves the pager's window.
 */
package com.telrobex.platform.common.image;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrobex.platform.R;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one a page, starting at the given one; a tap closes it. An overlay
 * view (a save button, say) sits over the pages.
 */
public class ImageViewer extends Panel {

    /**
     * The caller's list is copied in, so later changes to that list do not reach the viewer.
     */
    private final List<String> images = new ArrayList<>();
    private int position;
    private View overlayView;

    public ImageViewer(@NonNull BaseActivity activity) {
        super(activity, R.style.ImageViewer);
    }

    /**
     * The view the pictures open from; the viewer opens over the whole screen.
     */
    public ImageViewer fromView(View view) {
        return this;
    }

    public ImageViewer sourceView(View view) {
        return fromView(view);
    }

    /**
     * A null list leaves the viewer empty, so it shows no pages.
     */
    public ImageViewer setImages(List<String> urls) {
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        return this;
    }

    public ImageViewer images(List<String> urls) {
        return setImages(urls);
    }

    public ImageViewer setPosition(int position) {
        this.position = position;
        return this;
    }

    public ImageViewer position(int position) {
        return setPosition(position);
    }

    public ImageViewer overlayView(View view) {
        this.overlayView = view;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the view itself, so the test is identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImagerView page = new ImagerView(container.getContext());
                // Each page closes the whole viewer when tapped.
                page.setOnClickListener(v -> dismiss());
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                page.loadUrl(images.get(index));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Removed pages are not reused; the next instantiateItem builds a fresh view and
                // loads the picture again.
                container.removeView((View) object);
            }
        });
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (overlayView != null) {
            // A view can have only one parent, so the overlay is taken from wherever it sits.
            // Added last, it draws above the pager.
            if (overlayView.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
            }
            root.addView(overlayView);
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The window is stretched to fill the screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // An out-of-range position keeps the first page; for example, position 5 with 3 images
        // opens at index 0. Passing false jumps straight there without a scroll animation.
        if (position >= 0 && position < images.size()) {
            pager.setCurrentItem(position, false);
        }
    }
}
