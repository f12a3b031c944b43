/*
 * Course home screen that swaps between a tab pager of course sections, a "my courses" container
 * and a teacher-follow panel chosen through CourseSelectorView. The content area shown depends on
 * isLoading() of the PageController looked up from the router under "course_user". True shows the
 * tabs, which are loaded once through CourseCondition; false shows MyCourseFragment. onCurrent
 * re-runs that choice unless the teacher panel is up. The standalone flag set by newInstance
 * controls the back icon and the header margin.
 */
package com.telrobex.course;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.telrobex.course.common.widget.CourseSelectorView;
import com.telrobex.course.model.CourseTabData;
import com.telrobex.course.repository.CourseCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.viewpager.CacheFragmentAdapter;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import com.sankuai.waimai.router.Router;

public class CourseFragment extends BaseFragment {


    private FrameLayout teacherContainer;
    private FrameLayout myCourseContainer;

    private RelativeLayout headLayout;
    private ImageView backIcon;

    /**
     * Read in onViewReady, so it must be set through newInstance before the view is created. True
     * hides the back icon and adds the header's top margin.
     */
    private boolean standalone = true;

    private ExtensionsTabLayout tabLayout;
    private ViewPager viewPager;
    private CacheFragmentAdapter tabAdapter;

    /**
     * The tab provider returns this single instance each time a live tab is created; pointFragment
     * below is reused the same way for point tabs.
     */
    private CourseLiveFragment liveFragment = new CourseLiveFragment();

    private CourseViewpointExpressFragment pointFragment = new CourseViewpointExpressFragment();

    /**
     * Created lazily by showMyCourses for the fl_my_course container and reused on later calls.
     */
    private MyCourseFragment myCourseFragment;

    private CourseCondition courseCondition;

    private MyCourseFragment myCourses = MyCourseFragment.newInstance(true);

    private CourseTeacherFollowFragment teacherFollowFragment = new CourseTeacherFollowFragment();

    /**
     * Fetched in onViewReady. Every content switch calls its isLoading() and assumes it is already
     * set.
     */
    private PageController userService;
    //是否显示老师列表
    private boolean selectorShown;

