/*
 * One test of LaunchCondition.fetchDeviceId against a local feed. The remote config request must
 * be the first request sent. Its paramKey/paramValue pairs must land in the Runtime config store,
 * where getConfigValue reads them back, and hasConfig must turn true. The device id held by
 * deviceIdPlot must equal the D-Id custom value.
 */
package com.telrobex.langya.main.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On a first start the launcher fetches the device id, which first syncs the remote
 * configuration through the App's API root (the remote alias on its HostDomain host) into the
 * config store.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchConditionTest {

    private final Runtime runtime = Runtime.getInstance();
    private LocalServer server;

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void theDeviceIdArrivesAfterTheRemoteConfigIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new LocalServer();
        server.hostTheApp(server.feed());
        // One config pair is served, so a single value can be read back as a String through the
        // TypeToken.
        server.bodies.put("/kapha/api/appParamConfig/1/queryByAppSystemVersion",
                "{\"code\":200,\"data\":[{\"paramKey\":\"defaultLoginType\",\"paramValue\":\"phone\"}]}");

        LaunchCondition condition = new LaunchCondition(app);
        condition.fetchDeviceId();
        // Polls up to 100 rounds of 50 ms, idling the main looper each round so results posted
        // from the background are delivered.
        for (int i = 0; i < 100 && !condition.hasConfig(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(condition.hasConfig());
        assertEquals("phone", runtime.getConfigValue("defaultLoginType", new TypeToken<String>() {}));
        // Index 0 being the config query shows that the config was fetched before any other
        // request, including the device id's.
        assertTrue(server.requests.get(0).startsWith("POST /kapha/api/appParamConfig/1/queryByAppSystemVersion"));
        // The device id the condition publishes is the same one stored for other requests under
        // D-Id.
        assertEquals(condition.deviceIdPlot.getValue().value, runtime.getCustomValue("D-Id"));
    }
}
