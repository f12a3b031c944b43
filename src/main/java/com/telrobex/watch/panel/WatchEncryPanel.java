/*
 * Centred password dialog for a locked media source. The caller sets the pending id and media
 * source with setPendingMedia, sets a listener with setUnlockListener, and then shows the panel.
 * The unlock button is enabled only while the input is non-empty. On click it passes the id, the
 * source and the typed password to the listener and dismisses. clearInput empties the field.
 */
package com.telrobex.watch.panel;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.chat.common.utils.DeviceUtils;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.telrobex.watch.AppResources;
import com.telrobex.watch.model.WatchMediaSource;

public class WatchEncryPanel extends Panel {
    private Activity activity;
    /**
     * Handed back unchanged to the listener, together with mediaSource.
     */
    private String pendingLid;
    private WatchMediaSource mediaSource;
    private EditText passwordInput;
    private TextView unlockButton;

    private UnlockListener unlockListener;

    public WatchEncryPanel(@NonNull BaseActivity context) {
        super(context);
        activity = context;
        initView();
    }

    private void initView() {
        setContentView(AppResources.LayoutIds.watch_panel_encrypt);
        passwordInput = findViewById(AppResources.ViewIds.et_encrypt);
        unlockButton = findViewById(AppResources.ViewIds.tv_encrypt_unlock);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        // Width is 80% of the screen width, truncated, so a 1080 px screen gives 864 px.
        params.width = (int) (DeviceUtils.getScreenWidth(activity) * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);


        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the button only while text is present; nothing here sets the enabled
                // state before the first text change.
                unlockButton.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the text again, and when no listener is set or the input is empty it does
                // nothing and leaves the panel open.
                if (null != unlockListener && !TextUtils.isEmpty(passwordInput.getText().toString())) {
                    // Passes the values from the last setPendingMedia call, which are null if it
                    // was never called.
                    unlockListener.onUnlock(pendingLid, mediaSource, passwordInput.getText().toString());
                    dismiss();
                }
            }
        });
    }

    public void clearInput() {
        if (null != passwordInput) {
            // Setting empty text also fires the watcher, which disables the unlock button.
            passwordInput.setText("");
        }
    }

    public void setUnlockListener(UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    /**
     * Must be called before the unlock click so the listener gets the intended media; the values
     * stay until they are replaced.
     */
    public void setPendingMedia(String pendingLid, WatchMediaSource mediaSource) {
        this.pendingLid = pendingLid;
        this.mediaSource = mediaSource;
    }


    public interface UnlockListener {
        void onUnlock(String pendingLid, WatchMediaSource mediaSource, String password);
    }
}
