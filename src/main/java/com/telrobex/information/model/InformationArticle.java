/*
 * Holds an article detail reply, with the author, disclaimer, share data, related stocks and
 * recommended articles as nested types. Integer flags such as collected, needPaid and auth count
 * as true only when they equal 1, so 0 or any other value reads as false.
 */
package com.telrobex.information.model;

import com.google.gson.annotations.SerializedName;
import com.telrobex.stock.model.QuotingSymbol;

import java.io.Serializable;
import java.util.List;

public class InformationArticle implements Serializable {

    public UserBean user;
    public String articleLink;
    public String id;
    public String title;
    public DisclaimerBean disclaimer;
    public String createdAt;
    public int liked;// 当前用户是否已点赞
    public String pelvadorId;
    public String coverLink;
    public ShareInfo shareInfo;

    public int isLike;// 点赞状态，1 点赞
    public int commentNum;// 文章评论数量

    public List<QuotingSymbol> stock;
    public int needPaid;
    public List<RecommendBean> recommend;
    public int type;
    public int oid;
    public int collected;
    public int commentAble;// 文章是否支持评论，1 支持

    public boolean isCollected() {
        return collected == 1;
    }

    /**
     * needPaid equal to 1 marks the article as paid; each RecommendBean carries its own needPaid
     * for its recommendation.
     */
    public boolean isPay() {
        return needPaid == 1;
    }

    /**
     * These nested types are non-static inner classes, so Java code can only create an instance
     * through an enclosing InformationArticle.
     */
    public class UserBean implements Serializable {

        public int userId;
        public String nickname;
        public String certificateNo; // 证书编号
        public String title;
        public String avatar;
        public int auth;// 是否认证了 ，1 认证了

        public boolean isAuth() {
            return auth == 1;
        }
    }

    public class DisclaimerBean implements Serializable {

        public String content;
    }

    public class ShareInfo implements Serializable {

        public String title;
        public String desc;
        public String imgUrl;
        public String link;
        public int oType;
    }

    public class RecommendBean implements Serializable {

        public int needPaid;
        public String deepLink;
        public String articleId;
        public int oid;
        /**
         * "abstract" is a Java keyword, so the JSON key is mapped onto abstractX.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String coverLink;
        public String title;
        public ExtraBean extra;
        public int createTimeStamp;
        public String articleLink;
        public String createdAt;
        public String articleType;
        public int postType;
        public List<?> stock;

        public class ExtraBean implements Serializable {

            public String title;
            public String attachment;
        }
    }
}
