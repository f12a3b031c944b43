/*
 * Drives the course screens through Robolectric against the local server. Tests register JSON
 * bodies by path and open a route or the main activity, then wait on conditions over the views.
 * They then check rows, tabs, recorded requests, dialogs or started intents. count and requested
 * match recorded requests by prefix, so a check can name the method, path, query and, for posts,
 * the body after the request line. Some tests sign in first through LoginActivityTest.logIn, and
 * the last two run CornerTransform on bitmaps in native graphics mode and read single pixels.
 */
package com.telrobex.course;

import static com.telrobex.chat.LocalRoomBackend.open;
import static com.telrobex.chat.LocalRoomBackend.until;
import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.langya.ShellBackend.pull;
import static com.telrobex.langya.ShellBackend.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.dalrerio.xggj.R;
import com.google.android.material.tabs.TabLayout;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.telrobex.chat.LocalRoomBackend;
import com.telrobex.course.common.utils.CornerTransform;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.langya.user.login.LoginActivityTest;
import com.telrobex.media.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The course screens from their starts on data from a local backend, on a common
 * phone screen, in a sandbox of its own (the app-wide repositories keep the host they were built with).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrobex.course", qualifiers = "w360dp-h640dp-xhdpi")
public class CoursesTest {

    /**
     * Two courses shared by the free, core and home-module tests; each row title joins the teacher
     * nickname and the course name with " · ", as the asserts show.
     */
    private static final String COURSES = "{\"code\":200,\"data\":{\"list\":["
            + "{\"courseId\":\"c1\",\"name\":\"Reading candles\",\"brief\":\"Basics\",\"user\":{\"nickname\":\"Teacher Wang\"}},"
            + "{\"courseId\":\"c2\",\"name\":\"Volume and price\",\"brief\":\"Next steps\",\"user\":{\"nickname\":\"Teacher Zhao\"}}]}}";

    /**
     * Replaced in setUp before each test and stopped in tearDown after it.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalRoomBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalRoomBackend.stop(server);
    }

    /**
     * Text of the TextView with this id under the given view, which can be a row, a list or a
     * window's decor.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Recorded requests begin with the method and path, so a prefix such as "GET /path?query"
     * matches whatever follows it.
     */
    private boolean requested(String line) {
        return server.requests.stream().anyMatch(request -> request.startsWith(line));
    }

    @Test
    public void freeCoursesShowTheAdBannerAboveTheListAndAFailedPullCanBeRepeated() throws Exception {
        server.bodies.put("/langya-plat/api/v2/course/course-list-free", COURSES);
        // Two ads whose image urls point at the same local server; the banner is only checked to
        // be visible and laid out.
        server.bodies.put("/v1/ad/lists", "{\"code\":200,\"data\":{\"ad\":[{\"id\":1,\"img\":{\"origin\":{\"url\":\"" + server.url("/a.png") + "\"}}},"
                + "{\"id\":2,\"img\":{\"origin\":{\"url\":\"" + server.url("/b.png") + "\"}}}]}}");
        Activity courses = open("/course/mine");
        RecyclerView list = courses.findViewById(R.id.rv_course_my_course);
        View banner = courses.findViewById(R.id.banner_course);
        // Ready once both rows are bound and the banner is visible with a height; the ad request's
        // adId is checked next.
        until(() -> list.getChildCount() == 2 && banner.getVisibility() == View.VISIBLE && banner.getHeight() > 0);

        assertTrue(requested("GET /v1/ad/lists?adId=10002"));
        assertTrue(list.getHeight() > 0);
        assertEquals("Teacher Wang · Reading candles", text(list.getChildAt(0), R.id.tv_course_recommend_title));

        // A pull-down answered with code 500 closes its header, and the list is pulled again
        // (the live and viewpoint lists end their pulls the same way, through their Characters).
        server.bodies.put("/langya-plat/api/v2/course/course-list-free", "{\"code\":500,\"msg\":\"server error\"}");
        // The content under the pull header moves down while pulling; translationY back at 0 means
        // the header has closed.
        View content = courses.findViewById(R.id.ll_course_my_course);
        // Baseline taken before any pull; each pull below must add exactly one request to it.
        long asked = count("GET /langya-plat/api/v2/course/course-list-free");
        pull(list, 0.75f);
        // Both conditions are needed: a new request past the baseline, and the header back at 0
        // after the failed answer.
        until(() -> count("GET /langya-plat/api/v2/course/course-list-free") > asked && content.getTranslationY() == 0);
        assertEquals(0, content.getTranslationY(), 0);
        // The good body is restored before the second pull, so the total must be exactly asked +
        // 2; for example 1 before, 2 after the failed pull and 3 now.
        server.bodies.put("/langya-plat/api/v2/course/course-list-free", COURSES);
        pull(list, 0.75f);
        until(() -> count("GET /langya-plat/api/v2/course/course-list-free") > asked + 1);
        assertEquals(asked + 2, count("GET /langya-plat/api/v2/course/course-list-free"));
    }

