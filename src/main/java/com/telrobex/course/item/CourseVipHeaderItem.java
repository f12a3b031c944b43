/*
 * Shows a header row holding a shortcuts view. CourseVipHeaderItem wraps a list of CourseJumper
 * entries, and its holder passes that list unchanged to CourseShortcutsView on every bind.
 */
package com.telrobex.course.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.course.CourseResources;
import com.telrobex.course.common.widget.CourseShortcutsView;
import com.telrobex.course.model.CourseJumper;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.List;

public class CourseVipHeaderItem extends RecyclerItem<List<CourseJumper>> {

    public CourseVipHeaderItem(List<CourseJumper> courseJumpers) {
        super(courseJumpers);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_vip_header;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new CourseVipHeaderHolder(itemView);
    }

    /**
     * Static holder, so it keeps no reference to the item that created it and reads everything
     * from the item passed to bind.
     */
    static class CourseVipHeaderHolder extends RecyclerHolder<CourseVipHeaderItem> {

        private CourseShortcutsView shortcutsView;

        public CourseVipHeaderHolder(@NonNull View itemView) {
            super(itemView);
            shortcutsView = itemView.findViewById(CourseResources.IdRes.viewShortcut);
        }

        @Override
        public void bind(int p, CourseVipHeaderItem item) {
            super.bind(p, item);
            List<CourseJumper> data = item.getData();
            // The list is passed as-is, null or empty included; CourseShortcutsView decides how it
            // is drawn.
            shortcutsView.setShortcuts(data);
        }
    }
}
