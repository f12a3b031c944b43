/*
 * Renders one reply inside a top-level comment's nested list. The holder fills in the author, the
 * optional reply-to user, an optional picture, badges and the like state from the CommentBean. It
 * hides the divider when the bean carries isLastPosition, a flag set by CommentItem. Reply and
 * like taps are not handled here but passed on to the SubCommentListener that CommentItem's holder
 * supplies.
 */
package com.telrobex.comment.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrobex.comment.R.drawable;
import com.telrobex.comment.R.id;
import com.telrobex.comment.R.layout;
import com.telrobex.comment.model.CommentBean;
import com.telrobex.comment.model.IconsBean;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import com.telrobex.langya.util.StringUtils;

public class SubCommentItem extends RecyclerItem<CommentBean> {

    /**
     * Set by the parent holder; every use is null-checked, so a reply without a listener ignores
     * reply and like taps.
     */
    private SubCommentListener listener;

    public SubCommentItem(CommentBean bean) {
        super(bean);
    }

    @Override
    public @LayoutRes
    int getLayoutId() {
        return layout.comment_item_item;
    }

    @Override
    public int getViewType() {
        // All reply rows share view type 0.
        return 0;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new SubCommentHolder(view);
    }

    public void setListener(SubCommentListener listener) {
        this.listener = listener;
    }


    //Holder
    private class SubCommentHolder extends RecyclerHolder<SubCommentItem> {

        ImagerView avatar, toUserAvatar, rankIcon, toUserRankIcon, authIcon,
                toUserAuthIcon, likeIcon, pictureView;
        ImagerView commentIcon;
        TextView nickname, content, time, likeCount, replyCount, toUserNickname;
        RecyclerView childList;
        boolean flag;
        View divider;

        public SubCommentHolder(@NonNull View view) {
            super(view);
            avatar = view.findViewById(id.iv_comment_user_avatar);
            nickname = view.findViewById(id.tv_comment_user_nickname);
            time = view.findViewById(id.tv_comment_user_time);
            content = view.findViewById(id.tv_comment_user_content);
            likeCount = view.findViewById(id.tv_comment_like_num);
            likeIcon = view.findViewById(id.iv_comment_like);
            replyCount = view.findViewById(id.tv_comment_num);
            childList = view.findViewById(id.rv_comment_item);
            divider = view.findViewById(id.view_item_line);
            authIcon = view.findViewById(id.iv_comment_auth);
            toUserAuthIcon = view.findViewById(id.iv_comment_touser_auth);
            toUserNickname = view.findViewById(id.tv_comment_to_user_nickname);
            commentIcon = view.findViewById(id.iv_comment);
            toUserAvatar = view.findViewById(id.iv_to_user);
            pictureView = view.findViewById(id.iv_comment_picture);
            toUserRankIcon = view.findViewById(id.iv_to_user_rank);
            rankIcon = view.findViewById(id.iv_user_rank);
        }

        @Override
        public void bind(int bindAdapterPosition, SubCommentItem item) {
            // Every value is read from the bean on each bind, because the holder may be reused for
            // another reply.
            CommentBean comment = item.getData();

            Context context = this.getContext();
            if (context != null) {
                // Image loading and the picture view are touched only when a Context is available.
                avatar.asCircle()
                        .setPlaceholder(drawable.ic_chat_avatar_defult)
                        .loadUrl(comment.userImageHead);

                String commentImageStr = comment.image;
                // Shown only when an image URL exists, and hidden otherwise.
                if (!TextUtils.isEmpty(commentImageStr)) {
                    pictureView.setVisibility(View.VISIBLE);
                    pictureView.loadUrl(comment.image);
                    pictureView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    pictureView.setVisibility(View.GONE);
                }
            }

            nickname.setText(StringUtils.nullToEmpty(comment.userNickName));
            // Nickname of the user being replied to; empty when the bean has none.
            toUserNickname.setText(StringUtils.nullToEmpty(comment.commentToUser));
            time.setText(StringUtils.nullToEmpty(comment.createdAt));
            content.setText(StringUtils.nullToEmpty(comment.content));
            likeCount.setText(comment.like + "");

            IconsBean userIcons = comment.userIcon;
            if (userIcons != null) {
                // Both badges are made visible when icon data is present and hidden otherwise.
                authIcon.setVisibility(View.VISIBLE);
                authIcon.loadUrl(userIcons.dayIcon);
            } else {
                authIcon.setVisibility(View.GONE);
            }

            // The replied-to user's badge follows the same rule as the author's.
            IconsBean touserIcons = comment.commentToUserIcon;
            if (touserIcons != null) {
                toUserAuthIcon.setVisibility(View.VISIBLE);
                toUserAuthIcon.loadUrl(touserIcons.dayIcon);
            } else {
                toUserAuthIcon.setVisibility(View.GONE);
            }

            // islike 0 loads the unliked drawable; any other value loads the liked one.
            Glide.with(getContext()).load(comment.islike == 0 ? drawable.icon_like : drawable.icon_liked).into(likeIcon);

            // The reply-to avatar is shown only when commentToUser is non-empty.
            toUserAvatar.setVisibility(TextUtils.isEmpty(comment.commentToUser) ? View.GONE : View.VISIBLE);
            // CommentItem sets isLastPosition on the last visible reply, so the nested list ends
            // without a divider.
            divider.setVisibility(comment.isLastPosition ? View.GONE : View.VISIBLE);

            // Passes this reply's id, name and auth up; the parent adds its own position and
            // comment.
            commentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReplyClick(comment.id, comment.userNickName, comment.auth);
                    }
                }
            });

            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = comment.detail;
                }
            });

            toUserNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Hands the like count and icon views to the listener so it can update them in place.
            likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLikeClick(comment, likeCount, likeIcon);
                    }
                }
            });

        }
    }


    /**
     * Implemented by CommentItem's holder to forward taps on reply rows to its own listeners.
     */
    public interface SubCommentListener {
        void onReplyClick(String id, String name, int auth);

        void onLikeClick(CommentBean comment, TextView likeCount, ImagerView likeIcon);
    }

}
