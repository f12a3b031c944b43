/*
 * Implements a two-tab switcher whose only constructor takes an AttributeSet, the form layout
 * inflation calls. initView inflates the layout and wires both tabs to this view as click
 * listener. A tap on either tab swaps the container background, restyles both tabs, then tells the
 * optional CourseSelectListener which tab was chosen. No tab is styled until the first tap.
 */
package com.telrobex.course.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrobex.course.CourseResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class CourseSelectorView extends LinearLayout implements View.OnClickListener {

    /**
     * Container whose background drawable is swapped to show which tab is active.
     */
    private LinearLayout selectorLayout;

    private TextView courseTab,teacherTab;

    /**
     * Stays null until setCourseSelectListener is called; taps still restyle the tabs without it.
     */
    private CourseSelectListener listener;

    public CourseSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    void initView(){
        // Passing this as root attaches the inflated children to this LinearLayout, so the
        // findViewById lookups below must run after it or they return null.
        inflate(getContext(), CourseResources.LayoutRes2.layout_course_selector,this);
        selectorLayout = findViewById(CourseResources.IdRes.ll_course_select);
        courseTab = findViewById(CourseResources.IdRes.tv_course_select);
        courseTab.setOnClickListener(this);
        teacherTab = findViewById(CourseResources.IdRes.tv_course_teacher);
        teacherTab.setOnClickListener(this);
    }

    void switchTabStyle(TextView selected,TextView nonSelected){
        // Both tabs get an explicit colour and typeface on every call, so the result depends only
        // on which tab was tapped last, never on earlier taps.
        selected.setTextColor(getResources().getColor(CourseResources.ColorRes2.white));
        nonSelected.setTextColor(getResources().getColor(CourseResources.ColorRes2.course_unselect));
        selected.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nonSelected.setTypeface(Typeface.DEFAULT);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Tabs are matched by identity. Any other view only passes through the tracking calls.
        if(v==courseTab){
            selectorLayout.setBackground(getResources().getDrawable(CourseResources.DrawableRes2.course_selected));
            switchTabStyle(courseTab,teacherTab);
            if(listener!=null){
                listener.onCourseSelected();
            }
        }else if(v==teacherTab){
            selectorLayout.setBackground(getResources().getDrawable(CourseResources.DrawableRes2.teacher_selected));
            switchTabStyle(teacherTab,courseTab);
            if(listener!=null){
                listener.onTeacherSelected();
            }
        }
        // Runs for both tabs and after the listener callback, so the enter and exit calls bracket
        // the whole handler.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setCourseSelectListener(CourseSelectListener listener1){
        listener = listener1;
    }

    public interface CourseSelectListener{
        void onCourseSelected();
        void onTeacherSelected();
    }
}
