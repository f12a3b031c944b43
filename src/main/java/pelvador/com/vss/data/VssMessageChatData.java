/*
 * Represents one chat-list item whose kind is given by the event string, with user, time, text and
 * image fields for message items. getMsgData builds a new message item from a ResponseChatInfo,
 * copying the sender fields and turning mention markers in the text into @ mentions. A reply is
 * held in ReplyMsgBean, whose content is itself a VssMessageChatData, so items can nest. isMy is a
 * per-item flag that only setMy changes.
 */
package pelvador.com.vss.data;

import java.io.Serializable;
import java.util.List;

/**
 * vss聊天byte[]map后，用于byte需要转成List<T>的装载实体类
 */
public class VssMessageChatData implements Serializable {

    /**
     * Known values for event; the field starts as "msg", the same text as eventMsgKey.
     */
    public static final String eventMsgKey = "msg";
    public static final String eventCustomKey = "custom_broadcast";
    public static final String eventQuestion = "question";
    public static final String eventOnlineKey = "online";//在线数量
    public static final String eventOfflineKey = "offline";//离线数量

    /**
     * Public with no accessors, so it is read and changed directly; getMsgData leaves it at its
     * default.
     */
    public String event = "msg";//模拟一个事件 去为adspter区分，用 msg 的时候为消息，用custom_broadcast 的时候为广播
    private String userId;//用户ID 消息类型的事件才有
    private String avatar;//用户头像URL 消息类型的事件才有
    private String nickname;//用户名称 消息类型的事件才有
    private String time;//发送时间 消息类型的事件才有
    private String type;//消息类型（text_msg 文字消息，image_msg 图片消息） 消息类型的事件才有

    private String text_content;//文字内容
    private String image_url;//图片URL
    private String room_id;//房间号
    /**
     * getMsgData fills this list and leaves the single image_url null, so readers of converted
     * messages should use image_urls.
     */
    private List<String> image_urls;//图片URL集合
    private ReplyMsgBean replyMsg;  //后台返回的数据

    private  String roleName;        //角色名称

    /**
     * Its accessors are getAtlist and setAtlist with a lower-case l, so a name-based mapper sees a
     * property named atlist, not atList. getMsgData uses the at-list only to rewrite the text and
     * does not copy it here.
     */
    private List<ResponseChatInfo.ContextBean.AtListBean> atList;


    public List<ResponseChatInfo.ContextBean.AtListBean> getAtlist() {
        return atList;
    }

    public void setAtlist(List<ResponseChatInfo.ContextBean.AtListBean> atlist) {
        this.atList = atlist;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImage_url() {
        return image_url;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }

    /**
     * Builds a fresh item and never reads or changes this object's fields, so any instance can
     * serve as the caller. It needs item, item.getData() and item.getContext() to be non-null, and
     * the text to be non-null when the at-list has entries, or a NullPointerException is thrown.
     * room_id, image_url, replyMsg, roleName, atList and isMy are left unset, and event stays
     * "msg".
     */
    public VssMessageChatData getMsgData(ResponseChatInfo item) {
        VssMessageChatData chatData = new VssMessageChatData();
        chatData.setUserId(item.getThird_party_user_id());
        chatData.setAvatar(item.getAvatar());
        chatData.setNickname(item.getNickname());
        chatData.setTime(item.getDate_time());
        String msgText = item.getData().getText_content();
        List<ResponseChatInfo.ContextBean.AtListBean> atListBeen = item.getContext().getAtList();
        if (atListBeen != null && atListBeen.size() > 0) {
            // 把 "***昵称" 形式的提及替换为 "@昵称"
            for (ResponseChatInfo.ContextBean.AtListBean atListBean : atListBeen) {
                // String.replace swaps every match, so with text "hi ***Ann and ***Ann" and one
                // entry Ann the result is "hi @Ann and @Ann"; a repeated entry finds nothing left
                // and changes nothing.
                msgText = msgText.replace("***" + atListBean.getNickName(), "@" + atListBean.getNickName());
            }
        }
        chatData.setText_content(msgText);
        chatData.setType(item.getData().getType());
        chatData.setImage_urls(item.getData().getImage_urls());

        return chatData;
    }

    public String getNickname() {
        return nickname;
    }

    public ReplyMsgBean getReplyMsg() {
        return replyMsg;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getText_content() {
        return text_content;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isMy() {
        return isMy;
    }

    /**
     * Declared after its getter; it is false unless setMy(true) is called, and getMsgData never
     * sets it.
     */
    private boolean isMy;


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    public void setMy(boolean my) {
        isMy = my;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplyMsg(ReplyMsgBean replyMsg) {
        this.replyMsg = replyMsg;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Its content field holds a full VssMessageChatData, which may carry its own replyMsg, so
     * replies can nest to any depth; code walking them must stop at a null replyMsg.
     */
    public static class ReplyMsgBean {
        /**
         * Declared with a wildcard type, so elements come back as Object and must be cast by the
         * reader.
         */
        private List<?> atList;
        private String avatar;
        private String channel;
        private String client;
        private VssMessageChatData content;
        private int count; //问答消息内是否有回复  0:无  1:有
        /**
         * The accessors are isIsHistoryMsg and setIsHistoryMsg, which give the bean property name
         * isHistoryMsg.
         */
        private boolean isHistoryMsg;
        private String msgId; //回复的跟问的 消息ID
        private String nickName;//客户端返回的是用户名
        private List<?> replyMsg;//客户端都返回一个空，初始化一个空的集合
        private String roleName;
        private String sendId; //消息发送者的ID
        private String sendTime;
        private String showTime;
        private String type;//消息类型（text_msg 文字消息，image_msg 图片消息）

        public List<?> getAtList() {
            return atList;
        }

        public void setAtList(List<?> atList) {
            this.atList = atList;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public VssMessageChatData getContent() {
            return content;
        }

        public void setContent(VssMessageChatData content) {
            this.content = content;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isIsHistoryMsg() {
            return isHistoryMsg;
        }

        public void setIsHistoryMsg(boolean isHistoryMsg) {
            this.isHistoryMsg = isHistoryMsg;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public List<?> getReplyMsg() {
            return replyMsg;
        }

        public void setReplyMsg(List<?> replyMsg) {
            this.replyMsg = replyMsg;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getSendId() {
            return sendId;
        }

        public void setSendId(String sendId) {
            this.sendId = sendId;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
