/*
 * Shows a horizontal row of teacher cards inside one module item. `bind` takes the module's
 * teacher list and works out the usable width: the screen width minus two medium spacings. It
 * stores the list and the width, then refreshes the inner adapter. The adapter reads `teacherList`
 * and `viewWidth` each time it binds a row, so `bind` must set both before `notifyDataSetChanged`
 * for card widths to match the new data. Tapping a card opens that teacher's link through
 * `Router`.
 */
package com.telrobex.vip.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.platform.common.Router
import com.telrobex.vip.R
import com.telrobex.vip.Teacher

class TeachersHolder(itemView: View) : ModuleHolder<List<Teacher>>(itemView) {

    val viewRecycler: RecyclerView = itemView.findViewById(R.id.viewRecycler)

    init {
        viewRecycler.layoutManager = object: LinearLayoutManager(viewRecycler.context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically() = false
        }
        viewRecycler.adapter = object: RecyclerView.Adapter<TeacherViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherViewHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vip_teachers_item_teacher, parent, false)
                return TeacherViewHolder(itemView)
            }

            override fun onBindViewHolder(holder: TeacherViewHolder, position: Int) {
                // A null list returns early and leaves the recycled card showing whatever it
                // showed before.
                val teacher = teacherList?.get(position) ?: return
                holder.viewAvatar.options().load(teacher.avatar)
                holder.textName.text = teacher.name
                // Four or more teachers: three and a half items share the width
                holder.itemView.layoutParams?.width = if (itemCount >= 4) {
                    (viewWidth * 2) / 7
                }
                else {
                    // `itemCount` is at least 1 here, because rows are bound only for positions
                    // below `getItemCount`; with `viewWidth` 1000 and 3 teachers each card is 333
                    // px.
                    viewWidth / itemCount
                }
                // The listener is set again on every bind so that a recycled card opens the
                // current teacher's link.
                holder.itemView.setOnClickListener {
                    Router.openUrl(it.context, teacher.link)
                }
            }

            // A null list shows no cards.
            override fun getItemCount() = teacherList?.size ?: 0
        }
    }

    var teacherList: List<Teacher>? = null

    /**
     * This placeholder is used only until the first `bind` replaces it with the measured width.
     */
    var viewWidth = 1080

    override fun bind(position: Int, item: ItemModule<List<Teacher>>) {
        // Null data returns before anything changes, so the previous list and width stay in place.
        val data = item.getData() ?: return
        viewWidth = viewRecycler.resources.displayMetrics.widthPixels
        // For example, a 1080 px screen with a 16 px medium spacing leaves 1048 px for the cards.
        viewWidth -= (2 * viewRecycler.resources.getDimensionPixelSize(R.dimen.vip_space_medium))
        teacherList = data
        viewRecycler.adapter?.notifyDataSetChanged()
    }
}
