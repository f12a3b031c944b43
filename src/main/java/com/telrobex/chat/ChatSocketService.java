/*
 * Gives chat code the live-message socket URL.
 */
package com.telrobex.chat;

/**
 * 图文直播实时消息的地址（服务 service_chat_socket）。
 */
public interface ChatSocketService {
    String getSocketUrl();
}
