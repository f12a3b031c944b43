/*
 * Holds one page of user entries: page number, page size, total count and a list of DataBeen
 * records with avatar, device, ban, kick, join id, nickname and role values. All values in
 * DataBeen are strings, and every accessor only reads or writes a field.
 */
package pelvador.com.vss.data;

import java.io.Serializable;
import java.util.List;

public class ResponseGetUserStateList implements Serializable {


    private int page;
    /**
     * pagesize is a String while page and total are ints, so arithmetic on it needs parsing, which
     * throws NumberFormatException on non-numeric text.
     */
    private String pagesize;
    private int total;
    private List<DataBeen> list;

    public List<DataBeen> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<DataBeen> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Inner, non-static class: each DataBeen keeps a reference to its enclosing object, must be
     * created as list.new DataBeen() from outside, and is serialized together with that enclosing
     * object.
     */
    public class DataBeen implements Serializable {

        private String avatar;
        private String device_status;
        private String device_type;
        /**
         * is_banned and is_kick are strings, so checks compare exact text rather than booleans.
         */
        private String is_banned;
        private String is_kick;
        private String join_id;
        private String nickname;
        private String role_name;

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

        public String getIs_kick() {
            return is_kick;
        }

        public String getJoin_id() {
            return join_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRole_name() {
            return role_name;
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

        public void setIs_kick(String is_kick) {
            this.is_kick = is_kick;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }
    }
}
