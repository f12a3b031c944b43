/*
 * Plain holder that only wraps the given row view, for rows needing no extra fields.
 */
package com.telrobex.langya.search;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    public SearchViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
