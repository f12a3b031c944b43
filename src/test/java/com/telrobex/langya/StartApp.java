/*
 * Starts the app's launcher activity as a first run would and, for each screen, prints its shown
 * text and saves a PNG. Before the class runs, every HostDomain key is pointed at localhost on a
 * free port, unless HostDomain is already set. start clicks the privacy agree button if there is
 * one, then runs the looper until the launcher starts its next activity and shows that activity.
 * show draws every window root in window-type order onto one bitmap, with dimming and gravity
 * applied, and printText walks the same roots for text.
 */
package com.telrobex.langya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.dalrerio.xggj.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the app as Android does, the
 * manifest's Application and then its launcher activity through their lifecycle, on a first start
 * (no consent yet), and shows each screen: its visible text printed, a picture of it saved under
 * target/start/. It agrees to the privacy notice and shows the main screen that the launcher opens.
 * Not a test of its own: surefire's default patterns leave it out of mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Every backend host the app reads from the HostDomain setting points at this machine. */
    @BeforeClass
    public static void pointHostsAtThisMachine() throws Exception {
        // A HostDomain given on the command line is kept as it is.
        if (System.getProperty("HostDomain") != null) {
            return;
        }
        int port;
        // Binding port 0 lets the system pick a free port; the socket is closed straight away and
        // only the number is kept.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String http = "http://localhost:" + port;
        StringBuilder hosts = new StringBuilder("{\"ws_dzh\":\"ws://localhost:" + port + "\"");
        for (String key : new String[]{"api_langya", "api_vip", "api_remote", "api_tg", "api_quote", "user-java",
                "cms-java", "cms-api-java", "dazhihui-api", "ws_langya", "h5_main", "h5_course", "h5_f10", "h5_data",
                "h5_wap", "h5_about", "h5_push"}) {
            hosts.append(",\"").append(key).append("\":\"").append(http).append('"');
        }
        hosts.append(",\"pelvador_api\":\"").append(http).append("/sdk/\"}");
        System.setProperty("HostDomain", hosts.toString());
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager's launcher Intent names the manifest's launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> launcher = start(launch);
        show("launch", launcher.get());

        View agree = find(launcher.get().getString(R.string.app_launch_privacy_agree));
        // With no agree button on any shown window there is no consent step, so only the launch
        // screen is saved.
        if (agree == null) {
            return;
        }
        agree.performClick();
        Intent next = null;
        // Up to 50 rounds, each sleeping 200 ms of real time and moving the looper clock 1 s,
        // until the launcher has started an activity.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(launcher.get()).getNextStartedActivity();
        }
        // If nothing was started, the screen as it stands after the click is saved instead.
        if (next == null) {
            show("launch-after-consent", launcher.get());
            return;
        }
        ActivityController<? extends Activity> main = start(next);
        // The launcher is taken through its teardown only if it finished itself.
        if (launcher.get().isFinishing()) {
            launcher.pause().stop().destroy();
        }
        show("main", main.get());
    }

    private ActivityController<? extends Activity> start(Intent intent) throws Exception {
        System.out.println("== start " + intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // Moving the clock 1 s runs the delayed work posted during startup before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /** Prints the visible text of every window on screen and saves them, drawn in order, as a PNG. */
    private void show(String name, Activity activity) throws Exception {
        // Running the pending looper tasks lets the views settle before they are drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap is the decor view's size, and the background is filled white before any
        // window is drawn.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        System.out.println("== screen " + name + " (" + activity.getClass().getName() + ")");
        // Stacked as the window manager stacks them, by window type: an activity's own window
        // under the dialogs over it, though a dialog shown in onCreate is added before it.
        List<View> roots = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        // List.sort is stable, so windows of the same type keep the order the window manager lists
        // them in.
        roots.sort(Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
        for (View root : roots) {
            if (!root.isShown()) {
                continue;
            }
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim is drawn over everything painted so far, before this window; a dimAmount
                // of 0.6, for example, gives black at alpha 153.
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            // Robolectric leaves each window at 0,0; Android places it by its gravity and offset
            // (a dialog's gravity 0 centres it).
            Rect at = new Rect();
            // Places a window of the root's size inside the bitmap by its gravity and x/y offset,
            // and writes the result into at.
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, at);
            // save and restore stop one window's translation from carrying over to the next.
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
            printText(root);
        }
        // The path is relative, so the file lands under the working directory's target/start, and
        // mkdirs creates the folder if it is missing.
        File png = new File("target/start/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture " + png.getAbsolutePath());
    }

    /**
     * A hidden view hides its whole subtree; text is printed depth-first, and empty text is left
     * out.
     */
    private void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Searches the shown windows in the window manager's order and returns the first match.
     */
    private View find(String text) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown()) {
                View found = ShellBackend.find(root, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
