/*
 * Keeps a user's two status flags as Strings, so callers compare text rather than test booleans.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

/**
 * vss用于返回用户  被禁言或被踢出 等状态的java bean
 */
public class ResponseUserStatus implements Serializable {
    /**
     * Package-private, so classes in this package can read and set them without the accessors.
     */
    String is_banned; //是否被禁言
    String is_kicked; //是否被踢出

    public String getIs_banned() {
        return is_banned;
    }

    public String getIs_kicked() {
        return is_kicked;
    }

    public void setIs_banned(String is_banned) {
        this.is_banned = is_banned;
    }

    public void setIs_kicked(String is_kicked) {
        this.is_kicked = is_kicked;
    }
}
