/*
 * Serializable data holder for one comment, filled from server responses, with data and icons for
 * both its author and its reply target. nextLevel nests replies of the same type, so a comment
 * forms a tree.
 */
package com.telrobex.comment.model;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable{

    public String id;
    public int commentToUserRole;
    public int commentToUserId;
    public String commentToUser;
    public String userImageHead;
    public int userLevel;
    public String userNickName;
    public String content;
    public int userId;
    public String status;
    public int userRole;
    public String createdAt;
    // 本地标识是否为最后一个回复
    public boolean isLastPosition;

    public int detail;
    public int msgCount;
    public int like;
    public int islike;
    public int auth;
    public String image;
    public int officialLive;
    public int textLevel;

    public int commentToUserAuth;
    public int commentToUserLevel;
    public int commentToUserDetail;
    /**
     * Nested UserBean objects for the two sides of a reply sit beside the flat user* and
     * commentToUser* fields.
     */
    public UserBean user;
    public UserBean toUser;
    public IconsBean userIcon;
    public IconsBean commentToUserIcon;
    //评论回复内容
    public List<CommentBean> nextLevel;
}
