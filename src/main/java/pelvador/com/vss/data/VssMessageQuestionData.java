/*
 * Carries a question message and an optional answer as two plain bean types. The outer object
 * holds the question's text, sender details, ids and a type string, and links to one AnswerBean
 * through the answer field. The answer repeats similar fields plus an openness flag and a role
 * name. All members are plain field reads and writes with no checks.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

/**
 * Describe:  发布问题 （new）
 */
public class VssMessageQuestionData implements Serializable {


    /**
     * avatar :
     * content : 8yy
     * created_at : 1553070883.9663
     * id : 18249
     * join_id : 125988168053
     * nick_name :
     * sender_id : 1993132
     * sender_nickname :
     * type : released
     */

    private String avatar;
    private String content;
    /**
     * Kept as a String, so a value with a fractional part, such as the sample 1553070883.9663, is
     * held exactly as received.
     */
    private String created_at;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int id;
    /**
     * A long here, whereas AnswerBean keeps its join_id as a String, so values must be converted
     * before the two are compared.
     */
    private long join_id;
    private String nick_name;
    private String sender_id;
    private String sender_nickname;
    private String type;
    /**
     * Not in the sample payload above; it stays null when no answer is attached, so callers should
     * check it before reading answer fields.
     */
    private AnswerBean answer;

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public long getJoin_id() {
        return join_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getSender_nickname() {
        return sender_nickname;
    }

    public String getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoin_id(long join_id) {
        this.join_id = join_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setSender_nickname(String sender_nickname) {
        this.sender_nickname = sender_nickname;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so an answer can be built or serialized on its own without a question object.
     */
    public static class AnswerBean implements Serializable {
        /**
         * avatar :
         * content : fhhf
         * created_at : 1553070625.2457
         * id : 18246
         * is_open : 0
         * join_id : 125988168023
         * nick_name :
         * role_name : assistant
         */

        private String avatar;
        private String content;
        private String created_at;
        private int id;
        /**
         * Stored as a String with sample value 0, so callers compare text rather than a number or
         * boolean.
         */
        private String is_open;
        /**
         * A String, unlike the long join_id of the enclosing question, so 125988168023 from the
         * sample is stored as text.
         */
        private String join_id;
        private String nick_name;
        private String role_name;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getIs_open() {
            return is_open;
        }

        public String getJoin_id() {
            return join_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }
    }
}
