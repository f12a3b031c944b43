/*
 * Renders one LiveFeed as a recycler row showing the author's avatar and nickname, the show time,
 * the chat text and an optional picture. The holder finds its views once. bind reads the feed's
 * show and user, tolerates a missing show or user, and wires two taps: the avatar opens the
 * "/master" route for users whose auth is 1, and the picture opens a full-screen image viewer.
 */
package com.telrobex.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.common.utils.GlideImageLoader;
import com.telrobex.langya.util.StringUtils;
import com.telrobex.chat.model.LiveFeed;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.image.LoadOptions;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.lxj.xpopup.XPopup;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChoiceItem extends RecyclerItem<LiveFeed> {

    public ChoiceItem(LiveFeed data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return AppResources.ChatLayouts.item_choice;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new ChoiceViewHolder(view);
    }


    class ChoiceViewHolder extends RecyclerHolder<ChoiceItem> {

        ImagerView avatarView;

        TextView timeView;

        TextView teacherNameView;

        TextView contentView;

        ImagerView imageView;

        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(AppResources.ChatViewIds.iv_choice_avatar);
            timeView = itemView.findViewById(AppResources.ChatViewIds.tv_choice_time);
            teacherNameView = itemView.findViewById(AppResources.ChatViewIds.tv_choice_teacher_name);
            contentView = itemView.findViewById(AppResources.ChatViewIds.tv_choice_content);
            imageView = itemView.findViewById(AppResources.ChatViewIds.iv_choice_content);
        }


        @Override
        public void bind(final int position, ChoiceItem item) {
            super.bind(position, item);

            // The feed is held in a final local so that the click handlers below read the same
            // object that was bound to this row.
            final LiveFeed show = item.getData();

            // show.getShow() and getUser() may be null, as the image branch below also allows. A
            // feed without a show or user gets the placeholder avatar and empty text.
            final boolean hasUser = null != show.getShow() && null != show.getShow().getUser();
            LoadOptions options = avatarView.options();
            options
                    .placeholder(AppResources.ChatFunctionIds.chat_ic_avatar_defult)
                    .load(hasUser ? show.getShow().getUser().avatar : null);

            timeView.setText(StringUtils.nullToEmpty(show.getShowTime()));
            teacherNameView.setText(StringUtils.nullToEmpty(hasUser ? show.getShow().getUser().nickname : null));
            // The content depends only on the show, not the user, so a show without a user still
            // gets its text.
            contentView.setText(StringUtils.nullToEmpty(null != show.getShow() ? show.getShow().getChatContent() : null));

            // The null checks are repeated inside the handler because it runs later, at tap time;
            // only users with auth equal to 1 navigate, passing their numeric userId as the string
            // extra "id", and any other tap is only recorded by the tracking calls.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The enter and exit calls bracket the handler body for the instrumentation
                    // and analytics hooks, so new logic belongs between them.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (null != show.getShow() && null != show.getShow().getUser()
                            && show.getShow().getUser().auth == 1) {
                        new DefaultUriRequest(getContext(), "/master")
                                .putExtra("id", String.valueOf(show.getShow().getUser().userId))
                                .start();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // The picture needs the show, its image and the image's origin all present; if any one
            // is missing, the else branch hides the view.
            if (null != show.getShow() && null != show.getShow().getImage() && null != show.getShow().getImage().getOrigin()) {

                String url = show.getShow().getImage()
                        .getOrigin()
                        .getUrl();

                // 图片
                imageView.setVisibility(!TextUtils.isEmpty(url) ? View.VISIBLE : View.GONE);
                // Visibility is set before this check so that an empty URL also hides the view; a
                // load and a click listener are only set up when there is a URL to show.
                if (!TextUtils.isEmpty(url)) {
                    imageView.loadUrl(url);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) { // 图片点击事件
                            NBSActionInstrumentation.onClickEventEnter(v);
                            // 图片查看
                            new XPopup.Builder(getContext())
                                    .asImageViewer(null, url, true, -1, -1, 50, false, new GlideImageLoader())
                                    .show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
