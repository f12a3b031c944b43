/*
 * Gives the chat module an image picker, the socket URL from MainApiConfig, and the device codes
 * from a DeviceInfoProvider created once per instance.
 */
package com.telrobex.langya.service;

import androidx.fragment.app.FragmentActivity;

import com.telrobex.chat.ChatApi;
import com.telrobex.langya.base.DeviceInfoProvider;
import com.telrobex.langya.base.MainApiConfig;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.results.extensions.MediaPicker;

import java.io.File;

/**
 * What the chat rooms ask of the app ("chat_service"): an image from the picker, the chat socket's
 * address and the app's codes for the user-centre page.
 */
public class ChatServiceImpl implements ChatApi {

    private final DeviceInfoProvider device = new DeviceInfoProvider();

    @Override
    public void pickImage(FragmentActivity activity, ChatResultCallback<File> callback) {
        // The activity must be a BaseActivity or the cast throws; the callback gets the picked
        // File, or null when the picker returns nothing.
        new MediaPicker().pickImage((BaseActivity) activity).observe(activity,
                file -> callback.onResult(file != null ? file.file : null));
    }

    @Override
    public String getSocketKey() {
        // The same address that ChatSocketServiceImpl returns.
        return MainApiConfig.getChatSocketUrl();
    }

    @Override
    public String getApplicationCode() {
        return device.getApplicationCode();
    }

    @Override
    public String getTerminalType() {
        return device.getTerminalType();
    }

    @Override
    public String getSystemCode() {
        return device.getSystemCode();
    }
}
