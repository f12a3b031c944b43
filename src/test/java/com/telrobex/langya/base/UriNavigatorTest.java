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
 * Job: a link opened anywhere in the app goes through the Router delegate that App sets
 * (UriNavigator) to its screen; a web address opens the web page with that address, and the same
 * link again within half a second is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class UriNavigatorTest {

    @Test
    public void aWebLinkOpensTheWebPageOnceAndAnAppLinkItsRoute() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();

        assertTrue(Router.openUrl(activity, "https://h5.example/news?id=1"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/news?id=1", web.getStringExtra("url"));
        assertFalse(Router.openUrl(activity, "https://h5.example/news?id=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(Router.openUrl(activity, "ldxitp://app.example/topics"));
        assertEquals("com.telrobex.information.topic.TopicsActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
