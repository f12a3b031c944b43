/*
 * Home-page hot topic section, built like the course section. createView makes a TopicView from
 * the module config, keeps a single observer for the owner on topicPlot, then calls release().
 * release() queries the columns for TOPIC_CODE and feeds the plot. A failed query becomes an empty
 * list, so the section hides rather than the plot receiving an error. Tapping a topic opens its
 * detail route by id, and the more button opens the topic list for the same code.
 */
package com.telrobex.langya.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.model.Column;
import com.telrobex.information.repository.InformationRepository2;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.statistics.SensorsTracker;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * 首页热点话题
 */
public class HotTopicModule extends com.telrobex.platform.common.configable.Module {

    private final InformationRepository2 repository;

    private TopicView topicView;

    private final Plot<List<Column>> topicPlot = new Plot<>();

    public HotTopicModule(InformationRepository2 repository) {
        this.repository = repository;
    }

    @Override
    public View createView(Context mContext, LifecycleOwner owner) {
        topicView = new TopicView(mContext);
        topicView.setConfig(config.icon, config.title, config.action, config.desc);
        // Removing this owner's observers first keeps one observer when createView runs again for
        // the same owner.
        topicPlot.removeAllObservers(owner);
        topicPlot.observeCharacter(owner,new Character<List<Column>>() {
            @Override
            public void onValueReceived(@NonNull List<Column> columns) {
                // Lists go to whichever TopicView createView built last.
                if (topicView != null){
                    topicView.setTopics(columns);
                }
            }
        });
        // Loads only after the observer is attached, so the result reaches this view.
        release();
        return topicView;
    }

    @Override
    public void release() {
        // The query is for TOPIC_CODE with the arguments 1 and 5, and subscribeOn moves it onto
        // the IO scheduler.
        Observable<List<Column>> source = repository
                .queryColumns(TOPIC_CODE, 1, 5)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Column>>>() {
                    @Override
                    public ObservableSource<? extends List<Column>> apply(Throwable throwable) throws Exception {
                        return Observable.just(Collections.<Column>emptyList());
                    }
                })
                .subscribeOn(Schedulers.io());

        topicPlot.subscribeSingle(source);
    }


    /**
     * Holds the title and content text of one topic card.
     */
    protected static class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView contentView;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textTitle);
            contentView = itemView.findViewById(R.id.textContent);
        }
    }


    public class TopicView extends ConstraintLayout {

        private ImagerView cover;
        private TextView titleView;
        private TextView descView;
        private TextView moreButton;

        private RecyclerView recyclerView;
        private TopicAdapter adapter = new TopicAdapter();

        /**
         * Owned by the view and read directly by the adapter; setTopics replaces its contents.
         */
        private final List<Column> topics = new ArrayList<>();

        public TopicView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Each constructor calls initViews, so every way of building the view inflates and
            // wires the same layout.
            initViews(context);
        }

        public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViews(context);
        }

        public TopicView(Context context) {
            super(context);
            initViews(context);
        }

        protected void initViews(Context mContext){
            inflate(mContext, R.layout.app_main_home_topic, this);

            cover = findViewById(R.id.imgTitle);
            titleView = findViewById(R.id.textTitle);
            descView = findViewById(R.id.textDesc);
            moreButton = findViewById(R.id.btnMore);
            moreButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tracks the click, then opens the topic list route with the same code the
                    // query uses.
                    SensorsTracker.trackPageLocation("APP首页","更多专题");
                    Router.newRequest("/topics")
                            .putExtra("code",TOPIC_CODE)
                            .navigate(view.getContext());
                }
            });

            recyclerView = findViewById(R.id.viewRecycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        public void setTopics(List<Column> topics) {
            this.topics.clear();
            // Null and empty input both clear the list and hide the whole section; any non-empty
            // list makes it visible.
            if (topics == null || topics.isEmpty()) {
                // intentionally empty.
            } else {
                this.topics.addAll(topics);
            }
            adapter.notifyDataSetChanged();
            setVisibility(this.topics.isEmpty() ? View.GONE : View.VISIBLE);
        }

        public void setConfig(String icon, String title, String action, String desc) {
            // An empty icon skips loading, so the image view keeps what it had. Unlike the course
            // section, the more button stays visible even with empty action text.
            if (!TextUtils.isEmpty(icon)){
                cover.loadUrl(icon);
            }
            titleView.setText(title);
            moreButton.setText(action);
        }

        /**
         * Declared on the raw Adapter type, so onBindViewHolder casts each holder to
         * TopicViewHolder.
         */
        @NBSInstrumented
        protected class TopicAdapter extends RecyclerView.Adapter {

            public void bindTopic(@NonNull TopicViewHolder holder, int position) {
                final Column item = topics.get(position);
                // The title is prefixed with four spaces before display.
                holder.titleView.setText( String.format("    %s", item.name));
                holder.contentView.setText( item.desc);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click opens the detail route with the column id passed as
                        // businessId.
                        Router.newRequest("/topicDetail")
                                .putExtra("businessId", item.id)
                                .navigate(view.getContext());
                    }
                });

                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // Only the last card gets a right margin, equal to its left one; e.g. with 5
                // topics, positions 0 to 3 get 0 and position 4 gets its left margin. It is reset
                // on each bind because holders are reused.
                layoutParams.rightMargin = position < getItemCount() - 1 ? 0 : layoutParams.leftMargin;
                holder.itemView.setLayoutParams(layoutParams);
            }

            @NonNull
            @Override
            public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_main_home_item_topic, parent, false);
                return new TopicViewHolder(view);
            }

            @Override
            public int getItemCount() {
                return topics.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Tags the row for instrumentation, then binds it.
                NBSActionInstrumentation.setRowTagForList(holder, position);
                bindTopic((TopicViewHolder) holder, position);
            }
        }
    }


    /**
     * Shared by the query in release() and the more button's route, so both address the same topic
     * list.
     */
    public static final String TOPIC_CODE = "xg_tp_shouye";

}
