/*
 * Holds one sign-in message as seven String fields with matching getters and setters, covering the
 * room, the creator, the sign id, a show time and a type. No field is parsed or checked, so each
 * one reads null until it is set.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

/**
 * Describe: 签到信息
 */
public class VssMessageSignData implements Serializable {

    /**
     * room_id : zukasrtwjb2ml
     * sign_creator_avatar :
     * sign_creator_id : 82qwrl6ma6gll
     * sign_creator_nickname : test-01
     * sign_id : 4fse1brpaemo2
     * sign_show_time : 1552380603.0224
     * type : new
     */

    private String room_id;
    private String sign_creator_avatar;
    private String sign_creator_id;
    private String sign_creator_nickname;
    private String sign_id;
    /**
     * Kept as a String, so a value with a fractional part such as the sample 1552380603.0224 must
     * be parsed by the caller before any numeric use.
     */
    private String sign_show_time;
    /**
     * Free text; the sample holds new, and nothing here limits it to a fixed set of values.
     */
    private String type;

    public String getRoom_id() {
        return room_id;
    }

    public String getSign_creator_avatar() {
        return sign_creator_avatar;
    }

    public String getSign_creator_id() {
        return sign_creator_id;
    }

    public String getSign_creator_nickname() {
        return sign_creator_nickname;
    }

    public String getSign_id() {
        return sign_id;
    }

    public String getSign_show_time() {
        return sign_show_time;
    }

    public String getType() {
        return type;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSign_creator_avatar(String sign_creator_avatar) {
        this.sign_creator_avatar = sign_creator_avatar;
    }

    public void setSign_creator_id(String sign_creator_id) {
        this.sign_creator_id = sign_creator_id;
    }

    public void setSign_creator_nickname(String sign_creator_nickname) {
        this.sign_creator_nickname = sign_creator_nickname;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public void setSign_show_time(String sign_show_time) {
        this.sign_show_time = sign_show_time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