    /**
     * Number of recorded requests starting with the line, used to compare the same list request
     * before and after a pull.
     */
    private long count(String line) {
        return server.requests.stream().filter(request -> request.startsWith(line)).count();
    }

    @Test
    public void aVipUserSeesTheLiveAndViewpointTabs() throws Exception {
        // Signs in with the flag true before the screen requests its tabs.
        LoginActivityTest.logIn(server, true);
        // Three tabs in this order, so the viewpoint tab sits at index 1 and the tab count is 3.
        server.bodies.put("/v1/user/service-tab", "{\"code\":200,\"data\":{\"tabs\":[{\"tabName\":\"Live\",\"type\":\"live\"},"
                + "{\"tabName\":\"Viewpoints\",\"type\":\"point\"},{\"tabName\":\"My courses\",\"type\":\"course\"}]}}");
        // A first row without teachers (live now), then rows with two teachers each.
        String rows = "[{\"title\":\"Morning picture room\",\"name\":\"Strategy room A\",\"roomId\":97,\"type\":1}"
                + ",{\"title\":\"Evening room\",\"name\":\"Strategy room B\",\"roomId\":98,\"teacherInfo\":[{\"nickname\":\"Teacher Wang\"},{\"nickname\":\"Teacher Zhao\"}]}".repeat(15) + "]";
        // The same rows feed both live lists (articleLive and watchLive) and, on the next line,
        // the viewpoint list: 1 + 15 = 16 rows, enough to scroll the first row out of view.
        server.bodies.put("/v1/vip/index", "{\"code\":200,\"data\":{\"articleLive\":" + rows + ",\"watchLive\":" + rows + "}}");
        server.bodies.put("/v1/vip/strategyroom/list", "{\"code\":200,\"data\":{\"list\":" + rows + "}}");
        Activity courses = open("/course/mine");
        RecyclerView live = courses.findViewById(R.id.rv_course_live_image);
        // Ready once the image list and the viewpoint list each hold more than one row; the
        // viewpoint list may not be found at first.
        until(() -> live.getChildCount() > 1 && courses.findViewById(R.id.rv_course_view_point_express) != null
                && ((RecyclerView) courses.findViewById(R.id.rv_course_view_point_express)).getChildCount() > 1);

        TabLayout tabs = courses.findViewById(R.id.tab_course);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Viewpoints", tabs.getTabAt(1).getText().toString());
        assertEquals("Morning picture room", text(live.getChildAt(0), R.id.tv_course_image_title));
        assertEquals("Strategy room A", text(courses.findViewById(R.id.rv_course_view_point_express), R.id.tv_viewpoint_title));
        RecyclerView video = courses.findViewById(R.id.rv_course_live_video);
        // Only the first row has type 1, so only it shows 直播中 in the video list; the second row
        // has no type and must not.
        assertTrue(find(video.getChildAt(0), "直播中") != null && find(video.getChildAt(1), "直播中") == null);
        // Each of the three lists must show the two teachers of a later row once the first row's
        // view is recycled.
        assertReusedFirstRowShowsBothTeachers(live);
        assertReusedFirstRowShowsBothTeachers(video);
        assertReusedFirstRowShowsBothTeachers(courses.findViewById(R.id.rv_course_view_point_express));

        // 老师, touched where drawn, shows the teacher list and is drawn on the selector's highlight beside 课程.
        View teacher = courses.findViewById(R.id.tv_course_teacher);
        touch(teacher);
        // isShown is true only when the teacher frame and all its parents are visible, not just
        // when its own flag is set.
        until(() -> courses.findViewById(R.id.fl_course_teacher).isShown());
        Rect tab = new Rect();
        Rect highlight = new Rect();
        teacher.getGlobalVisibleRect(tab);
        courses.findViewById(R.id.ll_course_select).getGlobalVisibleRect(highlight);
        // The tab's visible rect must lie inside the highlight, and the tab must start at or right
        // of the course label's right edge.
        assertTrue(highlight.contains(tab) && teacher.getLeft() >= courses.findViewById(R.id.tv_course_select).getRight());
    }

