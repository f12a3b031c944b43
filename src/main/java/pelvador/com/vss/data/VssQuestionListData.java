/*
 * Holds one page of a survey list response: the items, the page number and page size as Strings,
 * and an int total. Each item is a DataBeen with ids, texts, two digit-string times, a formatted
 * finish time and string flags. Only plain field reads and writes happen here.
 */
package pelvador.com.vss.data;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 问卷列表
 */
public class VssQuestionListData implements Serializable {

    /**
     * list : [{"bind":"2","created_at":"1541556607","description":"无","publish":"1","q_id":3,"question_id":22,"title":"嘉宾留言调查测试","updated_at":"1541742204","finishTime":"2018-11-09 16:03:24","is_send":"0"}]
     * page : 1
     * pagesize : 10
     * total : 3
     */

    private List<DataBeen> list;
    /**
     * Page and page size are Strings, with sample values 1 and 10, so callers parse them before
     * doing any paging arithmetic.
     */
    private String page;
    private String pagesize;
    private int total;

    public List<DataBeen> getList() {
        return list;
    }

    public String getPage() {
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

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Not static, so each item holds a hidden reference to the enclosing list object and can only
     * be created through one; Java serialization of an item also writes that outer object.
     */
    public class DataBeen implements Serializable {
        /**
         * bind : 2
         * created_at : 1541556607
         * description : 无
         * publish : 1
         * q_id : 3
         * question_id : 22
         * title : 嘉宾留言调查测试
         * updated_at : 1541742204
         * finishTime : 2018-11-09 16:03:24
         * is_send : 0
         */

        private String bind;
        private String created_at;
        private String description;
        /**
         * Stored as text with sample value 1, like bind with sample value 2; nothing here limits
         * the allowed values.
         */
        private String publish;
        private int q_id;
        private int question_id;
        private String title;
        private String updated_at;
        /**
         * Holds formatted date-time text, unlike created_at and updated_at, which carry digit
         * strings in the sample.
         */
        private String finishTime;
        /**
         * A String flag with sample value 0, compared as text rather than as a boolean.
         */
        private String is_send;

        public String getBind() {
            return bind;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public String getPublish() {
            return publish;
        }

        public int getQ_id() {
            return q_id;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getIs_send() {
            return is_send;
        }

        public void setBind(String bind) {
            this.bind = bind;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPublish(String publish) {
            this.publish = publish;
        }

        public void setQ_id(int q_id) {
            this.q_id = q_id;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }
    }
}
