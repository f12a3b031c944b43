/*
 * Inflates fragment_login_user_course and gives the rv_course_info list a vertical
 * LinearLayoutManager and a RecyclerAdapter; no data is loaded or set anywhere in this class.
 */
package com.telrobex.course;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

public class CourseLoginUserCourseFragment extends BaseFragment {

    private RecyclerView recycler;
    private RecyclerAdapter adapter = new RecyclerAdapter();
    private List<RecyclerItem> items = new ArrayList<RecyclerItem>();


    @Override
    protected int getLayoutId() {
        return CourseResources.LayoutRes2.fragment_login_user_course;
    }

    @Override
    protected void onViewReady(View view) {
        // The layout manager and adapter are set on every view creation, and the adapter instance
        // is the one created with the fragment.
        super.onViewReady(view);
        recycler = (RecyclerView) view.findViewById(CourseResources.IdRes.rv_course_info);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }


}
