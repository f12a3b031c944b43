/*
 * Serializable page of LiveFeed entries with a string sinceTime value.
 */
package com.telrobex.chat.model;

import java.io.Serializable;
import java.util.List;

public class SelectChatData implements Serializable {

    public String sinceTime;
    public List<LiveFeed> feeds;
}
