/*
 * Shows a swipeable guide of full-screen images with a dot indicator beneath it. onViewReady fills
 * pageResIds with three images and a trailing 0, gives the pager a GuidePagerAdapter, and listens
 * for page changes. Each change either moves the highlighted dot or, on reaching the last,
 * imageless page, runs the Runnable given to setOnLastPageListener. The adapter and
 * IndicatorDrawable both read pageResIds: its size is the page count, and one less is the dot
 * count.
 */
package com.telrobex.langya.main;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.widget.viewpager.PagerChangedListener;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment {

    /**
     * Image resource per page, in page order; an entry of 0 is a page that loads no image.
     */
    private final List<Integer> pageResIds = new ArrayList<>();

    private ViewPager viewPager;
    private View indicatorView;

    /**
     * A single drawable shared with the page listener, which changes its currentIndex and redraws
     * the indicator.
     */
    private final IndicatorDrawable indicatorDrawable = new IndicatorDrawable();

    /**
     * Runs when the last page is selected; if it is still null at that moment, nothing happens.
     */
    private Runnable onLastPageAction;

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        indicatorDrawable.setColors(new int[]{
                ColorUtils.getColor(view.getContext(), R.color.colorAccent),
                ColorUtils.getColor(view.getContext(), R.color.white),
        });

        (indicatorView = view.findViewById(R.id.viewIndicator)).setBackground(indicatorDrawable);

        viewPager = view.findViewById(R.id.viewPager);

        pageResIds.add(R.mipmap.app_main_guide1);
        pageResIds.add(R.mipmap.app_main_guide2);
        pageResIds.add(R.mipmap.app_main_guide3);
        // The 0 entry adds a blank fourth page. instantiateItem loads nothing for it, and
        // selecting it fires onLastPageAction instead of moving the indicator.
        pageResIds.add(0);

        // A limit equal to the page count (4) keeps every page alive instead of destroying it and
        // re-creating it while swiping.
        viewPager.setOffscreenPageLimit(pageResIds.size());
        viewPager.setAdapter(new GuidePagerAdapter());

        viewPager.addOnPageChangeListener(new PagerChangedListener() {

            @Override
            public void onPageSelected(int position) {
                // With four entries the last position is 3; positions 0 to 2 move the dot. On
                // position 3 the indicator is left as it was, still showing dot 2.
                if (position == pageResIds.size() - 1) {
                    if (onLastPageAction != null) {
                        onLastPageAction.run();
                    }
                } else {
                    indicatorDrawable.currentIndex = position;
                    // Changing the field alone does not repaint; the invalidate makes the view
                    // redraw its background drawable.
                    indicatorView.invalidate();
                }
            }
        });
    }

    public void setOnLastPageListener(Runnable task) {
        onLastPageAction = task;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_fragment_guide;
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the ImagerView returned by instantiateItem, since isViewFromObject matches
            // the page view by identity.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageResIds.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImagerView view = new ImagerView(container.getContext());
            // Each image fills the page.
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            view.setScaleType(ImageView.ScaleType.FIT_XY);

            // The click handler does nothing beyond the analytics tracking calls; taps on a page
            // neither navigate nor change pages.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            int resId = pageResIds.get(position);
            // Only positive ids are loaded, so the 0 entry leaves its page empty.
            if (resId > 0) {
                view.loadResource(resId);
            }

            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key for that page.
            return object == view;
        }
    }

    private class IndicatorDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * setColors copies the first two entries of its argument, so it needs an array of length
         * two or more.
         */
        private final int[] colors = new int[2]; // [current,default]

        private int currentIndex = 0;

        public IndicatorDrawable() {
            paint.setStyle(Paint.Style.FILL);
        }

        public void setColors(int[] colors) {
            this.colors[0] = colors[0];
            this.colors[1] = colors[1];
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The trailing blank page gets no dot, so four pages draw three dots; if currentIndex
            // reached that count, nothing would be drawn.
            int count = pageResIds.size() - 1;
            if (currentIndex >= count) {
                return;
            }

            Rect rect = getBounds();

            int radius = rect.height(); // 圆点边长和间距相等, 因此点的直径就是控件高度

            // count dots plus count minus 1 gaps, each one height wide. For a height of 10 and a
            // width of 100 with 3 dots, total is 50 and offset is 25, so the dot centres fall at
            // 30, 50 and 70.
            int total = count * radius + (count - 1) * radius;
            int offset = (rect.width() - total) / 2;

            for (int i = 0; i < count; i++) {
                paint.setColor(colors[i == currentIndex ? 0 : 1]);
                // drawCircle takes a radius, so the value stored in radius is halved here; the row
                // is centred vertically in the bounds.
                canvas.drawCircle(offset + radius / 2, (rect.top + rect.bottom) / 2, radius / 2, paint);
                offset += radius * 2; // 圆点边长和间距相等
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // do nothing
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            // do nothing
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
