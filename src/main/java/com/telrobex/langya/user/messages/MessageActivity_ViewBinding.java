/*
 * Butter Knife binding for MessageActivity: it looks up the toolbar, the list, the state container
 * and the reminder view in the window's decor view and stores them in the activity's fields.
 * unbind clears those fields and the target, and a second unbind call throws.
 */
package com.telrobex.langya.user.messages;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public class MessageActivity_ViewBinding implements Unbinder {

    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        // Without an explicit root, the activity's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        // A cleared target means unbind already ran, so a repeat call fails loudly instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.viewTool = null;
            target.viewRecycler = null;
            target.layoutStates = null;
            target.layoutNotificationReminder = null;
        }
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        target.viewTool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'viewTool'", Toolbar.class);
        target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
        target.layoutStates = Utils.findRequiredViewAsType(source, R.id.layout_states, "field 'layoutStates'", ContainerLayout.class);
        // The reminder is kept as a plain View because the activity only changes its visibility
        // and click listener.
        target.layoutNotificationReminder = Utils.findRequiredView(source, R.id.layoutNotificationReminder, "field 'layoutNotificationReminder'");
    }
}
