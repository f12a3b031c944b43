/*
 * Binds a teacher card with an avatar, name, title line and follow controls, and turns taps into
 * callbacks. Tapping the follow or followed button reports the teacher's userId to an optional
 * TeacherFollowListener through onFollow or onUnfollow. Tapping elsewhere on the card opens the
 * /master route for that userId. The item owns the listener, and the inner holder reads it through
 * its enclosing item.
 */
package com.telrobex.course.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.langya.util.StringUtils;
import com.telrobex.course.CourseResources;
import com.telrobex.course.model.TeacherFollowData;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TeacherFollowItem extends RecyclerItem<TeacherFollowData.TeacherInfo> {

    /**
     * Optional; while null, follow and unfollow taps reach only the tracking calls.
     */
    private TeacherFollowListener listener;

    public TeacherFollowItem(TeacherFollowData.TeacherInfo bean) {
        super(bean);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_teacher_follow;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new TeacherFollowHolder(itemView);
    }

    public void setListener(TeacherFollowListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the userId of the card whose button was tapped; what following or unfollowing does
     * is left to the implementer.
     */
    public interface TeacherFollowListener {
        void onFollow(String userId);
        void onUnfollow(String userId);
    }

    /**
     * Non-static so the click handlers can reach the enclosing item's listener field.
     */
    class TeacherFollowHolder extends RecyclerHolder<TeacherFollowItem> {

        ImagerView avatarView;
        TextView nameView;
        TextView descView;
        TextView followButton;
        TextView followedButton;

        public TeacherFollowHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(CourseResources.IdRes.iv_teacher_follow);
            nameView = itemView.findViewById(CourseResources.IdRes.tv_teacher_follow_name);
            descView = itemView.findViewById(CourseResources.IdRes.tv_teacher_follow_desc);
            followButton = itemView.findViewById(CourseResources.IdRes.tv_teacher_follow);
            followedButton = itemView.findViewById(CourseResources.IdRes.tv_teacher_followed);
        }

        @Override
        public void bind(int p, TeacherFollowItem item) {
            super.bind(p, item);
            TeacherFollowData.TeacherInfo bean = item.getData();
            // The avatar is cropped to a circle, and the nickname and title fall back to empty
            // text when null.
            avatarView.asCircle().loadUrl(bean.avatar);
            nameView.setText(StringUtils.nullToEmpty(bean.nickname));
            descView.setText(StringUtils.nullToEmpty(bean.title));

            // Listeners are replaced on every bind so each one captures the current bean's userId.
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The listener is read at click time, not at bind time, so a listener set
                    // after binding still receives the call.
                    if (listener != null)
                        listener.onFollow(bean.userId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            followedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (listener != null)
                        listener.onUnfollow(bean.userId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // A tap on the card body opens /master with userId under the "id" extra. The two
            // buttons have their own listeners, so their taps are handled there and do not reach
            // this one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    new DefaultUriRequest(getContext() ,"/master")
                            .putExtra("id",bean.userId)
                            .start();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
