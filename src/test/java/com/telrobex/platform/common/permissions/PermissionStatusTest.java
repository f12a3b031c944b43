/*
 * Drives getPermissionStatus through all three outcomes for the camera permission in one run on a
 * Robolectric host activity. With no answer recorded, the status is REQUEST. After
 * PermissionHistoryManager records a refusal, it is DENIED. After the shadow application grants
 * the permission, it is GRANTED.
 */
package com.telrobex.platform.common.permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.telrobex.platform.common.base.BaseFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PermissionStatusTest {

    @Test
    public void aPermissionIsAskedForUntilRefusedThenSentToSettingsUntilGranted() {
        BaseFragmentTest.Host host = Robolectric.buildActivity(BaseFragmentTest.Host.class).setup().get();
        String[] camera = {Manifest.permission.CAMERA};
        // The history is set up on the host before the first status is read, and the later record
        // call writes into it.
        PermissionHistoryManager.init(host);

        assertEquals(PermissionStatus.REQUEST, PermissionStatusKtKt.getPermissionStatus(host, camera));

        // A false value records a refused answer; with the permission still not granted, this
        // moves the status from REQUEST to DENIED.
        PermissionHistoryManager.record(Collections.singletonMap(Manifest.permission.CAMERA, false));
        assertEquals(PermissionStatus.DENIED, PermissionStatusKtKt.getPermissionStatus(host, camera));

        // The grant goes through the shadow application, and GRANTED wins even though the history
        // still holds the refusal.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(PermissionStatus.GRANTED, PermissionStatusKtKt.getPermissionStatus(host, camera));
    }
}
