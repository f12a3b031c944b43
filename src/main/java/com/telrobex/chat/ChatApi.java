/*
 * Lists what the chat room needs from the host app: an image picker that answers through a
 * callback, plus the socket key and the application, terminal and system codes.
 */
package com.telrobex.chat;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * 聊天室向应用要的能力（服务 chat_service）：选图、实时消息地址和统计用的应用标识。
 */
public interface ChatApi {

    /**
     * Has a single method, so a lambda can serve as the callback.
     */
    interface ChatResultCallback<T> {
        void onResult(T result);
    }

    /**
     * 选一张图片；没选时回调 null。
     */
    void pickImage(FragmentActivity activity, ChatResultCallback<File> callback);

    /**
     * 聊天室实时消息的地址。
     */
    String getSocketKey();

    String getApplicationCode();

    String getTerminalType();

    String getSystemCode();
}
