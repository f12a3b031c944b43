/*
 * A dialog panel configured through chained setters whose values onCreate reads once, when it
 * inflates the layout, so setters called after the panel was first created leave the shown views
 * unchanged. The informOnly flag is fixed at construction and only decides whether the cancel
 * button is visible.
 */
package com.telrobex.langya.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrerio.xggj.R;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;

/**
 * A message with an optional title, a confirm button and, unless it only informs, a cancel
 * button. Either button closes it; confirm first runs its listener.
 */
public class MessagePanel extends Panel {

    private final boolean informOnly;
    private String title;
    /**
     * String resource id for the message; the default 0 leaves the layout's own text in the
     * message view.
     */
    private int messageRes;
    private View.OnClickListener sureListener;

    public MessagePanel(@NonNull BaseActivity activity) {
        this(activity, false);
    }

    /**
     * @param informOnly shows the confirm button alone
     */
    public MessagePanel(@NonNull BaseActivity activity, boolean informOnly) {
        super(activity);
        this.informOnly = informOnly;
    }

    public MessagePanel setDialogTitle(String title) {
        this.title = title;
        return this;
    }

    public MessagePanel setMessage(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public MessagePanel setSureListener(View.OnClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_panel_message);
        TextView titleView = findViewById(R.id.textTitle);
        // A null or empty title hides the title row instead of showing a blank line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        if (messageRes != 0) {
            ((TextView) findViewById(R.id.textMessage)).setText(messageRes);
        }
        View cancelView = findViewById(R.id.btnCancel);
        cancelView.setVisibility(informOnly ? View.GONE : View.VISIBLE);
        cancelView.setOnClickListener(v -> dismiss());
        // The listener runs before dismiss, so it acts while the panel is still showing; with no
        // listener the button only closes.
        findViewById(R.id.btnSure).setOnClickListener(v -> {
            if (sureListener != null) {
                sureListener.onClick(v);
            }
            dismiss();
        });
    }
}
