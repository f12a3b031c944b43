/*
 * Holds a page of ListBean entries plus offset, count, limit, sort_type and the source_id, bu,
 * app_id and creator_id values sent with it, the same top-level fields as ResponseSignList. The
 * two are separate types, so a list of one class's ListBean cannot be set on the other without
 * copying each entry. Each entry pairs a creator triple (id, nickname, avatar) with a signer
 * triple and a sign_id, all as Strings, and no method fills one part from another.
 */
package pelvador.com.vss.data;

import java.io.Serializable;
import java.util.List;

/**
 * 签到数据
 */
public class ResponseSignListUser implements Serializable {

    /**
     * A fresh object reads 0 here, while limit reads null.
     */
    private int offset;

    /**
     * Not tied to list.size(); nothing here recounts it when the list changes, so it must be set
     * alongside the list.
     */
    private int count;

    /**
     * A String, unlike offset and count; it needs Integer.parseInt before arithmetic, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String limit;

    private String sort_type;
    private String source_id;
    private String bu;

    private String app_id;

    private String creator_id;

    /**
     * Null until setList; the getter returns this same list, not a copy.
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
     * One entry. The creator_* and signer_* fields are independent, so the same id may appear in
     * both, and nothing checks that they differ.
     */
    public static class ListBean implements Serializable {
        private String id;

        /**
         * deleted and deleted_at are set on their own; no code keeps the flag and the time in
         * step.
         */
        private String deleted_at;

        private String creator_id;

        private String creator_nickname;

        private String creator_avatar;

        private String signer_id;

        private String signer_nickname;

        private String signer_avatar;

        /**
         * Stored as text and not checked against any other object's id by this class.
         */
        private String sign_id;

        private String app_id;

        private String bu;

        private String deleted;

        private String created_at;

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

        public String getDeleted_at() {
            return deleted_at;
        }

        public String getId() {
            return id;
        }

        public String getSign_id() {
            return sign_id;
        }

        public String getSigner_avatar() {
            return signer_avatar;
        }

        public String getSigner_id() {
            return signer_id;
        }

        public String getSigner_nickname() {
            return signer_nickname;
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

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSign_id(String sign_id) {
            this.sign_id = sign_id;
        }

        public void setSigner_avatar(String signer_avatar) {
            this.signer_avatar = signer_avatar;
        }

        public void setSigner_id(String signer_id) {
            this.signer_id = signer_id;
        }

        public void setSigner_nickname(String signer_nickname) {
            this.signer_nickname = signer_nickname;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }
    }
}
