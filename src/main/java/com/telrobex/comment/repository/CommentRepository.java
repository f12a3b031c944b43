/*
 * Thin adapter between CommentApi and its callers. Each method forwards its arguments unchanged
 * and composes a transformer that turns the Observable of HttpResult into an Observable of the
 * payload; the two like calls yield a String.
 */
package com.telrobex.comment.repository;

import com.telrobex.comment.model.CommentBean;
import com.telrobex.comment.model.CommentData;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.common.api.transformer.StringTransformer;

import io.reactivex.Observable;

public class CommentRepository {

    private CommentApi api;

    /**
     * The default constructor builds the Retrofit service through ApiManager; the second
     * constructor accepts any CommentApi implementation.
     */
    public CommentRepository() {
        this(ApiManager.createService(CommentApi.class));
    }

    public CommentRepository(CommentApi api) {
        this.api = api;
    }

    /**
     * 发表评论
     */
    public Observable<CommentBean> addComment(int artId, String replyCid, String content, int atOid, String image) {
        // DataTransformer carries the typed payload through, here turning HttpResult<CommentBean>
        // into CommentBean.
        return api.addComment(artId, replyCid, content, atOid, image).compose(new DataTransformer<CommentBean>());
    }

    /**
     * 评论点赞
     */
    public Observable<String> likeComment(String commentId) {
        return api.likeComment(commentId).compose(new StringTransformer());
    }

    /**
     * 评论列表
     */
    public Observable<CommentData> loadComments(int artId, int infoType, int page, int pageSize) {
        return api.loadComments(artId, infoType, page, pageSize).compose(new DataTransformer<CommentData>());
    }

    /**
     * 文章点赞
     */
    public Observable<String> likeArticle(int articleId, int infoType) {
        return api.likeArticle(articleId, infoType).compose(new StringTransformer());
    }

}
