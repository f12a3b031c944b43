/*
 * Carries one announcement push as three Strings, stored and returned as given, with no parsing of
 * the time.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

/**
 * vss公告Java Bean
 */

public class VssMessageAnnouncementData implements Serializable {

    private String push_time;//推送时间
    private String room_announcement_text;//公告内容
    /**
     * Nothing here checks the value; code that branches on it must compare the string itself.
     */
    private String type;//类型 为announcement公告类型


    public String getPush_time() {
        return push_time;
    }

    public String getRoom_announcement_text() {
        return room_announcement_text;
    }

    public String getType() {
        return type;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public void setRoom_announcement_text(String room_announcement_text) {
        this.room_announcement_text = room_announcement_text;
    }

    public void setType(String type) {
        this.type = type;
    }
}
