/*
 * Models one chat message as a serializable tree: top-level sender fields, a DataBean with the
 * message content, and a ContextBean with display details, mentioned accounts and a quoted
 * message. ReplyMsgBean reuses DataBean for its content, so a quoted message and the top-level
 * message share one content shape. All nested classes are static, so each can be created and
 * filled on its own. Every accessor just reads or writes a field, leaving absent values null, or
 * zero and false for primitives.
 */
package pelvador.com.vss.data;

import java.io.Serializable;
import java.util.List;

public class ResponseChatInfo implements Serializable {
    /**
     * Declared ahead of the nested classes while the remaining top-level fields follow them;
     * getAvatar and setAvatar near the end use it.
     */
    private String avatar;

    /**
     * Static nested, so it needs no enclosing ResponseChatInfo; instances hang off the context
     * field.
     */
    public static class ContextBean implements Serializable {

        private List<AtListBean> atList;
        private String avatar;
        /**
         * nick_name and nickname are two independent fields; setting one leaves the other
         * unchanged, so a reader must choose which to check.
         */
        private String nick_name;
        private String nickname;
        /**
         * Holds one quoted message; it stays null unless set, so callers check it before reading
         * its content.
         */
        private ReplyMsgBean replyMsg;
        private String role_name;

        public List<AtListBean> getAtList() {
            return atList;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getNickname() {
            return nickname;
        }

        public ReplyMsgBean getReplyMsg() {
            return replyMsg;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setAtList(List<AtListBean> atList) {
            this.atList = atList;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReplyMsg(ReplyMsgBean replyMsg) {
            this.replyMsg = replyMsg;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        /**
         * One mentioned account: its id, display name and an int index.
         */
        public static class AtListBean implements Serializable {

            private String accountId;
            /**
             * Primitive int, so an unset index reads as 0 and cannot be told apart from a real
             * index of 0.
             */
            private int index;
            private String nickName;

            public String getAccountId() {
                return accountId;
            }

            public int getIndex() {
                return index;
            }

            public String getNickName() {
                return nickName;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }

        /**
         * A quoted message carrying its own sender, timing and content fields; its content is a
         * DataBean, the same type as the top-level data field.
         */
        public static class ReplyMsgBean implements Serializable {

            /**
             * Unlike ContextBean.atList, this list and replyMsg are List<?>, so their elements
             * come out untyped and must be cast or inspected before use.
             */
            private List<?> atList;
            private String avatar;
            private String channel;
            private String client;
            private DataBean content;
            private int count;
            /**
             * The getter for this flag is isIsHistoryMsg and the setter is setIsHistoryMsg,
             * following the bean prefix rule applied to the field name isHistoryMsg.
             */
            private boolean isHistoryMsg;
            private String msgId;
            private String nickName;
            private List<?> replyMsg;
            private String roleName;
            private String sendId;
            private String sendTime;
            private String showTime;
            private String type;

            public List<?> getAtList() {
                return atList;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getChannel() {
                return channel;
            }

            public String getClient() {
                return client;
            }

            public DataBean getContent() {
                return content;
            }

            public int getCount() {
                return count;
            }

            public String getMsgId() {
                return msgId;
            }

            public String getNickName() {
                return nickName;
            }

            public List<?> getReplyMsg() {
                return replyMsg;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getSendId() {
                return sendId;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getType() {
                return type;
            }

            public boolean isIsHistoryMsg() {
                return isHistoryMsg;
            }

            public void setAtList(List<?> atList) {
                this.atList = atList;
            }

            /**
             * Writes the avatar field even though the method is named setAvatarX, so tools that
             * match setters to getters by name see avatarX and avatar as different properties.
             */
            public void setAvatarX(String avatar) {
                this.avatar = avatar;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setClient(String client) {
                this.client = client;
            }

            public void setContent(DataBean content) {
                this.content = content;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setIsHistoryMsg(boolean isHistoryMsg) {
                this.isHistoryMsg = isHistoryMsg;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setReplyMsg(List<?> replyMsg) {
                this.replyMsg = replyMsg;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setSendId(String sendId) {
                this.sendId = sendId;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * Message content: a list of image URLs, a text string and a type string; both the top-level
     * data field and ReplyMsgBean.content use it.
     */
    public static class DataBean implements Serializable {

        /**
         * Stays null unless set, so an absent list and an empty list are different states for
         * readers.
         */
        private List<String> image_urls;
        private String text_content;
        private String type;

        public List<String> getImage_urls() {
            return image_urls;
        }

        public String getText_content() {
            return text_content;
        }

        public String getType() {
            return type;
        }

        public void setImage_urls(List<String> image_urls) {
            this.image_urls = image_urls;
        }

        public void setText_content(String text_content) {
            this.text_content = text_content;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    private ContextBean context;
    private DataBean data;
    private String date_time;
    private String id;
    private String msg_id;
    private String nickname;
    /**
     * Separate from ContextBean.role_name and ReplyMsgBean.roleName; each is set independently.
     */
    private String role_name;
    private String sender_id;
    /**
     * showTime and date_time are both plain strings with no parsing, so any format conversion is
     * up to the caller.
     */
    private String showTime;
    private String third_party_user_id;

    public String getAvatar() {
        return avatar;
    }

    public ContextBean getContext() {
        return context;
    }

    public DataBean getData() {
        return data;
    }

    public String getDate_time() {
        return date_time;
    }


    public String getNickname() {
        return nickname;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContext(ContextBean context) {
        this.context = context;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setThird_party_user_id(String third_party_user_id) {
        this.third_party_user_id = third_party_user_id;
    }
}
