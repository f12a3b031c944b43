/*
 * Shows a refreshable list of programs, loaded through ProgramCondition and reloaded every 15
 * seconds after the first successful load. onCreate wires the pull-to-refresh header, the recycler
 * and the observer, then starts the first load. Each result replaces the programs list, which
 * ProgramAdapter reads by position. The polling subscription is created once, from the value
 * callback, and disposed in onDestroy. The lifecycle and input overrides wrap the superclass calls
 * with instrumentation hooks.
 */
package com.telrobex.watch.program;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.watch.R;
import com.telrobex.watch.model.Program;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

@NBSInstrumented
@RouterUri(path = "/watch/programs")
public class ProgramsActivity extends BaseActivity {

    private ContainerLayout container;
    private RecyclerView recycler;
    private ProgramCondition condition;
    /**
     * Lets the 15-second poll start only once and be stopped when the activity is destroyed. A
     * null value means no poll has been started.
     */
    private Disposable refreshSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_activity_list);
        condition = ArchitectureUtil.getActivityViewModel(this, ProgramCondition.class);
        setupActionBarWithTool(findViewById(R.id.viewTool));

        container = findViewById(R.id.viewContainer);
        // Pull-to-refresh only reloads. programObserver stops the spinner on either a value or an
        // error.
        container.setRefresh(new ContainerLayout.RefreshHeader() {

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

                condition.loadPrograms();
            }
        });

        recycler = findViewById(R.id.viewRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        // The observer is registered before the first load so that the load's result reaches it.
        condition.programsData.observe(this, programObserver);
        condition.loadPrograms();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放轮询资源
        if (refreshSubscription != null) {
            // Stops the interval so that no further tick calls loadPrograms after the activity is
            // gone.
            refreshSubscription.dispose();
            refreshSubscription = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The instrumentation calls here and in the other overrides only report the event. The
        // superclass call still decides the result.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * Receives each load result from programsData, whether it came from onCreate, pull-to-refresh
     * or a polling tick.
     */
    private Character<List<Program>> programObserver = new Character<List<Program>>() {

        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            // Ends the refresh animation on failure too. Any running poll is left alone, so a
            // later tick tries again.
            container.finishRefresh();
        }

        @Override
        public void onValueReceived(List<Program> value) {

            // The whole list is replaced rather than merged. A null or empty value leaves it
            // empty.
            programs.clear();
            if (value != null && !value.isEmpty()) {
                programs.addAll(value);
            }

            // 间隔15秒轮询
            if (refreshSubscription == null) {
                // The null check means the interval is created only on the first successful value,
                // so later values, including those the poll itself produces, do not stack extra
                // intervals. The first tick comes after 15000 ms, not at once, and ticks are
                // delivered on the main thread.
                refreshSubscription = Observable.interval(15000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tickConsumer, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (refreshSubscription != null) {
                                refreshSubscription.dispose();
                            }
                        }
                    });
            }

            // Does a full rebind because both the size and the content of the list can change on
            // every load.
            adapter.notifyDataSetChanged();

            container.finishRefresh();
        }
    };

    /**
     * Each tick only asks the condition for a fresh load. The result comes back through
     * programObserver.
     */
    private final Consumer<Long> tickConsumer = new Consumer<Long>() {
        @Override
        public void accept(Long aLong) throws Exception {
            condition.loadPrograms();
        }
    };

    /**
     * Held by the activity and read by ProgramAdapter by position. Only programObserver changes
     * it.
     */
    private final List<Program> programs = new ArrayList<>();
    private final ProgramAdapter adapter = new ProgramAdapter();

    /**
     * Keeps the row views of watch_item_program so each bind does not look them up again.
     */
    private static class ProgramViewHolder extends RecyclerView.ViewHolder {

        private TextView tagView;
        private TextView actionView;
        private TextView decorView;
        private ImageView typeImage;
        private ImagerView coverImage;

        public ProgramViewHolder(@NonNull View itemView) {
            super(itemView);

            tagView = itemView.findViewById(R.id.textTag);
            actionView = itemView.findViewById(R.id.textAction);
            decorView = itemView.findViewById(R.id.textDecor);
            typeImage = itemView.findViewById(R.id.imgType);
            coverImage = itemView.findViewById(R.id.imgCover);
        }
    }

    @NBSInstrumented
    private class ProgramAdapter extends RecyclerView.Adapter<ProgramViewHolder> {

        @NonNull
        @Override
        public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.watch_item_program, parent, false);
            return new ProgramViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);

            Program program = programs.get(position);
            // Type 0 is a preview that shows program.time in the decor text and hides the action
            // button. Type 1 is live and shows the play number. Type 2 is on demand and clears the
            // decor text.
            switch (program.type) {
                case 0:
                    holder.typeImage.setImageResource(R.drawable.watch_preview);
                    holder.tagView.setText(R.string.watchTypePreview);
                    holder.actionView.setVisibility(View.GONE);
                    holder.decorView.setText(String.format(getResources().getString(R.string.watchDecorPreview), program.time));
                    break;
                case 1:
                    holder.typeImage.setImageResource(R.drawable.watch_living);
                    holder.tagView.setText(R.string.watchTypeLiving);
                    holder.actionView.setVisibility(View.VISIBLE);
                    holder.actionView.setText(R.string.watchActionLiving);
                    holder.decorView.setText(String.format(getResources().getString(R.string.watchDecorLiving), program.getPlayNumber()));
                    break;
                case 2:
                    holder.typeImage.setImageResource(R.drawable.watch_vod);
                    holder.tagView.setText(R.string.watchTypeVod);
                    holder.actionView.setVisibility(View.VISIBLE);
                    holder.actionView.setText(R.string.watchActionVod);
                    holder.decorView.setText(null);
                    break;
            }

            // Loads the cover with corners rounded by the card corner dimension.
            holder.coverImage.roundCorners(getResources().getDimensionPixelOffset(R.dimen.cardCorner)).loadUrl(program.cover);

            // Only the first item of each group carries isTop, set in
            // ProgramCondition.appendPrograms, so the tag acts as a group header. The very first
            // row gets medium top padding and later headers get small padding.
            if (program.isTop) {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setPadding(holder.tagView.getPaddingLeft(),
                        getResources().getDimensionPixelOffset(position == 0 ? R.dimen.space_medium : R.dimen.space_small),
                        holder.tagView.getPaddingRight(), holder.tagView.getPaddingBottom());
            } else {
                holder.tagView.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so a recycled holder opens the link of the
            // program bound to it now, through Router.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);

                    Router.openUrl(v.getContext(), program.link);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @Override
        public int getItemCount() {

            // The count follows programs, so rows appear only after a load has filled the list.
            return programs.size();
        }
    }
}
