/*
 * Robolectric tests of ProfileActivity against a LocalServer that hosts the app and logs a user in
 * before each test. setUp clears the recorded requests after login and puts the user-info bodies
 * in place. openProfile routes /user and builds the page from the resulting intent,
 * request(prefix, index) picks one recorded request, and the local waitFor polls the main looper.
 * tearDown logs out and closes the server.
 */
package com.telrobex.langya.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrerio.xggj.R;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.telrobex.langya.user.bind.BindIphoneActivity;
import com.telrobex.langya.user.bind.ExchangePhoneActivity;
import com.telrobex.langya.user.login.LoginActivityTest;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.utils.ImageCompressor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The profile page (/user) of a logged-in user, on a local backend: its rows and the nickname
 * editor, a new avatar from the gallery and changing the bound phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.hostTheApp(server.feed());
        LoginActivityTest.logIn(server, false);
        // Clearing after login means request indices, and the size check in openProfile, count
        // only the profile's own requests.
        server.requests.clear();
        server.bodies.put("/solar/api/user/1/queryUserAllInfo", "{\"code\":200,\"data\":{\"userId\":\"u1\",\"shortUserCode\":77,"
                + "\"mobile\":\"a740f7c4b63b8fa10570932a5cc75bf3\",\"nickname\":\"老张\",\"avatar\":\"" + server.url("/a.png") + "\"}}");
        server.bodies.put("/freyja/api/user/1/selectUserByUserId", "{\"code\":200,\"data\":{\"userLevelDTOList\":[]}}");
    }

    @After
    public void tearDown() throws Exception {
        LocalUser.getInstance().logout();
        server.close();
    }

    @Test
    public void theNameRowShowsTheNicknameWhichTheEditorChanges() throws Exception {
        ProfileActivity profile = openProfile();
        TextView nickname = profile.findViewById(R.id.tv_name);
        waitFor(() -> "老张".contentEquals(nickname.getText()));
        assertEquals("老张", nickname.getText().toString());
        assertEquals("88877", ((TextView) profile.findViewById(R.id.tv_id)).getText().toString());

        profile.findViewById(R.id.layout_name).performClick();
        // Tapping the name row starts the editor, and the editor is built from that intent so it
        // opens on the current nickname.
        Intent edit = shadowOf(profile).getNextStartedActivity();
        ModifyNickNameActivity editor = Robolectric.buildActivity(ModifyNickNameActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.etNickName);
        assertEquals("老张", name.getText().toString());
        server.bodies.put("/solar/api/user/1/updateNickname", "{\"code\":200,\"data\":null}");
        name.setText("张三丰");
        editor.findViewById(R.id.tvSave).performClick();
        // The editor finishes once saving is done, so its finish marks the end of the update.
        waitFor(editor::isFinishing);
        // The first POST to updateNickname must carry the new name.
        assertTrue(request("POST /solar/api/user/1/updateNickname", 0).contains("张三丰"));
    }

    @Test
    public void anAvatarFromTheGalleryIsUploadedAndSet() throws Exception {
        // With the permission granted, choosing a photo goes straight to the gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        server.bodies.put("/ims/api/storage/1/file/upload/stream", "{\"code\":200,\"data\":{\"relativeUrl\":\"/head/u1.jpg\"}}");
        server.bodies.put("/solar/api/user/1/updateHeadImage", "{\"code\":200,\"data\":null}");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // A real 120 by 90 JPEG in the cache dir gives the pick result a file that can be decoded.
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ProfileActivity profile = openProfile();

        profile.findViewById(R.id.layout_avatar).performClick();
        // Idles the looper so the chooser popup is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        chooser.getContentView().findViewById(R.id.btn_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with the photo's file Uri.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The second profile-info request (index 1) is the reload after the avatar is set; by then
        // the upload and the update have been made.
        waitFor(() -> request("GET /solar/api/user/1/queryUserAllInfo", 1) != null);
        assertTrue(request("POST /ims/api/storage/1/file/upload/stream", 0).contains("name=\"attachment\""));
        // The relativeUrl from the upload answer must come back as headImageUrl.
        assertTrue(request("POST /solar/api/user/1/updateHeadImage", 0).contains("\"headImageUrl\":\"/head/u1.jpg\""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoPictureFailsToShrinkWithAnIOException() throws Exception {
        File notAPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        Files.write(notAPicture.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        assertThrows(IOException.class, () -> ImageCompressor.compress(RuntimeEnvironment.getApplication(), notAPicture.getPath()));
    }

    @Test
    public void aNewBoundPhoneClosesTheProfileAndBackChangesNothing() throws Exception {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.layout_mobile).performClick();
        ExchangePhoneActivity exchange = Robolectric.buildActivity(ExchangePhoneActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("138****1111", ((TextView) exchange.findViewById(R.id.tv_mobile)).getText().toString());
        exchange.findViewById(R.id.tv_exchange_mobile).performClick();
        Intent bind = shadowOf(exchange).getNextStartedActivity();
        assertEquals(BindIphoneActivity.class.getName(), bind.getComponent().getClassName());

        // Back from the bind screen also answers RESULT_OK, with no bind result.
        shadowOf(exchange).receiveResult(bind, Activity.RESULT_OK, null);
        assertFalse(exchange.isFinishing());
        // A bind result of "1" must close both the exchange screen and the profile and show the
        // success toast.
        shadowOf(exchange).receiveResult(bind, Activity.RESULT_OK, new Intent().putExtra(BindIphoneActivity.EXTRA_BIND_RESULT, "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exchange.isFinishing());
        assertTrue(profile.isFinishing());
        assertEquals("更换手机号成功", ShadowToast.getTextOfLatestToast());
    }

    private ProfileActivity openProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Router is initialised on every open, before startUri.
        Router.init(new DefaultRootUriHandler(app));
        Router.startUri(app, "/user");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The page's own loads make up the first two recorded requests, since setUp cleared the
        // rest.
        waitFor(() -> server.requests.size() >= 2);
        return profile;
    }

    /** The index-th request that starts with the prefix, or null. */
    private String request(String prefix, int index) {
        // Skips index matches and returns the next one, or null when there are too few.
        return server.requests.stream().filter(r -> r.startsWith(prefix)).skip(index).findFirst().orElse(null);
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Polls up to 40 times at 50 ms, about 2 s, idling the main looper each round. On timeout
        // it returns quietly, so the assertions that follow report the failure.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
