/*
 * Builds a bare host activity, shows the update panel for a forced or an optional update,
 * dismisses the panel, and reports whether the host is finishing. One test compares the two cases
 * with the same helper.
 */
package com.telrobex.langya.version;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrobex.langya.main.model.Update;
import com.telrobex.platform.common.base.BaseFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The update check's panel: a forced update closes the screen under it once the panel goes, an
 * optional one leaves it open.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void forcedUpdateClosesTheScreenWhenItsPanelGoes() {
        assertTrue(dismissPanel(true));
        // Each call builds its own fresh host activity, so the first call's finish cannot leak
        // into the second.
        assertFalse(dismissPanel(false));
    }

    private boolean dismissPanel(boolean force) {
        // Host from BaseFragmentTest is a plain BaseActivity with an empty frame, enough for a
        // dialog to attach.
        BaseFragmentTest.Host activity = Robolectric.buildActivity(BaseFragmentTest.Host.class).setup().get();
        Update update = new Update();
        update.mustUpdate = force;
        update.msg = "1.0.1";
        UpdateChecker checker = new UpdateChecker();
        checker.showPanel(activity, update);
        // The panel is shown through the main looper, so it must be idled before getLatestDialog
        // can find it.
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // Lets the dismiss listener run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.isFinishing();
    }
}
