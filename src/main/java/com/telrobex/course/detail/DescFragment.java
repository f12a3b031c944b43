/*
 * A fragment that shows the course's brief description, taken from the activity's shared
 * DetailCondition each time its course data delivers a course.
 */
package com.telrobex.course.detail;

import android.view.View;
import android.widget.TextView;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.Course;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;

public class DescFragment extends BaseFragment {
    protected DetailCondition condition;
    protected TextView descText;
    @Override
    protected int getLayoutId() {
        return CourseResources.LayoutRes2.course_fragment_desc;
    }

    @Override
    protected void onViewReady(View container) {
        super.onViewReady(container);

        // It gets the same activity-level condition that ChaptersFragment uses, so both fragments
        // reflect one loaded course.
        condition = ArchitectureUtil.getActivityViewModel(activity, DetailCondition.class);
        descText = container.findViewById(CourseResources.IdRes.textDescription);
        condition.courseData.observeCharacter(this,courseObserver);
    }
    private Character<Course> courseObserver = new Character<Course>() {
        @Override public void onValueReceived(Course course) {
            Course.Info info = course.info;
            // A course without info leaves the text as it was instead of clearing it.
            if(info != null) {
                descText.setText(info.brief);
            }
        }
    };
}
