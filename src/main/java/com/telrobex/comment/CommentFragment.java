/*
 * Shows a paged list of comments for one target and comment type, and lets the user post comments
 * and replies and toggle likes. Loading goes from loadComments to the view model, and results come
 * back through commentsCharacter, which replaces the adapter rows for page 1 or appends later
 * pages while copying every received row into allItems. Posting starts in showReplyEditor, which
 * opens the editor; an editor input of type 3 calls loadReplies, whose result reaches
 * replyCharacter and then addReply. Likes first store the tapped comment and its views in the
 * selected fields, then call requestLike, and likeCharacter reads those fields when the server
 * answers. commentCondition and containerLayout are created in onViewReady, so setTarget only
 * loads after it.
 */
package com.telrobex.comment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.comment.common.widget.editor.CommentEditor;
import com.telrobex.comment.item.CommentItem;
import com.telrobex.comment.item.EmptyCommentItem;
import com.telrobex.comment.model.CommentBean;
import com.telrobex.comment.model.CommentData;
import com.telrobex.comment.model.CommentItemListener;
import com.telrobex.comment.repository.CommentCondition;
import com.telrobex.library.emoticons.EditListener;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

@NBSInstrumented
public class CommentFragment extends BaseFragment implements CommentItemListener, CommentItem.ReplyListener, View.OnClickListener{

    private RecyclerView recyclerView;
    private ContainerLayout containerLayout;
    private CommentCondition commentCondition;
    private int maxLength = 128;
    /**
     * Draft text from the editor, passed back to CommentEditor.show so reopening the editor keeps
     * it; addReply clears it after a post succeeds.
     */
    private String inputText;
    private int lastIndex = -1;
    /**
     * -1 means no target yet, and loadComments then does nothing.
     */
    private int targetId = -1;
    private int commentType;
    private String hint;
    private final RecyclerAdapter adapter = new RecyclerAdapter();
    /**
     * Rows of the latest response only, since each response clears it first.
     */
    private final List<RecyclerItem> items = new ArrayList<>();
    /**
     * Rows of every page received for the current target.
     */
    private final List<RecyclerItem> allItems = new ArrayList<>();
    /**
     * The next three fields are set just before a like request and read by likeCharacter when it
     * succeeds; updateLike clears them afterwards.
     */
    public CommentBean selectedComment;
    public TextView selectedTextView;
    public ImagerView selectedImageView;
    private InputListener inputListener;
    private ReplyListener replyListener;
    private LoadedListener loadedListener;
    /**
     * Sent as the parent id when replyLevel is not 0.
     */
    private String parentId;
    private CommentMorePop morePop;
    /**
     * 1-based page counter; each page holds pageSize rows.
     */
    private int page = 1;
    private int pageSize = 5;
    private boolean fromMorePop;
    /**
     * True while the placeholder row is shown; addReply then reloads instead of inserting.
     */
    private boolean empty;
    /**
     * Adapter row of the comment being replied to, read by addReply when the post result arrives.
     */
    private int position = 0;
    /**
     * 0 posts a top-level comment, any other value a reply under parentId.
     */
    private int replyLevel;

    private void loadComments() {
        // A fragment built without newInstance or setTarget keeps -1 and loads nothing.
        if (targetId == -1) {
            return;
        }
        commentCondition.loadComments(targetId, commentType, page, pageSize);
    }

    public static CommentFragment newInstance(int targetId, int commentType) {
        // Fields are set directly rather than through setTarget, so the first load waits for
        // onViewReady.
        CommentFragment fragment = new CommentFragment();
        fragment.targetId = targetId;
        fragment.commentType = commentType;
        return fragment;
    }

    /**
     * Turns off load-more so no further page is requested while the placeholder is shown.
     */
    private void showEmpty() {
        items.add(new EmptyCommentItem(getString(R.string.comment_empty)));
        adapter.setItems(items);
        empty = true;
        containerLayout.setEnableLoadMore(false);
    }

    public void showReplyEditor(String parentId, String targetName, int position, CommentBean commentBean, boolean fromMorePop, int replyLevel) {
        // The post result arrives later through editListener and replyCharacter, so the reply
        // context is stored here for loadReplies and addReply to read.
        this.fromMorePop = fromMorePop;
        this.parentId = parentId;
        this.position = position;
        this.replyLevel = replyLevel;
        if (replyListener != null) {
            replyListener.onReplyStart(position, commentBean, targetName);
        }
        // The editor opens with the saved draft and a hint formatted with targetName.
        CommentEditor.show(getContext(), editListener, containerLayout, inputText, String.format(getString(R.string.comment_user_tip), targetName));
    }

