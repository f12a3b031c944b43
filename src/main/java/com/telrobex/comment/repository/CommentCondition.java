/*
 * View-model layer over CommentRepository. Each method builds the repository Observable, moves its
 * subscription onto RxJava's IO scheduler and passes it to a Plot for observers. Likes and comment
 * lists go to shared public plots, so every observer of a plot sees the result of each call.
 * Adding a comment instead returns a new plot for that one post.
 */
package com.telrobex.comment.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.comment.model.CommentBean;
import com.telrobex.comment.model.CommentData;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CommentCondition extends Condition {

    protected CommentRepository repository;

    public final Plot<CommentData> commentsPlot = new Plot<>();
    public final Plot<CommentBean> commentPlot = new Plot<>();
    public final Plot<String> articleLikePlot = new Plot<>();
    public final Plot<String> commentLikePlot = new Plot<>();

    /**
     * Creates its own CommentRepository, which builds the Retrofit service through ApiManager.
     */
    public CommentCondition(@NonNull Application application) {
        super(application);
        repository = new CommentRepository();
    }

    /**
     * 发表评论
     */
    public Plot<CommentBean> addComment(int aid, String pid, String content, int atOid, String image) {
        // A fresh plot per call keeps each post's result apart, so the caller must observe the
        // returned plot.
        Plot<CommentBean> plot = new Plot<>();
        plot.subscribeSingle(repository.addComment(aid, pid
                , content, atOid, image).subscribeOn(Schedulers.io()));
        return plot;
    }

    /**
     * 评论点赞
     */
    public void likeComment(String commentId) {
        Observable<String> listObservable = repository.likeComment(commentId).subscribeOn(Schedulers.io());
        commentLikePlot.subscribeSingle(listObservable);
    }

    /**
     * 评论列表
     */
    public void loadComments(int artId, int infoType, int page, int pageSize) {
        Observable<CommentData> listObservable = repository.loadComments(artId, infoType, page, pageSize).subscribeOn(Schedulers.io());
        commentsPlot.subscribeSingle(listObservable);
    }

    /**
     * 文章点赞
     */
    public void likeArticle(int articleId, int infoType) {
        Observable<String> listObservable = repository.likeArticle(articleId, infoType).subscribeOn(Schedulers.io());
        articleLikePlot.subscribeSingle(listObservable);
    }

}
