/*
 * Adapts a list of LiveFeed messages to a ListView chat room, drawing each row as an
 * image-and-text post, a chat bubble on the left for other users, or a chat bubble on the right
 * for the current user. Callers add, insert and remove feeds through synchronized methods that
 * drop feeds already present and feeds whose ids are forbidden, then usually refresh the list.
 * getView picks the layout from getItemViewType, caches the row's views in a holder stored as the
 * view tag, and hands binding to bindChatItem or bindImageTextItem. Taps on reply icons, quoted
 * text and double-tapped content go to one OnFeedClickListener, and long presses copy text to the
 * clipboard.
 */
package com.telrobex.chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.forward.androids.utils.Util;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.DoubleClicker;
import com.telrobex.chat.common.utils.DateUtils;
import com.telrobex.chat.common.utils.GlideImageLoader;
import com.telrobex.langya.util.StringUtils;
import com.telrobex.chat.common.utils.TimeUtils;
import com.telrobex.chat.model.FeedShow;
import com.telrobex.chat.model.IconsBean;
import com.telrobex.chat.model.ImageOrigin;
import com.telrobex.chat.model.LiveFeed;
import com.telrobex.chat.model.User;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter holds a reference to the caller's feed list rather than a copy, so every add and
 * remove here also changes the caller's list, and the caller's changes show up here after the next
 * notifyDataSetChanged.
 */
@SuppressWarnings("all")
public class ChatRoomAdapter extends BaseAdapter {

    /**
     * Row view types returned by getItemViewType. ListView recycles a view only into rows of the
     * same type, which keeps the holder casts in getView valid.
     */
    private final static int VIEW_TYPE_IMAGE_TEXT = 0;
    private final static int VIEW_TYPE_LEFT = 1;
    private final static int VIEW_TYPE_RIGHT = 2;
    /**
     * Must be at least one more than the largest view type returned (2), because ListView indexes
     * its recycle pools by type; extra slots stay empty.
     */
    private final static int VIEW_TYPE_COUNT = 10;
    /**
     * Feed otype values read from LiveFeed.getOtype(). 10 maps to the image-text layout, and 20
     * and 30 both map to chat bubbles.
     */
    private static final int OTYPE_IMAGE_TEXT = 10;
    private static final int OTYPE_CHAT_A = 20;
    private static final int OTYPE_CHAT_B = 30; // 与OTYPE_CHAT_A效果一样
    /**
     * Used by isTimeGapExceeded: a time label appears above a row when the gap from the previous
     * row is at least this many units.
     */
    private final int showTimeThresholdSeconds = 300; // 超过多少秒可以展示一行最新时间
    private final int maxGapSeconds = 600;

    private Context context;
    int itemWidth;


    private boolean hasPendingUpdate;
    /**
     * 0 lets other users' chat rows show the reply icon unless the feed's op is 1; any other value
     * hides the reply icon on those rows.
     */
    private int mode;
    /**
     * Shared with the caller through the constructor and changed in place by addFeed, insertFeeds,
     * insertFeedsSilently and removeFeeds.
     */
    private List<LiveFeed> feeds; // adapter数据源
    /**
     * Compared with each feed's user id to tell the current user's messages (right layout, no
     * reply icon) from everyone else's.
     */
    private int myUserId = -1;



    /**
     * One callback serves every clickable part of a row. viewId tells the reply icon, the quoted
     * text and double-tapped content apart, so a listener must switch on the id.
     */
    public interface OnFeedClickListener {
        void onFeedAction(LiveFeed feed, int viewId);
    }
    private OnFeedClickListener listener;

    /**
     * itemWidth is 153 dp converted to pixels for this context's display density.
     */
    public ChatRoomAdapter(List<LiveFeed> feeds, Context context, int myuserId) {
        this.feeds = feeds;
        this.context = context;
        itemWidth = Util.dp2px(this.context, 153);
        this.myUserId = myuserId;

    }

    /**
     * The feed is wrapped in a one-element list so removeDuplicates can filter it. If an equal
     * feed is already shown, the list becomes empty and nothing is appended, but the list is still
     * refreshed.
     */
    public synchronized void addFeed(LiveFeed feed) {
        if (feed != null) {
            List<LiveFeed> listFeeds = new ArrayList<>();
            listFeeds.add(feed);
            removeDuplicates(listFeeds);
            feeds.addAll(listFeeds);
            notifyDataSetChanged();
        }
    }

