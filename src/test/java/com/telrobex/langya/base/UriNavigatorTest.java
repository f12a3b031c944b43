/*
 * Checks the routing that Router.openUrl uses by opening links from a bare AppCompatActivity and
 * reading the Intents it started from the shadow. A web link opens WebActivity once, with a repeat
 * refused; the custom scheme's paths map to named activities; and query parameters become extras.
 */
package com.telrobex.langya.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.telrobex.platform.common.Router;
import com.telrobex.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A link opened anywhere in the app goes through the Router delegate that App sets
 * (UriNavigator) to its screen; a web address opens the web page with that address, and the same
 * link again within half a second is ignored; a title in the link is the page's title.
 */
@RunWith(RobolectricTestRunner.class)
public class UriNavigatorTest {

    @Test
    public void aWebLinkOpensTheWebPageOnceAndAnAppLinkItsRoute() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompatActivity's onCreate needs an AppCompat
        // theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();

        assertTrue(Router.openUrl(activity, "https://h5.example/news?id=1"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/news?id=1", web.getStringExtra("url"));
        // The same URL again right away returns false, and no second activity is started.
        assertFalse(Router.openUrl(activity, "https://h5.example/news?id=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The path /topics of the custom scheme maps to TopicsActivity.
        assertTrue(Router.openUrl(activity, "ldxitp://app.example/topics"));
        assertEquals("com.telrobex.information.topic.TopicsActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The url parameter is percent-encoded, and the title parameter becomes the title extra of
        // the web page.
        assertTrue(Router.openUrl(activity, "ldxitp://app.example/h5?url=https%3A%2F%2Fh5.example%2Frights&title=Rights"));
        web = shadowOf(activity).getNextStartedActivity();
        assertEquals("Rights", web.getStringExtra("title"));
    }

    /** The live centre's link, with more than its type, opens the live centre once. */
    @Test
    public void theLiveCentreOpensOnce() {
        // The activity is built but never set up, so onCreate does not run and no theme is needed.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();

        assertTrue(Router.openUrl(activity, "ldxitp://app.example/live-iteration/live-iteration?type=1&from=banner"));
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telrobex.vip.pages.live.LiveCenterActivity", live.getComponent().getClassName());
        assertEquals("1", live.getStringExtra("type"));
        // The one link starts exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