    private CourseSelectorView selectorView;
    /**
     * onTeacherSelected hides whichever area refreshContent would show, using the same isLoading()
     * test. onCourseSelected hands control back to refreshContent before clearing the flag.
     */
    private CourseSelectorView.CourseSelectListener selectorListener = new CourseSelectorView.CourseSelectListener() {
        @Override
        public void onTeacherSelected() {
            selectorShown = true;

            teacherFollowFragment.refreshData();
            teacherContainer.setVisibility(View.VISIBLE);

            if (userService.isLoading()) {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
            } else {
                myCourseContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCourseSelected() {
            teacherContainer.setVisibility(View.GONE);

            refreshContent();

            selectorShown = false;
        }
    };

    public static CourseFragment newInstance(boolean standalone) {
        CourseFragment fragment = new CourseFragment();
        fragment.standalone = standalone;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        courseCondition = ArchitectureUtil.getFragmentViewModel(this, CourseCondition.class);

        headLayout = view.findViewById(R.id.rl_mycourse_head);

        tabLayout = view.findViewById(R.id.tab_course);

        selectorView = view.findViewById(R.id.view_course_select);
        selectorView.setCourseSelectListener(selectorListener);

        viewPager = view.findViewById(R.id.vp_course);

        teacherContainer = view.findViewById(R.id.fl_course_teacher);

        backIcon = view.findViewById(R.id.iv_back);
        backIcon.setVisibility(standalone ? View.GONE : View.VISIBLE);

        myCourseContainer = view.findViewById(R.id.fl_my_course);

        courseCondition.tabs.observeCharacter(this, tabDataObserver);

        // Must be resolved before any refreshContent call, because onCurrent and the selector
        // callbacks use it without a null check.
        userService = Router.getService(PageController.class, "course_user");

        setupHeadMargin();

        tabAdapter = new CacheFragmentAdapter<>(getChildFragmentManager());

        tabAdapter.setProvider(tabAdapterCallback);
        tabAdapter.setRetainFragments(false);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Closes the host activity rather than popping this fragment.
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // replace clears whatever the container already holds, so repeated view setup leaves one
        // teacher fragment there.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_course_teacher, teacherFollowFragment, "teacherFollow").commit();
    }

    @Override
    public void onCurrent() {
        super.onCurrent();

        // While the teacher list is shown, onCurrent leaves it on screen instead of switching the
        // content.
        if (selectorShown) {
            return;
        }

        refreshContent();
    }

    /**
     * isLoading() true shows the course tabs and false shows my courses. The two branches cover
     * every case, so one area is always chosen.
     */
    void refreshContent() {
        if (userService.isLoading()) {
            showCourseTabs();
        } else if (!userService.isLoading()) {
            showMyCourses();
        }
    }

    /**
     * Hides the tabs and shows the my-course area. A fragment that is already held is only told to
     * reload with loadCourses(false).
     */
    protected void showMyCourses() {
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        myCourseContainer.setVisibility(View.VISIBLE);

        if (myCourseFragment != null) {
            myCourseFragment.loadCourses(false);
            return;
        }

        final FragmentManager fm = getChildFragmentManager();
        // A fragment restored under the tag "myCourse" is reused. Otherwise a new one is added
        // with commitNow, which runs synchronously, so the fragment is attached before loadCourses
        // is called on it.
        myCourseFragment = (MyCourseFragment) fm.findFragmentByTag("myCourse");
        if (myCourseFragment == null) {
            myCourseFragment = MyCourseFragment.newInstance(false);
            fm.beginTransaction().replace(R.id.fl_my_course, myCourseFragment, "myCourse").commitNow();
            myCourseFragment.loadCourses(false);
        }
    }

    private void showCourseTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        myCourseContainer.setVisibility(View.GONE);

        // Tabs are requested only while the plot holds no value, so later visits reuse the loaded
        // tabs.
        if (courseCondition.tabs.getValue() == null) {
            courseCondition.loadTabs();
        }
    }

    private void setupHeadMargin() {
        if (standalone) {
            // Replaces the header's layout params with full width, wrap-content height and a top
            // margin from course_my_course_head_m, cast down to whole pixels (e.g. 12.6 becomes
            // 12).
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, (int) getContext().getResources().getDimension(R.dimen.course_my_course_head_m), 0, 0);
            headLayout.setLayoutParams(layoutParams);
        }
    }

    private void showTabs(final List<CourseTabData.CourseTabBean> tabs) {
        // A null or empty list leaves the current views untouched.
        if (tabs == null || tabs.isEmpty()) {
            return;
        }

        //不显示“我的课程”
        myCourseContainer.setVisibility(View.GONE);

        tabAdapter.updateItems(tabs);

        // Re-attaching the adapter and re-linking the TabLayout rebuilds the tab strip from the
        // new items.
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private Character<CourseTabData> tabDataObserver = new Character<CourseTabData>() {
        @Override
        public void onValueReceived(CourseTabData tabs) {
            if (tabs == null) {
                return;
            }

            showTabs(tabs.tabs);
        }
    };

    /**
     * Keys fragments by type. "live" and "point" get the shared instances above, and any other
     * type gets a new MyCourseFragment. Titles come from tabName.
     */
    private CacheFragmentAdapter.FragmentProvider<BaseFragment, CourseTabData.CourseTabBean> tabAdapterCallback = new CacheFragmentAdapter.FragmentProvider<BaseFragment, CourseTabData.CourseTabBean>() {
        @Override
        public BaseFragment create(CourseTabData.CourseTabBean data) {
            String type = getFragmentKey(data);
            if (TextUtils.equals(type, "live")) {
                return liveFragment;
            }

            if (TextUtils.equals(type, "point")) {

                return pointFragment;
            }

            return new MyCourseFragment();
        }

        @Override
        public String getFragmentKey(CourseTabData.CourseTabBean data) {
            return data.type;
        }

        @Override
        public String getFragmentTitle(CourseTabData.CourseTabBean data) {
            return data.tabName;
        }
    };

}
