/*
 * Holds three program lists, which the field comments group as live, upcoming and past; any list
 * absent from the data stays null.
 */
package com.telrobex.watch.model;

import java.io.Serializable;
import java.util.List;

public class Programs implements Serializable {

    /**
     * 直播
     */
    public List<Program> livingList;
    /**
     * 预告
     */
    public List<Program> preList;
    /**
     * 往期
     */
    public List<Program> rollList;
}
