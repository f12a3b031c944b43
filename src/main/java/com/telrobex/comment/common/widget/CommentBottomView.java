/*
 * Provides a bottom bar for a comment screen. It inflates its own layout and routes clicks on four
 * controls (talk text, like icon, share icon and collection icon) through one onClick to a
 * host-supplied Listener. The host pushes state back through setters for the talk text, the two
 * counters and the like and collection icons. showCollectToast gives separate feedback through a
 * centred custom toast whose icon and text follow the collect state.
 */
package com.telrobex.comment.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.telrobex.comment.R;
import com.telrobex.platform.common.image.ImagerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.telrobex.langya.util.StringUtils;

@NBSInstrumented
public class CommentBottomView extends LinearLayout implements View.OnClickListener{
    
    private TextView talkText, totalNumText, likedTotalText;
    private ImagerView likedIcon, collectionIcon;
    private Listener listener;
    private ImageView shareIcon;
    private Context context;
    
    /**
     * This is the only constructor, so the bar is built from XML. initViews runs before it
     * returns, which means the child fields are ready for the setters as soon as the view exists.
     */
    public CommentBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    
    void initViews(){
        // The layout is inflated into this LinearLayout. It must contain every id looked up below,
        // with matching view types, or the casts fail.
        inflate(context, R.layout.layout_comment_bottom, this);
        talkText = (TextView) findViewById(R.id.tv_comment_talk);
        totalNumText = (TextView) findViewById(R.id.tv_comment_total_num);
        likedTotalText = (TextView) findViewById(R.id.tv_liked_total_num);
        likedIcon = (ImagerView) findViewById(R.id.iv_comment_liked);
        shareIcon = findViewById(R.id.iv_comment_share);
        collectionIcon = (ImagerView) findViewById(R.id.iv_collection);
        // The two count texts get no listener, so only these four views reach onClick.
        shareIcon.setOnClickListener(this);
        talkText.setOnClickListener(this);
        likedIcon.setOnClickListener(this);
        collectionIcon.setOnClickListener(this);
    }

    public void showCollectToast(boolean state) {
        // The toast is built from scratch so a custom view can replace the default text toast.
        Toast toast = new Toast(getContext());

        // The toast is centred on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The toast view is inflated with no parent because a toast supplies its own window.
        View toastView = LayoutInflater.from(getContext()).inflate(R.layout.comment_layout_collect, null);
        TextView tv = (TextView) toastView.findViewById(R.id.tv_tip);
        ImagerView iv = (ImagerView) toastView.findViewById(R.id.iv_collection);
        // A true state picks the collect icon and collection string, and false picks the uncollect
        // pair.
        iv.loadResource(state ? R.drawable.ic_comment_collect : R.drawable.ic_comment_uncollect);
        tv.setText(getContext().getResources().getString(state ? R.string.comment_collection : R.string.comment_uncollection));

        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter and exit instrumentation calls bracket the whole handler, so the tracking call
        // below also runs for clicks that match no branch.
        NBSActionInstrumentation.onClickEventEnter(view);
        // Views are matched by identity against the fields set in initViews. Each branch checks
        // the listener for null, so clicks made before setCommentBottomViewListener are dropped.
        if (view == talkText){
            if (listener != null){
                listener.onTalkClick();
            }
        }
        else if (view == likedIcon){
            if (listener != null){
                listener.onLikeClick();
            }
        }
        else if (view == shareIcon){
            if (listener != null){
                listener.onShareClick();
            }
        }
        else if (view == collectionIcon){
            if (listener != null){
                listener.onCollectClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCollection(boolean collect) {
        collectionIcon.loadResource(collect? R.drawable.ic_infomation_collection: R.drawable.ic_infomation_uncollection);
    }

    public void setCommentBottomViewListener(Listener listener){
        this.listener = listener;
    }
    
    public void setCommentTalkText(String text){
        talkText.setText(StringUtils.nullToEmpty(text));
    }
    
    /**
     * String.valueOf shows the raw number with no grouping. For example, 0 shows "0" and 12345
     * shows "12345".
     */
    public void setCommentTotalNum(int num){
        totalNumText.setText(String.valueOf(num));
    }
    
    public void setLiked(boolean liked){
        likedIcon.loadResource(liked? R.drawable.icon_like: R.drawable.icon_liked);
    }
    
    public void setLikedTotalNum(int num){
        likedTotalText.setText(String.valueOf(num));
    }
    
    /**
     * The interface has one callback per clickable control. onClick calls at most one of them per
     * click.
     */
    public interface Listener{
        
        void onLikeClick();
        void onShareClick();
        void onCollectClick();
        void onTalkClick();
    }
}
