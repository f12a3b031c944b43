/*
 * Shows shortcut links as a paged banner. setShortcuts cuts the list into chunks of ten, and each
 * chunk becomes a ShortcutBannerItem page. When the banner builds a page, ShortcutBannerHolder
 * puts a five-column grid RecyclerView on it, backed by a ShortcutAdapter fed with that page's
 * jumpers. Each cell loads the jumper's image, shows its description, and opens its url through
 * Router.openUrl when tapped. Setup also moves the banner's dot indicator up by a dimension
 * resource.
 */
package com.telrobex.course.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.CourseJumper;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView;
import com.telrobex.widget.viewpager.extension.BannerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CourseShortcutsView extends ConstraintLayout {

    protected DotBannerView banner;

    public CourseShortcutsView(Context context) {
        super(context);
        setupView(context);
    }

    private void setupView(Context context) {
        inflate(context, CourseResources.LayoutRes2.item_course_shortcuts, this);
        this.banner = findViewById(CourseResources.IdRes.viewBanner);

        // The cast needs the indicator's layout params to be FrameLayout.LayoutParams. With any
        // other parent type it throws ClassCastException.
        LinearLayout indicator = this.banner.getIndicator();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        layoutParams.bottomMargin = getResources().getDimensionPixelOffset(CourseResources.DimenRes2.courseShortcutIndicatorBottom);
        indicator.setLayoutParams(layoutParams);
    }

    public void setShortcuts(List<CourseJumper> shortcuts) {

        List<BannerView.BannerHolderCreator> items = new ArrayList<>();

        // A null or empty list leaves items empty, so setDataList clears the banner. The guard
        // also keeps the do-while below from ever running with size 0.
        if (shortcuts != null && !shortcuts.isEmpty()) {
            // one banner page per ten shortcuts
            int CELL_COUNT = 10;
            int cursor = 0, size = shortcuts.size();

            do {
                // Math.min trims the last chunk. With 23 shortcuts, end takes the values 10, 20
                // and then 23, giving pages of 10, 10 and 3 items.
                int end = Math.min(size, cursor + CELL_COUNT);

                // subList returns a view backed by the caller's list, not a copy. If the caller
                // structurally changes that list afterwards, reading these pages fails.
                List<CourseJumper> visible = shortcuts.subList(cursor, end);
                items.add(new ShortcutBannerItem(visible));

                // cursor always grows by the full ten, and the loop stops once it reaches or
                // passes size.
                cursor += CELL_COUNT;

            } while (cursor < size);
        }

        this.banner.setDataList(items);
    }

    /**
     * Describes one banner page. It is a non-static inner class, so it keeps a reference to the
     * enclosing view. createHolder passes this item to the holder, which reads its jumpers.
     */
    public class ShortcutBannerItem extends BannerView.BannerHolderCreator {

        private List<CourseJumper> jumpers;

        public ShortcutBannerItem(List<CourseJumper> jumpers) {
            this.jumpers = jumpers;
        }

        @Override
        public int getLayoutId() {
            return CourseResources.LayoutRes2.item_course_item_shortcuts;
        }

        @Override
        public BannerView.BannerHolder createHolder(View root) {
            return new ShortcutBannerHolder(root, this);
        }
    }

    private static class ShortcutBannerHolder extends BannerView.BannerHolder<ShortcutBannerItem> {

        private RecyclerView recycler;
        private ShortcutAdapter adapter = new ShortcutAdapter();

        public ShortcutBannerHolder(View itemView, ShortcutBannerItem item) {
            super(itemView, item);

            this.recycler = itemView.findViewById(CourseResources.IdRes.viewRecycler);
            // Five columns, so a full page of ten shortcuts fills two rows.
            this.recycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            this.recycler.setAdapter(adapter);
            // setItems copies the page's jumpers into the adapter's own list.
            this.adapter.setItems(item.jumpers);
        }
    }

    @NBSInstrumented
    private static class ShortcutAdapter extends RecyclerView.Adapter {

        /**
         * Owned by the adapter and refilled only through setItems, so the caller's lists are never
         * changed here.
         */
        private List<CourseJumper> items = new ArrayList<>();

        public void bindItem(@NonNull ShortcutViewHolder viewHolder, int position) {
            final CourseJumper jumper = items.get(position);
            viewHolder.icon.loadUrl(jumper.image);
            viewHolder.name.setText(jumper.description);
            // jumper is final so this listener captures the item bound at this position. The
            // listener is set again on every bind, so a recycled row opens the right url.
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Router.openUrl(v.getContext(), jumper.url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        
        @NonNull
        @Override
        public ShortcutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View root = inflater.inflate(CourseResources.LayoutRes2.item_course_item_shortcut, parent, false);
            return new ShortcutViewHolder(root);
        }

        /**
         * Clears first, so null or an empty list leaves an empty grid. notifyDataSetChanged then
         * redraws every cell.
         */
        public void setItems(List<CourseJumper> jumpers) {
            this.items.clear();
            if (jumpers != null && !jumpers.isEmpty()) {
                this.items.addAll(jumpers);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            
            NBSActionInstrumentation.setRowTagForList(holder, position);
            
            // The cast holds because onCreateViewHolder only ever returns ShortcutViewHolder.
            this.bindItem((ShortcutViewHolder) holder, position);
        }
    }

    private static class ShortcutViewHolder extends RecyclerView.ViewHolder {

        private ImagerView icon;
        private TextView name;

        public ShortcutViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(CourseResources.IdRes.imgIcon);
            this.name = itemView.findViewById(CourseResources.IdRes.textName);
        }
    }

    /**
     * Every constructor calls setupView, so the banner and indicator are set up whichever one the
     * system or caller uses.
     */
    public CourseShortcutsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public CourseShortcutsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }
}
