/*
 * Panel that lists reply chats in a vertical RecyclerView. onCreate sizes the window to the full
 * screen width and five sixths of the height, and wires up the close text. showReplies then shows
 * the panel and sets a fresh SolveOnlineAdapter. That adapter's callback forwards role checks,
 * messages, hints and chat updates to the caller's callback, while image viewing, tips and
 * replying are turned off. recyclerView is only set in onCreate, so showReplies calls show()
 * before using it.
 */
package com.telrobex.chat.solve.item;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.solve.view.OnlineActionCallback;
import com.telrobex.chat.solve.view.SolveOnlineAdapter;
import com.telrobex.chat.solve.view.SolveViewHelper;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.utils.Panel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RepliesNoticePanel extends Panel {

    private ContainerLayout container;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    public RepliesNoticePanel(@NonNull BaseActivity activity) {
        super(activity);
    }

    /**
     * Builds a new adapter from dataList and position on each call, replacing any earlier one; if
     * recyclerView is still unset after show(), nothing is bound.
     */
    public void showReplies(int position, OnlineActionCallback callback, List<SolveChat> dataList) {
        show();

        if (recyclerView == null) {
            return;
        }

        SolveOnlineAdapter adapter = new SolveOnlineAdapter(activity, dataList, position);
        // The wrapper keeps the panel read-only: image taps and tips do nothing, and isReplyable
        // is false for every class type.
        adapter.setCallback(new OnlineActionCallback() {
            @Override
            public void showImages(ImageView view, String url, List<String> urls) {

            }

            @Override
            public boolean isTeacher(int userRole) {
                return callback.isTeacher(userRole);
            }

            @Override
            public boolean canLoadMore() {
                // Passes the wrapper itself, so canSolve is asked about this panel's callback
                // rather than the outer one.
                return SolveViewHelper.canSolve(this);
            }

            @Override
            public void showMessage(String text) {
                callback.showMessage(text);
            }

            @Override
            public void showHint(String text, boolean smoothScroll) {
                callback.showHint(text, smoothScroll);
            }

            @Override
            public void onChatUpdated(SolveChat dataInfo) {
                callback.onChatUpdated(dataInfo);
            }

            @Override
            public boolean isReplyable(int classType) {
                return false;
            }

            @Override
            public void showTip(CharSequence tip, boolean theme) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.ChatLayouts.chatroom_replies);
        // Touches outside the window do not close the panel; the close text dismisses it.
        setCanceledOnTouchOutside(false);

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = metrics.widthPixels;
        // Five sixths of the screen height, for example 2400 pixels gives 2000.
        params.height = metrics.heightPixels * 5 / 6;
        dialogWindow.setAttributes(params);

        container = findViewById(AppResources.ChatIds.viewContainer);
        // Default vertical orientation, top to bottom.
        layoutManager = new LinearLayoutManager(activity);
        recyclerView = findViewById(AppResources.ChatIds.viewRecycler);
        recyclerView.setLayoutManager(layoutManager);

        TextView closeView = findViewById(AppResources.ChatIds.textClose);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The analytics enter and exit hooks bracket the dismiss call, so any new click
                // work belongs between them.
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
}
