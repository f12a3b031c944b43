/*
 * Holds the room data of one response as plain fields, each with a getter and a setter and no
 * logic between them. Setters store whatever they receive with no range or null check, so the
 * value rules noted beside the fields are left to the code that fills or reads the object. Advert
 * data sits in the static nested AdvertInfoBean, and the room also points to a ResponseAttributes
 * and a ResponseUserStatus. Both classes here implement Serializable, so Java serialization of a
 * room also needs every non-null object it points to to be serializable.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

/**
 * 房间信息
 */

public class ResponseRoomInfo implements Serializable {

    /**
     * Null until setAdvert_info is called, so readers must check it before reaching into the
     * nested bean.
     */
    private AdvertInfoBean advert_info;//数据库中未实现

    private int account_id; //数据库:account_id	Int(7) not null	用户id

    private String app_id;  //数据库:app_id   Varchar(128)	not null	 开发者应用id 每调用一次创建一次房间，一个app_id即为一个连接器实例

    /**
     * Any int is accepted. A fresh object reads 0 here, which is none of the listed codes, so 0
     * marks a value that was never set or was sent as 0.
     */
    private int category;   //数据库:category      tinyInt(1)  not null	 直播间分类 01 直播间 02 预约直播间 03 回放间 04 小直播 05 小直播回放

    private String channel_id; //数据库:channel_id Varchar(64)  not null 默认值：'' 频道id

    private String cover_image; //数据库:cover_image	Varchar(128)	not null default''	 封面图路径

    private String created_at; //数据库:created_at	datetime not null	 创建时的时间

    private String inav_id; //数据库:inav_id	Int(7)	not null	 图文直播id

    private String introduction;//直播简介 //数据库:introduction	Varchar(1024)	not null default'' //直播间简介

    /**
     * A fresh object reads 0, the same as the not-deleted value, so an object that was never
     * filled still counts as not deleted.
     */
    private int is_delete;   //数据库:is_delete	tinyInt(1)	not null default 0	直播间是否被删除 0:未被删除，1：删除

    private int like;        //数据库:like	 tinyInt(1) 	not null default 0	直播间用户感兴趣热度初始值

    /**
     * A fresh object reads 0, which the codes give to the big/small stream layout, so an unset
     * layout and that mode look the same.
     */
    private int layout;      //	数据库:key layout	tinyInt(1)	not null default 0	直播间布局方式 0:大小流模式，1：插页模式，3：微直播 2:ppt和摄像头全屏模式 4:小直播

    private int message_approval; //数据库:message_approval	tinyInt(1)	not null default 0	直播间是否开启聊天消息审核

    private String paas_access_token; //数据库:paas_access_token	Varchar(128)	not null default''	paas旁路流access_token

    private String role_name;         //数据库:key role_name	Varchar(32)	not null	 身份：creator:创建者 guest:嘉宾 viewer:观众 user:用户 sit_in:视频直播流接入用户

    private String room_id;          //数据库:room_id	Varchar 64 not null 默认值：'' 直播间 id

    /**
     * Kept as a String, so an empty or non-numeric id is stored as it comes and callers compare it
     * as text.
     */
    private String sign_id;          //数据库:sign_id	Int(16)	 not null default''	签到id
    /**
     * Stored and returned as given, with no unit or range set by this class; it reads 0 when never
     * set.
     */
    private int sign_life_time; //	签到计时器

    private String start_time;     //数据库:start_time	datetime	not null	 直播开始时间

    /**
     * As with category, a fresh object reads 0, which is outside the listed codes 1 to 5, and
     * setStatus stores any int it gets.
     */
    private int status;            //数据库:key status	tinyInt(1)	not null default 0	直播间状态 01 直播 02报错 03 预告 04结束 05点播

    private String subject;          //数据库:subject	Varchar(128)	not null default''	直播主题',



    private String record_id; //	直播正常结束之后发放本次直播所使用的 paas record_id

    /**
     * Null until set; getAttributes returns the held object itself, so changes made to it are seen
     * through this room.
     */
    private ResponseAttributes attributes; //属性集


    private String third_party_user_id;

    /**
     * Named in camelCase, unlike the other fields, so its bean property name is userStatus and a
     * name-based mapper such as fastjson matches that exact key.
     */
    private ResponseUserStatus userStatus;

    private String topics; //数据库:topics	Varchar(32)	not null default''	'直播主题',

    private String updated_at;    //数据库:updated_at	datetime	not null 更新时间


    /**
     * The getters and setters below are pure field access; renaming one changes the property name
     * that name-based mappers and serializers see.
     */
    public int getAccount_id() {
        return account_id;
    }

    public AdvertInfoBean getAdvert_info() {
        return advert_info;
    }

    public String getApp_id() {
        return app_id;
    }

    public ResponseAttributes getAttributes() {
        return attributes;
    }


    public int getCategory() {
        return category;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getInav_id() {
        return inav_id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getLayout() {
        return layout;
    }

    public int getLike() {
        return like;
    }

    public int getMessage_approval() {
        return message_approval;
    }

    public String getPaas_access_token() {
        return paas_access_token;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getSign_id() {
        return sign_id;
    }

    public int getSign_life_time() {
        return sign_life_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }

    public String getTopics() {
        return topics;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public ResponseUserStatus getUserStatus() {
        return userStatus;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public void setAdvert_info(AdvertInfoBean advert_info) {
        this.advert_info = advert_info;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setAttributes(ResponseAttributes attributes) {
        this.attributes = attributes;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setInav_id(String inav_id) {
        this.inav_id = inav_id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setMessage_approval(int message_approval) {
        this.message_approval = message_approval;
    }

    public void setPaas_access_token(String paas_access_token) {
        this.paas_access_token = paas_access_token;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public void setSign_life_time(int sign_life_time) {
        this.sign_life_time = sign_life_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThird_party_user_id(String third_party_user_id) {
        this.third_party_user_id = third_party_user_id;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUserStatus(ResponseUserStatus userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Advert record with its own room_id, kept apart from the outer room's room_id, so setting one
     * never changes the other. Its ints read 0 and its Strings null until set.
     */
    public static class AdvertInfoBean implements Serializable {
        private int alert_type;

        private String created_at;

        /**
         * Null while never set; the class does not derive it from status or any other field.
         */
        private String deleted_at;

        private int id;

        private String img_src;

        private String room_id;

        /**
         * Separate from the outer room's status; both start at 0 and each is set on its own.
         */
        private int status;

        private String updated_at;

        public int getAlert_type() {
            return alert_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public int getId() {
            return id;
        }

        public String getImg_src() {
            return img_src;
        }

        public String getRoom_id() {
            return room_id;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setAlert_type(int alert_type) {
            this.alert_type = alert_type;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