    @Test
    public void anEmptyLiveTabSaysSo() throws Exception {
        LoginActivityTest.logIn(server, true);
        server.bodies.put("/v1/user/service-tab", "{\"code\":200,\"data\":{\"tabs\":[{\"tabName\":\"Live\",\"type\":\"live\"}]}}");
        server.bodies.put("/v1/vip/index", "{\"code\":200,\"data\":{\"articleLive\":[],\"watchLive\":[]}}");
        Activity courses = open("/course/mine");
        // With both lists empty the content container goes GONE, and the 暂无课程 text must then be
        // laid out with a height.
        until(() -> courses.findViewById(R.id.linear_content) != null && courses.findViewById(R.id.linear_content).getVisibility() == View.GONE);

        TextView empty = find(courses.getWindow().getDecorView(), "暂无课程");
        assertTrue(empty != null && empty.getHeight() > 0);
    }

    /** Opens the viewpoint tab alone on the given rooms and gives its list once it shows one row. */
    private RecyclerView viewpoints(String rooms) throws Exception {
        // Signs in and offers the viewpoint tab alone, so the screen opens on it.
        LoginActivityTest.logIn(server, true);
        server.bodies.put("/v1/user/service-tab", "{\"code\":200,\"data\":{\"tabs\":[{\"tabName\":\"Viewpoints\",\"type\":\"point\"}]}}");
        server.bodies.put("/v1/vip/strategyroom/list", "{\"code\":200,\"data\":{\"list\":" + rooms + "}}");
        Activity courses = open("/course/mine");
        // Ready once the list exists and holds its single row.
        until(() -> courses.findViewById(R.id.rv_course_view_point_express) != null
                && ((RecyclerView) courses.findViewById(R.id.rv_course_view_point_express)).getChildCount() == 1);
        return courses.findViewById(R.id.rv_course_view_point_express);
    }

    @Test
    public void aViewpointWithoutFlashNewsIsListed() throws Exception {
        // An empty flashnews array: the title still shows and the dynamic line holds empty text.
        RecyclerView list = viewpoints("[{\"name\":\"Strategy room C\",\"roomId\":99,\"flashnews\":[]}]");

        assertEquals("Strategy room C", text(list.getChildAt(0), R.id.tv_viewpoint_title));
        assertEquals("", text(list.getChildAt(0), R.id.tv_viewpoint_dynamic));
    }

    @Test
    public void aViewpointsTeacherTakesATap() throws Exception {
        // One teacher; the wait below lets the name appear before it is touched.
        RecyclerView list = viewpoints("[{\"name\":\"Strategy room B\",\"roomId\":98,\"teacherInfo\":[{\"nickname\":\"Teacher Wang\"}]}]");
        until(() -> find(list, "Teacher Wang") != null);

        // After the touch the row must still be there with its room title.
        touch(find(list, "Teacher Wang"));
        assertEquals("Strategy room B", text(list.getChildAt(0), R.id.tv_viewpoint_title));
    }

    /** Scrolls the first row (no teachers) off until it is reused for a later row: both its teachers show within the list. */
    private static void assertReusedFirstRowShowsBothTeachers(RecyclerView list) throws Exception {
        // Keeps the view object rather than its position, since RecyclerView rebinds that view to
        // another row once it is scrolled off.
        View first = list.getChildAt(0);
        // Scrolls one row height at a time while the view holds row 0 or no row (-1), stopping
        // after 15 steps or once it shows a later row, each of which has two teachers.
        for (int i = 0; i < 15 && list.getChildAdapterPosition(first) <= 0; i++) {
            list.scrollBy(0, first.getHeight());
        }
        // The teacher names are bound after the view is reused, so the wait lets them appear
        // before they are read.
        until(() -> find(first, "Teacher Zhao") != null);
        TextView zhao = find(first, "Teacher Zhao");
        int[] at = new int[2];
        int[] listAt = new int[2];
        assertTrue(zhao != null && find(first, "Teacher Wang") != null);
        zhao.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        // The second teacher's right edge in window pixels, x plus width, must not pass the list's
        // x plus width.
        assertTrue(at[0] + zhao.getWidth() <= listAt[0] + list.getWidth());
    }

