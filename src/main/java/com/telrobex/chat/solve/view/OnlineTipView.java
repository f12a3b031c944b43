/*
 * Banner that shows one of two messages from a SolveResult above the chat: the holiday message
 * when isTrade() is false, the reply message when it is true. setData only stores the result, so
 * updateVisibility must be called afterwards to refresh the text and visibility. Tapping close
 * hides the banner and sets a flag that keeps it hidden for the rest of this view's life.
 */
package com.telrobex.chat.solve.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.model.SolveResult;

public class OnlineTipView extends FrameLayout {

    private TextView tipText;
    private ImageView closeButton;

    private SolveResult solveResult;

    /**
     * Set only by the close button and never cleared, so every later updateVisibility call keeps
     * the view gone.
     */
    private boolean dismissed;

    public OnlineTipView(@NonNull Context context) {
        this(context, null);
    }

    public OnlineTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlineTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(AppResources.ChatLayouts.chatroom_view_online_tip, this);
        tipText = view.findViewById(AppResources.ChatViewIds.tv_top);
        closeButton = view.findViewById(AppResources.ChatViewIds.iv_top_close);

        // Starts hidden until updateVisibility finds a message to show.
        setVisibility(View.GONE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissed = true;
                setVisibility(View.GONE);
            }
        });
    }

    public void setData(SolveResult solveResult) {
        this.solveResult = solveResult;
    }

    public void updateVisibility(boolean trade) {
        // The trade argument gates everything: when it is false the banner hides even if the
        // result carries a holiday message.
        if(!trade || dismissed || solveResult == null) {
            setVisibility(View.GONE);
            return;
        }

        if (!solveResult.isTrade() && !TextUtils.isEmpty(solveResult.holidayMsg)) {
            tipText.setText(solveResult.holidayMsg);
            // The holiday message hides the close button, so only the reply message can be
            // dismissed.
            closeButton.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        } else if (solveResult.isTrade() && !TextUtils.isEmpty(solveResult.replyMsg)) {
            tipText.setText(solveResult.replyMsg);
            closeButton.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
        } else {
            // A result whose message for its trade state is empty hides the banner, e.g. trading
            // with an empty replyMsg.
            setVisibility(View.GONE);
        }
    }

    public SolveResult getData() {
        return solveResult;
    }
}
