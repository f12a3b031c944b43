/*
 * Renders one top-level comment row in a RecyclerView and nests its replies in an inner list of
 * SubCommentItem rows. CommentHolder.bind fills the header fields, then shows at most three
 * replies. With four to six replies the more button toggles between three and all of them in
 * place; with seven or more it hands the comment to CommentItemListener.onReply. Taps on the reply
 * icon, the reply count and reply rows go to both CommentItemListener.onLoadMore and
 * ReplyListener.onReply, while like taps from the row or any reply go to onLikeChanged.
 */
package com.telrobex.comment.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrobex.comment.R.drawable;
import com.telrobex.comment.R.id;
import com.telrobex.comment.R.layout;
import com.telrobex.comment.R.string;
import com.telrobex.comment.model.CommentBean;
import com.telrobex.comment.model.CommentItemListener;
import com.telrobex.comment.model.IconsBean;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

import com.telrobex.langya.util.StringUtils;

/**
 * Wraps a CommentBean as a list item; callers attach listeners through the two setters, and the
 * holder reads them at click time.
 */
public class CommentItem extends RecyclerItem<CommentBean> {

    /**
     * View type reported to the adapter; 7 unless the two-argument constructor supplies another
     * value.
     */
    private int viewType = 7;
    /**
     * Receives like changes, reply-list loads and the hand-off for long reply lists; every use is
     * null-checked, so with no callback set those taps do nothing.
     */
    private CommentItemListener callback;
    private ReplyListener replyListener;

    public CommentItem(CommentBean bean) {
        super(bean);
    }

    @Override
    public @LayoutRes
    int getLayoutId() {
        return layout.comment_item;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new CommentHolder(view);
    }


    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setCallback(CommentItemListener callback) {
        this.callback = callback;
    }

    //Holder
    private class CommentHolder extends RecyclerHolder<CommentItem> implements SubCommentItem.SubCommentListener {

        ImagerView avatar, likeIcon, pictureView, authIcon, rankIcon;
        TextView nickname, content, time, likeCount, replyCount, moreButton;
        RecyclerView childList;
        View divider;
        ImagerView commentIcon;
        /**
         * One adapter per holder, created once and reused across binds; it is also handed to
         * onLoadMore so the listener can change the replies shown under this row.
         */
        RecyclerAdapter childAdapter = new RecyclerAdapter();
        CommentBean comment;
        List<RecyclerItem> childItems;
        List<CommentBean> children;
        int childCount; //子项总数量
        int moreMode = 0; //1 表示点击更多时交由回调处理
        /**
         * True while all replies are shown in place; only changed in moreMode 0.
         */
        boolean expanded;
        /**
         * Adapter position from the last bind, passed as parentPosition to ReplyListener.onReply.
         */
        int position = 0;
        boolean hasExtra;

        public CommentHolder(@NonNull View view) {
            super(view);
            avatar = view.findViewById(id.iv_comment_user_avatar);
            nickname = view.findViewById(id.tv_comment_user_nickname);
            time = view.findViewById(id.tv_comment_user_time);
            content = view.findViewById(id.tv_comment_user_content);
            likeCount = view.findViewById(id.tv_comment_like_num);
            likeIcon = view.findViewById(id.iv_comment_like);
            replyCount = view.findViewById(id.tv_comment_num);
            childList = view.findViewById(id.rv_comment_item);
            moreButton = view.findViewById(id.tv_comment_more);
            commentIcon = view.findViewById(id.iv_comment);
            pictureView = view.findViewById(id.iv_comment_picture);
            divider = view.findViewById(id.view_comment_item_line);
            authIcon = view.findViewById(id.iv_comment_auth);
            rankIcon = view.findViewById(id.iv_user_rank);
        }

