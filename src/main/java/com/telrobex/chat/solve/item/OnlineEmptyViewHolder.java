/*
 * A chat row holder for rows with nothing to show. bind is empty and no type labels are reported,
 * but the base constructor still reads dimensions and looks up the views its default hooks enable.
 */
package com.telrobex.chat.solve.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.solve.view.OnlineActionCallback;

import java.util.HashMap;

public class OnlineEmptyViewHolder extends OnlineBaseViewHolder {

    public OnlineEmptyViewHolder(@NonNull View itemView, OnlineActionCallback callback) {
        super(itemView, callback);
    }

    @Override
    public void bind(Context context, SolveChat chatObject, int position) {

    }

    @Override
    public HashMap<Integer, String> getTypeLabels() {
        // Returns an empty map instead of the base class's seven section labels.
        return new HashMap<>();
    }
}
