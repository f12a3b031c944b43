/*
 * A fragment that shows a course's videos as a list and lets a tap switch which one plays, keeping
 * its state in the activity's DetailCondition so it shares that state with DescFragment.
 * onViewReady fetches that condition and subscribes two observers. A new video list replaces the
 * fragment's backing list or shows the empty state, and a new current video triggers a full rebind
 * so each row recomputes its indicator. A row tap calls condition.playVod, which changes the
 * current video and so drives that rebind.
 */
package com.telrobex.course.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.Course;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.watch.model.Vod;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ChaptersFragment extends BaseFragment {
    /**
     * Assigned in onViewReady before the adapter is attached, so it is set by the time any row
     * binds and reads it.
     */
    protected DetailCondition condition;
    protected RecyclerView recycler;
    protected ContainerLayout container;
    /**
     * The fragment's own copy of the latest list from vodListData; the adapter reads only this
     * list, and only vodListObserver changes it.
     */
    protected final List<Vod> vods = new ArrayList<>();
    protected final VodAdapter adapter = new VodAdapter();
    /**
     * Set through newInstance; a fragment made with the plain constructor keeps it null.
     */
    private Course course;
    private class VodViewHolder extends RecyclerView.ViewHolder {
        protected ImageView indicator;
        protected TextView titleText;
        protected TextView descText;
        public VodViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(CourseResources.LayoutRes2.watch_vod_item_vod, parent, false));
            indicator = itemView.findViewById(CourseResources.IdRes.imgIndicator);
            titleText = itemView.findViewById(CourseResources.IdRes.textTitle);
            descText = itemView.findViewById(CourseResources.IdRes.textDesc);
        }
        public void bind(Vod vod) {
            // A null entry clears every view and the click listener, so a recycled row shows
            // nothing stale and does nothing when tapped.
            if(vod == null) {
                titleText.setText(null);
                descText.setText(null);
                indicator.setImageDrawable(null);
                itemView.setSelected(false);
                itemView.setOnClickListener(null);
                return;
            }
            titleText.setText(vod.title);
            descText.setText(vod.desc);
            final boolean playing = condition.isPlaying(vod);
            // Playing takes priority over locked. A locked video that is playing shows the playing
            // icon, a locked idle one shows the pay icon, and an unlocked idle one shows the play
            // icon.
            indicator.setImageResource(playing ? CourseResources.DrawableRes2.watch_vod_playing : vod.isLock ? CourseResources.DrawableRes2.watch_vod_pay : CourseResources.DrawableRes2.watch_vod_play);
            // The row's selected state follows playing, so the row can be styled as the current
            // video.
            itemView.setSelected(playing);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The tap goes through the shared condition instead of changing this row; the
                    // vodData update then reaches vodObserver, which rebinds all rows. A tap on
                    // the video already playing changes nothing, because playVod ignores an equal
                    // value.
                    condition.playVod(vod);
                    Course course = ChaptersFragment.this.course;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
    /**
     * The adapter is declared with the raw ViewHolder type, so onBindViewHolder casts; the cast
     * holds because onCreateViewHolder only ever creates VodViewHolder.
     */
    @NBSInstrumented
    private class VodAdapter extends RecyclerView.Adapter {
        @NonNull @Override public VodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VodViewHolder(parent);
        }
        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bind((VodViewHolder)holder, position);
        }
        public void bind(@NonNull VodViewHolder holder, int position) {
            holder.bind(vods.get(position));
        }
        @Override public int getItemCount() {
            return vods.size();
        }
    }

    public static ChaptersFragment newInstance(Course course) {
        final ChaptersFragment fragment = new ChaptersFragment();
        fragment.course = course;
        return fragment;
    }
    @Override protected int getLayoutId() {
        return CourseResources.LayoutRes2.watch_fragment_vods;
    }
    @Override protected void onViewReady(View container) {
        super.onViewReady(container);

        // The condition comes from the host activity, so this fragment and DescFragment see the
        // same course data and the same current video.
        condition = ArchitectureUtil.getActivityViewModel(activity, DetailCondition.class);
        recycler = container.findViewById(CourseResources.IdRes.viewRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        this.container = container.findViewById(CourseResources.IdRes.viewContainer);
        this.container.bind(this, condition.vodListData);
        condition.vodListData.observe(this, vodListObserver);
        condition.vodData.observe(this, vodObserver);
    }
    /**
     * Only which video is playing has changed, but the full notify makes the old and new rows both
     * refresh their indicator and selected state.
     */
    private Character<Vod> vodObserver = new Character<Vod>() {
        @Override public void onValueReceived(Vod vod) {
            adapter.notifyDataSetChanged();
        }
    };
    private Character<List<Vod>> vodListObserver = new Character<List<Vod>>() {
        @Override public void onValueReceived(List<Vod> list) {
            // Clearing first means a null or empty list leaves no old rows; for example, going
            // from 5 videos to an empty list ends with 0 rows and the empty view shown.
            vods.clear();
            if(list == null || list.isEmpty()) {
                container.showEmpty();
            } else {
                vods.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    };
}