    /**
     * The incoming list is filtered in place, so afterwards the caller's list holds only the feeds
     * that were actually added.
     */
    public synchronized void insertFeeds(boolean appendOnTop, List<LiveFeed> feeds, List<Integer> forbid_feed_list) {
        if (feeds != null) {
            //去重
            removeDuplicates(feeds);
            // addAll at index 0 keeps the new batch's order and puts all of it before the existing
            // feeds, as used for loading older history above.
            if (appendOnTop) {
                this.feeds.addAll(0, feeds);
            } else {
                this.feeds.addAll(feeds);
            }
            // Runs over the whole merged list, not only the new batch, so a forbidden id removes
            // an existing feed too. For example, a forbidden list of [7] drops every feed whose id
            // is 7.
            removeFeedsById(forbid_feed_list);
            notifyDataSetChanged();
        }
    }

    /**
     * Same merge and filtering as insertFeeds but without notifyDataSetChanged, so the caller must
     * trigger a refresh before the list shows the new rows.
     */
    public synchronized void insertFeedsSilently(boolean appendOnTop, List<LiveFeed> feeds, List<Integer> forbid_feed_list) {
        if (feeds != null) {
            //去重
            removeDuplicates(feeds);
            if (appendOnTop) {
                this.feeds.addAll(0, feeds);
            } else {
                this.feeds.addAll(feeds);
            }
            removeFeedsById(forbid_feed_list);
        }
    }

