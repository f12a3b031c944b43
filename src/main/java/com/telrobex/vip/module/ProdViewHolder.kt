/*
 * Looks up a product row's background, name, expiry text and permanent mark once at construction,
 * so binding code can reach them without repeated findViewById calls.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.vip.R

/**
 * A product of the user card: its name and its expiry date or the permanent mark.
 */
class ProdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val viewBackground: View = itemView.findViewById(R.id.viewBackground)
    val textName: TextView = itemView.findViewById(R.id.textName)
    val textExpiry: TextView = itemView.findViewById(R.id.textExpiry)
    val viewPermanent: View = itemView.findViewById(R.id.viewPermanent)
}
