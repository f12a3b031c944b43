/*
 * Base RecyclerView holder for chat message rows. The constructor reads pixel sizes and looks up
 * section views, and bind copies the message's show and responseInfo before filling the time,
 * user, user id, content, image and reply sections in turn. Subclasses switch each section with a
 * has* hook that gates both its lookup and its binding, so a section turned on needs its view in
 * the layout. The constructor calls these hooks during superclass construction, before any
 * subclass fields are set, so overrides should return constants. Clicks on the avatar, images and
 * links go to the OnlineActionCallback.
 */
package com.telrobex.chat.solve.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.AppResources;
import com.telrobex.langya.util.StringUtils;
import com.telrobex.chat.common.widget.OnlineTextView;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.solve.view.ChatMessageConstants;
import com.telrobex.chat.solve.view.OnlineActionCallback;
import com.telrobex.platform.common.image.ImagerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class OnlineBaseViewHolder extends RecyclerView.ViewHolder implements ChatMessageConstants {

    /**
     * Set on each bind, and null until the first one.
     */
    protected Context context;

    protected int position;
    protected SolveChat chat;
    protected SolveChat.Show show;
    protected SolveChat.ResponseInfo responseInfo;

    /**
     * May be null. Every click path checks it before calling.
     */
    protected OnlineActionCallback listener;

    public int spaceMedium = 0;
    public int spaceLarge = 0;
    public int cornerRadius = 0;
    public int cornerRadiusSmall;

    protected ConstraintLayout contentLayout;

    protected ConstraintLayout replyLayout;
    protected TextView replyText;
    protected ImagerView replyImage;

    protected ImagerView drawView;
    protected OnlineTextView contentView;
    protected TextView nicknameView;
    protected ImagerView avatarView;
    protected TextView timeView;
    protected TextView userIdView;

    public OnlineBaseViewHolder(@NonNull View itemView, OnlineActionCallback callback) {
        super(itemView);

        listener = callback;

        // getDimensionPixelOffset truncates each dimension to whole pixels.
        cornerRadius = itemView.getContext().getResources().getDimensionPixelOffset(AppResources.ChatDimens.chatroom_message_corner);
        cornerRadiusSmall = itemView.getContext().getResources().getDimensionPixelOffset(AppResources.ChatDimens.chatroom_corners10);
        spaceMedium = itemView.getContext().getResources().getDimensionPixelOffset(AppResources.ChatDimens.space_medium);
        spaceLarge = itemView.getContext().getResources().getDimensionPixelOffset(AppResources.ChatDimens.space180);
        // This lookup is not gated by any hook, so it is null when the layout has no such view.
        contentLayout = itemView.findViewById(AppResources.ChatViewIds.cs_content);

        // The order matters only in that each init stores a view that the matching bind later
        // dereferences without a null check.
        initTime(itemView);
        initUser(itemView);
        initUserId();
        initContent(itemView);
        initDrawView(itemView);
        initReply(itemView);
    }

    /**
     * When the message or its show is null, only context and position are updated. Views on a
     * recycled holder then keep the previous row's contents.
     */
    public void bind(Context context, SolveChat chatObject, int position) {

        this.context = context;
        this.position = position;

        if (chatObject != null && chatObject.show != null) {
            this.chat = chatObject;
            this.show = this.chat.show;
            this.responseInfo = this.chat.responseInfo;
        } else {
            return;
        }

        // bindUser and the avatar click read show.userInfo directly, so without it no section is
        // bound at all.
        if (show.userInfo == null) {
            return;
        }

        // bindUserId acts only for OnlinePeopleViewHolder. Each other bind returns at once when
        // its hook is off.
        bindTime();
        bindUser();
        bindUserId();
        bindContent();
        bindImage();
        bindReply();
    }

    /**
     * Hook for subclasses to decorate the nickname. Here it returns the name unchanged, including
     * an empty string.
     */
    protected String formatNickname(String name) {
        return name;
    }

    /**
     * Maps the keys 16 to 22 to section names, using a fresh map on each call.
     */
    @Override
    public HashMap<Integer, String> getTypeLabels() {
        HashMap<Integer, String> hashMap = new HashMap<>();

        hashMap.put(16, "TIME");
        hashMap.put(17, "USER");
        hashMap.put(18, "TEXT");
        hashMap.put(19, "IMAGE");
        hashMap.put(20, "COURSE");
        hashMap.put(21, "REPLY");
        hashMap.put(22, "LIKE");

        return hashMap;
    }

    /**
     * By default content, time and user are on, while user id, image, links and reply are off.
     */
    protected boolean hasContent() {
        return true;
    }

    protected boolean hasTime() {
        return true;
    }

    protected boolean hasUser() {
        return true;
    }

    protected boolean hasUserId() {
        return false;
    }

    protected boolean hasImage() {
        return false;
    }

    protected boolean hasLinks() {
        return false;
    }

    protected boolean hasReply() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public void initTime(View view) {
        if (!hasTime()) return;
        timeView = view.findViewById(AppResources.ChatViewIds.tv_time_chat);
    }

    public void bindTime() {
        if (!hasTime()) return;
        // Made visible on every bind. A null formatted time shows as empty text.
        timeView.setVisibility(View.VISIBLE);
        timeView.setText(StringUtils.nullToEmpty(show.showTimeFormatted));
    }

    public void initUser(View view) {
        if (!hasUser()) return;
        avatarView = (ImagerView) view.findViewById(AppResources.ChatViewIds.iv_head);
        nicknameView = view.findViewById(AppResources.ChatViewIds.tv_nickname);
    }

    public void bindUser() {

        if (!hasUser()) return;

        String nickname = StringUtils.nullToEmpty(show.userInfo.getNickname());
        nicknameView.setText(formatNickname(nickname));
        // The placeholder is set before the URL load, and the avatar uses the same corner radius
        // as message images.
        avatarView.roundCorners(cornerRadius)
                .setPlaceholder(AppResources.ChatFunctionIds.chatroom_avatar_default)
                .loadUrl(show.userInfo.getAvatar());

        // A new listener is set on each bind. It reads show when clicked, so it acts on the
        // message currently bound. It calls showMessage only when detail is 1, passing the userId
        // as text, so 42 becomes "42".
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (listener != null && show.userInfo.detail == 1)
                    listener.showMessage(String.valueOf(show.userInfo.userId));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Hiding the view here is permanent for holders with content off, since bindContent then
     * returns early. When the layout lacks tv_content and content is on, bindContent would throw
     * NullPointerException.
     */
    public void initContent(View view) {
        contentView = view.findViewById(AppResources.ChatViewIds.tv_content);
        if (contentView != null) {
            if (!hasContent()) {
                contentView.setVisibility(View.GONE);
            }
        }
    }

    public void bindContent() {

        if (!hasContent()) return;

        //消息不需要解析html标签
        contentView.setHtml(false);

        // Null or empty content hides the view, but the text is still set below.
        String nullToEmpty = StringUtils.nullToEmpty(show.chatContent);
        if (TextUtils.isEmpty(nullToEmpty)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }

        // Both branches set the link state explicitly so that a recycled holder never keeps the
        // previous row's link listener. Link taps pass the URL and the long-press flag to
        // showHint.
        if (hasLinks()) {
            contentView.setLinkEnabled(true);
            contentView.setLinkClickListener(new OnlineTextView.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url, boolean isLongPressed) {
                    if (listener == null) return;
                    listener.showHint(url, isLongPressed);
                }
            });
        } else {
            contentView.setLinkEnabled(false);
            contentView.setLinkClickListener(null);
        }

        contentView.setTexts(StringUtils.nullToEmpty(show.chatContent), true, true);

        contentView.setDoubleClickListener(new OnlineTextView.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View view, CharSequence sequence, boolean isLink) {
                if (listener == null) return;
            }
        });

    }

    public void initDrawView(View view) {
        // Null when the layout has no iv_draw view. bindImage then throws only if the image hook
        // is on.
        drawView = (ImagerView) view.findViewById(AppResources.ChatViewIds.iv_draw);
        if (drawView != null) {
            if (!hasImage()) {
                drawView.setVisibility(View.GONE);
            }
        }
    }

    public void bindImage() {
        if (!hasImage()) return;

        // An empty image URL hides the view. That also stops a listener set by an earlier bind
        // from being reached.
        if (TextUtils.isEmpty(show.getImage())) {
            drawView.setVisibility(View.GONE);
        } else {
            // The horizontal and vertical bounds go to ImageSizer together with the image's origin
            // value. Index 0 of the result becomes the width and index 1 the height.
            int drawWidth = itemView.getResources().getDimensionPixelOffset(AppResources.ChatDimens.chatroom_message_image_width_horizontal);
            int drawHeight = itemView.getResources().getDimensionPixelOffset(AppResources.ChatDimens.chatroom_message_image_width_vertical);
            int[] size = ImageSizer.computeSize(drawWidth, drawHeight, show.getImageOrigin());
            // This cast requires drawView's parent to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) drawView.getLayoutParams();
            layoutParams.width = size[0];
            layoutParams.height = size[1];
            drawView.setLayoutParams(layoutParams);
            drawView.setVisibility(View.VISIBLE);
            drawView.roundCorners(cornerRadius).loadUrl(show.getImage());

            drawView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // show is read when clicked, so the current message's image is passed along
                    // with the view to animate from.
                    if (listener != null) listener.showImages(drawView, show.getImage(), null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

    }

    public void initReply(View view) {

        // With reply off, the three reply views stay null, and bindReply never touches them
        // because it checks the same hook.
        if (!hasReply()) return;

        replyLayout = view.findViewById(AppResources.ChatViewIds.cs_reply);
        replyText = (TextView) view.findViewById(AppResources.ChatViewIds.tv_reply);
        replyImage = (ImagerView) view.findViewById(AppResources.ChatViewIds.iv_reply_draw);
    }

    public void bindReply() {
        if (!hasReply()) return;

        // A message with no reply hides the whole reply block.
        if (responseInfo == null) {
            replyLayout.setVisibility(View.GONE);
            return;
        }

        replyLayout.setVisibility(View.VISIBLE);

        // Text takes priority over image. Reply content "hi" from user "host" shows as "host：hi"
        // with the image hidden. Without text, only "host：" shows, followed by the image when one
        // exists.
        if (!TextUtils.isEmpty(responseInfo.chatContent)) {
            replyText.setText(String.format("%s：%s", responseInfo.getResponseUser(), responseInfo.chatContent));
            replyImage.setVisibility(View.GONE);
        } else {
            replyText.setText(String.format("%s：", responseInfo.getResponseUser()));
            if (TextUtils.isEmpty(responseInfo.getImage())) {
                replyImage.setVisibility(View.GONE);
            } else {
                replyImage.setVisibility(View.VISIBLE);
                // This image uses the smaller corner dimension rather than cornerRadius.
                replyImage.roundCorners(itemView.getResources().getDimensionPixelOffset(AppResources.ChatDimens.chatroom_message_corner_small))
                        .loadUrl(responseInfo.getImage());

                replyImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (listener != null) listener.showImages(replyImage, responseInfo.getImage(), null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

            }
        }

    }

    @SuppressLint("SetTextI18n")
    private void bindUserId() {
        // userIdView is set only by initUserId, so this returns for every holder where that lookup
        // did not run or found nothing.
        if (userIdView == null) return;
        if (this instanceof OnlinePeopleViewHolder) {
            // Shown only when thirdId is positive and hasUserId is on. thirdId 123 displays as
            // "888123".
            if (show != null && show.userInfo != null && show.userInfo.getThirdId() > 0 && hasUserId()) {
                userIdView.setVisibility(View.VISIBLE);
                userIdView.setText("888" + show.userInfo.getThirdId());
            } else {
                userIdView.setVisibility(View.GONE);
            }
        }
    }

    private void initUserId() {
        // Both the hook and the OnlinePeopleViewHolder type must hold for the view to be looked
        // up.
        if (!hasUserId()) return;
        if (this instanceof OnlinePeopleViewHolder) {
            userIdView = itemView.findViewById(AppResources.ChatViewIds.tvUserId);
        }
    }

}
