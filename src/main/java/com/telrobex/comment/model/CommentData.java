/*
 * One page of comments returned by the comment-list request, with its paging numbers and counts.
 */
package com.telrobex.comment.model;

import java.io.Serializable;
import java.util.List;

public class CommentData implements Serializable{
    public int page;
    public int pageSize;
    public int pageCount;
    public int allCount;
    public List<CommentBean> commentList;
}