    @Test
    public void coreCoursesAreListed() throws Exception {
        // The core route reads the same COURSES body from its own path; row 1 is the second
        // course.
        server.bodies.put("/v2/course-core/course-list", COURSES);
        Activity core = open("/course/core");
        RecyclerView list = core.findViewById(R.id.rv_course_my_course);
        until(() -> list.getChildCount() == 2);

        assertEquals("Teacher Zhao · Volume and price", text(list.getChildAt(1), R.id.tv_course_recommend_title));
        assertEquals("Next steps", text(list.getChildAt(1), R.id.tv_course_recommend_content));
    }

    @Test
    public void aCourseListsItsChaptersBelowThePlayer() throws Exception {
        // Robolectric hands this service's own binder to any bindService call on that component,
        // so the course screen can connect without a real service.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PelvadorConnectService.class),
                Robolectric.setupService(PelvadorConnectService.class).onBind(null));
        // Two chapters, the first with conWatch 1, and a single tab of type chapter.
        server.bodies.put("/v2/course/course-detail", "{\"code\":200,\"data\":{\"info\":{\"courseId\":\"c1\",\"name\":\"Reading candles\","
                + "\"user\":{\"userId\":\"5\",\"nickname\":\"Teacher Wang\"}},\"course\":[{\"name\":\"Chapter one\",\"pelvadorId\":\"v1\",\"conWatch\":1},"
                + "{\"name\":\"Chapter two\",\"pelvadorId\":\"v2\"}],\"tab\":[{\"tabType\":\"chapter\",\"tabName\":\"Chapters\"}]}}");
        Activity course = open("/course?cid=c1");
        until(() -> course.findViewById(R.id.viewRecycler) != null
                && ((RecyclerView) course.findViewById(R.id.viewRecycler)).getChildCount() == 2);
        RecyclerView chapters = course.findViewById(R.id.viewRecycler);

