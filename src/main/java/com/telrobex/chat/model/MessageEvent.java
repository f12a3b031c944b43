package com.telrobex.chat.model;

import java.io.Serializable;

/**
 * 聊天的 inner message
 */
public interface MessageEvent extends Serializable {

}
