package com.telrobex.watch.live;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.telrobex.chat.StudioLiveFragment;
import com.telrobex.watch.AppResources;

public class ChatFragment extends StudioLiveFragment implements AppBarLayout.OnOffsetChangedListener {

    public ChatFragment(int tabId) {
        super(tabId);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The appbar is looked up in rootView rather than contentView, so it must exist in the
        // enclosing layout once super.initView has run.
        AppBarLayout appbar = rootView.findViewById(AppResources.ViewIds.viewAppbar);
        appbar.addOnOffsetChangedListener(this);
        setAppBarLinked(true);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Any nonzero offset counts as the appbar having moved away from fully expanded.
        onAppBarOffsetChanged(appBarLayout.getTotalScrollRange(), verticalOffset, verticalOffset != 0);
    }
}
