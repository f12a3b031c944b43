/*
 * Bottom popup, 625dp high, that lists the nested replies of one comment and dims the activity
 * window while it is open. Likes and replies on its rows are forwarded to the owning
 * CommentFragment, which sends the requests and, for replies, calls addItem back on this popup
 * from addReply. The window alpha is set to 0.7 in the constructor and restored to 1 in dismiss,
 * so every close must go through dismiss.
 */
package com.telrobex.comment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.forward.androids.utils.Util;

import com.telrobex.comment.item.CommentItem;
import com.telrobex.comment.model.CommentBean;
import com.telrobex.comment.model.CommentItemListener;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CommentMorePop extends PopupWindow implements CommentItem.ReplyListener, CommentItemListener {

    /**
     * Owner of the window whose alpha is changed while the popup is open.
     */
    private BaseActivity activity;
    private ImageView backButton;
    private RecyclerView recyclerView;
    private RecyclerAdapter adapter = new RecyclerAdapter();
    private List<RecyclerItem> items = new ArrayList<>();
    /**
     * Receives every like and reply started from rows in this popup.
     */
    private CommentFragment fragment;

    public CommentMorePop(BaseActivity activity, CommentBean parent, CommentFragment fragment) {
        super();
        setHeight(Util.dp2px(activity, 625f));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        this.fragment = fragment;
        this.activity = activity;
        // The window is dimmed as soon as the popup is built, before it is shown.
        setBackgroundAlpha(0.7f);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View mainView = LayoutInflater.from(activity).inflate(R.layout.layout_comment_more, null, false);
        setContentView(mainView);
        backButton = mainView.findViewById(R.id.iv_back);
        recyclerView = mainView.findViewById(R.id.rv_comment_more);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // parent.nextLevel must be non-null here; an empty list gives an empty popup.
        for (CommentBean commentBean : parent.nextLevel) {
            CommentItem commentItem = new CommentItem(commentBean);
            commentItem.setCallback(this);
            commentItem.setReplyListener(this);
            items.add(commentItem);
        }
        // Each row gets this popup as callback and reply listener, so actions on it are forwarded
        // to the fragment.
        adapter.setItems(items);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Null responses are skipped. Added items get the same callback and reply listener as the
     * listed replies, so likes and replies on them reach the fragment.
     */
    public void addItem(CommentBean commentBean) {
        if (commentBean == null) {
            return;
        }
        CommentItem commentItem = new CommentItem(commentBean);
        commentItem.setCallback(this);
        commentItem.setReplyListener(this);
        items.add(commentItem);
        // The adapter is reset with the whole list, so the new reply shows at the end.
        adapter.setItems(items);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity after closing, undoing the dimming from the constructor.
        setBackgroundAlpha(1f);
    }

    @Override
    public void onReply(CommentBean commentBean) {

    }

    @Override
    public void onLikeChanged(CommentBean commentBean, TextView likeCountTextView, ImagerView imageViewLike) {
        // Stores the tapped comment and views in the fragment so its likeCharacter toggles the
        // views of this popup when the request succeeds.
        fragment.selectedComment = commentBean;
        fragment.selectedTextView = likeCountTextView;
        fragment.selectedImageView = imageViewLike;
        fragment.requestLike(commentBean.id);
    }

    @Override
    public void onReply(String parentId, String targetName, int position, CommentBean commentBean) {
        // fromMorePop is true so the fragment's addReply also appends the posted reply to this
        // popup.
        fragment.showReplyEditor(parentId, targetName, position, commentBean, true, 1);
    }

    @Override
    public void onLoadMore(String errorMessage, List<RecyclerItem> items, RecyclerAdapter adapter, RecyclerView recyclerView, View view, String topId, int type) {

    }
}
