/*
 * Chat tab fragment that links the parent activity's app bar scrolling to the base live-chat
 * fragment. initView registers it as an offset listener on the activity's appbar, and each offset
 * change is forwarded to onAppBarOffsetChanged. onDestroyView unregisters it and drops the
 * reference before the base teardown runs.
 */
package com.telrobex.watch.live;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.telrobex.chat.StudioLiveFragment;
import com.telrobex.watch.AppResources;

public class ChatFragment extends StudioLiveFragment implements AppBarLayout.OnOffsetChangedListener {

    private AppBarLayout appbar;

    public ChatFragment(int tabId) {
        super(tabId);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The appbar belongs to the enclosing activity's layout, not to this fragment's view.
        appbar = requireActivity().findViewById(AppResources.ViewIds.viewAppbar);
        appbar.addOnOffsetChangedListener(this);
        setAppBarLinked(true);
    }

    @Override
    public void onDestroyView() {
        // Guards a destroy that comes without a completed initView, when the appbar was never
        // looked up.
        if (appbar != null) {
            appbar.removeOnOffsetChangedListener(this);
            appbar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The last argument is true whenever the bar has moved away from its fully expanded
        // position, where the offset is 0.
        onAppBarOffsetChanged(appBarLayout.getTotalScrollRange(), verticalOffset, verticalOffset != 0);
    }
}
