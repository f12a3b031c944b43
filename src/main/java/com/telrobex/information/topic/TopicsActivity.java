/*
 * Shows a vertical list of topics for one topic code, taken from the launching intent's "code"
 * extra or falling back to the home code. onCreate gets a view model through ArchitectureUtil and
 * sends it the same first-page request in two places: at startup and on every pull-to-refresh. The
 * container is bound to the view model's hotTopics data, and topicsObserver listens to it too.
 * Each delivery ends the refresh, replaces the held topics list and redraws the adapter, whose
 * holders read that list. Tapping a row routes to the topic detail page with the item's column
 * code, and the other overrides only wrap base behaviour in instrumentation calls.
 */
package com.telrobex.information.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.R;
import com.telrobex.information.common.weight.CBAlignTextView;
import com.telrobex.information.model.TopicHotReq;
import com.telrobex.information.model.TopicItem;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

@NBSInstrumented
@RouterUri(path = "/topics")
public class TopicsActivity extends BaseActivity {

    /**
     * Holds the hotTopics data and the load call; it is set in onCreate before the refresh header,
     * the observer or the first request use it.
     */
    private TopicCondition condition;

    /**
     * Fallback radius for cover images; onCreate replaces it with the corner_medium dimension in
     * pixels before any row binds.
     */
    private int cornerRadius = 5;

    /**
     * Backing list for the adapter; only topicsObserver changes it, and it clears before adding,
     * so the list always mirrors the last delivered result.
     */
    private final List<TopicItem> topics = new ArrayList<>();

    private RecyclerView recyclerView;

    private TopicAdapter adapter = new TopicAdapter();

    private ContainerLayout container;

    /**
     * pageIndex and pageSize are never changed here, so the initial load and every refresh request
     * page 0 with 10 items.
     */
    private int pageIndex = 0;

    private int pageSize = 10;

    private String topicCode = TopicCodes.HOME_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_activity_topics);

        // The assignment inside the condition stores the extra first, and a missing or empty extra
        // is then replaced, so topicCode is never null or empty when requests are built.
        if (TextUtils.isEmpty(topicCode = getIntent().getStringExtra("code"))) {
            topicCode = TopicCodes.HOME_CODE;
        }

        condition = ArchitectureUtil.getActivityViewModel(this, TopicCondition.class);

        cornerRadius = getResources().getDimensionPixelSize(R.dimen.corner_medium);

        setupActionBarWithTool(findViewById(R.id.viewTool));

        recyclerView = findViewById(R.id.viewRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        container = findViewById(R.id.viewContainer);
        // A pull reissues the same first-page request rather than loading a further page, because
        // pageIndex stays 0.
        container.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                TopicHotReq req = new TopicHotReq(pageIndex, pageSize, topicCode);
                condition.loadHotTopics(req);
            }
        });
        container.bindWithConfig(this, condition.hotTopics, ContainerLayout.newCollectionConfig());
        condition.hotTopics.observe(this, topicsObserver);

        TopicHotReq req = new TopicHotReq(pageIndex, pageSize, topicCode);
        condition.loadHotTopics(req);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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

    private final Character<List<TopicItem>> topicsObserver = new Character<List<TopicItem>>() {
        @Override
        public void onValueReceived(List<TopicItem> items) {
            // finishRefresh runs on every delivery, including the one that answers the initial
            // load rather than a pull.
            container.finishRefresh();
            topics.clear();
            // A null or empty delivery leaves the list empty, so the adapter shows zero rows.
            if (items != null && !items.isEmpty()) {
                topics.addAll(items);
            }
            // A full notify is used because the whole list was replaced rather than edited item by
            // item.
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Inner class that reads the activity's topics list directly, so its count and bound items
     * always reflect that list.
     */
    @NBSInstrumented
    private class TopicAdapter extends RecyclerView.Adapter<TopicViewHolder> {

        @NonNull
        @Override
        public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.information_item_topic, parent, false);
            return new TopicViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindItem(holder, position);

        }

        @Override
        public int getItemCount() {
            return topics.size();
        }

        public void bindItem(@NonNull TopicViewHolder holder, int position) {
            TopicItem item = topics.get(position);
            holder.bind(item);
        }
    }

    private class TopicViewHolder extends RecyclerView.ViewHolder {

        private ImagerView coverImage;

        private CBAlignTextView nameText;

        private TextView contentText;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.imgCover);
            nameText = itemView.findViewById(R.id.tv_topic_name);
            contentText = itemView.findViewById(R.id.textContent);
        }

        /**
         * A null item clears the image, both texts and the click listener, so a recycled holder
         * keeps no earlier row's content or action.
         */
        protected void bind(TopicItem item) {
            if (item == null) {
                coverImage.loadUrl(null);
                nameText.setText(null);
                contentText.setText(null);
                itemView.setOnClickListener(null);
                return;
            }

            // cornerRadius is read from the activity at bind time, so rows use the pixel value set
            // in onCreate.
            coverImage.roundCorners(cornerRadius).loadUrl(item.getBackImage());
            nameText.setText(item.getName());
            contentText.setText(item.getDescription());
            // The listener captures this item, so each rebind replaces the route target with the
            // current row's column code.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The detail page receives the column code under the "businessId" key.
                    Router.newRequest("/topicDetail")
                            .putExtra("businessId", item.getColumnCode()).start(v.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

}
