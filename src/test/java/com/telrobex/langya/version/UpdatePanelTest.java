/*
 * The main activity runs its update check against ShellBackend's server, where code 212 is
 * answered with a package URL on that same server. Tapping the panel's update button downloads the
 * package, then starts an ACTION_VIEW for it. The test reads the installer intent's content URI
 * back through the content resolver to prove the downloaded bytes are the ones being opened.
 */
package com.telrobex.langya.version;

import static com.telrobex.langya.ShellBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.dalrerio.xggj.R;
import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.media.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The update the main screen's check finds is downloaded from its package address once the
 * user agrees, and the system installer then opens the package.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePanelTest {

    @Test
    public void theUpdatesPackageIsDownloadedAndOpenedForInstalling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the download can write its file without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalServer server = ShellBackend.start();
        // packageUrl points back at this server, so the package itself is served by the stub
        // below.
        server.bodies.put("/version/v1/check", "{\"code\":212,\"data\":{\"content\":\"新版本\",\"packageUrl\":\"" + server.url("/xggj.apk") + "\"}}");
        // The package body is a single text line, which makes the check at the end a string
        // comparison.
        server.bodies.put("/xggj.apk", "APK-BYTES");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update panel opening is the signal that the check's answer was handled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.btn_update).performClick();
        Intent[] install = new Intent[1];
        // The one-slot array lets the polling lambda keep the started intent it finds.
        waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The package-archive MIME type is what routes the intent to the system installer.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Reading through the content resolver exercises the URI as the installer would receive
        // it.
        try (InputStream apk = app.getContentResolver().openInputStream(install[0].getData())) {
            assertEquals("APK-BYTES", new Scanner(apk).nextLine());
        }
        ShellBackend.stop(server);
    }
}