    /**
     * 设置查询条件
     */
    public void setTarget(int targetId, int commentType) {
        this.targetId = targetId;
        this.commentType = commentType;
        // A new target starts again from the first page, and load-more is turned back on because
        // showEmpty or a final empty page may have switched it off.
        this.page = 1;
        if (containerLayout != null) {
            containerLayout.setEnableLoadMore(true);
            containerLayout.setNoMoreData(false);
        }
        // Before onViewReady there is no view model; onViewReady then loads with the stored
        // target.
        if (commentCondition != null) {
            loadComments();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_room_comment;
    }

    private EditListener editListener = new EditListener() {
        @Override
        public void onInput(String inputTextString, int commentType) {
            inputText = inputTextString;
            // 3 submits the text as a comment, anything else only reports the input
            if (commentType != 3) {
                if (inputListener != null) {
                    inputListener.onInputChanged(inputTextString);
                }
                return;
            }
            // Uses the replyLevel stored by showReplyEditor, so the post goes to the level chosen
            // when the editor opened.
            loadReplies(targetId, inputTextString, replyLevel);
        }

        @Override
        public void onDismiss() {

        }
    };

    private com.telrobex.platform.architecture.Character<CommentData> commentsCharacter = new com.telrobex.platform.architecture.Character<CommentData>() {

        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            // Only a first-page failure shows the empty placeholder. A failed later page leaves
            // the rows already shown untouched and can be requested again.
            if (page == 1) {
                if (loadedListener != null) {
                    loadedListener.onLoaded();
                }
                showEmpty();
            } else {
                page--;
                containerLayout.finishLoadMore();
            }
        }

        @Override
        public void onValueReceived(CommentData commentData) {
            items.clear();
            if (commentData.commentList == null || commentData.commentList.isEmpty()) {
                if (loadedListener != null) {
                    loadedListener.onLoaded();
                }
                // An empty later page means the end of the list: the rows already shown stay and
                // load-more is marked finished. With 12 comments and pageSize 5, page 3 brings 2
                // rows and page 4 brings none, which ends here.
                if (page > 1) {
                    empty = false;
                    containerLayout.setNoMoreData(true);
                    return;
                }
                showEmpty();
                return;
            }
            empty = false;
            for (CommentBean commentBean : commentData.commentList) {
                CommentItem commentItem = new CommentItem(commentBean);
                commentItem.setCallback(CommentFragment.this);
                commentItem.setReplyListener(CommentFragment.this);
                items.add(commentItem);
            }
            // allItems keeps every page received for the current target, because addReply
            // rebuilds the adapter from it rather than from the per-page items.
            if (page == 1) {
                allItems.clear();
            }
            allItems.addAll(items);
            // 非第一页时使用 addItems 拼接，否则会覆盖其他页
            if (page > 1) {
                adapter.addItems(items);
                containerLayout.finishLoadMore();
            } else {
                adapter.setItems(items);
                containerLayout.finishRefresh();
                if (loadedListener != null) {
                    loadedListener.onLoaded();
                }
            }
        }
    };

