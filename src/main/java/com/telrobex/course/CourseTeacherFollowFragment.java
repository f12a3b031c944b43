/*
 * Lists teachers with follow and unfollow controls. onViewReady sets up the RecyclerView and
 * observes CourseCondition.teachers with callback. onCurrent calls refreshData, which asks
 * condition.loadTeachers() for data, and callback turns each TeacherInfo into a TeacherFollowItem.
 * Each row binds the avatar, name and description, and switches between a follow button and a
 * followed label based on isFollow. When user.isAttached() is false, tapping either control goes
 * to /login instead; otherwise the taps call condition.follow or condition.unfollow, and tapping
 * the row opens /master.
 */
package com.telrobex.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.util.StringUtils;
import com.telrobex.course.model.TeacherFollowData;
import com.telrobex.course.repository.CourseCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.waimai.router.Router;

public class CourseTeacherFollowFragment extends BaseFragment {

    private RecyclerView recycler;
    private RecyclerAdapter adapter = new RecyclerAdapter();
    private CourseCondition condition;
    private PageController user;
    /**
     * Set only through newInstance; a fragment built any other way keeps 0.
     */
    private int type = 0;

    /**
     * type is written straight to the field rather than into a Bundle, so the value lives only on
     * this instance.
     */
    public static CourseTeacherFollowFragment newInstance(int type){
        CourseTeacherFollowFragment fragment = new CourseTeacherFollowFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return CourseResources.LayoutRes2.fragment_course_teacher_follow;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        condition = ArchitectureUtil.getFragmentViewModel(this, CourseCondition.class);

        // user is looked up under "course_user" and is read by the row click handlers to decide
        // whether a tap goes to /login.
        user = Router.getService(PageController.class, "course_user");
        recycler = (RecyclerView) view.findViewById(CourseResources.IdRes.rv_course_teacher);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        // Only the observer is registered here; the first load is requested from onCurrent.
        condition.teachers.observe(this, callback);

    }

    @Override
    public void onCurrent() {
        refreshData();
    }

    public void refreshData(){
        condition.loadTeachers();
    }

    private Character<TeacherFollowData> callback = new Character<TeacherFollowData>() {
        @Override
        public void onValueReceived(TeacherFollowData teacherFollowData) {
            // A null response, a null list or an empty list returns early without touching the
            // adapter, so any rows already shown stay on screen.
            if (null == teacherFollowData || null == teacherFollowData.list || teacherFollowData.list.isEmpty() ) {
                return;
            }
            // A new list is built for each response, so the adapter receives exactly the teachers
            // in this result.
            List<RecyclerItem> items = new ArrayList<>();
            for (TeacherFollowData.TeacherInfo info: teacherFollowData.list) {
                items.add(new TeacherFollowItem(info));
            }
            adapter.setItems(items);
        }
    };

    /**
     * An inner, non-static class, so its holder can reach the fragment's condition, user and
     * getContext().
     */
    class TeacherFollowItem extends RecyclerItem<TeacherFollowData.TeacherInfo>{

        public TeacherFollowItem(TeacherFollowData.TeacherInfo value) {
            super(value);
        }

        @Override
        public int getLayoutId() {
            return CourseResources.LayoutRes2.item_course_teacher_follow;
        }

        @Override
        protected RecyclerHolder createHolder(View itemView) {
            return new TeacherFollowHolder(itemView);
        }

        class TeacherFollowHolder extends RecyclerHolder<TeacherFollowItem> {

            ImagerView avatarView;
            TextView nameView,descView, followButton, followedView;


            public TeacherFollowHolder(@NonNull View itemView) {
                super(itemView);
                avatarView = (ImagerView) itemView.findViewById(CourseResources.IdRes.iv_teacher_follow);
                nameView = (TextView) itemView.findViewById(CourseResources.IdRes.tv_teacher_follow_name);
                descView = (TextView) itemView.findViewById(CourseResources.IdRes.tv_teacher_follow_desc);
                followButton =  (TextView) itemView.findViewById(CourseResources.IdRes.tv_teacher_follow);
                followedView =  (TextView) itemView.findViewById(CourseResources.IdRes.tv_teacher_followed);
            }

            @Override
            public void bind(int position, TeacherFollowItem item) {
                super.bind(position, item);
                TeacherFollowData.TeacherInfo info = item.getData();

                // The circle shape and placeholder are set in the chain before loadUrl starts
                // loading info.avatar.
                avatarView.asCircle()
                        .setPlaceholder(CourseResources.DrawableRes2.ic_course_avatar_defult)
                        .loadUrl(info.avatar);
                // nullToEmpty keeps a missing nickname or description from reaching setText as
                // null.
                nameView.setText(StringUtils.nullToEmpty(info.nickname));
                descView.setText(StringUtils.nullToEmpty(info.certificateDesc));
                // isFollow 0 shows only the follow button, and 1 shows only the followed label.
                // Any other value hides both, the button with GONE and the label with INVISIBLE,
                // so the label's space is kept.
                followButton.setVisibility(info.isFollow == 0 ? View.VISIBLE : View.GONE);
                followedView.setVisibility(info.isFollow == 1 ? View.VISIBLE : View.INVISIBLE);

                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        // Without an attached user, the tap opens /login, and the tracking and
                        // exit calls still run before returning so each enter stays paired with an
                        // exit.
                        if (!user.isAttached()) {
                            new com.sankuai.waimai.router.common.DefaultUriRequest(getContext(), "/login").start();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        // observeCharacterForever takes no lifecycle owner. When a value arrives,
                        // this row switches straight to the followed state without reloading the
                        // list.
                        condition.follow(info.userId).observeCharacterForever(new Character<Object>() {
                            @Override
                            public void onValueReceived(Object o) {
                                followedView.setVisibility(View.VISIBLE);
                                followButton.setVisibility(View.GONE);
                            }
                        });
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                followedView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        if (!user.isAttached()) {
                            new com.sankuai.waimai.router.common.DefaultUriRequest(getContext(), "/login").start();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        // Mirrors follow: a successful unfollow hides the label with INVISIBLE and
                        // shows the follow button again.
                        condition.unfollow(info.userId).observeCharacterForever(new Character<Object>() {
                            @Override
                            public void onValueReceived(Object o) {
                                followedView.setVisibility(View.INVISIBLE);
                                followButton.setVisibility(View.VISIBLE);
                            }
                        });
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                // Row taps need no attached user; they open /master with the teacher's userId
                // under the "id" extra.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        new com.sankuai.waimai.router.common.DefaultUriRequest(getContext(), "/master")
                                .putExtra("id", info.userId)
                                .start();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    }
}
