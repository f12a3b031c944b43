/*
 * The activity builds its bottom tabs once in onCreate, subscribes to the event bus for tab
 * switches, and opens any data URI from the launching intent or a later one through
 * Router.openUrl. Registration in onCreate is matched by unregistering in onDestroy.
 */
package com.telrobex.langya.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telrobex.langya.databinding.MainActivityMainBinding;
import com.telrobex.langya.main.navigation.HomeItem;
import com.telrobex.langya.main.navigation.NavigationView;
import com.telrobex.langya.main.navigation.NewsTabItem;
import com.telrobex.langya.main.navigation.QuoteItem;
import com.telrobex.langya.main.navigation.UserItem;
import com.telrobex.langya.main.navigation.VipItem;
import com.telrobex.langya.user.profile.AppEvents;
import com.telrobex.langya.version.UpdateChecker;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen: the bottom tabs home, quotes, VIP, news and mine. A link the screen is opened
 * with, from a deep link or a push, is opened over it.
 */
public class MainActivity extends BaseActivity {

    /**
     * Index of the home tab in the list below, which starts selected.
     */
    public static final int TAB_HOME = 0;

    private MainActivityMainBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order fixes each tab's index, which setCurrent in onTabEvent relies on; for example,
        // an event index of 1 selects the quotes tab.
        List<NavigationView.Tab> tabs = Arrays.<NavigationView.Tab>asList(
                HomeItem.newHomeItem(),
                QuoteItem.newQuoteItem(),
                VipItem.newVipItem(),
                NewsTabItem.create(),
                UserItem.newUserItem());
        binding.viewNavigation.setTabs(tabs, TAB_HOME);
        // Registered only after binding is set, since onTabEvent reads it.
        EventBus.getDefault().register(this);

        UpdateChecker.getInstance().checkUpdate(this, false);
        openLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it rather than the one the
        // activity was created with.
        setIntent(intent);
        openLink(intent);
    }

    private void openLink(Intent intent) {
        // An intent without a data URI opens nothing.
        Uri uri = intent != null ? intent.getData() : null;
        if (uri != null) {
            Router.openUrl(this, uri.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabEvent(AppEvents.QuoteTabEvent event) {
        binding.viewNavigation.setCurrent(event.index);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
