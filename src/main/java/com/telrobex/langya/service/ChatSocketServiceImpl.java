/*
 * Returns MainApiConfig's chat socket URL, the same value ChatServiceImpl gives as its socket key.
 */
package com.telrobex.langya.service;

import com.telrobex.chat.ChatSocketService;
import com.telrobex.langya.base.MainApiConfig;

/**
 * The live text rooms' socket address ("service_chat_socket"): the app's chat socket.
 */
public class ChatSocketServiceImpl implements ChatSocketService {

    @Override
    public String getSocketUrl() {
        return MainApiConfig.getChatSocketUrl();
    }
}
