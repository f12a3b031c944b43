/*
 * Carries the nine string values used to create a question, from title and description through
 * token, account and app identifiers, in a serializable, mutable carrier. The constructor sets all
 * nine fields, and each getter and setter pair reads or replaces one field without checks, so
 * nulls pass through unchanged.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class CreateQuestionParam implements Serializable {

    private String title;
    private String description;
    private String question_id;
    private String cover;
    private String extend;
    /**
     * Kept as a string rather than a boolean, so the caller decides the exact text stored for the
     * public flag.
     */
    private String is_public;
    private String vss_token;
    private String account_id;
    private String app_id;

    /**
     * Nine same-typed positional arguments in the order title, description, question_id, cover,
     * extend, is_public, vss_token, account_id, app_id; callers must keep this order, since a swap
     * still compiles.
     */
    public CreateQuestionParam(String title, String description, String question_id, String cover, String extend, String is_public, String vss_token, String account_id, String app_id) {
        this.title = title;
        this.description = description;
        this.question_id = question_id;
        this.cover = cover;
        this.extend = extend;
        this.is_public = is_public;
        this.vss_token = vss_token;
        this.account_id = account_id;
        this.app_id = app_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getExtend() {
        return extend;
    }

    public String getIs_public() {
        return is_public;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getTitle() {
        return title;
    }

    public String getVss_token() {
        return vss_token;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVss_token(String vss_token) {
        this.vss_token = vss_token;
    }
}
