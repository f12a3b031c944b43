/*
 * Shows one course with a player on top and a tab pager below. onCreate binds the views, attaches
 * a single WatchFragment, sets up the tab adapter and observes two DetailCondition streams, then
 * handleIntent starts a load from the intent extras. Course results fill the teacher header and
 * rebuild the tabs. Vod results become a WatchMediaSource handed to the player. onNewIntent
 * repeats the load for a new intent, and the remaining overrides only wrap super calls in
 * monitoring hooks.
 */
package com.telrobex.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrobex.course.detail.ChaptersFragment;
import com.telrobex.course.detail.DescFragment;
import com.telrobex.course.detail.DetailCondition;
import com.telrobex.course.model.Course;
import com.telrobex.library.widget.ExpandableTextView;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.viewpager.CacheFragmentAdapter;
import com.telrobex.watch.WatchFragment;
import com.telrobex.watch.model.Vod;
import com.telrobex.watch.model.WatchMediaSource;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
@com.sankuai.waimai.router.annotation.RouterUri(path = "/course")
public class CourseActivity extends BaseActivity {

    protected ImageButton backButton;

    protected AppBarLayout appBar;

    protected ImageView descIcon;
    protected ExpandableTextView descText;

    protected ImagerView avatarImage;
    protected TextView titleText;
    protected TextView teacherText;
    protected ImageView authIcon;

    protected TabLayout tabLayout;
    protected ViewPager pager;

    protected WatchFragment watchFragment;

    protected DetailCondition detailCondition;

    /**
     * Holds the last course received. The tab provider reads it when building a chapters fragment,
     * so tabs must be built after it is set.
     */
    protected Course course;
    /**
     * Holds the last media source built from a Vod, alongside the one posted to the player.
     */
    protected WatchMediaSource mediaSource;
    protected CacheFragmentAdapter<BaseFragment, Course.Tab> tabAdapter;

    /**
     * Reads cid, vid and free from the intent and loads the course. The vid is kept only when free
     * equals "true", ignoring case. For example, free="TRUE" with vid="v9" loads (cid, "v9"). A
     * missing free turns vid into "", because "true".equalsIgnoreCase(null) is false.
     */
    protected void handleIntent(Intent intent) {
        String courseId = intent.getStringExtra("cid");
        String vid = intent.getStringExtra("vid");

        String freeParam = intent.getStringExtra("free");

        intent.getIntExtra("type", 1);

        vid = "true".equalsIgnoreCase(freeParam) ? vid : "";

        detailCondition.loadCourse(courseId, vid);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // This window flag keeps the display on while the activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must be obtained before handleIntent runs at the end of onCreate, because it calls
        // loadCourse on this object.
        detailCondition = ArchitectureUtil.getActivityViewModel(this, DetailCondition.class);

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.course_activity_watch);

        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        appBar = findViewById(R.id.viewAppbar);

        descIcon = findViewById(R.id.imgDesc);
        avatarImage = findViewById(R.id.imgAvatar);

        descText = findViewById(R.id.textDesc);
        // Mirrors the description's expanded state onto descIcon's selected state.
        descText.setSelectedListener(new ExpandableTextView.SelectedListener() {
            @Override
            public void onSelectedChanged(boolean v) {
                descIcon.setSelected(v);
            }
        });

        titleText = findViewById(R.id.textTitle);
        teacherText = findViewById(R.id.textTeacher);
        authIcon = findViewById(R.id.imgAuth);

        tabLayout = findViewById(R.id.tabExtra);
        pager = findViewById(R.id.pagerExtra);

        final FragmentManager fm = getSupportFragmentManager();

        // After recreation, the fragment manager restores the player under the tag "watch".
        // Looking it up first avoids adding a second WatchFragment into viewPlay.
        watchFragment = (WatchFragment) fm.findFragmentByTag("watch");
        if (watchFragment == null) {
            watchFragment = new WatchFragment();
            fm.beginTransaction().add(R.id.viewPlay, watchFragment, "watch").commit();
        }

        // The provider below decides which fragment each Course.Tab gets and supplies its key and
        // title.
        tabAdapter = new CacheFragmentAdapter<>(fm);
        tabAdapter.setProvider(tabAdapterCallback);

