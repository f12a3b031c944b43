/*
 * Checks that two pending activity-result requests on one host each receive only the result of the
 * activity they started. One request goes through the static launch and the other through an
 * instance's startForResult. Both started intents are taken from the shadow activity in launch
 * order. Results are then delivered in reverse order, and each observer is checked for exactly one
 * value followed by completion.
 */
package com.telrobex.platform.common.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telrobex.platform.common.base.BaseFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultRequesterTest {

    @Test
    public void eachLaunchGetsItsOwnScreensAnswerOnce() {
        BaseFragmentTest.Host host = Robolectric.buildActivity(BaseFragmentTest.Host.class).setup().get();
        ShadowActivity shadow = shadowOf(host);

        // Each started intent must be taken right after its own launch, because
        // getNextStartedActivity consumes the intents in order.
        TestObserver<RxResult> login = ActivityResultRequester.launch(host, new Intent("login"), null).test();
        Intent loginStarted = shadow.getNextStartedActivity();
        TestObserver<RxResult> search = new ActivityResultRequester(host).startForResult(new Intent("search"), null).test();
        Intent searchStarted = shadow.getNextStartedActivity();

        // The search result arrives first, so a requester that matched results by arrival order
        // would hand it to login; the assertions below rule that out.
        shadow.receiveResult(searchStarted, Activity.RESULT_CANCELED, null);
        shadow.receiveResult(loginStarted, Activity.RESULT_OK, new Intent().putExtra("user", "u1"));

        // One value followed by completion means each request emits its answer once and then ends.
        login.assertValueCount(1).assertComplete();
        RxResult result = login.values().get(0);
        assertTrue(result.isOK);
        assertEquals("u1", result.intent.getStringExtra("user"));
        search.assertValueCount(1).assertComplete();
        // A RESULT_CANCELED answer arrives with isOK false.
        assertFalse(search.values().get(0).isOK);
    }
}
