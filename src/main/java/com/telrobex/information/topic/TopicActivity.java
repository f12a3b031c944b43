/*
 * Shows one topic, picked by the businessId string extra of the launching intent: a collapsing
 * header with the topic's name, description and cover, above a paged list of its articles. A
 * TopicCondition view model loads the header through topicItem and the article pages through
 * articlesPlot. The observers fill the header views and the articles list, which
 * TopicArticleAdapter renders. page starts at 1, rises by one on each load-more and goes back to 1
 * on a new intent; the first page replaces the list and later pages append to it. As the app bar
 * collapses, the action bar background fades in and the title and back icon switch from white to
 * dark.
 */
package com.telrobex.information.topic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telrobex.information.InformationHelper;
import com.telrobex.information.ResourceIds;
import com.telrobex.information.model.ArticleBean;
import com.telrobex.information.model.ArticleListReq;
import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.Information;
import com.telrobex.information.model.TopicItem;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.utils.DateUtils;
import com.telrobex.platform.utils.StatusBarUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterPath;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Router path that opens this screen; the topic id arrives as the businessId extra.
 */
@RouterPath(path = "/topicDetail")
@NBSInstrumented
public class TopicActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    private static final String kBusinessId = "businessId";

    // ui
    protected Toolbar toolbar;
    protected AppBarLayout appBar;
    protected TextView titleView;
    protected ImagerView coverView;
    protected TextView nameView;
    protected TextView descriptionView;
    protected ContainerLayout container;
    protected RecyclerView recycler;
    protected View actionBar;

    /**
     * space, scrollRange, cardPadding and cornerRadius are replaced in onCreate with pixel sizes
     * read from resources.
     */
    protected int space = 5;
    /**
     * Distance in pixels over which the action bar fades from clear to opaque; it must be positive
     * because onOffsetChanged divides by it.
     */
    protected int scrollRange = 100;
    protected int cardPadding = 7;

    private int cornerRadius = 5;
    /**
     * 1-based page of the next article request.
     */
    private int page = 1;
    /**
     * Also used by articlesObserver as the test for the last page.
     */
    private int pageSize = 10;
    protected String businessId;

    /**
     * items is filled by itemsObserver, while the adapter counts and binds only articles.
     */
    protected final List<Information> items = new ArrayList<>();
    protected final List<ArticleBean> articles = new ArrayList<>();
    protected final TopicArticleAdapter articleAdapter = new TopicArticleAdapter();
    protected TopicCondition condition;

    /**
     * Fills the header from the loaded topic, rounding the cover with the radius read in onCreate.
     */
    private Character<TopicItem> topicObserver = new Character<TopicItem>() {
        @Override
        public void onValueReceived(TopicItem value) {
            nameView.setText(value.getName());
            descriptionView.setText(value.getDescription());
            coverView.roundCorners(cornerRadius).loadUrl(value.getBackImage());
        }
    };

    /**
     * Replaces items with each page's list and redraws the article adapter.
     */
    private Character<IPaging<Information>> itemsObserver = new Character<IPaging<Information>>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            container.finishLoadMore();
        }

        @Override
        public void onValueReceived(IPaging<Information> paging) {
            container.setNoMoreData(paging.isAll());
            container.finishLoadMore();
            items.clear();
            // empty
            if (paging.isEmpty()) {
                container.showEmpty();
            } else {
                items.addAll(paging.list);
            }
            articleAdapter.notifyDataSetChanged();
        }
    };

    private Character<List<ArticleBean>> articlesObserver = new Character<List<ArticleBean>>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            // On error only the load-more indicator stops; the list is left as it was.
            container.finishLoadMore();
        }

        @Override
        public void onValueReceived(List<ArticleBean> paging) {
            // A page shorter than pageSize marks the end, e.g. 7 of 10 switches load-more off. A
            // full page of exactly 10 allows one more request, which may come back empty.
            container.setNoMoreData(paging.size() < pageSize);
            container.finishLoadMore();
            // Page 1 replaces the list and later pages append to it, so a newly loaded topic does
            // not mix with the old topic's articles.
            if (page == 1) {
                articles.clear();
            }
            if (!paging.isEmpty()) {
                articles.addAll(paging);
            }
            articleAdapter.notifyDataSetChanged();
        }
    };

    protected void handleIntent(Intent intent) {
        String businessId = intent.getStringExtra(kBusinessId);
        // condition must already exist here; onCreate creates it before calling this method.
        condition.setCategories(businessId);
        condition.loadTopicItem(businessId);
        // Stored so that later load-more requests ask for the same topic.
        this.businessId = businessId;
        // Requests the current page, which is 1 on first creation and after onNewIntent.
        condition.loadArticles(new ArticleListReq(page, pageSize, businessId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this, false);

        // Fade distance is the cover height minus the action bar with status bar and one medium
        // space, e.g. 200 - 80 - 10 gives 110 px.
        scrollRange = getResources().getDimensionPixelSize(ResourceIds.Dimens.informationTopicDetailCoverHeight) - getResources().getDimensionPixelSize(ResourceIds.Dimens.actionbar_height_with_status) - getResources().getDimensionPixelSize(ResourceIds.Dimens.space_medium);
        space = getResources().getDimensionPixelSize(ResourceIds.Dimens.space_medium);
        cardPadding = getResources().getDimensionPixelOffset(ResourceIds.Dimens.cardPadding);
        cornerRadius = getResources().getDimensionPixelSize(ResourceIds.Dimens.corner_medium);

        // Obtained before the views and observers are set up because handleIntent, called at the
        // end, depends on it.
        condition = ArchitectureUtil.getActivityViewModel(this, TopicCondition.class);
        setContentView(ResourceIds.LayoutRes2.information_activity_topic);
        // tool bar
        toolbar = findViewById(ResourceIds.IdRes.viewTool);
        setupActionBarWithTool(toolbar);
        actionBar = findViewById(ResourceIds.IdRes.viewActionbar);
        appBar = findViewById(ResourceIds.IdRes.viewAppbar);
        // The app bar offset drives the action bar fade in onOffsetChanged.
        appBar.addOnOffsetChangedListener(this);
        titleView = findViewById(ResourceIds.IdRes.textTitle);
        titleView.setText("专题详情");
        // The title starts white to suit the clear bar shown while the header is expanded.
        titleView.setTextColor(ContextCompat.getColor(this, ResourceIds.ColorRes2.white));
        // content
        nameView = findViewById(ResourceIds.IdRes.textName);
        descriptionView = findViewById(ResourceIds.IdRes.textContent);
        coverView = findViewById(ResourceIds.IdRes.imgCover);
        // articles
        recycler = findViewById(ResourceIds.IdRes.viewRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(articleAdapter);
        // load
        container = findViewById(ResourceIds.IdRes.viewContainer);
        container.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request is built, so successive loads ask for page
                // 2, 3 and so on.
                page++;
                condition.loadArticles(new ArticleListReq(page, pageSize, businessId));
            }
        });
        container.setLoadingAuto(true);
        // Both observers are attached before handleIntent starts the first requests.
        condition.articlesPlot.observeCharacter(this, articlesObserver);
        condition.topicItem.observeCharacter(this, topicObserver);
        handleIntent(getIntent());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses this screen with the new topic id, so page goes back to 1 and the
        // first result replaces the old list.
        page = 1;
        handleIntent(intent);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // mutate keeps the alpha change from reaching other drawables loaded from the same
        // resource.
        Drawable background = actionBar.getBackground().mutate();
        if (background == null) {
            return;
        }
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses.
        int offset = -verticalOffset;
        offset = Math.max(0, scrollRange - offset);
        // With scrollRange 200: offset 0 gives alpha 0, -50 gives 255 - 150*255/200 = 64, and -200
        // or beyond gives 255.
        int alpha = 255 - (offset * 255 / scrollRange);
        // Skips the colour and icon updates while the computed alpha has not changed.
        if (alpha == background.getAlpha()) {
            return;
        }
        background.setAlpha(alpha);
        // The dark title and back icon are used only at full opacity; at any lower alpha both stay
        // white.
        titleView.setTextColor(ContextCompat.getColor(this, alpha == 255 ? ResourceIds.ColorRes2.text_main : ResourceIds.ColorRes2.white));
        toolbar.setNavigationIcon(alpha == 255 ? ResourceIds.Drawables.back_black : ResourceIds.Drawables.icon_white_back);
    }

    /**
     * This and the lifecycle overrides below only wrap the super call with the NBS agent's hooks
     * and add no logic of their own.
     */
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

    /**
     * Field initialisers run after super has set itemView, so the lookups see the inflated row.
     */
    private static class TopicArticleViewHolder extends RecyclerView.ViewHolder {

        // ui
        private TextView titleView = itemView.findViewById(ResourceIds.IdRes.textTitle);
        private TextView timeView = itemView.findViewById(ResourceIds.IdRes.textTime);
        private View divider = itemView.findViewById(ResourceIds.IdRes.viewDiv);

        public TopicArticleViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIds.LayoutRes2.information_item_topic_article, parent, false));
        }
    }

    /**
     * An inner class rather than a static one, because it reads the activity's articles list.
     */
    @NBSInstrumented
    private class TopicArticleAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindArticle((TopicArticleViewHolder) holder, position);
        }

        public void bindArticle(@NonNull TopicArticleViewHolder holder, int position) {
            ArticleBean article = articles.get(position);
            holder.titleView.setText(article.getTitle());
            Long updateTime = article.getUpdateTime();
            // Falls back to the publish time when the update time is null or 0; the result is
            // shown as year-month-day hour:minute.
            if (updateTime == null || updateTime == 0) {
                updateTime = article.getPublishTime();
            }
            String s = DateUtils.formatDate(updateTime,"yyyy-MM-dd HH:mm");
            holder.timeView.setText(s);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Opens the article's detail page, built from its info id.
                    Router.openUrl(v.getContext(), InformationHelper.detailUrl(article.getInfoId()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            // Only the first row gets the topic card background and sets its divider, which shows
            // only when more articles follow.
            if (position == 0) {
                if (articles.size() > 1) {
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
                holder.itemView.setBackgroundResource(ResourceIds.Drawables.bg_topic_article_item);
            }
            holder.itemView.setLayoutParams(layoutParams);
        }

        @NonNull
        @Override
        public TopicArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopicArticleViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }
}
