/*
 * Pairs a piece of text with the Ticket it goes with; both are public.
 */
package com.telrobex.chat.model;

public class TicketEntry {

    //文字内容
    public String text;
    //消息实体类
    public Ticket ticket;

}
