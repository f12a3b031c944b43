/*
 * Binds one group of stock filter conditions: icon, name, description, a required badge and a
 * nested grid of condition chips. Each bind builds a new RecyclerAdapter for the chips and
 * attaches select and delete callbacks to every chip item. Those callbacks flip the chip's
 * isSelected flag, mirror the change into ConditionStore, redraw the chip and then fire
 * ConditionStore.onConditionChanged. For required groups the store's group state is refreshed
 * after every change, but only for groups ConditionStore already contains. lastItemPosition tracks
 * the selected chip index for single-select groups.
 */
package com.telrobex.stock.service.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.service.R
import com.telrobex.stock.service.widget.GridSpaceItemDecoration

class StockConditionGroupItemViewHolder(itemView: View) : RecyclerHolder<StockConditionGroupItem>(itemView) {

    /**
     * Index of the selected chip in a single-select group, or -1 when none; recomputed on every
     * bind.
     */
    var lastItemPosition = -1
    override fun bindData(position: Int, item: StockConditionGroupItem) {
        val data = item.data
        val icon: ImageView = itemView.findViewById(R.id.icon)!!
        val name: TextView = itemView.findViewById(R.id.name)!!
        val desc: TextView = itemView.findViewById(R.id.desc)!!
        val requireTv: TextView = itemView.findViewById(R.id.requireTv)!!
        // required is a nullable Boolean, so null hides the badge the same way false does.
        if (data.required == true){
            requireTv.visibility = View.VISIBLE
        } else {
            requireTv.visibility = View.GONE
        }
        val placeholder = R.drawable.ps_ic_placeholder
        Glide.with(icon.context)
            .load(data.icon)
            .apply(RequestOptions().placeholder(placeholder).error(placeholder))
            .into(icon)
        name.text = data.name
        desc.text = data.description
        if (data.items != null) {
            val adapter = RecyclerAdapter()
            val conditionRv: RecyclerView = itemView.findViewById(R.id.conditionRv)!!
            // Without an item animator, notifyItemChanged redraws a chip in place instead of
            // cross-fading it.
            conditionRv.itemAnimator = null
            // Only the first bind adds the decoration to this RecyclerView.
            if (conditionRv.itemDecorationCount == 0) {
                conditionRv.addItemDecoration(GridSpaceItemDecoration())
            }
            conditionRv.adapter = adapter
            // indexOfFirst gives -1 when no chip is selected; for example chips [off, on, off]
            // give 1.
            lastItemPosition = data.items?.indexOfFirst { it.data.isSelected == true } ?: -1
            // Callbacks are reattached on each bind so they close over this bind's adapter and
            // group data.
            data.items?.forEach { view ->
                view.setOnDeleteListener { index, conditionView ->
                    selectItem(conditionView, adapter, index, data)
                }

                // Tapping a selected condition clears it; otherwise it is selected,
                // replacing the previous choice when the group allows only one.
                view.setOnSelectListener { index, conditionView ->
                    if (conditionView.data.isSelected) {
                        selectItem(conditionView, adapter, index, data)
                    } else {
                        // In a single-select group the previous chip is cleared and removed from
                        // the store before the new one is added, so this path leaves at most one
                        // chip selected.
                        if (data.singleSelect == true) {
                            if (lastItemPosition != -1) {
                                // getOrNull skips an index that no longer fits the list instead of
                                // throwing.
                                data.items?.getOrNull(lastItemPosition)?.data?.apply {
                                    isSelected = false
                                    ConditionStore.removeCondition(this)
                                }
                                adapter.notifyItemChanged(lastItemPosition)
                            }
                            lastItemPosition = index
                        }
                        conditionView.data.isSelected = true
                        ConditionStore.addCondition(conditionView.data)
                        adapter.notifyItemChanged(index)
                        if (data.required == true) {
                            // newState is true when no chip in the group is selected after this
                            // change, false otherwise.
                            updateGroupState(
                                data.name ?: "", data.items!!.find {
                                    it.data.isSelected == true
                                } == null
                            )
                        }
                        // Fired last, after the store and group state are updated, so listeners
                        // see the final selection.
                        ConditionStore.onConditionChanged?.invoke()
                    }
                }
            }
            adapter.setItems(data.items)
        }

    }

    /**
     * Clears the given chip's selection rather than setting it; both delete and a tap on an
     * already selected chip come here. It redraws the chip, removes it from ConditionStore,
     * refreshes a required group's state, then fires onConditionChanged. Example: deselecting the
     * only selected chip of a required group passes newState true.
     */
    fun selectItem(
        view: StockConditionItem,
        adapter: RecyclerAdapter,
        index: Int,
        data: StockConditionGroupItemViewData
    ) {
        view.data.isSelected = false
        adapter.notifyItemChanged(index)
        ConditionStore.removeCondition(view.data)
        if (data.required == true) {
            updateGroupState(
                data.name ?: "", data.items!!.find {
                    it.data.isSelected == true
                } == null
            )
        }
        ConditionStore.onConditionChanged?.invoke()
    }

    // Only groups already known to the store get their state updated.
    fun updateGroupState(key: String, newState: Boolean) {
        if (!ConditionStore.containsGroup(key)) {
            return
        }
        ConditionStore.setGroupState(key, newState)
    }
}
