/*
 * Shows a teacher nickname in the viewpoint teacher color, using the same layout as
 * LiveTeacherItem, and can make the row open a room. The one-argument constructor leaves vipInfo
 * null, which gives a display-only row. When a CourseVipBean is given, bind sets a click handler
 * that branches on vipType.
 */
package com.telrobex.course.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.CourseUserBean;
import com.telrobex.course.model.CourseVipBean;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * 直播老师昵称
 */
public class VipTeacherItem extends RecyclerItem<CourseUserBean> {

    /**
     * Package-private and read by the holder during bind; when it is null, no click handler is
     * installed.
     */
    CourseVipBean vipInfo;

    public VipTeacherItem(CourseUserBean item) {
        this(item, null);
    }

    public VipTeacherItem(CourseUserBean item, CourseVipBean vipInfo) {
        super(item);
        this.vipInfo = vipInfo;
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_live_teacher;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new VipTeacherHolder(view);
    }

    class VipTeacherHolder extends RecyclerHolder<VipTeacherItem> {
        TextView nicknameText;

        public VipTeacherHolder(@NonNull View itemView) {
            super(itemView);
            nicknameText = itemView.findViewById(CourseResources.IdRes.tv_course_live_nickname);
        }

        @Override
        public void bind(int position, VipTeacherItem item) {
            super.bind(position, item);
            CourseUserBean bean = item.getData();
            nicknameText.setText(com.telrobex.langya.util.StringUtils.nullToEmpty(bean.nickname));
            nicknameText.setTextColor(getContext().getResources().getColor(CourseResources.ColorRes2.course_view_point_teacher_color));
            CourseVipBean vip = item.vipInfo;
            // Without room data (the viewpoint row) no listener is set, so a tap goes to the row.
            if(vip == null){
                return;
            }
            itemView.setOnClickListener(v -> {
                // vipType 2 goes to the /strategy route with roomId passed as id; any other value
                // opens roomLink through Router.openUrl.
                if(vip.vipType == 2){
                    DefaultUriRequest router = new DefaultUriRequest(getContext(), "/strategy");
                    router.putExtra("id", vip.roomId);
                    router.start();
                }else {
                    Router.openUrl(getContext(), vip.roomLink);
                }
            });
        }
    }
}
