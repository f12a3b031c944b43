/*
 * Holds a page of ListBean records together with offset, limit, count and sort_type values and the
 * app_id, bu, source_id and creator_id values that come with it. All of it is plain storage: no
 * method computes, checks or links one field to another.
 */
package pelvador.com.vss.data;

import java.io.Serializable;
import java.util.List;

public class ResponseSignList implements Serializable {

    private String app_id;

    private String bu;

    /**
     * Set on its own and never derived from list.size(), so the two can differ, for example count
     * 25 with a list of 10.
     */
    private int count;

    private String creator_id;

    /**
     * A String, while offset and count are ints, so arithmetic such as offset + limit needs
     * Integer.parseInt first, which throws NumberFormatException for null or non-numeric text.
     */
    private String limit;

    /**
     * Reads 0 on a fresh object, so an unset offset and an offset of 0 look the same.
     */
    private int offset;

    private String sort_type;

    private String source_id;


    /**
     * Null until setList is called; getList hands back the stored list itself, so changes a caller
     * makes to it show up here.
     */
    private List<ListBean> list;

    public String getApp_id() {
        return app_id;
    }

    public String getBu() {
        return bu;
    }

    public int getCount() {
        return count;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getLimit() {
        return limit;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getOffset() {
        return offset;
    }

    public String getSort_type() {
        return sort_type;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    /**
     * One record. Every field, id and deleted included, is a String, so comparisons are text
     * comparisons, for example "0".equals(getDeleted()) rather than a numeric test.
     */
    public static class ListBean implements Serializable {
        private String app_id;

        private String bu;

        private String created_at;

        private String creator_avatar;

        private String creator_id;

        private String creator_nickname;

        private String deleted;

        private String id;

        /**
         * Kept apart from created_at; nothing here derives one from the other.
         */
        private String show_time;

        private String source_id;

        public String getApp_id() {
            return app_id;
        }

        public String getBu() {
            return bu;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreator_avatar() {
            return creator_avatar;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getCreator_nickname() {
            return creator_nickname;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getId() {
            return id;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setBu(String bu) {
            this.bu = bu;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreator_avatar(String creator_avatar) {
            this.creator_avatar = creator_avatar;
        }

        public void setCreator_id(String creator_id) {
            this.creator_id = creator_id;
        }

        public void setCreator_nickname(String creator_nickname) {
            this.creator_nickname = creator_nickname;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }
    }
}
