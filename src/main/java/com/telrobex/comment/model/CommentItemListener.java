package com.telrobex.comment.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.List;

/**
 * Callbacks from comment list rows to the screen that owns the data and the network calls.
 */
public interface CommentItemListener {

    /**
     * @param commentBean 评论
     */
    void onReply(CommentBean commentBean);

    /**
     * Gets the row's like count text and icon so the caller can update them in place.
     */
    void onLikeChanged(CommentBean comment, TextView commentLike, ImagerView likeIcon);

    /**
     * 加载下一页评论
     *
     * @param commentId     评论ID
     * @param allData       全部数据
     * @param adapter       更新数据的适配器
     * @param recyclerView  可上拉加载更多的RecyclerView
     * @param currentView   加载更多的布局本身
     * @param currentText   布局上的文字
     * @param currentNumber 最后一次加载更多的数据条数
     */
    void onLoadMore(String commentId, List<RecyclerItem> allData, RecyclerAdapter adapter
            , RecyclerView recyclerView, View currentView, String currentText, int currentNumber);

}
