/*
 * Robolectric tests drive the article page against a LocalServer from NewsBackend, with canned
 * JSON answers keyed by path in server.bodies. setUp starts the server and installs a share
 * delegate that only records each share, and tearDown stops the server. A test puts its bodies in
 * place, opens the page through routing, then checks views, toasts, dialogs and the requests the
 * server recorded. open fires onPageFinished by hand because Robolectric's WebView loads nothing.
 * NewsBackend.settle and waitFor let answers from the server reach the main looper before a test
 * asserts.
 */
package com.telrobex.information.article;

import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.information.NewsBackend.request;
import static com.telrobex.information.NewsBackend.tap;
import static com.telrobex.information.NewsBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.xggj.R;
import com.telrobex.comment.common.widget.FontSizeView;
import com.telrobex.information.NewsBackend;
import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.base.UriNavigator;
import com.telrobex.langya.common.operation.society.ShareCallback;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.telrobex.library.emoticons.emoji.EmojiData;
import com.telrobex.media.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The article page (/information) and its comments, on articles from a
 * local backend. Runs in a sandbox of its own: the article page builds the app-wide stock
 * repository, which keeps the API host of the test that first builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrobex.information.article")
public class InformationArticleActivityTest {

    /**
     * A fresh server for each test; request(server, text) reads back what it received.
     */
    private LocalServer server;
    /**
     * Assigned by open or by the test itself; root() and the other helpers read it, so they only
     * work after it is set.
     */
    private InformationArticleActivity activity;
    /** Each share the app hands to the share SDK: platform, title, text, link. */
    private final List<String> shared = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = NewsBackend.start();
        // The auth methods do nothing and only share records, so a test sees what would be shared
        // without any platform SDK running.
        SharingManager.init(RuntimeEnvironment.getApplication(), new SharingManager.SocietyDelegate() {
            public void init(Context context, boolean debugMode) {
            }

            public void authorize(int platform, com.telrobex.langya.common.operation.society.AuthCallback callback) {
            }

            public void deleteAuthorization(int platform, com.telrobex.langya.common.operation.society.AuthCallback callback) {
            }

            public void share(int platform, Sharing.Content content, ShareCallback callback) {
                // Joining with "|" gives each entry the "platform|title|text|link" form that the
                // share test compares against shared.toString().
                shared.add(platform + "|" + content.title + "|" + content.text + "|" + content.url);
            }
        }, false);
    }

    @After
    public void tearDown() throws Exception {
        // shared is an instance field and JUnit builds a new instance per test, so only the server
        // needs stopping here.
        NewsBackend.stop(server);
    }

    /** Opens /information?id=1002 with the article's fields and waits until its page has loaded. */
    private void open(String fields) throws Exception {
        // Every opened article has id and oid 1002, type 1 and 5 likes, and its link is the
        // server's /a; the fields argument is spliced in after these, so open(SHARE) adds
        // shareInfo. The like test relies on the 5, and the /a link is the URL that onPageFinished
        // reports below.
        server.bodies.put("/v1/article/detail", "{\"code\":200,\"data\":{\"id\":\"1002\",\"oid\":1002,\"type\":1,\"title\":\"T\","
                + "\"liked\":5,\"articleLink\":\"" + server.url("/a") + "\"," + fields + "}}");
        Application app = RuntimeEnvironment.getApplication();
        // The page is started through UriNavigator, and then the activity is built from the intent
        // that navigation produced, so it gets id=1002 the way routing passes it.
        new UriNavigator(app).startUri(app, Uri.parse("/information?id=1002"));
        activity = Robolectric.buildActivity(InformationArticleActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits for both the web view and its client, because onPageFinished is called on that
        // client next.
        waitFor(() -> activity.findViewById(R.id.web_articles) != null
                && shadowOf((WebView) activity.findViewById(R.id.web_articles)).getWebViewClient() != null);
        WebView web = activity.findViewById(R.id.web_articles);
        // Android tells the page's client when the page has loaded; Robolectric's WebView loads nothing.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.url("/a"));
        // Lets the work that follows the page-finish callback run before the test asserts.
        NewsBackend.settle();
    }

    private View root() {
        // Searches start at the decor view, so they cover the whole activity window, not only its
        // content layout.
        return activity.getWindow().getDecorView();
    }

    /** Touches the page's comment bar and gives the comment editor it pops up. */
    private View openEditor() throws Exception {
        activity.findViewById(R.id.tv_comment_talk).performClick();
        NewsBackend.settle();
        // The editor lives in a popup window rather than the activity's views, so it is reached
        // through the application's latest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * The share test expects this title and desc as the title and text of every share. It expects
     * this link only in the first share.
     */
    private static final String SHARE = "\"shareInfo\":{\"title\":\"分享标题1002\",\"desc\":\"分享摘要1002\",\"imgUrl\":\"\",\"link\":\"https://h5.example/a/1002\"}";

    @Test
    public void aPaidArticleShowsTheMaskAndItsDisclaimerOnceThePageHasLoaded() throws Exception {
        // needPaid 1 must show the mask and hide the pager, and the disclaimer content "Risk" goes
        // into its text view.
        open("\"needPaid\":1,\"disclaimer\":{\"content\":\"Risk\"}");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_information_mask).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vp_article).getVisibility());
        assertEquals("Risk", ((TextView) activity.findViewById(R.id.tv_information_disclaimer)).getText().toString());
    }

    @Test
    public void theRelatedStocksAreCheckedAgainstTheWatchlistAndDrawnUnderThePage() throws Exception {
        // The watchlist check answers r 1 for the first ticket and r 0 for the second, so the page
        // must draw both stocks whatever their watchlist state.
        server.bodies.put("/v1/mystock/check-batch", "{\"code\":200,\"data\":[{\"r\":1,\"ticket\":\"600519\"},{\"r\":0,\"ticket\":\"000001\"}]}");
        open("\"stock\":[{\"code\":\"600519\",\"name\":\"Moutai\"},{\"code\":\"000001\",\"name\":\"PingAn\"}]");

        // Waits for the second stock's name because the rows only appear once the check-batch
        // answer has come back.
        waitFor(() -> find(root(), "PingAn") != null);
        assertNotNull(find(root(), "Moutai"));
        assertNotNull(find(root(), "000001"));
        // Both codes go in a single request, comma-joined and URL-encoded as %2C.
        assertTrue(request(server, "check-batch").contains("tickets=600519%2C000001"));
    }

    @Test
    public void theArticleIsLikedAndCollectedFromItsBottomBar() throws Exception {
        server.bodies.put("/v1/article/like", "{\"code\":200,\"data\":\"ok\"}");
        server.bodies.put("/v1/article/collect", "{\"code\":200}");
        open(SHARE);

        activity.findViewById(R.id.iv_comment_liked).performClick();
        TextView likes = activity.findViewById(R.id.tv_liked_total_num);
        // 5 likes from open's body plus one tap gives 6.
        waitFor(() -> "6".contentEquals(likes.getText()));
        assertEquals("6", likes.getText().toString());
        // oid and type come from the detail body: 1002 and 1.
        assertTrue(request(server, "/v1/article/like").endsWith("oid=1002&type=1"));

        activity.findViewById(R.id.iv_collection).performClick();
        // Collecting reports through a toast with a custom view, so its text is read from that
        // view's tv_tip.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(request(server, "/v1/article/collect").endsWith("articleId=1002"));
        assertEquals("已收藏", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void theArticlePageIsShownAgainWhenTheScreenTurns() throws Exception {
        // This detail body has no likes and no extra fields, and the activity is kept as a
        // controller so that it can be recreated.
        server.bodies.put("/v1/article/detail", "{\"code\":200,\"data\":{\"id\":\"1002\",\"oid\":1002,\"type\":1,\"title\":\"T\","
                + "\"articleLink\":\"" + server.url("/a") + "\"}}");
        Application app = RuntimeEnvironment.getApplication();
        new UriNavigator(app).startUri(app, Uri.parse("/information?id=1002"));
        ActivityController<InformationArticleActivity> page =
                Robolectric.buildActivity(InformationArticleActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> page.get().findViewById(R.id.web_articles) != null);

        // recreate tears down the activity and builds a new one, so page.get() returns the new
        // instance from here on.
        page.recreate();

        WebView web = page.get().findViewById(R.id.web_articles);
        // The rebuilt web view must load the same article link again.
        assertEquals(server.url("/a"), shadowOf(web).getLastLoadedUrl());
        // Once the article is back and the page has loaded, the loading dialog goes.
        NewsBackend.settle();
        shadowOf(web).getWebViewClient().onPageFinished(web, server.url("/a"));
        NewsBackend.settle();
        // The latest dialog is the loading dialog. It must be closed once the article is back and
        // its page has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBottomBarTakesTapsWhileTheArticleIsNotLoaded() throws Exception {
        // A 500 answer means the article never loads.
        server.bodies.put("/v1/article/detail", "{\"code\":500,\"msg\":\"busy\"}");
        Application app = RuntimeEnvironment.getApplication();
        new UriNavigator(app).startUri(app, Uri.parse("/information?id=1002"));
        activity = Robolectric.buildActivity(InformationArticleActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits until the failed detail request has been made, so the taps below come after the
        // failure.
        waitFor(() -> request(server, "/v1/article/detail") != null);
        NewsBackend.settle();

        activity.findViewById(R.id.iv_comment_liked).performClick();
        activity.findViewById(R.id.iv_collection).performClick();
        activity.findViewById(R.id.iv_comment_share).performClick();
        NewsBackend.settle();

        // Like and collect must not reach the server while there is no article. Share has no
        // result that the test can check.
        assertNull(request(server, "/v1/article/like"));
        assertNull(request(server, "/v1/article/collect"));
    }

    @Test
    public void theMorePanelSetsTheFontSizeOfThePageAndKeepsIt() throws Exception {
        open(SHARE);

        activity.findViewById(R.id.iv_article_more).performClick();
        NewsBackend.settle();
        FontSizeView size = ShadowDialog.getLatestDialog().findViewById(R.id.viewFontSize);
        assertTrue(size.isShown());
        // The user drags the size bar to its last step.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(size).getOnSeekBarChangeListener();
        // Progress 3 is the last step of the size bar. It must set the web view's text zoom to 120
        // and store 3 under information_size; the 1 is only getInt's default when nothing is
        // stored.
        drag.onProgressChanged(size, 3, true);

        assertEquals(120, ((WebView) activity.findViewById(R.id.web_articles)).getSettings().getTextZoom());
        assertEquals(3, activity.getSharedPreferences("information_article", Context.MODE_PRIVATE).getInt("information_size", 1));
    }

    @Test
    public void theArticleIsSharedWithItsTitleSummaryAndLink() throws Exception {
        open(SHARE);

        activity.findViewById(R.id.iv_comment_share).performClick();
        NewsBackend.settle();
        GridView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.gridPlatform);
        // Clicks the grid item whose label matches, which records one share, and then the zone
        // button records a second one.
        for (int i = 0; i < platforms.getChildCount(); i++) {
            if (find(platforms.getChildAt(i), "微信") != null) {
                platforms.performItemClick(platforms.getChildAt(i), i, i);
            }
        }
        activity.findViewById(R.id.iv_share_zone).performClick();

        // The grid share carries the shareInfo link, while the zone share carries the article link
        // at the server's /a.
        assertEquals("[2|分享标题1002|分享摘要1002|https://h5.example/a/1002, 5|分享标题1002|分享摘要1002|" + server.url("/a") + "]",
                shared.toString());
    }

    @Test
    public void theCommentsShowTheirRepliesAndACommentIsLiked() throws Exception {
        // c1 has 2 likes and one reply, and c2 has none, so the reply text shows that nested
        // replies are drawn.
        server.bodies.put("/v1/article/comment-list", "{\"code\":200,\"data\":{\"commentList\":[{\"id\":\"c1\",\"userNickName\":\"Ann\","
                + "\"content\":\"First comment\",\"like\":2,\"msgCount\":1,\"nextLevel\":[{\"id\":\"r1\",\"userNickName\":\"Bob\",\"content\":\"A reply\"}]},"
                + "{\"id\":\"c2\",\"userNickName\":\"Cy\",\"content\":\"Second comment\"}]}}");
        server.bodies.put("/v1/post-comment/like", "{\"code\":200,\"data\":\"ok\"}");
        open(SHARE);

        waitFor(() -> find(root(), "A reply") != null);
        assertNotNull(find(root(), "First comment"));
        assertTrue(request(server, "comment-list").contains("infoOid=1002&type=1"));

        // "2" is c1's like count; a tap on it must raise the count to 3 and send a like for c1.
        tap(root(), "2");
        waitFor(() -> find(root(), "3") != null);
        assertTrue(request(server, "/v1/post-comment/like").endsWith("id=c1"));

        // Scrolled to its end and pulled up, the list asks for page 2; an empty page 2 ends the
        // paging and closes the load: the list moves back from over its footer.
        server.bodies.put("/v1/article/comment-list", "{\"code\":200,\"data\":{\"commentList\":[]}}");
        RecyclerView list = activity.findViewById(R.id.rv_chat_room_comment);
        // Scrolling ten list heights goes well past the content, so the list sits at its end
        // before the pull.
        list.scrollBy(0, 10 * list.getHeight());
        swipeUp(list);
        // Both the page-2 request and the list's return to translationY 0 are needed before the
        // assertions below.
        waitFor(() -> request(server, "page=2") != null && list.getTranslationY() == 0);
        assertTrue(request(server, "page=2").contains("infoOid=1002&type=1"));
        assertEquals(0, list.getTranslationY(), 0);
        assertNotNull(find(root(), "已经全部加载完毕"));
        assertNotNull(find(list, "Second comment"));
        // The bar under the list is one row, as high as its tallest control, so the list keeps the screen.
        int row = Math.max(activity.findViewById(R.id.tv_comment_talk).getHeight(), activity.findViewById(R.id.iv_comment_share).getHeight());
        assertEquals(row, activity.findViewById(R.id.layout_comment).getHeight());
    }

    /** A finger drags the view up by 400 px from near the foot of its shown part and lets go. */
    private void swipeUp(View view) {
        // Uses the on-screen part of the view, so the drag starts where a finger could actually
        // touch.
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.centerX();
        float y = shown.bottom - 10;
        // Events go through the decor view so that parents and the list see a real drag. The
        // finger goes down 10 px above the shown bottom, moves ten times by 40 px at 16 ms steps,
        // and is lifted at 176 ms, 400 px higher.
        root().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root().dispatchTouchEvent(MotionEvent.obtain(0, i * 16, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        root().dispatchTouchEvent(MotionEvent.obtain(0, 176, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void aCommentPostedAboveOneWithMoreThanSixRepliesShowsNoMoreButton() throws Exception {
        // Builds seven replies, r0 to r6, which is more than six.
        StringBuilder replies = new StringBuilder("{\"id\":\"r0\",\"content\":\"Reply 0\"}");
        for (int i = 1; i < 7; i++) {
            replies.append(",{\"id\":\"r").append(i).append("\",\"content\":\"Reply ").append(i).append("\"}");
        }
        server.bodies.put("/v1/article/comment-list", "{\"code\":200,\"data\":{\"commentList\":[{\"id\":\"c1\",\"content\":\"Long thread\","
                + "\"nextLevel\":[" + replies + "]}]}}");
        // Sending a comment answers with c2 "New one", which the page then shows in the list.
        server.bodies.put("/v1/article/add-comment", "{\"code\":200,\"data\":{\"id\":\"c2\",\"content\":\"New one\"}}");
        open(SHARE);
        waitFor(() -> find(root(), "Reply 0") != null);

        View editor = openEditor();
        ((TextView) editor.findViewById(R.id.edit_comment)).setText("New one");
        editor.findViewById(R.id.tv_comment_send).performClick();
        waitFor(() -> find(root(), "New one") != null);

        // The new row reuses the long thread's holder; where its 展开 button was drawn a touch does nothing.
        View more = ((View) find(root(), "New one").getParent()).findViewById(R.id.tv_comment_more);
        // ShellBackend.touch delivers the touch where the button is drawn. The button must stay
        // hidden afterward.
        ShellBackend.touch(more);
        assertFalse(more.isShown());
    }

    @Test
    public void theCommentEditorsEmojiIconTakesATapWhereItIsDrawn() throws Exception {
        open(SHARE);

        View editor = openEditor();
        // The icon is touched where it is drawn, not clicked directly.
        ShellBackend.touch(editor.findViewById(R.id.iv_emj));
        NewsBackend.settle();

        // The editor opens on the emoji panel; the toggle hands its place to the keyboard.
        assertTrue(editor.findViewById(R.id.layout_emoticons).isShown());
        // Both checks hold together: the emoji panel is shown and the soft keyboard is visible.
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        // The page's first emoji goes into the editor at the first tap.
        ShellBackend.touch(find(editor, EmojiData.emojis[0].text));
        // A single touch on the first emoji must put exactly its text in the editor.
        assertEquals(EmojiData.emojis[0].text, ((TextView) editor.findViewById(R.id.edit_comment)).getText().toString());
    }
}
