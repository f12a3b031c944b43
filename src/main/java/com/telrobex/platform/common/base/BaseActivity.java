/*
 * Screens extend this class. In onCreate it applies the stored night mode before the views are
 * built and, for screens that opt in, registers with the default EventBus, which onDestroy undoes.
 * The UI mode lives in Runtime, so setNight on one screen changes what every later screen applies.
 * Whether a screen is current is likewise read from Runtime.
 */
package com.telrobex.platform.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.telrobex.platform.Runtime;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. It sets a Toolbar up as the action bar, applies the UI mode kept by
 * Runtime (AppCompatDelegate's night-mode values) to screens that allow switching it, and tells
 * whether it is the screen the ActivityTracker holds as current.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The local night mode is set before super.onCreate so the first inflation already uses
        // it.
        applyUIMode();
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering mirrors onCreate; otherwise the EventBus keeps a reference to the
        // destroyed screen.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Screens with @Subscribe handlers return true: they are registered on the default EventBus
     * while they exist.
     */
    protected boolean useEventBus() {
        return false;
    }

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * True while this is the last started BaseActivity that has not stopped.
     */
    public boolean isCurrent() {
        // Compared by identity, so a second instance of the same screen class does not count as
        // current.
        return Runtime.getInstance().getCurrentActivity() == this;
    }

    /**
     * Screens that follow the night mode override this; the others keep the app's default mode.
     */
    protected boolean isUIModeSwitchEnabled() {
        return false;
    }

    public boolean isNight() {
        return Runtime.getInstance().getUIMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }

    /**
     * Stores the mode for every screen and applies it to this one at once, which recreates it.
     */
    public void setNight(boolean night) {
        Runtime.getInstance().setUIMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        applyUIMode();
    }

    protected void applyUIMode() {
        if (isUIModeSwitchEnabled()) {
            // Only screens that opt in get a local mode. For example, setNight(true) on a screen
            // that does not opt in stores MODE_NIGHT_YES but leaves that screen as it is.
            getDelegate().setLocalNightMode(isNight() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Uses the toolbar as the action bar, without the window title (the layouts show their own),
     * and its navigation button as back.
     */
    public void setupActionBarWithTool(Toolbar toolbar) {
        // A null toolbar leaves the action bar as the theme set it up.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow takes the same path as the system back button, so a screen that
                // overrides onBackPressed handles both.
                onBackPressed();
            }
        });
    }
}
