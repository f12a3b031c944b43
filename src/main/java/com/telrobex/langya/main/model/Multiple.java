/*
 * Gathers the parts of one combined payload: columns, topics, banners, a clue, a chat room, live
 * rooms and short links.
 */
package com.telrobex.langya.main.model;

import com.telrobex.information.model.Topic;

import java.io.Serializable;
import java.util.List;

public class Multiple implements Serializable {

    public List<Column> column;
    public List<Topic> topic;
    public List<Jumper> banner;
    public Clue clue;
    public ChatRoom oRoom;

    public List<Live> live;
    public List<Jumper> shortLink;
}
