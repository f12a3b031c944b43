/*
 * Adapts a list of SolveChat messages to a RecyclerView with three row kinds: the current user's
 * own messages (matched by thirdId) on the right, other users' messages on the left, and an
 * auto-reply row for entries without a show or user info. getItemViewType picks the kind and
 * onCreateViewHolder inflates the matching layout and holder. bindItem then routes to bindLeftItem
 * or bindRightItem, which share bindTimeView and the long-press copy listener. addOrReplaceChat
 * appends or swaps messages by message id in the caller's list. Image and link taps go to a
 * ChatClickListener set after construction.
 */
package com.telrobex.chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.common.utils.CollectionUtils;
import com.telrobex.langya.util.StringUtils;
import com.telrobex.chat.common.utils.TimeUtils;
import com.telrobex.chat.common.widget.ClickSpanTextView;
import com.telrobex.chat.common.widget.TagView;
import com.telrobex.chat.model.IconsBean;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.model.User;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.image.LoadOptions;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class SolvePlateAdapter extends RecyclerView.Adapter {

    private static final int TYPE_REPLY_AUTO = -1;

    private static final int TYPE_LEFT = 1;

    private static final int TYPE_RIGHT = 2;

    /**
     * The smallest gap between consecutive messages at which the later one shows its time;
     * isTimeGapExceeded compares it with the result of TimeUtils.getTimeDiff called with 1 as its
     * third argument, so it is in whatever unit that call returns.
     */
    private final int showTimeInterval = 600;

    /**
     * This is the caller's list itself, not a copy: addOrReplaceChat mutates it, and null entries
     * are tolerated by getItemViewType, bindItem and the lookup.
     */
    private List<SolveChat> chats;

    private Context context;

    /**
     * Set by setClickListener and may stay null, in which case image and link taps do nothing
     * beyond tracking.
     */
    private ChatClickListener listener;

    /**
     * The current user's thirdId; a message whose userInfo.thirdId equals it is drawn on the
     * right. The default -1 is always replaced by the constructor argument.
     */
    private int myThirdId = -1;

    public SolvePlateAdapter(Context context, List<SolveChat> chats, int thirdId) {
        this.chats = chats;
        this.context = context;
        this.myThirdId = thirdId;
    }

    /**
     * Common holder type, so that bindItem and the bind helpers take one parameter type. Each
     * subclass fills only the fields its layout contains and the rest stay null, so a bind helper
     * must only touch the fields its holder sets.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout itemLayout;

        TextView timeView;

        ImagerView avatarView;

        // 认可数
        TextView teacherNumView;

        TextView nicknameView;

        // 老师认证标示
        ImagerView teacherMarkView;

        ImageView contentLevelView;

        // 内容容器，公告时为选中状态
        ConstraintLayout contentLayout;

        ClickSpanTextView contentView;

        ImagerView drawView;

        // 股票
        Group stockGroup;

        TextView stockNameView;

        TagView tagView;

        TextView stockCodeView;

        TextView stockDateView;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class LeftViewHolder extends ChatViewHolder {

        public LeftViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(AppResources.ChatViewIds.tv_time_chat);
            avatarView = itemView.findViewById(AppResources.ChatViewIds.iv_head);
            nicknameView = itemView.findViewById(AppResources.ChatViewIds.tv_nickname);
            teacherMarkView = itemView.findViewById(AppResources.ChatViewIds.iv_teacher_mark);
            contentLevelView = itemView.findViewById(AppResources.ChatViewIds.iv_content_level);
            contentView = itemView.findViewById(AppResources.ChatViewIds.tv_content);
            drawView = itemView.findViewById(AppResources.ChatViewIds.iv_draw);
            contentLayout = itemView.findViewById(AppResources.ChatViewIds.cs_content);
            itemLayout = itemView.findViewById(AppResources.ChatViewIds.cs_item);

            // 股票
            stockGroup = itemView.findViewById(AppResources.ChatViewIds.group_stock);

            stockNameView = itemView.findViewById(AppResources.ChatViewIds.tv_stock_name);

            tagView = itemView.findViewById(AppResources.ChatViewIds.tagView);

            stockDateView = itemView.findViewById(AppResources.ChatViewIds.tv_stock_date);

            stockCodeView = itemView.findViewById(AppResources.ChatViewIds.tv_stock_code);

            teacherNumView = itemView.findViewById(AppResources.ChatViewIds.tv_teacher_num);
        }
    }

    /**
     * Only the time, avatar and content views are looked up, which is why bindRightItem touches
     * nothing else.
     */
    class RightViewHolder extends ChatViewHolder {
        public RightViewHolder(@NonNull View itemView) {
            super(itemView);

            timeView = itemView.findViewById(AppResources.ChatViewIds.tv_time_chat);
            avatarView = itemView.findViewById(AppResources.ChatViewIds.iv_head);
            contentView = itemView.findViewById(AppResources.ChatViewIds.tv_content);
        }
    }

    /**
     * Only the time view is looked up; bindItem returns early for this holder, so no message data
     * is bound to it.
     */
    class AutoReplyViewHolder extends ChatViewHolder {
        public AutoReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(AppResources.ChatViewIds.tv_time_chat);
        }
    }

    /**
     * 与上一条的时间差不小于时间间隔showTimeInterval时显示时间
     *
     * @param prev    上一条时间
     * @param current 本条时间
     * @return true显示 false隐藏
     */
    private boolean isTimeGapExceeded(long prev, long current) {
        // Example: a returned gap of 600 or more shows the time, while 599 hides it.
        long gap = TimeUtils.getTimeDiff(current, prev, 1);
        return gap >= showTimeInterval;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with myThirdId 42, a message whose userInfo.thirdId is 42 gets TYPE_RIGHT and
        // one with 7 gets TYPE_LEFT; a null entry, or one without show or userInfo, gets
        // TYPE_REPLY_AUTO, and so does any exception from the lookup, such as an out-of-range
        // position.
        try {
            SolveChat chat = chats.get(position);
            if (null == chat || null == chat.show || null == chat.show.userInfo) {
                return TYPE_REPLY_AUTO;
            }
            return myThirdId == chat.show.userInfo.thirdId ? TYPE_RIGHT : TYPE_LEFT;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return TYPE_REPLY_AUTO;
    }

    /**
     * Synchronized so that concurrent calls to this method do not interleave their search and
     * insert.
     */
    public synchronized void addOrReplaceChat(SolveChat chat) {
        // An empty list skips the search entirely and does a full refresh.
        if (CollectionUtils.isEmpty(chats)) {
            chats.add(chat);
            notifyDataSetChanged();
            return;
        }

        int chatIndex = chats.size() - 1;
        SolveChat oldChat = null;

        // 从后往前找
        for (; chatIndex >= 0; chatIndex--) {
            SolveChat current = chats.get(chatIndex);
            if (null == current) {
                continue;
            }
            if (current.getMessageId().equals(chat.getMessageId())) {
                oldChat = current;
                break;
            }
        }

        // With no match, the chat is appended and announced at the new last index; for example, a
        // list of 5 grows to 6 with an insert at position 5.
        if (null == oldChat) {
            // 不存在，添加并刷新
            chats.add(chat);
            notifyItemInserted(chats.size() - 1);
            notifyItemRangeChanged(chats.size() - 1, 1);
        } else {
            // indexOf finds the matched entry's position again so it can be replaced in place; the
            // list size stays the same and only that one row is rebound.
            int index = chats.indexOf(oldChat);
            chats.remove(index);
            chats.add(index, chat);
            notifyItemChanged(index);
        }
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder; an unknown type falls back to the left
        // layout and holder.
        switch (viewType) {
            // 个人
            case TYPE_RIGHT:
                return new RightViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.ChatLayouts.chatroom_item_solve_plate_right, parent, false));
            case TYPE_LEFT:
                return new LeftViewHolder
                        (LayoutInflater.from(parent.getContext())
                                .inflate(AppResources.ChatLayouts.chatroom_item_solve_plate_left, parent, false));
            case TYPE_REPLY_AUTO:
                return new AutoReplyViewHolder
                        (LayoutInflater.from(parent.getContext())
                                .inflate(AppResources.ChatLayouts.chatroom_item_solve_reply_auto, parent, false));
            default:
                return new LeftViewHolder
                        (LayoutInflater.from(parent.getContext())
                                .inflate(AppResources.ChatLayouts.chatroom_item_solve_plate_left, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, position);
        // The cast holds because onCreateViewHolder only returns ChatViewHolder subclasses.
        bindItem((ChatViewHolder) viewHolder, position);
    }

    public void bindItem(@NonNull ChatViewHolder holder, int position) {
        final SolveChat chat = chats.get(position);
        if (null == chat) {
            return;
        }

        // Rows are routed by holder class rather than by message, so the view set a holder found
        // always matches the bind helper that uses it.
        if (holder instanceof AutoReplyViewHolder) {
            return;
        }
        if (holder instanceof RightViewHolder) {
            bindRightItem(holder, position, chat);
        } else {
            bindLeftItem(holder, position, chat);
        }
    }


    public void setClickListener(ChatClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * Shows the user's day icon in the given view when the user has an icons object and hides the
     * view otherwise; a null user or view leaves it untouched. Here it fills the teacher mark.
     */
    private void bindDayIcon(User user, ImagerView iv_day_icon) {
        if (user == null || iv_day_icon == null) return;
        IconsBean icons = user.icons;
        if (icons != null) {
            iv_day_icon.setVisibility(View.VISIBLE);
            iv_day_icon.loadUrl(icons.dayIcon);
        } else {
            iv_day_icon.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定他人消息：昵称、头像、认可数、图片、股票和内容
     *
     * @param holder
     * @param position
     * @param chat
     */
    private void bindLeftItem(@NonNull final ChatViewHolder holder,
                              final int position,
                              SolveChat chat) {
        SolveChat.Show show = chat.show;
        if (null == show) {
            return;
        }
        // A noticeType other than 0 marks the bubble selected and 0 clears it, so a recycled row
        // is reset on every bind.
        holder.contentLayout.setSelected(show.noticeType != 0);

        if (null != show.userInfo) {
            holder.nicknameView.setText(StringUtils.nullToEmpty(show.userInfo.getNickname()));
            bindDayIcon(show.userInfo, holder.teacherMarkView);
            // The handler reads the show captured at bind time and navigates to "/master" with the
            // user's id only when userInfo.detail is 1.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (show.userInfo.detail == 1) {
                        new DefaultUriRequest(context, "/master")
                                .putExtra("id", String.valueOf(show.userInfo.userId))
                                .start();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // avatar
            holder.avatarView.options()
                    .placeholder(AppResources.ChatFunctionIds.chat_ic_avatar_defult)
                    .load(show.userInfo.getAvatar());

            // 认可数
            if (TextUtils.isEmpty(show.userInfo.getAceDesc())) {
                holder.teacherNumView.setVisibility(View.GONE);
            } else {
                holder.teacherNumView.setVisibility(View.VISIBLE);
                // The ace description is inserted into the chatroom_teacher_ace format string.
                holder.teacherNumView.setText(String.format(context.getResources().getString(AppResources.ChatStrings.chatroom_teacher_ace), show.userInfo.getAceDesc()));
            }
        }

        // For a plain text message (no image, and not a stock notice carrying stock data) the
        // bubble wraps its content; with an image or stock card the width becomes 0 with spread,
        // so the bubble fills the space its constraints allow. The same params object is edited
        // and set back so the change is laid out.
        ConstraintLayout.LayoutParams layoutParams;
        // 如果有附加标注，则使内容长度固定
        if (TextUtils.isEmpty(show.getImage()) && (show.noticeType != 2 || null == show.stockInfo)) {
            layoutParams = (ConstraintLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP;
            holder.contentLayout.setLayoutParams(layoutParams);
        } else {
            layoutParams = (ConstraintLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD;
            holder.contentLayout.setLayoutParams(layoutParams);
        }
        // 图片
        if (TextUtils.isEmpty(show.getImage())) {
            holder.drawView.setVisibility(View.GONE);
        } else {
            holder.drawView.loadUrl(show.getImage());
            holder.drawView.setVisibility(View.VISIBLE);
            // The tap hands the image URL to the listener, which decides how to show it; with no
            // listener set, the tap is only tracked.
            holder.drawView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) { // 图片点击事件
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (null != listener) {
                        listener.onImageClick(show.getImage());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        // A stock card needs both noticeType 2 and non-null stockInfo; timeStatus is passed to the
        // tag view as a string.
        if (show.noticeType == 2 && null != show.stockInfo) {
            holder.stockGroup.setVisibility(View.VISIBLE);
            holder.stockNameView.setText(show.stockInfo.stockName);
            holder.stockCodeView.setText(show.stockInfo.symbol);
            holder.tagView.setAttentionStatus(String.valueOf(show.stockInfo.timeStatus));
            holder.stockDateView.setText(show.stockInfo.createdAt);
        } else {
            holder.stockGroup.setVisibility(View.GONE);
        }

        bindTimeView(holder.timeView, position, show);

        holder.contentView.setText(StringUtils.nullToEmpty(show.chatContent));
        // A long press copies the message text through the shared listener.
        holder.contentView.setOnLongClickListener(longClickListener);

        // 添加链接到UrlSpan
        Linkify.addLinks(holder.contentView, Patterns.WEB_URL, "");
        // 修正url
        CharSequence text = holder.contentView.getText();
        // Linkify has turned web addresses into URLSpans. The text is copied, stripped of all
        // spans and rebuilt: each http link gets a UrlClickSpan routed to the listener, with the
        // allow flag taken from isAllow == 1, and every link gets a NoUnderlineSpan that sets its
        // underline.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Clearing the spans drops the URLSpans Linkify added, so a tap no longer triggers the
            // default URLSpan action; only the spans set below remain.
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                if (urlSpan.getURL().startsWith("http")) {
                    // 是http，自定义点击事件
                    UrlClickSpan clickSpan = new UrlClickSpan(urlSpan.getURL(), show.isAllow == 1);
                    NoUnderlineSpan noUnderline = new NoUnderlineSpan(true);
                    // Offsets come from the original spannable because the builder's spans were
                    // cleared; the characters are unchanged, so the positions still match.
                    style.setSpan(clickSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    style.setSpan(noUnderline, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    // 非http，不需要点击事件，但需要去掉下划线
                    NoUnderlineSpan noUnderline = new NoUnderlineSpan(false);
                    style.setSpan(noUnderline, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            holder.contentView.setText(style);
            // LinkMovementMethod is what delivers taps on the text to UrlClickSpan.onClick.
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 绑定自己的消息：头像、时间和内容
     */
    private void bindRightItem(@NonNull final ChatViewHolder holder, final int position, SolveChat chat) {
        SolveChat.Show show = chat.show;
        if (null == show) return;
        if (null != show.userInfo) {
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (show.userInfo.detail == 1) {
                        new DefaultUriRequest(context, "/master")
                                .putExtra("id", String.valueOf(show.userInfo.userId))
                                .start();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            LoadOptions options = holder.avatarView.options();
            options.placeholder(AppResources.ChatFunctionIds.chat_ic_avatar_defult).load(show.userInfo.getAvatar());
        }
        // The time and content are bound even when userInfo is missing.
        bindTimeView(holder.timeView, position, show);
        holder.contentView.setText(StringUtils.nullToEmpty(show.chatContent));
        holder.contentView.setOnLongClickListener(longClickListener);
    }

    @NBSInstrumented
    private class UrlClickSpan extends ClickableSpan {

        /**
         * The link as Linkify produced it, and the flag passed on as the second argument of
         * onLinkClick.
         */
        private String url;
        private boolean allow;

        public UrlClickSpan(String data, boolean allow) {
            this.url = data;
            this.allow = allow;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            NBSActionInstrumentation.onClickEventEnter(widget);
            // A missing listener or an empty url makes the tap do nothing beyond tracking.
            if (null != listener && !TextUtils.isEmpty(url)) {
                listener.onLinkClick(url, allow);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * 控制是否显示下划线
     */
    private class NoUnderlineSpan extends UnderlineSpan {

        /**
         * true draws the underline and false removes it, whatever the class name suggests.
         */
        boolean underline = false;

        private NoUnderlineSpan(boolean underline) {
            this.underline = underline;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Overriding updateDrawState replaces UnderlineSpan's own drawing, so the flag alone
            // decides the underline.
            ds.setUnderlineText(underline);
        }
    }

    /**
     * Position 0 always shows its time. A later row shows it only when the gap from the previous
     * message's updateTime reaches showTimeInterval, and hides it when the previous entry or its
     * show is null. Negative positions hide it.
     */
    private void bindTimeView(TextView timeView, final int position, SolveChat.Show show) {
        if (position == 0) {
            // 第一条必现
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(StringUtils.nullToEmpty(show.showTime));
        } else if (position > 0) {
            if (null == chats.get(position - 1) || null == chats.get(position - 1).show) {
                timeView.setVisibility(View.GONE);
            } else {
                // 前一条时间和本条求时间差决定是否显示
                boolean timeVisible = isTimeGapExceeded(chats.get(position - 1).show.updateTime, show.updateTime);
                timeView.setVisibility(timeVisible ? View.VISIBLE : View.GONE);
                timeView.setText(StringUtils.nullToEmpty(show.showTime));
            }
        } else {
            // 不显示
            timeView.setVisibility(View.GONE);
        }
    }

    /**
     * onImageClick receives the tapped image URL; onLinkClick receives an http link and, as open,
     * the message's isAllow == 1 flag.
     */
    public interface ChatClickListener {
        void onImageClick(String url);

        void onLinkClick(String url, boolean open);
    }


    /**
     * One listener shared by every row: a long press on a TextView with non-empty text copies that
     * text to the clipboard and shows a toast.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            NBSActionInstrumentation.onLongClickEventEnter(v);
            if (v instanceof TextView) {
                if (!TextUtils.isEmpty(((TextView) v).getText().toString())) {
                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(((TextView) v).getText().toString());
                    com.telrobex.platform.common.widgets.notify.ToastUtils
                            .show(v.getContext(), v.getContext().getString(AppResources.ChatStrings.chatroom_copy_success));
                }
            }
            NBSActionInstrumentation.onLongClickEventExit();
            // Returning true consumes the long press even when nothing was copied, so no further
            // long-press handling runs.
            return true;
        }
    };

}
