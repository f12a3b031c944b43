/*
 * Shows a list of free courses under an optional ad banner, inside a pull-to-refresh container.
 * onViewReady binds the views, obtains the CourseCondition view model and subscribes two
 * observers. Pull-to-refresh, onCurrent and loadCourses only ask the view model to load. Results
 * come back through courseObserver, which fills the course list or shows an empty tip, and through
 * adObserver, which builds the banner. onCurrent hides the banner each time, and only a non-empty
 * ad result shows it again. onCurrent and the refresh listener rely on the banner and view model
 * set in onViewReady.
 */
package com.telrobex.course;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telrobex.course.courseinfo.CourseBannerInfoItem;
import com.telrobex.course.courseinfo.CourseRecommendItem;
import com.telrobex.course.model.ADBean;
import com.telrobex.course.model.ADData;
import com.telrobex.course.repository.CourseCondition;
import com.telrobex.course.repository.model.CoursesResponse;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.utils.StatusBarUtils;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyCourseFragment extends BaseFragment {

    /**
     * Creates the fragment and stores the tab flag directly on the new instance.
     */
    public static MyCourseFragment newInstance(boolean tabFlag) {
        MyCourseFragment fragment = new MyCourseFragment();
        fragment.tabFlag = tabFlag;
        return fragment;
    }

    private RecyclerView recyclerView;

    private boolean tabFlag;
    private ContainerLayout containerLayout;
    private Banner banner;
    private LinearLayout courseLayout;
    /**
     * Created with the fragment so onViewReady can attach it to the list before any course data
     * arrives.
     */
    private RecyclerAdapter courseAdapter = new RecyclerAdapter();
    private CourseCondition courseCondition;
    private RecyclerAdapter adBannerAdapter = new RecyclerAdapter();

    /**
     * Called for each ad value that has entries, so each call rebuilds the indicator, reconfigures
     * auto-play and replaces the banner's items. It expects adData.ad to be non-null, because it
     * iterates it without a check.
     */
    private void showAdBanner(ADData adData){
        List list = new ArrayList<>();

        final IndicatorView view = new IndicatorView(getContext())
                .setIndicatorRatio(1f)
                .setIndicatorRadius(2f)
                .setIndicatorSelectedRatio(3f)
                .setIndicatorSelectedRadius(3f)
                .setIndicatorStyle(4)
                .setIndicatorColor(getResources().getColor(CourseResources.ColorRes.course_banner_unselect_indicator))
                .setIndicatorSelectorColor(getResources().getColor(CourseResources.ColorRes.white));

        banner.setAutoPlay(true)
                .setIndicator(view)
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setPagerScrollDuration(800L)
                .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        Log.e("aa", "onPageSelected position " + position);
                    }
                });

        for(ADBean adBean : adData.ad) {
            list.add(new CourseBannerInfoItem(adBean));
        }

        // The items are set before the adapter is handed to the banner, so the banner starts with
        // the full list.
        adBannerAdapter.setItems(list);
        banner.setAdapter(adBannerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return CourseResources.LayoutRes.fragment_my_course;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        banner = view.findViewById(CourseResources.IdRes.banner_course);
        containerLayout = view.findViewById(CourseResources.IdRes.container_course);
        courseLayout = view.findViewById(CourseResources.IdRes.ll_course_my_course);
        recyclerView = (RecyclerView) view.findViewById(CourseResources.IdRes.rv_course_my_course);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(courseAdapter);

        // loadCourses reuses this instance and fetches it itself only if it is called before this
        // line has run.
        courseCondition = ArchitectureUtil.getFragmentViewModel(this, CourseCondition.class);
        // Courses use observeCharacter and the ad uses observe, but both deliver to Character
        // callbacks tied to this fragment.
        courseCondition.courses.observeCharacter(this, courseObserver);
        courseCondition.ad.observe(this, adObserver);

        // Pull-to-refresh reloads only the courses. The ad is requested only through loadCourses.
        containerLayout.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                courseCondition.loadFreeCourses();
            }
        });
    }

    /**
     * Each time the fragment becomes current, the courses are reloaded and the banner is hidden
     * until a fresh non-empty ad result arrives.
     */
    @Override
    public void onCurrent() {
        super.onCurrent();
        StatusBarUtils.setStatusBarTransparent(activity, true);
        courseCondition.loadFreeCourses();
        banner.setVisibility(View.GONE);
    }

    private Character<ADData> adObserver = new Character<ADData>() {
        @Override
        public void onErrorReceived(Throwable cause) {
            super.onErrorReceived(cause);
        }

        @Override
        public void onValueReceived(ADData adData) {
            // A null result or an empty ad list leaves the banner hidden. A non-null result is
            // assumed to carry a non-null list.
            if (adData != null && !adData.ad.isEmpty()) {
                showAdBanner(adData);
                banner.setVisibility(View.VISIBLE);
            }
        }
    };

    private Character<CoursesResponse> courseObserver = new Character<CoursesResponse>() {
        @Override
        public void onErrorReceived(Throwable cause) {
            super.onErrorReceived(cause);
            // On error only the refresh spinner stops, and the list keeps its previous items.
            containerLayout.finishRefresh();
        }

        @Override
        public void onValueReceived(CoursesResponse response) {
            List list = new ArrayList<>();
            // Both steps run before the empty check, so either path stops the spinner and clears
            // any empty tip left by an earlier load.
            containerLayout.finishRefresh();
            containerLayout.removeStateView();
            // A null response, a null list and an empty list are treated alike: the adapter is
            // cleared and the empty tip is shown.
            if(response == null || response.list == null || response.list.isEmpty()) {
                courseAdapter.setItems(null);
                containerLayout.showEmptyTip(getString(CourseResources.StringRes.course_empty));
                return;
            }

            for(CoursesResponse.Item item : response.list) {
                list.add(new CourseRecommendItem(item));
            }

            courseAdapter.setItems(list);
        }
    };

    /**
     * Returns without loading when the fragment is not attached. Otherwise it requests the ad
     * unless isFromWxContact is true, and it always reloads the free courses.
     */
    public void loadCourses(boolean isFromWxContact) {
        if (!isAdded()) {
            return;
        }
        if (courseCondition == null) {
            courseCondition = ArchitectureUtil.getFragmentViewModel(this, CourseCondition.class);
        }
        if (!isFromWxContact) {
            //通过广告ID获取获取广告单位信息。
            courseCondition.loadAd(10002);
        }
        courseCondition.loadFreeCourses();
    }
}
