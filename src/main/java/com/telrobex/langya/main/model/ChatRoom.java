/*
 * Chat room with a list of selected conversations, each wrapping a shown message and its sender.
 */
package com.telrobex.langya.main.model;

import java.io.Serializable;
import java.util.List;

public class ChatRoom implements Serializable {

    public int id;
    public String name;
    public String link;
    public List<Conversation> selects;

    public static class Conversation implements Serializable {
        public Showing show;

        /**
         * Returns an empty string when show is missing, but returns null when show exists with no
         * content.
         */
        public String getContent(){
            return show != null ? show.content : "";
        }
        /**
         * Empty string when show or its user is missing.
         */
        public String getName(){
            if(show != null && show.user != null){
                return show.user.nickname;
            }
            return "";
        }
    }

    public static class Showing implements Serializable {
        public String content;
        public User user;
    }
}
