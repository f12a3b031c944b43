/*
 * Butter Knife binding for NotificationsActivity: it finds the toolbar, title text, list and state
 * container in the given root view and assigns them to the activity's fields. Calling the
 * one-argument constructor searches the window's decor view. unbind nulls the fields and the
 * target and throws if it is called again.
 */
package com.telrobex.langya.user.messages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public class NotificationsActivity_ViewBinding implements Unbinder {

    private NotificationsActivity target;

    @UiThread
    public NotificationsActivity_ViewBinding(NotificationsActivity target) {
        // The decor view is used as the search root, so the activity's layout must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsActivity target = this.target;
        // A null target shows the bindings were already cleared, so a second unbind fails instead
        // of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.viewTool = null;
            target.textTitle = null;
            target.viewRecycler = null;
            target.layoutStates = null;
        }
    }

    @UiThread
    public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
        // Each lookup is required, so a layout missing any of these ids, or holding a view of
        // another type there, fails during binding rather than at first use.
        this.target = target;

        target.viewTool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'viewTool'", Toolbar.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
        target.layoutStates = Utils.findRequiredViewAsType(source, R.id.layout_states, "field 'layoutStates'", ContainerLayout.class);
    }
}