        @Override
        public void bind(int bindAdapterPosition, CommentItem item) {
            super.bind(bindAdapterPosition, item);
            comment = item.getData();
            // Holders are recycled, so toggle state left over from a previously bound comment is
            // cleared before this one is laid out.
            moreMode = 0;
            expanded = false;
            position = bindAdapterPosition;

            Context context = this.getContext();
            if (context != null) {
                //用户头像
                avatar.setPlaceholder(drawable.ic_chat_avatar_defult)
                        .asCircle()
                        .loadUrl(comment.userImageHead);

                TextUtils.isEmpty(comment.image);
            }

            nickname.setText(StringUtils.nullToEmpty(comment.userNickName));
            time.setText(StringUtils.nullToEmpty(comment.createdAt));
            content.setText(StringUtils.nullToEmpty(comment.content));
            // The like count is an int, and concatenating "" turns it into text; passing the int
            // to setText directly would make Android read it as a string resource id.
            likeCount.setText(comment.like + "");

            IconsBean iconsBean = comment.userIcon;
            if (iconsBean != null) {
                // Shown only when the user has an icon; hidden otherwise.
                authIcon.setVisibility(View.VISIBLE);
                authIcon.loadUrl(iconsBean.dayIcon);
            } else {
                authIcon.setVisibility(View.GONE);
            }

            replyCount.setText(String.valueOf(comment.msgCount));

            childList.setAdapter(childAdapter);

            //展开和收起评论
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // moreMode is read when the button is tapped, not when the listener is
                    // created, so it sees the value set later in this bind (1 for seven or more
                    // replies).
                    toggleChildren(moreMode, item.getData());
                }
            });

            //用户头像
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            //1级评论回复
            commentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners fire on the same tap: onLoadMore gets this row's reply list,
                    // adapter, RecyclerView and divider, and onReply gets the bound position and
                    // the whole comment.
                    if (callback != null) {
                        callback.onLoadMore(comment.id, childItems, childAdapter, childList, divider,
                                comment.userNickName, comment.auth);
                    }
                    if (replyListener != null) {
                        replyListener.onReply(comment.id, comment.userNickName, position, comment);
                    }
                }
            });

            //评论回复点击
            replyCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pair of calls as the reply icon, so tapping the reply count behaves the
                    // same way.
                    if (callback != null) {
                        callback.onLoadMore(comment.id, childItems, childAdapter, childList, divider,
                                comment.userNickName, comment.auth);
                    }
                    if (replyListener != null) {
                        replyListener.onReply(comment.id, comment.userNickName, position, comment);
                    }
                }
            });

            // Taps on the like icon and on the like count both go to onLikeChanged with the two
            // views, so the listener can update them directly.
            likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onLikeChanged(comment, likeCount, likeIcon);
                    }
                }
            });

            likeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onLikeChanged(comment, likeCount, likeIcon);
                    }
                }
            });

            if (context != null) {
                // islike 0 loads the unliked drawable; any other value loads the liked one.
                Glide.with(context).load(comment.islike == 0
                        ? drawable.icon_like : drawable.icon_liked).into(likeIcon);
            }

            // A null reply list and an empty one are handled the same way.
            if (comment.nextLevel == null || comment.nextLevel.isEmpty()) {
                //没有回复时隐藏回复列表
                divider.setVisibility(View.GONE);
                childList.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
                childItems = new ArrayList<>();
                childAdapter.setItems(childItems);
                // Returns early after resetting childItems and the adapter to an empty list.
                return;
            }

            divider.setVisibility(View.VISIBLE);
            childList.setVisibility(View.VISIBLE);
            childList.setLayoutManager(new LinearLayoutManager(this.getContext()));
            childItems = new ArrayList<>();
            childCount = comment.nextLevel.size();
            children = comment.nextLevel;
            // Picks the more-button mode from the reply count. Up to 3 replies need no button.
            // From 4 to 6 the replies expand in place (moreMode 0). From 7 up moreMode is 1, so a
            // tap goes to callback.onReply. For example, 5 replies show the button formatted with
            // "2" hidden replies.
            if (childCount <= 3) {
                moreButton.setVisibility(View.GONE);
            } else if (childCount > 3 && childCount <= 6) {
                moreButton.setText(String.format(this.getContext().getString(string.comment_more_size), childCount - 3 + ""));
                moreButton.setVisibility(View.VISIBLE);
            } else if (childCount > 6) {
                moreMode = 1;
                moreButton.setText(String.format(this.getContext().getString(string.comment_more_size), childCount - 3 + ""));
                moreButton.setVisibility(View.VISIBLE);
            }

            List<CommentBean> beanList = comment.nextLevel;

            // Only the first three replies are shown at first. Each shown bean takes the parent's
            // officialLive, and the last shown one is flagged isLastPosition so SubCommentItem
            // hides its divider.
            int count = Math.min(3, comment.nextLevel.size());
            for (int i = 0; i < count; i++) {
                CommentBean bean = beanList.get(i);
                bean.officialLive = comment.officialLive;
                if(i == count - 1){
                    bean.isLastPosition = true;
                }
                SubCommentItem subCommentItem = new SubCommentItem(bean);
                // This holder listens to each reply row and routes its like and reply taps to the
                // outer listeners.
                subCommentItem.setListener(this);
                childItems.add(subCommentItem);
            }
            childAdapter.setItems(childItems);
            childList.setAdapter(childAdapter);
        }

        /**
         * 展开或收缩
         */
        private void toggleChildren(int mode, CommentBean commentBean) {
            // Mode 0 is only set with 4 to 6 replies, so children.get(2) exists. Expanding clears
            // the flag on the third reply, because it is no longer last, and shows all replies.
            // Collapsing shows the first three again. With 5 replies: one tap gives max 5, flags
            // bean 4 as last and shows the shrink text with "2"; a second tap gives max 3 and
            // flags bean 2.
            if (mode == 0) {

                int max = 0;
                if (expanded) {
                    max = 3;
                } else {
                    max = childCount;
                    children.get(2).isLastPosition = false;
                }
                expanded = !expanded;
                if (expanded) {
                    moreButton.setText(String.format(getContext().getString(string.comment_shrink_size), (childCount - 3) + ""));
                } else {
                    moreButton.setText(String.format(this.getContext().getString(string.comment_more_size), childCount - 3 + ""));
                }

                // childItems is the same list the adapter holds, so it is refilled with fresh
                // items and the adapter is told to redraw all of them.
                childItems.clear();
                for (int i = 0; i < max; i++) {
                    CommentBean bean = children.get(i);
                    //添加末尾标识
                    if (i == max - 1) {
                        bean.isLastPosition = true;
                    }
                    SubCommentItem subCommentItem = new SubCommentItem(bean);
                    subCommentItem.setListener(CommentHolder.this);
                    childItems.add(subCommentItem);
                }
                childAdapter.setItems(childItems);
                childAdapter.notifyDataSetChanged();
            } else if (mode == 1) {
                if (callback != null) {
                    callback.onReply(commentBean);
                }
            }

        }

        //唤起评论点赞和回复列表接口
        @Override
        public void onLikeClick(CommentBean commentBean, TextView likeTv, ImagerView likeImg) {
            // A reply row's like goes to the same callback used by the top-level row.
            if (callback != null) {
                callback.onLikeChanged(commentBean, likeTv, likeImg);
            }
        }

        /**
         * A sub-comment's reply tap passes that reply's id and nickname, but this row's position
         * and parent comment, so the reply stays in this thread.
         */
        @Override
        public void onReplyClick(String commentId, String userNickName, int auth) {
            if (callback != null) {
                callback.onLoadMore(commentId, childItems, childAdapter, childList, divider, userNickName, auth);
            }

            if (replyListener != null) {
                replyListener.onReply(commentId, userNickName, position, comment);
            }
        }
    }

    /**
     * Same as the one-argument constructor, but overrides the view type reported to the adapter.
     */
    public CommentItem(CommentBean bean, int type) {
        super(bean);
        this.viewType = type;
    }

    /**
     * Implemented by the host to open a reply to a comment; parentPosition is the adapter position
     * of the top-level row.
     */
    public interface ReplyListener {
        void onReply(String id, String userNicName, int parentPosition, CommentBean commentBean);
    }
}
