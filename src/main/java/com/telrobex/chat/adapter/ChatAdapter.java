/*
 * Renders a list of LiveFeed chat items in a RecyclerView, in three layouts: image-text cards,
 * left-aligned messages, and right-aligned messages from the current user. getItemViewType picks
 * the layout from the feed's otype and its sender id, and onCreateViewHolder inflates the matching
 * holder. onBindViewHolder then sends each row through bindItem to either bindImageTextItem or
 * bindChatItem. The feeds list is shared state: addOrUpdateFeed changes it, and bindTimeLabel
 * reads the previous entry from it. Taps on the reply icon, taps on quoted text and double-taps on
 * content go to OnFeedActionListener with the clicked view's id, and long-presses copy text to the
 * clipboard.
 */
package com.telrobex.chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.DoubleClicker;
import com.telrobex.chat.common.utils.CollectionUtils;
import com.telrobex.chat.common.utils.GlideImageLoader;
import com.telrobex.langya.util.StringUtils;
import com.telrobex.chat.common.utils.TimeUtils;
import com.telrobex.chat.model.FeedShow;
import com.telrobex.chat.model.IconsBean;
import com.telrobex.chat.model.ImageOrigin;
import com.telrobex.chat.model.LiveFeed;
import com.telrobex.chat.model.User;
import com.telrobex.platform.common.image.ImagerView;
import com.lxj.xpopup.XPopup;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter  {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; each code
     * maps to one holder class and one layout.
     */
    private static final int VIEW_TYPE_IMAGE_TEXT = 0;
    private static final int VIEW_TYPE_LEFT = 1;
    private static final int VIEW_TYPE_RIGHT = 2;

    /**
     * Values of LiveFeed.getOtype(): 10 selects the image-text layout, 20 and 30 choose left or
     * right by sender, and any other value falls back to the left layout.
     */
    private static final int OTYPE_CHAT_TEXT_ALT= 10;
    private static final int OTYPE_CHAT_SIDE = 20;
    private static final int OTYPE_CHAT_OTHER = 30;

    /**
     * Compared with the sender's user id to decide right/left layout, the selected state and the
     * reply icon; the constructor replaces the -1 default.
     */
    private int currentUserId = -1;
    /**
     * Any nonzero value hides the reply icon on every chat row; it is read only during binding,
     * and setReplyMode does not itself trigger a rebind.
     */
    private int replyMode;
    /**
     * Held by reference from the constructor and returned as-is by getFeeds, so callers and
     * addOrUpdateFeed change the same list; it must support add and remove.
     */
    private List<LiveFeed> feeds;
    private Context context;
    private OnFeedActionListener listener;
    /**
     * Compared in isTimeGapExceeded with the span returned by TimeUtils.getTimeSpan for two
     * neighbouring feeds' updateTime values.
     */
    private final int TIME_GAP_THRESHOLD = 300;
    private final int LONG_GAP_THRESHOLD = 600;

    /**
     * Shared by all rows: on a non-empty TextView it copies the text as a plain string to the
     * system clipboard, and it returns false so the long-press is reported as not consumed.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (v instanceof TextView) {
                if (!TextUtils.isEmpty(((TextView) v).getText().toString())) {
                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(((TextView) v).getText().toString());
                }
            }
            return false;
        }
    };

    public ChatAdapter(Context context, List<LiveFeed> feeds, int currentUserId) {
        this.feeds = feeds;
        this.context = context;
        this.currentUserId = currentUserId;
    }

    public List<LiveFeed> getFeeds() {
        return feeds;
    }

    /**
     * A span of exactly 300 counts as exceeded because the test is >=; for example, a span of 299
     * hides the time label and 300 shows it.
     */
    private boolean isTimeGapExceeded(long prevUpdateTime, long nextUpdateTime) {
        return TimeUtils.getTimeSpan(nextUpdateTime, prevUpdateTime, 1000) >= TIME_GAP_THRESHOLD;
    }
    /**
     * Binds a left or right chat row. When the feed has no show it returns before touching any
     * view. Every branch sets both the visible and the hidden state of each view because holders
     * are recycled between feeds.
     */
    private void bindChatItem(ChatViewHolder holder, int position, LiveFeed feed) {
        FeedShow show = feed.getShow();
        if (show == null) {
            return;
        }
        User user = show.getUser();
        boolean self = user != null && currentUserId == user.getUserId();

        final ConstraintSet contentSet = new ConstraintSet();
        // With an image, the content box gets width 0 and default 0, which are ConstraintLayout's
        // match-constraint and spread values, so it stretches between its constraints; without one
        // it wraps its content and the image view is removed with GONE.
        if(feed.getShow().getImage() != null && feed.getShow().getImage().getOrigin()!=null) {
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            params.width = 0;
            params.matchConstraintDefaultWidth = 0;
            holder.contentLayout.setLayoutParams(params);
            ImageOrigin imageOrigin = feed.getShow().getImage().getOrigin();
            holder.drawImage.loadUrl(imageOrigin.getUrl());
            holder.drawImage.setVisibility(View.VISIBLE);
            // A tap opens an XPopup image viewer on the original URL, using drawImage as the
            // source view and Glide to load the full image.
            holder.drawImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(context)
                            .asImageViewer(holder.drawImage, imageOrigin.getUrl(), true, -1, -1, 50, false, new GlideImageLoader())
                            .show();
                }
            });
        }else{
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            params.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP;
            holder.contentLayout.setLayoutParams(params);
            holder.drawImage.setVisibility(View.GONE);
        }
        if (user != null) {
            // header row
            holder.nicknameText.setText(StringUtils.nullToEmpty(user.getNickname()));
            bindTeacherMark(user, holder.teacherMark);
            // The level icon shows only for membershipLevel above 1; for example, a level of 1
            // hides it and 2 shows it.
            holder.contentLevelIcon.setVisibility(user.membershipLevel > 1 ? View.VISIBLE : View.GONE);
            // content
            holder.contentText.setText(StringUtils.nullToEmpty(show.getChatContent()));
            // Recomputes the same value as the earlier assignment, which already required a
            // non-null user.
            self = currentUserId == user.getUserId();

            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (user.detail == 1) {
                        // 表示有详情，支持路由跳转
                        // 跳转主页
                        new DefaultUriRequest(
                                context,
                                "/master"
                        ).putExtra(
                                "id",
                                String.valueOf(user.userId)
                        ).start();

                    }
                }

            });
            // The listener is looked up at click time, not bind time, so a listener set after
            // binding still receives the double-tap; the action passed is contentText's view id.
            holder.contentText.setOnClickListener(new DoubleClicker(context) {
                @Override
                public void onDoubleClick(View view) {
                    if (listener != null) {
                        listener.onFeedAction(feed, view.getId());
                    }
                }
            });

            holder.avatar.asCircle().setPlaceholder(AppResources.ChatFunctionIds.chat_ic_avatar_defult).loadUrl(user.getAvatar());
        } else {
            holder.nicknameText.setText("");
            holder.teacherMark.setVisibility(View.GONE);
            holder.contentLevelIcon.setVisibility(View.GONE);
            holder.contentText.setText(StringUtils.nullToEmpty(show.getChatContent()));
            holder.avatar.setOnClickListener(null);
            holder.contentText.setOnClickListener(null);
            // The explicit String cast picks the URL overload of loadUrl for the null argument.
            holder.avatar.asCircle().setPlaceholder(AppResources.ChatFunctionIds.chat_ic_avatar_defult).loadUrl((String) null);
        }
        // The time label depends on the row's position as well as the feed, because it compares
        // against the previous entry in feeds.
        bindTimeLabel(holder.timeText, position, feed);

        // A non-null chatTo is the quoted message: the separator, the quoted sender's name and the
        // quoted content are all shown. For a sender named Ann the lead reads "Ann:", and a
        // missing quoted user gives just ":".
        final FeedShow chatTo = show.getChatTo();
        if (chatTo == null) {
            holder.dsLine.setVisibility(View.GONE);
            // lead
            holder.userLeadText.setVisibility(View.GONE);
            holder.leadText.setVisibility(View.GONE);
        } else {
            holder.dsLine.setVisibility(View.VISIBLE);
            holder.userLeadText.setVisibility(View.VISIBLE);
            holder.leadText.setVisibility(View.VISIBLE);
            // lead
            final User chatToUser = chatTo.getUser();
            holder.userLeadText.setText(String.format("%s:", StringUtils.nullToEmpty(chatToUser != null ? chatToUser.getNickname() : null)));
            holder.leadText.setText(StringUtils.nullToEmpty(chatTo.getChatContent()));
            // When the quoted user has auth 1, the content level icon is hidden, overriding the
            // membershipLevel choice made above. Otherwise leadText's paint flags are cleared to
            // 0, which drops underline and anti-alias flags left from an earlier bind.
            if(chatToUser != null && chatToUser.auth==1){
                holder.contentLevelIcon.setVisibility(View.GONE);
            }else{
                holder.leadText.getPaint().setFlags(0);
            }
            holder.leadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFeedAction(feed, v.getId());
                    }
                }
            });
        }

        // The selected state follows self on all four views, so selector drawables in the layout
        // can style the user's own messages differently.
        holder.contentLayout.setSelected(self);
        holder.contentText.setSelected(self);
        holder.userLeadText.setSelected(self);
        holder.leadText.setSelected(self);
        // INVISIBLE rather than GONE keeps the icon's space in the layout; the icon shows only
        // when replyMode is 0, the message is not the user's own and feed.op is not 1.
        holder.replyIcon.setVisibility(replyMode != 0 || self || feed.op == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFeedAction(feed, v.getId());
                }
            }
        });

        // Long-pressing the message or the quoted text copies that view's text through the shared
        // long-click listener.
        holder.contentText.setOnLongClickListener(longClickListener);
        holder.leadText.setOnLongClickListener(longClickListener);
    }
    /**
     * Binds the image-text card. It expects feed.getShow() and its user to be non-null, because it
     * dereferences both without checks. It uses only the holder fields that ImageTextHolder sets.
     */
    private void bindImageTextItem(ChatViewHolder holder,  LiveFeed feed) {
        holder.timeText.setText(feed.getShowTime());
        // Only roles 2, 3 and 7 load the sender's avatar and show the teacher mark; every other
        // role gets the default avatar and an INVISIBLE mark, which still keeps its space.
        if (feed.getShow().getUser().getRole() == 2 || feed.getShow().getUser().getRole() == 3 || feed.getShow().getUser().getRole() == 7) {
            holder.avatar.asCircle().setPlaceholder(AppResources.ChatFunctionIds.chat_ic_avatar_defult).loadUrl(feed.getShow().getUser().getAvatar());
            holder.teacherMark.setVisibility(View.VISIBLE);
        } else {
            holder.avatar.setImageResource(AppResources.ChatFunctionIds.chat_ic_avatar_defult);
            holder.teacherMark.setVisibility(View.INVISIBLE);
        }

        holder.nicknameText.setText(feed.getShow().getUser().getNickname());
        // Only a null text_content falls back to getContent; an empty string is kept. The chosen
        // string is then parsed as HTML.
        String content = feed.getShow().getText_content();
        if(content==null){
            content = feed.getShow().getContent();
        }
        holder.contentText.setText(Html.fromHtml(content));
        // A non-empty link underlines the content with anti-aliasing; an empty link resets the
        // paint flags to 0 so a recycled row loses any earlier underline.
        if(TextUtils.isEmpty(feed.getShow().link)){
            holder.contentText.getPaint().setFlags(0);
        }else{
            holder.contentText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.contentText.getPaint().setAntiAlias(true);
        }
        if(feed.getShow().getImage() != null && feed.getShow().getImage().getOrigin()!=null) {
            ImageOrigin imageOrigin = feed.getShow().getImage().getOrigin();
            holder.drawImage.loadUrl(imageOrigin.getUrl());
            holder.drawImage.setVisibility(View.VISIBLE);
            holder.drawImage.setVisibility(View.VISIBLE);
            holder.drawImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(context)
                            .asImageViewer(holder.drawImage, imageOrigin.getUrl(), true, -1, -1, 50, false, new GlideImageLoader())
                            .show();
                }
            });
        }else{
            holder.drawImage.setVisibility(View.GONE);
        }
        holder.contentText.setOnClickListener(new DoubleClicker(context) {
            @Override
            public void onDoubleClick(View view) {
                if (listener != null) {
                    listener.onFeedAction(feed, view.getId());
                }
            }
        });

        // Long-pressing the time, the nickname or the content copies that text.
        holder.timeText.setOnLongClickListener(longClickListener);
        holder.nicknameText.setOnLongClickListener(longClickListener);
        holder.contentText.setOnLongClickListener(longClickListener);
    }
    /**
     * Shows the user's dayIcon URL when the user has an icons object and hides the mark otherwise;
     * with a null user or view it leaves the mark unchanged.
     */
    private void bindTeacherMark(User user, ImagerView teacherMark) {
        if (user == null || teacherMark == null) {
            return;
        }
        IconsBean icons = user.icons;
        if (icons != null) {
            teacherMark.setVisibility(View.VISIBLE);
            teacherMark.loadUrl(icons.dayIcon);
        } else {
            teacherMark.setVisibility(View.GONE);
        }
    }

    /**
     * Position 0 always shows its time. A later row shows its time only when isTimeGapExceeded
     * holds against the previous feed's updateTime, and a negative position hides it. The text is
     * set in both shown branches, so hidden labels still hold their own time.
     */
    private void bindTimeLabel(TextView timeText, int position, LiveFeed feed) {
        if (position == 0) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(StringUtils.nullToEmpty(feed.getShowTime()));
        } else if (position > 0) {
            LiveFeed prevFeed = feeds.get(position - 1);
            timeText.setVisibility(isTimeGapExceeded(prevFeed.updateTime, feed.updateTime) ? View.VISIBLE : View.GONE);
            timeText.setText(StringUtils.nullToEmpty(feed.getShowTime()));
        } else {
            timeText.setVisibility(View.GONE);
        }
    }

    /**
     * Synchronized on the adapter so that concurrent calls do not change feeds at the same time.
     * If the list is empty, the feed is appended and the whole list is refreshed. Otherwise the
     * list is scanned from the end for a feed with the same feedId, so with duplicate ids the last
     * match is the one chosen.
     */
    public synchronized void addOrUpdateFeed(LiveFeed liveFeed) {
        if (CollectionUtils.isEmpty(feeds)) {
            feeds.add(liveFeed);
            notifyDataSetChanged();
            return;
        }

        LiveFeed indexLiveFeed = null;
        for (int i = feeds.size() - 1; i >= 0; --i) {
            LiveFeed feed = feeds.get(i);
            if (feed != null && feed.getFeedId() == liveFeed.getFeedId()) {
                indexLiveFeed = feed;
                break;
            }
        }

        // For example, with ids [5, 7, 9], an incoming 11 is appended at index 3 and announced as
        // inserted and changed, while an incoming 7 replaces index 1 and only that row is
        // notified.
        if (indexLiveFeed == null) {
            feeds.add(liveFeed);
            notifyItemInserted(feeds.size() - 1);
            notifyItemRangeChanged(feeds.size() - 1, 1);
        } else {
            int removeIndex = feeds.indexOf(indexLiveFeed);
            feeds.remove(removeIndex);
            feeds.add(removeIndex, liveFeed);
            notifyItemChanged(removeIndex);
        }
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    /**
     * Any exception while reading the feed, its show or its user, such as a null show, is printed
     * and the row falls back to the left layout. For example, otype 20 from the current user gives
     * the right layout.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            LiveFeed feed = feeds.get(position);
            int otype =  feed.getOtype();

            switch (otype) {
                case OTYPE_CHAT_TEXT_ALT:
                    return VIEW_TYPE_IMAGE_TEXT;
                case OTYPE_CHAT_SIDE:
                case OTYPE_CHAT_OTHER:
                    User user = feed.getShow().getUser();
                    return currentUserId == user.getUserId() ? VIEW_TYPE_RIGHT : VIEW_TYPE_LEFT;
                default:
                    return VIEW_TYPE_LEFT;
            }
        }catch(Exception e){
            e.printStackTrace();
            return VIEW_TYPE_LEFT;
        }
    }

    /**
     * A null entry returns without binding. ImageTextHolder rows get the card binding, and both
     * left and right holders share bindChatItem.
     */
    public void bindItem(@NonNull ChatViewHolder holder, int position) {
        LiveFeed feed = feeds.get(position);
        if (feed == null) {
            return;
        }
        if (holder instanceof ImageTextHolder) {
            bindImageTextItem(holder, feed);
        }else{
            bindChatItem(holder, position, feed);
        }
    }

    /**
     * Any view type other than image-text or right inflates the left layout.
     */
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch(viewType){
            case VIEW_TYPE_IMAGE_TEXT:
                return new ImageTextHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.ChatLayouts.item_image_text_layout, parent, false));
            case VIEW_TYPE_RIGHT:
                return new ChatRightViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.ChatLayouts.item_graph_chat_right, parent, false));
            case VIEW_TYPE_LEFT:
            default:
                return new ChatLeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.ChatLayouts.item_graph_chat_left, parent, false));
        }
    }

    public int getReplyMode() {
        return replyMode;
    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setReplyMode(int replyMode) {
        this.replyMode = replyMode;
    }

    public OnFeedActionListener getListener() {
        return listener;
    }

    /**
     * Click handlers read this field when they fire, so a null listener silently drops the
     * actions.
     */
    public void setListener(OnFeedActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tags the holder with its position for the NBS instrumentation agent before the row is
        // bound.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindItem((ChatViewHolder) holder, position);
    }

    /**
     * Holds every view reference either binding path uses. Subclasses fill the references through
     * findViewById, and fields a layout lacks stay null.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder{
        ConstraintLayout itemLayout,contentLayout;
        TextView nicknameText,timeText,contentText,userLeadText,leadText,dsLine;
        ImageView replyIcon,contentLevelIcon;
        ImagerView avatar,teacherMark,drawImage;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The left and right holders look up the same ids and differ only in the layout they are
     * inflated from.
     */
    class ChatLeftViewHolder extends ChatViewHolder {

        public ChatLeftViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(AppResources.ChatViewIds.tv_time_chat);
            avatar = itemView.findViewById(AppResources.ChatViewIds.iv_head);
            nicknameText = itemView.findViewById(AppResources.ChatViewIds.tv_nickname);
            teacherMark = itemView.findViewById(AppResources.ChatViewIds.iv_teacher_mark);

            contentLevelIcon = itemView.findViewById(AppResources.ChatViewIds.iv_content_level);
            replyIcon = itemView.findViewById(AppResources.ChatViewIds.iv_reply);

            contentText = itemView.findViewById(AppResources.ChatViewIds.tv_content);
            dsLine = itemView.findViewById(AppResources.ChatViewIds.ds_line);

            userLeadText = itemView.findViewById(AppResources.ChatViewIds.tv_user_lead);
            leadText = itemView.findViewById(AppResources.ChatViewIds.tv_lead);
            drawImage = itemView.findViewById(AppResources.ChatViewIds.iv_draw);

            contentLayout = itemView.findViewById(AppResources.ChatViewIds.cs_content);
            itemLayout = itemView.findViewById(AppResources.ChatViewIds.cs_item);
        }
    }
    class ChatRightViewHolder extends ChatViewHolder {

        public ChatRightViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(AppResources.ChatViewIds.tv_time_chat);
            avatar = itemView.findViewById(AppResources.ChatViewIds.iv_head);
            nicknameText = itemView.findViewById(AppResources.ChatViewIds.tv_nickname);
            teacherMark = itemView.findViewById(AppResources.ChatViewIds.iv_teacher_mark);


            contentLevelIcon = itemView.findViewById(AppResources.ChatViewIds.iv_content_level);
            replyIcon = itemView.findViewById(AppResources.ChatViewIds.iv_reply);

            contentText = itemView.findViewById(AppResources.ChatViewIds.tv_content);
            dsLine = itemView.findViewById(AppResources.ChatViewIds.ds_line);

            userLeadText = itemView.findViewById(AppResources.ChatViewIds.tv_user_lead);
            leadText = itemView.findViewById(AppResources.ChatViewIds.tv_lead);

            drawImage = itemView.findViewById(AppResources.ChatViewIds.iv_draw);
            contentLayout = itemView.findViewById(AppResources.ChatViewIds.cs_content);
            itemLayout = itemView.findViewById(AppResources.ChatViewIds.cs_item);
        }
    }

    /**
     * Uses its own ids for time, content and image. It leaves the layout, lead, separator, reply
     * and level fields null, and bindImageTextItem never reads them.
     */
    public class ImageTextHolder extends ChatViewHolder{
        public ImageTextHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(AppResources.ChatViewIds.tv_time);
            contentText = itemView.findViewById(AppResources.ChatViewIds.live_content_tv);
            drawImage = itemView.findViewById(AppResources.ChatViewIds.draweeImage);
            avatar = itemView.findViewById(AppResources.ChatViewIds.iv_head);
            nicknameText = itemView.findViewById(AppResources.ChatViewIds.tv_nickname);
            teacherMark = itemView.findViewById(AppResources.ChatViewIds.iv_teacher_mark);
        }
    }


    /**
     * The action is the id of the clicked view (the content text, the quoted text or the reply
     * icon), so the receiver tells the gestures apart by view id.
     */
    public interface OnFeedActionListener {
        void onFeedAction(LiveFeed feed, int action);
    }
}
