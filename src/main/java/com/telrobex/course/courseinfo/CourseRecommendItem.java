/*
 * Renders one recommended course in the course info list and opens that course when tapped. The
 * item wraps a CoursesResponse.Item plus an integer type that defaults to 1. The holder caches its
 * views once. Each bind then picks a level badge from courseLevel, loads the rounded cover, and
 * fills the title and brief. It also chooses the row background from the course_user
 * PageController service and installs a click listener that routes to /course with the course id
 * and that type.
 */
package com.telrobex.course.courseinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.course.CourseResources;
import com.telrobex.course.PageController;
import com.telrobex.course.repository.model.CoursesResponse;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.sankuai.waimai.router.Router;

/**
 * 课程信息 底部 推荐item
 */
public class CourseRecommendItem extends RecyclerItem<CoursesResponse.Item> {

    public CourseRecommendItem(CoursesResponse.Item data) {
        super(data);
    }

    /**
     * Field initializers run in every constructor, so the one-argument form keeps type at 1 and
     * only the two-argument form overrides it; the value is sent as the type extra on click.
     */
    private int type = 1;

    public CourseRecommendItem(CoursesResponse.Item data, int type) {
        super(data);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_recommend;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new CourseRecommendHolder(itemView);
    }

    class CourseRecommendHolder extends RecyclerHolder<CourseRecommendItem> {
        ImagerView cover;
        TextView title;
        TextView brief;
        RelativeLayout itemLayout;
        ImageView signImage;

        public CourseRecommendHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(CourseResources.IdRes.iv_course_recommend);
            title = itemView.findViewById(CourseResources.IdRes.tv_course_recommend_title);
            brief = itemView.findViewById(CourseResources.IdRes.tv_course_recommend_content);
            itemLayout = itemView.findViewById(CourseResources.IdRes.rl_course_item_my_course);
            signImage = itemView.findViewById(CourseResources.IdRes.iv_course_sign);
        }

        @Override
        public void bind(int position, CourseRecommendItem data) {
            super.bind(position, data);
            CoursesResponse.Item course = data.getData();
            // Levels 0, 1 and 2 each get their own badge. Any other value hides the badge with
            // INVISIBLE, which keeps its layout space so the text does not shift: courseLevel 3,
            // for example, leaves an empty gap where the badge would be.
            if (course.courseLevel == 0) {
                signImage.setVisibility(View.VISIBLE);
                signImage.setImageResource(CourseResources.DrawableRes2.course_ic_sign_free);
            } else if (course.courseLevel == 1) {
                signImage.setImageResource(CourseResources.DrawableRes2.course_ic_sign_level_one);
                signImage.setVisibility(View.VISIBLE);
            } else if (course.courseLevel == 2) {
                signImage.setImageResource(CourseResources.DrawableRes2.course_ic_sign_level_two);
                signImage.setVisibility(View.VISIBLE);
            } else {
                signImage.setVisibility(View.INVISIBLE);
            }
            // The corner radius is the corner_medium dimension converted to whole pixels, and the
            // course_place color shows until coverLink has loaded.
            cover.roundCorners(getContext().getResources().getDimensionPixelOffset(CourseResources.DimenRes.corner_medium))
                    .setPlaceholder(CourseResources.ColorRes2.course_place).loadUrl(course.coverLink);
            // The title resource is a format pattern filled with the author's nickname first and
            // the course name second, so its placeholders must stay in that order.
            title.setText(String.format(getContext().getResources().getString(CourseResources.StringRes2.course_my_course_item_title),
                    course.user.nickname, course.name));
            brief.setText(course.brief);

            // The service is looked up by the PageController interface and the key course_user on
            // every bind. When its isLoading() returns true the row gets the vip background;
            // otherwise it gets the plain one.
            PageController pageController = Router.getService(PageController.class, "course_user");
            itemLayout.setBackground(getContext().getResources().getDrawable(pageController.isLoading() ? CourseResources.DrawableRes2.mycourse_item_vip_bg : CourseResources.DrawableRes2.mycourse_item_bg));


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Navigation goes through the router's URI request, where cid carries courseId
                    // and type carries this item's type, read from the outer item when the tap
                    // happens.
                    new DefaultUriRequest(getContext(), "/course")
                            .putExtra("cid", course.courseId)
                            .putExtra("type", type)
                            .start();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
