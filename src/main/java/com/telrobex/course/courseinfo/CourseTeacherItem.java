/*
 * Shows the teacher part of the course introduction as a horizontally scrolling nested list of
 * avatars. The outer item wraps a CoursesResponse. Its holder sets up a RecyclerView, adapter and
 * item list once in the constructor, and each bind refills the list with six TeacherInfoItem
 * entries. Each inner holder draws a circular avatar from a fixed drawable, so no field of the
 * wrapped data is read.
 */
package com.telrobex.course.courseinfo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.CourseResources;
import com.telrobex.course.repository.model.CoursesResponse;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程介绍，item之一， 老师list
 */
public class CourseTeacherItem extends RecyclerItem<CoursesResponse> {

    public CourseTeacherItem(CoursesResponse data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_teacher;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new TeacherListHolder(itemView);
    }

    private class TeacherListHolder extends RecyclerHolder<CourseTeacherItem> {
        RecyclerView recyclerView;
        RecyclerAdapter adapter = new RecyclerAdapter();
        List<RecyclerItem> items = new ArrayList<>();

        public TeacherListHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(CourseResources.IdRes.rv_course_teacher);
            // A horizontal LinearLayoutManager lets the avatars scroll sideways inside the parent
            // list; the adapter is attached once here, and only its items change per bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void bind(int position, CourseTeacherItem data) {
            super.bind(position, data);
            // Clearing first keeps rebinding from piling up entries. Every bind yields exactly six
            // avatars, each wrapping a new empty CoursesResponse rather than anything from the
            // bound item.
            items.clear();
            for (int i = 0; i < 6; i++) {
                CoursesResponse coursesResponse = new CoursesResponse();
                items.add(new TeacherInfoItem(coursesResponse));
            }
            adapter.setItems(items);
        }
    }

    /**
     * As a non-static inner class, each TeacherInfoItem holds a reference to the enclosing
     * CourseTeacherItem.
     */
    class TeacherInfoItem extends RecyclerItem<CoursesResponse> {

        public TeacherInfoItem(CoursesResponse data) {
            super(data);
        }

        @Override
        public int getLayoutId() {
            return CourseResources.LayoutRes2.item_course_teacher_info;
        }

        @Override
        protected RecyclerHolder createHolder(View itemView) {
            return new TeacherInfoHolder(itemView);
        }

        class TeacherInfoHolder extends RecyclerHolder<TeacherInfoItem> {
            ImagerView avatar;

            public TeacherInfoHolder(@NonNull View itemView) {
                super(itemView);
                avatar = itemView.findViewById(CourseResources.IdRes.iv_teacher_avatar);
            }

            @Override
            public void bind(int position, TeacherInfoItem data) {
                super.bind(position, data);
                // asCircle crops the view to a circle, and loadResource shows the ic_teacher_auth
                // drawable for every entry alike.
                avatar.asCircle().loadResource(CourseResources.DrawableRes2.ic_teacher_auth);
            }
        }
    }
}