        // Both observers take this activity as owner; course errors go to a listener built by
        // ApiManager.
        detailCondition.vodData.observe(this, vodObserver);
        detailCondition.courseData.observeCharacter(this, courseObserver);
        detailCondition.courseData.observeErrors(this, ApiManager.createErrorListener(this));

        // Runs last because the observers write into the views bound above.
        handleIntent(getIntent());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        WatchFragment p = watchFragment;

        if (p != null) {
            p.getPlayer();

        }

        super.onDestroy();
    }

    /**
     * Reloads from the new intent directly, since getIntent() keeps returning the intent that
     * started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Stores the course first so the tab provider can use it. It fills the header only when info
     * and info.user are both present, and rebuilds the tabs either way.
     */
    private Character<Course> courseObserver = new Character<Course>() {
        @Override
        public void onValueReceived(final Course data) {
            course = data;
            if (course.info != null && course.info.user != null) {
                titleText.setText(course.info.name);

                final Course.Teacher teacher = data.info.user;
                // A null or empty certificate number becomes "", so the line ends after the colon:
                // nickname "nick" gives "nick·<courseCer text>: ".
                String cNo = TextUtils.isEmpty(teacher.certificateNo) ? "" : teacher.certificateNo;

                String title = String.format("%s·%s: %s", teacher.nickname, getString(R.string.courseCer), cNo);
                teacherText.setText(title);
                avatarImage.asCircle().loadUrl(teacher.avatar);

                // The auth icon uses GONE rather than INVISIBLE when isAuth is false, so it takes
                // no space.
                authIcon.setVisibility(teacher.isAuth() ? View.VISIBLE : View.GONE);

                avatarImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Opens the /master route with the teacher's numeric userId passed as the
                        // string extra "id".
                        DefaultUriRequest request = new DefaultUriRequest(CourseActivity.this, "/master");

                        request.putExtra("id", String.valueOf(teacher.userId)).start();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            // Re-attaches the adapter and re-links the TabLayout after every course result, so the
            // tab strip is rebuilt from the adapter's current items.
            tabAdapter.updateItems(data.tab);

            pager.setAdapter(tabAdapter);
            tabLayout.setupWithViewPager(pager);
        }
    };

    /**
     * Converts each Vod into a new WatchMediaSource of type 2, renaming shareDesc to shareContent
     * and msg to lockMsg, and records it in mediaSource.
     */
    private Character<Vod> vodObserver = new Character<Vod>() {
        @Override
        public void onValueReceived(final Vod data) {
            WatchMediaSource media = new WatchMediaSource();
            media.type = 2;
            media.uri = data.uri;
            media.title = data.title;
            media.desc = data.desc;
            media.share = data.share;
            media.cover = data.cover;

            media.shareContent = data.shareDesc;
            media.shareTitle = data.shareTitle;

            media.setLock(data.isLock);
            media.lockMsg = data.msg;

            mediaSource = media;

            // The description is updated before the null check, so it changes even when no player
            // fragment exists.
            descText.setExpandableText(media.desc);
            if (watchFragment == null) {
                return;
            }
            watchFragment.postMediaSource(media);
        }
    };

    /**
     * Maps tabs to fragments by tabType. "brief" gets a new DescFragment, and every other type
     * gets a ChaptersFragment built from the current course field. Titles come from tabName.
     */
    private CacheFragmentAdapter.FragmentProvider<BaseFragment, Course.Tab> tabAdapterCallback = new CacheFragmentAdapter.FragmentProvider<BaseFragment, Course.Tab>() {
        @Override
        public BaseFragment create(Course.Tab data) {
            String type = getFragmentKey(data);
            if (TextUtils.equals(type, "brief")) {
                return new DescFragment();
            }

            return ChaptersFragment.newInstance(course);
        }

        @Override
        public String getFragmentKey(Course.Tab data) {
            return data.tabType;
        }

        @Override
        public String getFragmentTitle(Course.Tab data) {
            return data.tabName;
        }
    };

    /**
     * This override and the lifecycle overrides below only bracket the super call with monitoring
     * hooks and add no behaviour of their own.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionevent) {
        NBSGestureInstrument.dispatchTouchEvent(motionevent);
        return super.dispatchTouchEvent(motionevent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);

        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);

        super.onStop();
    }

}
