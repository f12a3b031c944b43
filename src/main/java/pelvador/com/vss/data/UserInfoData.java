/*
 * Holds one user's profile fields and builds them either one by one, through the no-arg
 * constructor and setters, or all at once, through the seven-argument constructor; toString
 * renders the whole object as JSON with fastjson.
 */
package pelvador.com.vss.data;

import com.alibaba.fastjson.JSON;

/**
 * 用户信息
 * 必须字段
 * 第三方用户 id	third_party_user_id
 * 第三方用户昵称	nick_name
 * Android平台传Android
 * </p>
 * <p>
 * 用于返回全部用户列表里的用户信息
 */
public class UserInfoData {

    private String avatar;//	用户头像
    /**
     * The defaults "1" and "0" hold only after the no-arg constructor; the seven-argument one
     * overwrites both with its arguments, null included.
     */
    private String device_status = "1";//	设备状态 1：正常 2:禁用
    private String device_type;//	Android平台传Android
    private String is_banned = "0";//	是否被禁言
    private String nick_name;//	第三方用户昵称
    private String nickname;//	用户昵称
    /**
     * Neither constructor sets pv, so it stays null until setPv.
     */
    private String pv;//	参与人次
    private String role_name;//	角色名	参考角色枚举值
    private String third_party_user_id;//	第三方用户 id

    /**
     * nick_name is copied into both nick_name and nickname, so the two start equal; later calls to
     * setNick_name or setNickname change only one of them.
     */
    public UserInfoData(String third_party_user_id, String nick_name, String avatar, String role_name, String device_type, String device_status, String is_banned) {
        this.third_party_user_id = third_party_user_id;
        this.nick_name = nick_name;
        this.nickname = nick_name;
        this.avatar = avatar;
        this.role_name = role_name;
        this.device_type = device_type;
        this.device_status = device_status;
        this.is_banned = is_banned;
    }

    public UserInfoData() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDevice_status() {
        return device_status;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getIs_banned() {
        return is_banned;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPv() {
        return pv;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setIs_banned(String is_banned) {
        this.is_banned = is_banned;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setThird_party_user_id(String third_party_user_id) {
        this.third_party_user_id = third_party_user_id;
    }

    @Override
    public String toString() {
        // fastjson reads the getter-backed properties and by default leaves out null ones, so an
        // object whose pv was never set prints no pv key.
        return JSON.toJSONString(this);
    }
}