    /**
     * Receives the newly posted comment; errors are shown as a toast with the exception message.
     */
    private com.telrobex.platform.architecture.Character<CommentBean> replyCharacter = new com.telrobex.platform.architecture.Character<CommentBean>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            ToastUtils.show(getContext(), throwable.getMessage());
        }

        @Override
        public void onValueReceived(CommentBean data) {
            // position and replyLevel are the values stored when the editor opened.
            addReply(position, data, replyLevel);
        }
    };

    private com.telrobex.platform.architecture.Character<String> likeCharacter = new com.telrobex.platform.architecture.Character<String>() {
        @Override
        public void onValueReceived(String data) {
            // The response value is ignored; the like state is toggled locally, and only while a
            // selection is still stored.
            if (selectedComment != null && selectedTextView != null && selectedImageView != null) {
                updateLike(selectedComment, selectedTextView, selectedImageView);
            }
        }
    };

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        // The view model is scoped to this fragment and must exist before loadComments runs.
        commentCondition = ArchitectureUtil.getFragmentViewModel(this, CommentCondition.class);
        containerLayout = view.findViewById(R.id.container);
        recyclerView = view.findViewById(R.id.rv_chat_room_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A recreated view starts again from the first page.
        page = 1;
        loadComments();
        containerLayout.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; a failed request lowers it again in
                // onErrorReceived, so the next pull asks for the same page.
                page++;
                loadComments();
            }
        });
        commentCondition.commentsPlot.observeCharacter(this, commentsCharacter);
        commentCondition.commentPlot.observeCharacter(this, replyCharacter);
        commentCondition.commentLikePlot.observeErrors(activity, ApiManager.createErrorListener(activity));
        commentCondition.commentLikePlot.observeCharacter(this, likeCharacter);
    }

    @Override
    public void onReply(CommentBean commentBean) {
        // Opens a popup with this comment's nested replies; the reference is kept so addReply can
        // append to it when a reply was started there.
        morePop = new CommentMorePop((BaseActivity) getActivity(), commentBean, this);
        morePop.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onLikeChanged(CommentBean commentBean, TextView likeCountTextView, ImagerView imageViewLike) {
        selectedComment = commentBean;
        selectedTextView = likeCountTextView;
        selectedImageView = imageViewLike;
        requestLike(commentBean.id);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only reports the click to the analytics instrumentation; no other action is taken.
        NBSActionInstrumentation.onClickEventEnter(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void loadReplies(int targetId, String comment, int replyLevel) {
        this.replyLevel = replyLevel;
        Plot<CommentBean> commentPlot;
        // Level 0 posts with parent "0"; any other level uses the parentId stored by
        // showReplyEditor.
        if (replyLevel == 0) {
            commentPlot = commentCondition.addComment(targetId, "0", comment, commentType,"");
        } else {
            commentPlot = commentCondition.addComment(targetId, parentId, comment, commentType, "");
        }
        // Each post returns its own plot, so error handling and replyCharacter are attached to it
        // here with the activity as lifecycle owner.
        commentPlot.observeErrors(activity, ApiManager.createErrorListener(activity));
        commentPlot.observeCharacter(activity, replyCharacter);
    }

    public void requestLike(String id) {
        commentCondition.likeComment(String.valueOf(id));
    }

    @Override
    public void onReply(String id, String targetName, int position, CommentBean commentBean) {
        // Replies started from the main list are always level 1 and do not come from the popup.
        showReplyEditor(id, targetName, position, commentBean, false, 1);
    }

    public void updateLike(CommentBean commentBean, TextView likeCountTextView, ImagerView imageViewLike) {
        // Toggles islike between 0 and 1 and moves the count with it: islike 0 and like 4 become
        // islike 1, like 5 with the liked icon; a second toggle returns to 0 and 4.
        int newValue = commentBean.islike == 0 ? 1 : 0;
        commentBean.islike = newValue;
        int count = commentBean.like;
        commentBean.like = newValue == 0 ? count - 1 : count + 1;
        imageViewLike.loadResource(newValue == 0 ? R.drawable.icon_like : R.drawable.icon_liked);
        likeCountTextView.setText(commentBean.like + "");
        // Clearing the selection keeps a later like response from changing these views again.
        selectedComment = null;
        selectedTextView = null;
        selectedImageView = null;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void addReply(int position, CommentBean commentBean, int replyLevel) {
        inputText = "";
        if (inputListener != null) {
            inputListener.onInputChanged(inputText);
        }
        // While the placeholder is shown there is no row to insert into, so the list is reloaded
        // from the current page instead.
        if (empty) {
            items.clear();
            loadComments();
            return;
        }
        // 添加评论
        if (replyLevel == 0) {
            // A new top-level comment goes to the head of allItems without nested replies, and the
            // adapter is rebuilt from allItems so every loaded page stays visible.
            commentBean.nextLevel = null;
            CommentItem item = new CommentItem(commentBean);
            allItems.add(0, item);
            adapter.setItems(allItems);
            recyclerView.scrollToPosition(position);
            return;
        }
        // 添加跟帖
        CommentItem commentItem = (CommentItem) adapter.getItem(position);
        CommentBean item = commentItem.getData();
        if (item.nextLevel != null && !item.nextLevel.isEmpty()) {
            item.nextLevel.add(commentBean);
        } else {
            List<CommentBean> nextLevel = new ArrayList<>();
            nextLevel.add(commentBean);
            item.nextLevel = nextLevel;
        }
        commentItem.setData(item);
        allItems.set(position, commentItem);
        adapter.setItems(allItems);
        recyclerView.scrollToPosition(position);
        // A reply started in the popup is also appended there, so it shows without reopening the
        // popup.
        if (fromMorePop) {
            morePop.addItem(commentBean);
        }
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public interface ReplyListener {
        void onReplyStart(int position, CommentBean commentBean, String targetName);
    }

    public void setLoadedListener(LoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public interface LoadedListener {
        void onLoaded();
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface InputListener {
        void onInputChanged(String inputText);
    }

    @Override
    public void onLoadMore(String errorMessage, List<RecyclerItem> items, RecyclerAdapter adapter, RecyclerView recyclerView, View view, String topId, int type) {

    }

}