        assertEquals("Reading candles", text(course.getWindow().getDecorView(), R.id.textTitle));
        // The player must take less than half the window height, leaving room for the chapters
        // below.
        assertTrue(course.findViewById(R.id.viewPlay).getHeight() < course.getWindow().getDecorView().getHeight() / 2);
        assertTrue(chapters.getHeight() > 0);
        assertEquals("Chapter two", text(chapters.getChildAt(1), R.id.textTitle));
    }

    @Test
    public void aTeacherIsFollowedAndAnotherUnfollowed() throws Exception {
        // Signs in, passing false.
        LoginActivityTest.logIn(server, false);
        // Teacher 5 is not followed (isFollow 0) and teacher 6 is (isFollow 1), so row 0 gets a
        // follow tap and row 1 an unfollow tap.
        server.bodies.put("/v1/course/teacher-list", "{\"code\":200,\"data\":{\"list\":["
                + "{\"userId\":\"5\",\"nickname\":\"Teacher Wang\",\"isFollow\":0},{\"userId\":\"6\",\"nickname\":\"Teacher Zhao\",\"isFollow\":1}]}}");
        server.bodies.put("/v1/teacher/follow", "{\"code\":200,\"data\":{}}");
        server.bodies.put("/v1/teacher/un-follow", "{\"code\":200,\"data\":{}}");
        Activity teachers = open("/course/teacher/follow");
        RecyclerView list = teachers.findViewById(R.id.rv_course_teacher);
        until(() -> list.getChildCount() == 2);
        View wang = list.getChildAt(0);
        View zhao = list.getChildAt(1);

        // Both taps go out before the wait, so the two requests may be recorded in either order;
        // requested checks each one on its own.
        wang.findViewById(R.id.tv_teacher_follow).performClick();
        zhao.findViewById(R.id.tv_teacher_followed).performClick();
        until(() -> wang.findViewById(R.id.tv_teacher_followed).getVisibility() == View.VISIBLE
                && zhao.findViewById(R.id.tv_teacher_follow).getVisibility() == View.VISIBLE);

        // The recorded line is the request line followed by the form body, here tId with the
        // teacher's userId.
        assertTrue(requested("POST /v1/teacher/follow HTTP/1.1 tId=5"));
        assertTrue(requested("POST /v1/teacher/un-follow HTTP/1.1 tId=6"));
        // The two hidden states differ: the follow button becomes GONE on row 0, the followed mark
        // INVISIBLE on row 1.
        assertEquals(View.GONE, wang.findViewById(R.id.tv_teacher_follow).getVisibility());
        assertEquals(View.INVISIBLE, zhao.findViewById(R.id.tv_teacher_followed).getVisibility());
    }

    @Test
    public void aRefusedRefundShowsItsReason() throws Exception {
        // Status 6 carries a reason and shows a status control, while status 0 does not, as the
        // GONE check at the end confirms.
        server.bodies.put("/app/v1/customer/service", "{\"code\":200,\"data\":["
                + "{\"productName\":\"Gold plan\",\"status\":6,\"statusStr\":\"Refund refused\",\"reason\":\"Service already used\"},"
                + "{\"productName\":\"Silver plan\",\"status\":0,\"statusStr\":\"In service\"}]}");
        Activity service = open("/course/service");
        RecyclerView list = service.findViewById(R.id.recyclerView);
        until(() -> list.getChildCount() == 2);
        View refused = list.getChildAt(0).findViewById(R.id.cs_status);
        // A height above 0 shows the status control is laid out before it is clicked.
        assertTrue(refused.getHeight() > 0);

        refused.performClick();
        until(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals("Service already used", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.cs_status).getVisibility());
    }

    @Test
    public void theHomeCourseModuleOpensACourse() throws Exception {
        // The home page's layout entries name a home_courses section with its titles, and the
        // free-course list body then fills it.
        server.bodies.put("/kapha/api/appVersionSectionRelation/1/queryByAppSystemVersion",
                "{\"code\":200,\"data\":[{\"sectionCode\":\"home_courses\",\"leftTitle\":\"Free courses\",\"rightTitle\":\"More\"}]}");
        server.bodies.put("/langya-plat/api/v2/course/course-list-free", COURSES);
        Application app = RuntimeEnvironment.getApplication();
        // Built directly rather than through a route; setup runs the activity through create,
        // start and resume until it is visible.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        until(() -> main.findViewById(R.id.viewRecycler) != null
                && ((RecyclerView) main.findViewById(R.id.viewRecycler)).getChildCount() == 2);
        RecyclerView courses = main.findViewById(R.id.viewRecycler);
        assertTrue(courses.getHeight() > 0);

        // Row 1 is the second course, so the url of the started page must end with courseId=c2.
        courses.getChildAt(1).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(started.getStringExtra("url").endsWith("/course?courseId=c2"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCornerTransformRoundsEveryCoverAlike() {
        Application app = RuntimeEnvironment.getApplication();
        // A solid red 200 by 200 bitmap, transformed to 100 by 100 with corner value 10.
        Bitmap cover = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        cover.eraseColor(Color.RED);
        CornerTransform corners = new CornerTransform(app, 10);
        // The first result is thrown away, so the check below shows whether anything left by the
        // first call changes the second one.
        corners.transform(app, BitmapResource.obtain(cover, Glide.get(app).getBitmapPool()), 100, 100);
        Bitmap second = corners.transform(app, BitmapResource.obtain(cover, Glide.get(app).getBitmapPool()), 100, 100).get();
        // Pixel (8, 8), close to the top-left corner, must still be red and not cut away by the
        // rounding.
        assertEquals(Color.RED, second.getPixel(8, 8));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSquareCoverOfATallPictureIsItsMiddle() {
        Application app = RuntimeEnvironment.getApplication();
        // A blue picture 100 wide and 200 tall whose middle band, rows 50 to 150, is painted red.
        Bitmap cover = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        cover.eraseColor(Color.BLUE);
        Canvas middle = new Canvas(cover);
        middle.clipRect(0, 50, 100, 150);
        middle.drawColor(Color.RED);
        // To reach 100 by 100, a centered square crop takes rows 50 to 150, exactly the red band.
        Bitmap square = new CornerTransform(app, 10)
                .transform(app, BitmapResource.obtain(cover, Glide.get(app).getBitmapPool()), 100, 100).get();
        assertEquals(100, square.getWidth());
        // (50, 5) lies near the top of the output, so it is red only if the crop starts at row 50
        // of the source rather than at its top.
        assertEquals(Color.RED, square.getPixel(50, 5));
    }
}
