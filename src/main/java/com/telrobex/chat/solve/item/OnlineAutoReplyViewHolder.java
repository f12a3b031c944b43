/*
 * A chat row holder that binds nothing. Its empty bind leaves the base class's time, user,
 * content, image and reply views unfilled, though the base constructor still looks them up. It
 * also reports no type labels.
 */
package com.telrobex.chat.solve.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.solve.view.OnlineActionCallback;

import java.util.HashMap;

public class OnlineAutoReplyViewHolder extends OnlineBaseViewHolder {

    public OnlineAutoReplyViewHolder(@NonNull View itemView, OnlineActionCallback callback) {
        super(itemView, callback);
    }

    @Override
    public HashMap<Integer, String> getTypeLabels() {
        // Returns an empty map instead of the base class's seven entries.
        return new HashMap<>();
    }

    @Override
    public void bind(Context context, SolveChat chatObject, int position) {

    }

}