    /**
     * A null or empty id list removes nothing, and the list is refreshed anyway.
     */
    public synchronized void removeFeeds(List<Integer> removeIds) {
        removeFeedsById(removeIds);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return null != feeds ? feeds.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null != feeds ? feeds.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Order of checks: otype 10 gives the image-text type. Otypes 20 and 30 compare the
        // sender's id with myUserId, so a sender id equal to myUserId gives the right type and any
        // other id gives the left type.
        try {
            LiveFeed feed = feeds.get(position);
            int otype = feed.getOtype();
            if (otype == OTYPE_IMAGE_TEXT) {
                return VIEW_TYPE_IMAGE_TEXT;
            } else if (otype == OTYPE_CHAT_A || otype == OTYPE_CHAT_B) {
                User user = feed.getShow().getUser();
                if (myUserId == user.getUserId()) {
                    return VIEW_TYPE_RIGHT;
                } else {
                    return VIEW_TYPE_LEFT;
                }
            }
            // Unknown otypes, and any exception such as a missing show or user, fall back to the
            // left chat layout.
            return VIEW_TYPE_LEFT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return VIEW_TYPE_LEFT;
    }

    @Override
    public int getViewTypeCount() {
        // Must be at least one more than the largest view type returned (2), because ListView
        // indexes its recycle pools by type; extra slots stay empty.
        return VIEW_TYPE_COUNT;
    }

    /**
     * Builds a new row only when no recycled view is offered, and otherwise reuses the holder in
     * the view's tag. The ListView recycles only views of the same type, so the holder always
     * matches the cast below.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        BaseHolder baseHolder;
        View view = convertView;

        // 每次赋值使得每一个初始为空的view都能拿到自己需要的holder
        if (convertView == null) {
            baseHolder = null;
            // The right and left chat layouts use the same view ids, so both fill the same
            // ChatHolder fields and only the inflated layout differs.
            if (type == VIEW_TYPE_RIGHT) {
                ChatHolder chatHolder=new ChatHolder();
                baseHolder = chatHolder;
                convertView = LayoutInflater.from(context).inflate(AppResources.ChatLayouts.item_new_chat_right, null);
                baseHolder.headIv = (ImagerView) convertView.findViewById(AppResources.ChatViewIds.head_iv);
                baseHolder.nickname = (TextView) convertView.findViewById(AppResources.ChatViewIds.nickname_tv);
                chatHolder.nicknameLayout = (LinearLayout) convertView.findViewById(AppResources.ChatViewIds.nickname_layout);
                chatHolder.teacherMarkIv = (ImagerView) convertView.findViewById(AppResources.ChatViewIds.teacher_mark_iv);
                chatHolder.contentTv = (TextView) convertView.findViewById(AppResources.ChatViewIds.content_tv);
                chatHolder.leadTv = (TextView) convertView.findViewById(AppResources.ChatViewIds.lead_tv);
                chatHolder.replyIv = (ImageView) convertView.findViewById(AppResources.ChatViewIds.reply_iv);
                baseHolder.time = (TextView) convertView.findViewById(AppResources.ChatViewIds.tv_time);
                chatHolder.imageIv = (ImagerView) convertView.findViewById(AppResources.ChatViewIds.draweeImage);
                chatHolder.teacherTime = (TextView) convertView.findViewById(AppResources.ChatViewIds.teacher_time_tv);
                chatHolder.leadUserTv = (TextView) convertView.findViewById(AppResources.ChatViewIds.lead_user_tv);
                chatHolder.studioLevel = (ImageView) convertView.findViewById(AppResources.ChatViewIds.iv_studio_live_level);
                chatHolder.dsLine = (TextView) convertView.findViewById(AppResources.ChatViewIds.ds_line);
                chatHolder.contentLayout = (RelativeLayout) convertView.findViewById(AppResources.ChatViewIds.rl_chat_content);
            } else if (type == VIEW_TYPE_LEFT){
                ChatHolder chatHolder=new ChatHolder();
                baseHolder = chatHolder;
                convertView = LayoutInflater.from(context).inflate(AppResources.ChatLayouts.item_new_chat_left, null);
                baseHolder.headIv = (ImagerView) convertView.findViewById(AppResources.ChatViewIds.head_iv);
                baseHolder.nickname = (TextView) convertView.findViewById(AppResources.ChatViewIds.nickname_tv);
                chatHolder.nicknameLayout = (LinearLayout) convertView.findViewById(AppResources.ChatViewIds.nickname_layout);
                chatHolder.teacherMarkIv = (ImagerView) convertView.findViewById(AppResources.ChatViewIds.teacher_mark_iv);
                chatHolder.contentTv = (TextView) convertView.findViewById(AppResources.ChatViewIds.content_tv);
                chatHolder.leadTv = (TextView) convertView.findViewById(AppResources.ChatViewIds.lead_tv);
                chatHolder.replyIv = (ImageView) convertView.findViewById(AppResources.ChatViewIds.reply_iv);
                baseHolder.time = (TextView) convertView.findViewById(AppResources.ChatViewIds.tv_time);
                chatHolder.imageIv = (ImagerView) convertView.findViewById(AppResources.ChatViewIds.draweeImage);
                chatHolder.teacherTime = (TextView) convertView.findViewById(AppResources.ChatViewIds.teacher_time_tv);
                chatHolder.leadUserTv = (TextView) convertView.findViewById(AppResources.ChatViewIds.lead_user_tv);
                chatHolder.studioLevel = (ImageView) convertView.findViewById(AppResources.ChatViewIds.iv_studio_live_level);
                chatHolder.dsLine = (TextView) convertView.findViewById(AppResources.ChatViewIds.ds_line);
                chatHolder.contentLayout = (RelativeLayout) convertView.findViewById(AppResources.ChatViewIds.rl_chat_content);

            } else {
                // Both view types outside the chat types lead here, which in practice means
                // VIEW_TYPE_IMAGE_TEXT. Its time view uses time_tv, not tv_time.
                ImageTextHolder imageTextHolder = new ImageTextHolder();
                baseHolder = imageTextHolder;
                convertView = LayoutInflater.from(context).inflate(AppResources.ChatLayouts.item_image_text_layout, null);
                baseHolder.headIv = (ImagerView) convertView.findViewById(AppResources.ChatViewIds.head_iv);
                baseHolder.nickname = (TextView) convertView.findViewById(AppResources.ChatViewIds.nickname_tv);
                imageTextHolder.image = (ImagerView) convertView.findViewById(AppResources.ChatViewIds.draweeImage);
                imageTextHolder.teacherMark = (ImageView) convertView.findViewById(AppResources.ChatViewIds.live_teacher_mark_iv);
                baseHolder.time = (TextView) convertView.findViewById(AppResources.ChatViewIds.time_tv);
                imageTextHolder.content = (TextView) convertView.findViewById(AppResources.ChatViewIds.live_content_tv);
            }
            view = convertView;
            // Storing the holder in the tag lets later calls skip the findViewById lookups.
            view.setTag(baseHolder);
        } else {
            // A recycled view keeps the visibility, text, colors and listeners of the row it last
            // showed, which is why the bind methods reset each of these for every row.
            baseHolder = (BaseHolder) convertView.getTag();
        }

        // Binding errors are caught, so a malformed feed yields a row left in whatever state
        // binding reached rather than a crash.
        try {
            LiveFeed feed = feeds.get(position);
            if (type == VIEW_TYPE_IMAGE_TEXT) {
                bindImageTextItem(position, (ImageTextHolder) baseHolder, feed);
            } else if (type == VIEW_TYPE_LEFT || type == VIEW_TYPE_RIGHT) {
                bindChatItem(position, type, (ChatHolder) baseHolder, feed);
            }
        } catch (Exception e) {
        }
        return view;
    }

    /**
     * Binds sender, content, quoted reply, styling, time labels and click handling inside the null
     * check on show. The image section after it reads feed.getShow() again, and any exception
     * there is caught in getView.
     */
    private void bindChatItem(int position, int type, ChatHolder baseHolder, LiveFeed feed) {
        ChatHolder chatHolder = baseHolder;
        FeedShow show = feed.getShow();
        if (null != show) {
            bindTimeLabel(chatHolder.time, position, feed);
            bindDayIcon(feed,chatHolder.teacherMarkIv);
            User user = show.getUser();
            FeedShow chatto = show.getChatTo();
            // nullToEmpty keeps a missing nickname or content from leaving stale text from a
            // recycled row.
            chatHolder.nickname.setText(StringUtils.nullToEmpty(user.getNickname()));
            chatHolder.contentTv.setText(StringUtils.nullToEmpty(show.getChatContent()));
            int membershipLevel = user.membershipLevel;
            // The default content color is set first, and the sender branches below then replace
            // it.
            chatHolder.contentTv.setTextColor(context.getResources().getColor(AppResources.ColorRes2.chat_room_chat_color));
            // Level icon appears only for membershipLevel 2 and up. For example, level 1 hides it
            // and level 3 shows it. The quoted-reply branch below may hide it again.
            chatHolder.studioLevel.setVisibility(membershipLevel > 1 ? View.VISIBLE : View.GONE);
            // Runs later, after layout, so the divider matches the bubble's measured width.
            alignContentWidth(chatHolder.contentLayout, chatHolder.dsLine);
            // The current user's bubble uses the right background and its own content and quote
            // colors.
            if (myUserId == user.getUserId()) {
                chatHolder.contentLayout.setBackground(context.getResources().getDrawable(AppResources.ChatFunctionIds.chat_live_right_bg));
                chatHolder.contentTv.setTextColor(context.getResources().getColor(AppResources.ColorRes2.chat_room_content_user_color));
                chatHolder.leadUserTv.setTextColor(context.getResources().getColor(AppResources.ColorRes2.chat_room_reply_user_color));
                chatHolder.leadTv.setTextColor(context.getResources().getColor(AppResources.ColorRes2.chat_room_reply_user_color));
            } else {
                // Only other users' rows get the avatar and nickname placement and the extra
                // avatar and nickname listeners.
                layoutAvatarAndName(feed, chatHolder.headIv, chatHolder.nicknameLayout,chatHolder.contentTv,false);
                if (feed.getShow().getUser().auth == 1) {
                    chatHolder.contentLayout.setBackground(context.getResources().getDrawable(AppResources.ChatFunctionIds.chat_live_left_bg));
                    chatHolder.contentTv.setTextColor(context.getResources().getColor(AppResources.ColorRes2.chat_room_chat_color));
                    chatHolder.leadUserTv.setTextColor(context.getResources().getColor(AppResources.ColorRes2.chat_room_teacher_user_color));
                    chatHolder.leadTv.setTextColor(context.getResources().getColor(AppResources.ColorRes2.chat_room_teacher_user_color));
                } else {
                    chatHolder.contentLayout.setBackground(context.getResources().getDrawable(AppResources.ChatFunctionIds.chat_live_left_bg));
                    chatHolder.contentTv.setTextColor(context.getResources().getColor(AppResources.ColorRes2.chat_room_chat_color));
                    chatHolder.leadUserTv.setTextColor(context.getResources().getColor(AppResources.ColorRes2.chat_room_teacher_user_color));
                    chatHolder.leadTv.setTextColor(context.getResources().getColor(AppResources.ColorRes2.chat_room_teacher_user_color));
                }
            }

            //本人发的消息不显示回复按钮
            if (myUserId == feed.getShow().getUser().userId) {
                // This visibility is final for right rows. For left rows the mode check further
                // down sets it again.
                chatHolder.replyIv.setVisibility(View.GONE);
            } else {
                chatHolder.replyIv.setVisibility(View.VISIBLE);
            }


            // With no quoted message, the divider, quoted name and quoted text are hidden, and the
            // text is cleared so a recycled row can't show an old quote.
            if (null == chatto) {
                chatHolder.dsLine.setVisibility(View.GONE);
                chatHolder.leadUserTv.setVisibility(View.GONE);
                chatHolder.leadTv.setVisibility(View.GONE);
                chatHolder.leadTv.setText("");
            } else {
                chatHolder.dsLine.setVisibility(View.VISIBLE);
                chatHolder.leadUserTv.setVisibility(View.VISIBLE);
                chatHolder.leadTv.setVisibility(View.VISIBLE);

                // Shown as "nickname:" before the quoted content. An empty nickname leaves just
                // ":".
                String lead_user = StringUtils.nullToEmpty(chatto.getUser().getNickname());
                chatHolder.leadUserTv.setText(lead_user + ":");
                if (chatto.getUser().auth == 1) {
                    Log.e("userAuth:", chatto.getUser().auth + "");
                    // When the quoted user has auth 1, the sender's level icon is hidden even if
                    // membershipLevel above made it visible.
                    chatHolder.studioLevel.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(chatto.link)) {
                        chatHolder.leadTv.setText(chatto.getChatContent());
                    } else {
                        chatHolder.leadTv.setText(chatto.getChatContent());
                    }
                } else {
                    chatHolder.leadTv.setText(StringUtils.nullToEmpty(chatto.getChatContent()));
                    // Clearing the paint flags removes any underline the shared paint may carry
                    // from earlier binding.
                    chatHolder.leadTv.getPaint().setFlags(0);
                }
            }
            // Reformats the show time from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm:ss", which drops
            // the year while keeping month, day and time.
            chatHolder.teacherTime.setText(DateUtils.convertDateFormat(StringUtils.nullToEmpty(show.getShowTime()), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"));
            // Overrides the earlier reply visibility for left rows. In mode 0, op 1 hides the icon
            // and any other op shows it. Any other mode always hides it. INVISIBLE keeps the
            // icon's space, so the bubble doesn't shift.
            if (VIEW_TYPE_LEFT == type) {
                if (mode == 0) {
                    if (feed.op == 1) {
                        chatHolder.replyIv.setVisibility(View.INVISIBLE);

                    } else {
                        chatHolder.replyIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    chatHolder.replyIv.setVisibility(View.INVISIBLE);
                }
                // The listener is only attached on left rows. Right rows keep whatever reply
                // listener a recycled view had, but their icon is hidden.
                chatHolder.replyIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFeedAction(feed, v.getId());
                        }
                    }
                });
            }


            // Opens the "/master" route with the sender's user id, and only when the user's detail
            // flag is 1.
            chatHolder.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转用户详情页
                    if (user.detail == 1) {
                        Router.newRequest("/master").addParam("id", String.valueOf(user.userId)).open(view.getContext());
                    }
                }
            });

            chatHolder.leadTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onFeedAction(feed, view.getId());
                    }
                }
            });


            // DoubleClicker splits taps on the content into single and double clicks. Only a
            // double click reaches the feed listener, with the content view's id.
            chatHolder.contentTv.setOnClickListener(new DoubleClicker(this.context) {

                @Override
                public void onDoubleClick(View v) {
                    if (listener != null) {
                        listener.onFeedAction(feed, v.getId());
                    }
                }

                @Override
                public void onSingleClick(View v) {
                    if (ChatRoomAdapter.this.context != null) {
                        if (!TextUtils.isEmpty(feed.getShow().link)) {
                            //网络连接
                        } else {
                            //文本内容不可跳转的

                        }
                    }

                }
            });

            chatHolder.leadTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ChatRoomAdapter.this.context != null) {
                        FeedShow feedChatto = feed.getShow().getChatTo();
                        if (null == feedChatto) {
                            return;
                        } else {
                            if (!TextUtils.isEmpty(feedChatto.link)) {
                                //网络连接
                            } else {
                                //文本内容不可跳转的
                            }
                        }

                    }
                }


            });


            // Loads the sender's avatar as a circle, with the default avatar drawable as
            // placeholder.
            chatHolder.headIv.asCircle().setPlaceholder(AppResources.ChatFunctionIds.chat_ic_avatar_defult).loadUrl(user.getAvatar());


        }
        ImageOrigin origin;
        // An image appears only when the show has an image with an origin. Otherwise the image
        // view is hidden so a recycled row can't show an old picture.
        if (feed.getShow().getImage() == null || feed.getShow().getImage().getOrigin() == null) {
            chatHolder.imageIv.setVisibility(View.GONE);
            chatHolder.imageIv.setVisibility(View.GONE);
        } else {
            origin = feed.getShow().getImage().getOrigin();
            chatHolder.imageIv.loadUrl(origin.getUrl());
            chatHolder.imageIv.setVisibility(View.VISIBLE);
            chatHolder.imageIv.setVisibility(View.VISIBLE);
            final ImageOrigin finalOrigin = origin;
            final ChatHolder finalBaseHolder = chatHolder;
            // Opens a full-screen viewer for the origin URL. The tapped thumbnail is passed in as
            // the source view, and Glide loads the image.
            chatHolder.imageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(context)
                            .asImageViewer(finalBaseHolder.imageIv, finalOrigin.getUrl(), true, -1, -1, 50,false, new GlideImageLoader())
                            .show();
                }
            });
        }
        // Long-pressing the content or the quoted text copies that text to the clipboard.
        setLongClickCopy(chatHolder.contentTv);
        setLongClickCopy(chatHolder.leadTv);
    }

    /**
     * Sets new layout params on the avatar and the nickname block, which replaces any rules and
     * margins from the inflated layout. The content params are applied only when isSelf is true.
     */
    private void layoutAvatarAndName(final LiveFeed feed, View headIv, View
            nicknameLayout, View tvContent,boolean isSelf) {
        RelativeLayout.LayoutParams headLayoutParams = new RelativeLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams nickLayoutParams = new RelativeLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Fixed 35 dp square avatar. The 35 dp left content margin for other users lines the text
        // up past it.
        headLayoutParams.width = Util.dp2px(context, 35);
        headLayoutParams.height = Util.dp2px(context, 35);
        tvLayoutParams.addRule(RelativeLayout.BELOW, AppResources.ChatViewIds.nickname_layout);
        if (myUserId == feed.getShow().getUser().userId) {
            headLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            headLayoutParams.addRule(RelativeLayout.BELOW, AppResources.ChatViewIds.tv_time);
            headLayoutParams.setMargins(Util.dp2px(context, 8), Util.dp2px(context, 2), 0, 0);
            nickLayoutParams.addRule(RelativeLayout.LEFT_OF, AppResources.ChatViewIds.head_iv);
            tvLayoutParams.setMargins(Util.dp2px(context, 20), 0, Util.dp2px(context, 38), 0);
        } else {
            // Other users: avatar on the parent's left edge with an 8 dp gap to its right, and the
            // nickname to the right of the avatar.
            headLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            headLayoutParams.setMargins(0, Util.dp2px(context, 2), Util.dp2px(context, 8), 0);
            nickLayoutParams.addRule(RelativeLayout.RIGHT_OF, AppResources.ChatViewIds.head_iv);
            tvLayoutParams.setMargins(Util.dp2px(context, 35), 0, Util.dp2px(context, 38), 0);
        }
        headIv.setLayoutParams(headLayoutParams);
        nicknameLayout.setLayoutParams(nickLayoutParams);
        if(isSelf==true) {
            tvContent.setLayoutParams(tvLayoutParams);
        }
        // Attaches the nickname and avatar listeners only for users with detail 1 who are not the
        // current user.
        setNoOpClickListeners(nicknameLayout, headIv, feed.getShow().getUser());
    }

    /**
     * 判定是否超过时间间隔
     *
     * @param showTimStamp
     * @param timeStamp
     * @return
     */
    private boolean isTimeGapExceeded(long showTimStamp, long timeStamp) {
        // Compares the result of TimeUtils.diffInUnits(timeStamp, showTimStamp, 1000) with
        // showTimeThresholdSeconds. For example, a result of 299 returns false and 300 returns
        // true.
        long delta = TimeUtils.diffInUnits(timeStamp, showTimStamp, 1000);
        return delta >= showTimeThresholdSeconds;
    }

    /**
     * For every row after the first, the label shows only when this feed's updateTime is far
     * enough from the previous row's. A feed with isShowTime set then forces it visible in any
     * case.
     */
    private void bindTimeLabel(TextView tv_time, int position, LiveFeed feed) {
        if (position > 0) {
            LiveFeed prev = feeds.get(position - 1);
            tv_time.setVisibility(isTimeGapExceeded(prev.updateTime, feed.updateTime)
                    ? View.VISIBLE : View.GONE);
            tv_time.setText(StringUtils.nullToEmpty(feed.getShowTime()));
        }
        // isShowTime wins over the gap check, so a flagged feed shows its time even when it
        // directly follows a close message, and so can the first row.
        if (feed.isShowTime) {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(StringUtils.nullToEmpty(feed.getShowTime()));
        }
    }

    // 测量完成后使第二个view的宽度与第一个一致
    private void alignContentWidth(final View photoParent, final View topTitle) {
        // post() runs the Runnable after the current layout pass, when getMeasuredWidth() holds
        // the bubble's real width instead of 0.
        photoParent.post(new Runnable() {
            @Override
            public void run() {
                // Fresh params replace the divider's own, so only the width and the BELOW
                // content_tv rule from here stay in force.
                RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textParam.width = photoParent.getMeasuredWidth();
                textParam.addRule(RelativeLayout.BELOW, AppResources.ChatViewIds.content_tv);
                topTitle.setLayoutParams(textParam);
            }
        });
    }

    /**
     * Binds the image-text layout: time, author, HTML content, an optional image and double-tap
     * handling.
     */
    private void bindImageTextItem(final int position, ImageTextHolder holder, final LiveFeed feed) {
        try {
            holder.time.setText(feed.getShowTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Roles 2, 3 and 7 get their real avatar and a visible teacher mark. Every other role
        // shows the default avatar, and the mark is INVISIBLE so the layout doesn't shift.
        if (feed.getShow().getUser().getRole() == 2 || feed.getShow().getUser().getRole() == 3 || feed.getShow().getUser().getRole() == 7) {
            holder.headIv.asCircle().setPlaceholder(AppResources.ChatFunctionIds.chat_ic_avatar_defult).loadUrl(feed.getShow().getUser().getAvatar());
            holder.teacherMark.setVisibility(View.VISIBLE);
        } else {
            holder.headIv.setImageResource(AppResources.ChatFunctionIds.chat_ic_avatar_defult);
            holder.teacherMark.setVisibility(View.INVISIBLE);
        }
        holder.nickname.setText(feed.getShow().getUser().getNickname());
        // text_content is preferred, and content is used only when text_content is null. The
        // chosen string is parsed as HTML.
        holder.content.setText(Html.fromHtml(null == feed.getShow().getText_content()? feed.getShow().getContent() : feed.getShow().getText_content()));
        //链接加下划线

        if (TextUtils.isEmpty(feed.getShow().link)) {
            // Underlines the content when the show has a non-empty link. Otherwise the flags are
            // reset, because a recycled row's paint may still carry the underline.
            holder.content.getPaint().setFlags(0);
        } else {
            holder.content.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.content.getPaint().setAntiAlias(true);
        }
        // Same image rule as chat rows: the image shows only when an origin exists, and tapping it
        // opens the full-screen viewer.
        if (feed.getShow().getImage() == null || feed.getShow().getImage().getOrigin() == null) {
            holder.image.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
        } else {
            final ImageOrigin origin = feed.getShow().getImage().getOrigin();
            holder.image.loadUrl(origin.getUrl());
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(context)
                            .asImageViewer(holder.image, origin.getUrl(), true, -1, -1, 50,false, new GlideImageLoader())
                            .show();
                }
            });
        }


        holder.headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Only a double tap on the content is passed on to the feed listener.
        holder.content.setOnClickListener(new DoubleClicker(this.context) {
            @Override
            public void onSingleClick(View v) {
            }

            @Override
            public void onDoubleClick(View v) {

                if (listener != null) {
                    listener.onFeedAction(feed, v.getId());
                }
            }
        });

        // Time, nickname and content can each be copied with a long press.
        setLongClickCopy(holder.time);
        setLongClickCopy(holder.nickname);
        setLongClickCopy(holder.content);
    }

    /**
     * 对比新消息与已有消息,去掉重复消息
     */
    public void removeDuplicates(List<LiveFeed> feeds) {
        // Uses contains, so matching follows LiveFeed.equals. Each incoming feed equal to one
        // already in the adapter is collected, then removed from the argument list in place. Feeds
        // repeated only within the incoming batch are not removed here.
        List<LiveFeed> list = new ArrayList<LiveFeed>();
        if (feeds != null && feeds.size() > 0) {
            for (LiveFeed newFeed : feeds) {
                if (getFeeds().contains(newFeed)) {
                    list.add(newFeed);
                }
            }
        }
        // removeAll drops every element equal to a collected one, so repeats of an already-shown
        // feed in the batch all go.
        feeds.removeAll(list);
    }

    /***
     *去掉指定id的消息
     * @param forbid_feed_list
     */
    private void removeFeedsById(List<Integer> forbid_feed_list) {
        // Matches are first gathered into a separate list, because removing from getFeeds() while
        // iterating it would raise ConcurrentModificationException.
        if (getFeeds() != null && getFeeds().size() > 0) {
            List<LiveFeed> list = new ArrayList<>();
            if (forbid_feed_list != null && forbid_feed_list.size() > 0) {
                for (LiveFeed feed : getFeeds()) {
                    if (forbid_feed_list.contains(feed.getFeedId())) {
                        list.add(feed);
                    }
                }
            }
            // With no forbidden ids the gathered list is empty and removeAll changes nothing.
            getFeeds().removeAll(list);
        }
    }

    /**
     * 给头像和昵称设置空的点击事件
     * @param userNick
     * @param userPhoto
     * @param bean
     */
    private void setNoOpClickListeners(View userNick, View userPhoto, User bean) {
        // Listeners are attached only when the user's detail flag is 1 and the user isn't the
        // current user. Otherwise the views keep whatever listeners they had.
        if (bean.detail == 1 && myUserId != bean.userId) {
            userNick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Returns the same list the adapter draws from, so changes made through it show up after the
     * next refresh.
     */
    public List<LiveFeed> getFeeds() {
        return feeds;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The guards make a feed with no show or user leave the icon untouched. A user without icons
     * hides it, and otherwise the day icon URL is loaded.
     */
    private void bindDayIcon(LiveFeed feed,ImagerView mIcon) {
        if(null==feed||null==feed.getShow()||null==feed.getShow().getUser()){
            return;
        }
        IconsBean iconsBean = feed.getShow().getUser().icons;

        if (null != iconsBean) {
            mIcon.setVisibility(View.VISIBLE);
            mIcon.loadUrl(iconsBean.dayIcon);
        } else {
            mIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Views of the image-text layout, with the common avatar, nickname and time views inherited
     * from BaseHolder.
     */
    public static class ImageTextHolder extends BaseHolder {
        public ImagerView image;
        TextView content;
        ImageView teacherMark; // 老师标识
    }

    //长按复制文本
    static class CopyOnLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // Only TextViews are handled. Any other view passed in is ignored.
            if (view instanceof TextView) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本放到系统剪贴板里
                if (view instanceof TextView) {
                    cm.setText(((TextView) view).getText().toString());
                }
            }
            // Returning false leaves the long press unconsumed, so the view's own long-press
            // handling still runs after the copy.
            return false;
        }
    }

    /**
     * A new listener instance is made on every bind. The listener keeps no state, so each one
     * behaves the same.
     */
    void setLongClickCopy(TextView textView) {
        textView.setOnLongClickListener(new CopyOnLongClickListener());
    }


    public OnFeedClickListener getListener() {
        return listener;
    }

    public void setListener(OnFeedClickListener listener) {
        this.listener = listener;
    }

    /**
     * Views of both chat layouts. leadUserTv and leadTv show the quoted message's author and text,
     * and dsLine separates the quote from the content.
     */
    public static class ChatHolder extends BaseHolder {
        LinearLayout nicknameLayout;
        RelativeLayout contentLayout;
        ImagerView teacherMarkIv;
        TextView  teacherTime, dsLine, leadUserTv; // 时间 分割线 引用的用户名
        ImageView replyIv;
        public ImagerView imageIv;
        ImageView studioLevel;//用于展示用户名旁边的级别小图标
        TextView contentTv;
        TextView leadTv; // 引用内容
    }

    /**
     * Views common to all three layouts, filled in getView before the type-specific fields.
     */
    public static class BaseHolder {
        public ImagerView headIv; // 头像
        TextView nickname;
        TextView time;
    }

}
