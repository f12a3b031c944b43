/*
 * Host hooks that the chat list uses: OnlineViewHolderFactory asks isTeacher to choose teacher
 * types, and SolveOnlineAdapter hands this instance to every holder it creates.
 */
package com.telrobex.chat.solve.view;

import android.widget.ImageView;

import com.telrobex.chat.model.SolveChat;

import java.util.List;

public interface OnlineActionCallback {
    void showImages(ImageView imageView, String image, List<String> list);
    void showHint(String text, boolean blessing);
    void showTip(CharSequence text, boolean error);
    void showMessage(String hint);

    void onChatUpdated(SolveChat chat);

    boolean isReplyable(int userRole);
    boolean isTeacher(int userRole);

    boolean canLoadMore();
}
