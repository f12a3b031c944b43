/*
 * Presents a list row holding an auto-playing, horizontally paged banner carousel. The item wraps
 * ADData and supplies the layout. Its holder finds the Banner view once. On each bind it builds a
 * fresh indicator, sets autoplay, orientation and scroll duration, then attaches its own adapter,
 * backed by the holder's item list.
 */
package com.telrobex.course.courseinfo;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.ADData;
import com.telrobex.course.model.CourseBannerBean;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class CourseBannerItem extends RecyclerItem<ADData> {

    public CourseBannerItem(ADData data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_banner;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new BannerHolder(itemView);
    }

    private class BannerHolder extends RecyclerHolder<CourseBannerItem> {
        Banner banner;
        /**
         * The adapter and its item list belong to the holder, so they last as long as the recycled
         * view rather than a single bind.
         */
        RecyclerAdapter adapter = new RecyclerAdapter();
        List<RecyclerItem> items = new ArrayList<>();

        public BannerHolder(@NonNull View itemView) {
            super(itemView);

            banner = itemView.findViewById(CourseResources.IdRes.banner_course);
        }

        @Override
        public void bind(int position, CourseBannerItem data) {
            super.bind(position, data);

            // Indicator dots use radius 2 when unselected and 3 when selected, with a selected
            // ratio of 3 against 1 for unselected; both colors come from the course color
            // resources.
            IndicatorView indicatorView = new IndicatorView(getContext())
                    .setIndicatorRatio(1f)
                    .setIndicatorRadius(2f)
                    .setIndicatorSelectedRatio(3f)
                    .setIndicatorSelectedRadius(3f)
                    .setIndicatorStyle(4)
                    .setIndicatorColor(getResources().getColor(CourseResources.ColorRes2.course_banner_unselect_indicator))
                    .setIndicatorSelectorColor(getResources().getColor(CourseResources.ColorRes2.course_banner_select_indicator));
            // Pages advance on their own with a scroll duration of 800; the outer page-change
            // callback only logs each selected position at error level.
            banner
                    .setAutoPlay(true)
                    .setIndicator(indicatorView)
                    .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                    .setPagerScrollDuration(800)
                    .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            Log.e("aa", "onPageSelected position " + position);
                        }
                    });

            CourseBannerBean bean = new CourseBannerBean();
            bean.link = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597992272757&di=ec84ae52526d351460e0238f051cfb96&imgtype=0&src=http%3A%2F%2Fa0.att.hudong.com%2F56%2F12%2F01300000164151121576126282411.jpg";
            // setItems runs before setAdapter, so the banner receives an adapter that already
            // holds the current list.
            adapter.setItems(items);
            banner.setAdapter(adapter);
        }
    }
}
