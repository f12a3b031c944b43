/*
 * Drives one complaint end to end against a LocalServer that stands in for every backend host,
 * from the router's start intent to the finished activity. Each asynchronous step is awaited
 * through waitFor, which alternates real sleeps for network threads with main-looper time for UI
 * callbacks. Afterwards the recorded requests are checked. The upload stub's URL must come back
 * inside the complaint post, which ties the two calls together.
 */
package com.telrobex.langya.user.suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.xggj.R;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.telrobex.media.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Complaint: /complaint loads the complaint types from a local backend into the type
 * picker; a type picked there, the text, a picture from the gallery and the phone typed in go to
 * the complaint API, the picture uploaded first.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    /**
     * Set inside the test rather than in a setup method, so tearDown relies on the test having
     * reached its first line.
     */
    private LocalServer server;

    @After
    public void tearDown() throws Exception {
        // Because hostTheApp was called, close() also clears the app's HostDomain setting before
        // the socket goes.
        server.close();
    }

    @Test
    public void aComplaintOfThePickedTypeGoesWithItsPictureAndPhone() throws Exception {
        server = new LocalServer();
        server.hostTheApp(server.feed());
        // The "call" number is shown in textCall and is awaited below. The second type's id, 12,
        // is what the post must carry.
        server.bodies.put("/langya-plat/api/v2/complain/types", "{\"code\":200,\"data\":{\"call\":\"400-800-1234\","
                + "\"list\":[{\"id\":11,\"name\":\"服务态度\"},{\"id\":12,\"name\":\"内容错误\"}]}}");
        // The upload answers with a picture URL that the complaint post has to forward,
        // URL-encoded.
        server.bodies.put("/langya-plat/api/v1/user/upload", "{\"code\":200,\"data\":{\"url\":\"http://img.example/c1.jpg\"}}");
        server.bodies.put("/langya-plat/api/v2/complain/post", "{\"code\":200,\"data\":\"ok\"}");
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the activity finds the permission already held when the gallery is
        // chosen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File photo = new File(app.getCacheDir(), "complaint.jpg");
        // A real 64×48 JPEG, all black because the image is never painted, so decoding and
        // uploading have valid bytes.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Router.init(new DefaultRootUriHandler(app));
        // Under Robolectric the router only records the start intent. Building from that intent
        // gives the activity the router's extras.
        Router.startUri(app, "/complaint");
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView picker = activity.findViewById(R.id.viewContentPicker);
        // The phone number showing proves the types answer has been loaded before the picker is
        // opened.
        waitFor(() -> "400-800-1234".contentEquals(((TextView) activity.findViewById(R.id.textCall)).getText()));

        // The type panel opens on the first type; one row's scroll moves to the second.
        picker.performClick();
        // The condition never turns true, so this always runs all 40 rounds: about 2 s of sleep
        // and 4 s of looper time for the panel to open.
        waitFor(() -> false);
        Dialog panel = ShadowDialog.getLatestDialog();
        RecyclerView types = panel.findViewById(R.id.viewRecycler);
        // The second row's height is used as the scroll step. The second type, 内容错误 with id 12, is
        // the one the post must name.
        types.scrollBy(0, types.getChildAt(1).getHeight());
        waitFor(() -> false);
        panel.dismiss();
        // Runs the dismiss callbacks, which are queued on the main looper, before the picker text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("内容错误", picker.getText().toString());

        ((RecyclerView) activity.findViewById(R.id.rv_images)).getChildAt(0).findViewById(R.id.ib_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture).performClick();
        // A one-slot array lets the lambda store the intent it finds, since a captured local must
        // be effectively final.
        Intent[] pick = new Intent[1];
        waitFor(() -> (pick[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_GET_CONTENT, pick[0].getAction());
        // Answers the gallery request with a file URI of the JPEG written above, as a picker
        // would.
        shadowOf(activity).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The counter reads 1/3 once the picture has been taken in.
        waitFor(() -> "1/3".contentEquals(((TextView) activity.findViewById(R.id.tv_number_image)).getText()));

        ((EditText) activity.findViewById(R.id.et_content)).setText("客服回复太慢");
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800001111");
        activity.findViewById(R.id.btn_commit).performClick();
        // waitFor ends silently when time runs out, so the assertion after it is what fails.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The upload is only checked for having happened. Its result is checked through the post
        // below.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /langya-plat/api/v1/user/upload")));
        String post = server.requests.stream().filter(r -> r.startsWith("POST /langya-plat/api/v2/complain/post")).findFirst().get();
        // Form fields arrive URL-encoded in the recorded body, so the Chinese text is compared in
        // encoded form.
        assertTrue(post.contains("type=12"));
        assertTrue(post.contains("content=" + URLEncoder.encode("客服回复太慢", "UTF-8")));
        assertTrue(post.contains("telphone=13800001111"));
        assertTrue(post.contains(URLEncoder.encode("http://img.example/c1.jpg", "UTF-8")));
    }

    /**
     * Makes at most 40 rounds, stopping as soon as done holds. Each round sleeps 50 ms for
     * background threads and advances the main looper by 100 ms so delayed posts run. It never
     * throws on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
