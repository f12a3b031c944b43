/*
 * Gives a RecyclerView one item-click callback. A click listener is set on each item view when it
 * attaches and cleared when it detaches, so it replaces any click listener already on an item's
 * root view.
 */
package com.telrobex.vip.pages.live

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls the action with the adapter position of a tapped item view.
 */
fun RecyclerView.onItemClick(action: (View, Int) -> Unit) {
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            view.setOnClickListener {
                val position = getChildAdapterPosition(view)
                // NO_POSITION means the view has no adapter position at that moment, for example
                // while its item is being removed, and the tap is then dropped.
                if (position != RecyclerView.NO_POSITION) action(it, position)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            view.setOnClickListener(null)
        }
    })
}
