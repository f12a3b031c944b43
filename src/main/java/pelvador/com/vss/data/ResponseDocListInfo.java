/*
 * Holds one page of document records: the current page number, total count, page count and a list
 * of DetailBean entries. DetailBean records one document's identifiers, file name, extension,
 * hash, page and trans_status numbers, with timestamps kept as strings. Every accessor only reads
 * or writes a field; primitive int fields read as 0 when no value was ever set.
 */
package pelvador.com.vss.data;

import java.io.Serializable;
import java.util.List;

public class ResponseDocListInfo implements Serializable {

    /**
     * curr_page, total and total_page are independent ints; nothing here checks that curr_page
     * lies within 1..total_page or that detail has as many entries as the page holds.
     */
    private int curr_page;
    private int total;
    private int total_page;
    /**
     * Null until set; a page with no documents may be null or an empty list depending on what
     * filled it.
     */
    private List<DetailBean> detail;

    public int getCurr_page() {
        return curr_page;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setCurr_page(int curr_page) {
        this.curr_page = curr_page;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * Static nested, so entries can be created without a ResponseDocListInfo.
     */
    public static class DetailBean implements Serializable {

        private String account_id;
        private String app_id;
        private String created_at;
        /**
         * Typed Object rather than String, so it can hold null or whatever value a filler
         * supplies; getDeleted_at returns it uncast.
         */
        private Object deleted_at;
        private String document_id;
        private String ext;
        private String file_name;
        private String hash;
        /**
         * The int id sits beside the string document_id; the two are separate fields and neither
         * is derived from the other.
         */
        private int id;
        private int page;
        private String room_id;
        /**
         * Primitive int, so an unset status reads as 0, the same as an explicitly stored 0.
         */
        private int trans_status;
        private String updated_at;

        public String getAccount_id() {
            return account_id;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public String getDocument_id() {
            return document_id;
        }

        public String getExt() {
            return ext;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getHash() {
            return hash;
        }

        public int getId() {
            return id;
        }

        public int getPage() {
            return page;
        }

        public String getRoom_id() {
            return room_id;
        }

        public int getTrans_status() {
            return trans_status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setDocument_id(String document_id) {
            this.document_id = document_id;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setTrans_status(int trans_status) {
            this.trans_status = trans_status;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
