/*
 * Adds a parent Page to a bare BaseActivity host and a child Page to the parent's child manager.
 * The test then hides the parent, shows it again and pauses the activity. Each Page logs onCurrent
 * and onBackward after its superclass runs. The two logs show that a page is current only while
 * resumed and shown, and that a child follows its parent's visibility.
 */
package com.telrobex.platform.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * The AppCompat theme is set before super.onCreate so it is in place when the activity is
     * created. The frame's id 1 is the container the parent is added to.
     */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(1);
            setContentView(root);
        }
    }

    public static class Page extends BaseFragment {
        /**
         * Entries are added after the superclass call, so the log follows BaseFragment's own
         * ordering.
         */
        final List<String> log = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        public void onCurrent() {
            super.onCurrent();
            log.add("current");
        }

        @Override
        public void onBackward() {
            super.onBackward();
            log.add("backward");
        }
    }

    @Test
    public void aPageIsCurrentWhileResumedAndShownAndFollowsItsParent() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        Page parent = new Page();
        Page child = new Page();
        manager.beginTransaction().add(1, parent).commitNow();
        // The child is added by tag with no container, so only its parent's state can hide it.
        parent.getChildFragmentManager().beginTransaction().add(child, "child").commitNow();
        assertTrue(parent.isShown() && child.isShown());

        manager.beginTransaction().hide(parent).commitNow();
        // Hiding the parent makes isShown false for the child as well.
        assertFalse(parent.isShown() || child.isShown());
        assertFalse(child.isVisibleToUser());

        manager.beginTransaction().show(parent).commitNow();
        // Pausing is the fourth transition, after add, hide and show, and it makes both pages
        // backward.
        controller.pause();

        // Adding gives current, hiding gives backward, showing gives current, and the pause gives
        // backward.
        assertEquals(List.of("current", "backward", "current", "backward"), child.log);
        assertEquals(List.of("current", "backward", "current", "backward"), parent.log);
    }
}
