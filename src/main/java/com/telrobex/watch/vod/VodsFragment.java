/*
 * Lists on-demand videos from a WatchCondition looked up with the hosting activity, pages with
 * load-more, and refreshes rows when the current video or the set of unlocked ids changes.
 * onViewReady wires the recycler and load-more, registers three observers, then asks for the first
 * load. vodsObserver replaces vods with each result, and the adapter binds rows from that list.
 * Clicking a row hands the video and its lock flag to condition.selectVod. Each row shows a
 * playing, pay or password state from the vod fields and condition.isCurrentVod.
 */
package com.telrobex.watch.vod;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.common.utils.CollectionUtils;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.watch.R;
import com.telrobex.watch.WatchCondition;
import com.telrobex.watch.model.Vod;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VodsFragment extends BaseFragment {

    protected WatchCondition condition;
    protected ContainerLayout container ;
    protected RecyclerView recycler;
    protected final List<Vod> vods = new ArrayList<>();
    protected final VodAdapter adapter = new VodAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.watch_fragment_vods;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        condition = ArchitectureUtil.getActivityViewModel(activity, WatchCondition.class);

        recycler = view.findViewById(R.id.viewRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);

        container = view.findViewById(R.id.viewContainer);
        // Load-more calls loadVods(false), while the first load in onViewReady passes true. Both
        // results arrive in vodsObserver.
        container.setLoadMore(new ContainerLayout.LoadMore() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {

                // 加载更多
                condition.loadVods(false);
            }
        });

        // The observers are registered before loadVods(true) so the first result reaches them.
        condition.vods.observeCharacter(this, vodsObserver);
        condition.vod.observeCharacter(this, vodObserver);
        condition.unlockedVids.observeCharacter(this, unlockObserver);
        condition.loadVods(true);
    }

    /**
     * The value itself is unused. A full rebind lets isCurrentVod move the playing indicator to
     * the right row.
     */
    private Character<Vod> vodObserver = new Character<Vod>() {

        @Override
        public void onValueReceived(Vod value) {

            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Clears lock on each listed vod whose id matches an unlocked id, ignoring case. For example,
     * unlocked "AB1" unlocks a vod with id "ab1". It returns early when the list or the set is
     * null or empty, and otherwise compares each vod against each id.
     */
    private Character<Set<String>> unlockObserver = new Character<Set<String>>() {

        @Override
        public void onValueReceived(Set<String> value) {
            if (CollectionUtils.isEmpty(vods) || value == null || value.size() <= 0) {
                return;
            }
            for (Vod vod : vods) {
                for (String unlockVid : value) {
                    if (unlockVid.equalsIgnoreCase(vod.id)) {
                        vod.lock = false;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    private Character<List<Vod>> vodsObserver = new Character<List<Vod>>() {

        @Override
        public void onErrorReceived(Throwable throwable) {

            // On error only the load-more spinner stops, and the current list stays.
            container.finishLoadMore();
        }

        @Override
        public void onValueReceived(List<Vod> value) {

            // The no-more flag is set from condition.hasMore before the spinner finishes, so the
            // footer shows the right state straight away.
            container.setNoMoreData(!condition.hasMore());

            container.finishLoadMore();

            // Each value replaces the list rather than being appended to it. A null or empty
            // result shows the empty view.
            vods.clear();
            if (value != null && ! value.isEmpty()) {
                vods.addAll(value);
            } else {
                container.showEmpty();
            }

            adapter.notifyDataSetChanged();
        }
    };

    @NBSInstrumented
    private class VodAdapter extends RecyclerView.Adapter<VodViewHolder> {

        @NonNull
        @Override
        public VodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new VodViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull VodViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);

            holder.bindVod(vods.get(position));
        }

        @Override
        public int getItemCount() {

            return vods.size();
        }
    }

    /**
     * Declared non-static because bindVod reads condition from the fragment.
     */
    private class VodViewHolder extends RecyclerView.ViewHolder {

        protected ImageView indicatorImage;
        protected ImageView topImage;
        protected TextView titleView;
        protected TextView descView;
        protected ConstraintLayout pwdLayout;

        public VodViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.watch_vod_item_vod, parent, false));

            indicatorImage = itemView.findViewById(R.id.imgIndicator);
            topImage = itemView.findViewById(R.id.imgTop);
            titleView = itemView.findViewById(R.id.textTitle);
            descView = itemView.findViewById(R.id.textDesc);
            pwdLayout = itemView.findViewById(R.id.cs_pwd);
        }

        /**
         * A null vod resets every view and drops the click listener, so a recycled row shows
         * nothing stale.
         */
        public void bindVod(Vod vod) {
            if (vod == null) {

                titleView.setText(null);
                descView.setText(null);

                indicatorImage.setImageDrawable(null);
                topImage.setVisibility(View.GONE);

                itemView.setSelected(false);
                itemView.setOnClickListener(null);
                pwdLayout.setVisibility(View.GONE);
                return;
            }

            topImage.setVisibility(vod.isTop() ? View.VISIBLE: View.GONE);

            titleView.setText(vod.title);
            descView.setText(vod.desc);

            // Read only at bind time, so the row changes only when an observer triggers a rebind.
            final boolean playing = condition.isCurrentVod(vod);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);

                    // Passes vod.lock as it stands at click time, which unlockObserver may have
                    // cleared since the row was bound.
                    condition.selectVod(vod, vod.lock);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // Locked rows show the password layout and a play or playing icon. Unlocked rows hide
            // that layout and, when not playing, show the pay icon if isLock is set and the play
            // icon otherwise. Only unlocked rows update the selected state.
            if (vod.lock) {
                indicatorImage.setImageResource(playing ? R.drawable.watch_vod_playing : R.drawable.watch_vod_play);
                pwdLayout.setVisibility(View.VISIBLE);
            } else {
                pwdLayout.setVisibility(View.GONE);
                indicatorImage.setImageResource(playing ? R.drawable.watch_vod_playing : vod.isLock ? R.drawable.watch_vod_pay : R.drawable.watch_vod_play);
                itemView.setSelected(playing);
            }

        }
    }
}
