/*
 * Shows a paged news feed in a RecyclerView, appending each page that arrives. The TagsCondition
 * view model loads pages by number through loadFlashNews and pushes them to newsObserver, which
 * appends them to the shared newsList. The container's load-more gesture asks for the next page.
 * The adapter reads newsList by position and gives rows whose itemType is 1 to HeaderViewHolder
 * and all other rows to NewsViewHolder. onViewReady sets the counter and the list back to zero
 * before the first request, so that rows are numbered from page 0.
 */
package com.telrobex.information;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.ResourceIds.IdRes;
import com.telrobex.information.ResourceIds.LayoutRes2;
import com.telrobex.information.ResourceIds.StringRes2;
import com.telrobex.information.find.item.StockItem2;
import com.telrobex.information.model.FlashNews;
import com.telrobex.information.tags.FlashNewsDetailActivity;
import com.telrobex.information.tags.TagsCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.stock.model.QuotingSymbol;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SevenX24Fragment extends BaseFragment {

    private TagsCondition condition;
    private RecyclerView recyclerView;
    private View divider;
    protected final List<FlashNews> newsList = new ArrayList<>();
    /**
     * Zero-based number of the last page requested; it is sent to loadFlashNews as a decimal
     * string.
     */
    private int page = 0;

    private ContainerLayout container;

    /**
     * Finishes the load-more spinner, adds a page's rows to newsList and handles the end of data.
     */
    private com.telrobex.platform.architecture.Character<List<FlashNews>> newsObserver = new com.telrobex.platform.architecture.Character<List<FlashNews>>() {
        @Override
        public void onValueReceived(List<FlashNews> value) {
            // The spinner stops first, so it also stops when the page comes back empty.
            container.finishLoadMore();
            // A null or empty page ends paging. The empty view is shown only when page is still 0,
            // meaning the very first request returned nothing. An empty later page keeps the rows
            // already shown.
            if(value == null || value.isEmpty()) {
                container.setNoMoreData(true);
                if(page == 0) {
                    container.showEmpty();
                }
            } else {
                // Pages are appended, never replaced, so the list only grows until onViewReady
                // clears it.
                newsList.addAll(value);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return LayoutRes2.information_fragment_flash_news;
    }

    @Override
    protected void onViewReady(View root) {
        super.onViewReady(root);

        condition = ArchitectureUtil.getFragmentViewModel(this, TagsCondition.class);
        // The observer is registered here, before the first loadFlashNews call further down.
        condition.news.observeCharacter(this, newsObserver);

        recyclerView = root.findViewById(IdRes.rv_flashnews);
        divider = root.findViewById(IdRes.view_divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true once the list has moved away from its top, so
                // the divider shows only while scrolled.
                boolean canScroll = recyclerView.canScrollVertically(-1);
                divider.setVisibility(canScroll ? View.VISIBLE : View.GONE);
            }
        });

        container = root.findViewById(IdRes.container);
        container.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: the first load-more asks for "1", the next for "2", and so on.
                condition.loadFlashNews(String.valueOf(++page));
            }
        });

        // The counter and rows are reset each time the view is built, because newsList is a field
        // and would otherwise keep rows from an earlier view.
        page = 0;
        newsList.clear();
        condition.loadFlashNews(String.valueOf(page));

    }

    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

        protected FlashNews getNews(int position) {
            // An out-of-range position yields null instead of throwing.
            return position < newsList.size() && position >= 0 ? newsList.get(position) : null;
        }

        @Override
        public int getItemCount() {
            return newsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            FlashNews news = getNews(position);
            // Only rows with itemType 1 are headers (type 1). Every other row is type 2, and so is
            // a null from an out-of-range position.
            return news != null && news.itemType == 1 ? 1 : 2;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            SevenX24Fragment.this.bindViewHolder(holder, getNews(position), position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return SevenX24Fragment.this.createViewHolder(parent, viewType);
        }
    };

    protected void bindViewHolder(RecyclerView.ViewHolder holder, FlashNews news, int position) {
        // The type is looked up again from the position, so the cast below matches the holder that
        // createViewHolder built for that type.
        int itemViewType = adapter.getItemViewType(position);
        if (itemViewType == 1) {
            ((HeaderViewHolder) holder).bind(news);
        } else {
            ((NewsViewHolder)holder).bind(news, position);
        }

    }

    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a header holder; any other value builds a news holder.
        if (viewType == 1)
            return new HeaderViewHolder(parent);
        else
            return new NewsViewHolder(parent);
    }


    class NewsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each news holder has its own nested adapter for the stock chips of the row it is bound
         * to.
         */
        RecyclerAdapter stockAdapter = new RecyclerAdapter();

        TextView timeView = itemView.findViewById(IdRes.tv_time);
        TextView contentView = itemView.findViewById(IdRes.tv_content);
        RecyclerView stockList = itemView.findViewById(IdRes.rv_stock);
        View topDivider = itemView.findViewById(IdRes.view_top);

        public NewsViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(LayoutRes2.information_item_flashnews, parent, false));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            // The stock strip starts hidden; bind shows it only when the row has symbols.
            stockList.setVisibility(View.GONE);
            stockList.setLayoutManager(layoutManager);
            stockList.setAdapter(stockAdapter);
        }

        public void bind(FlashNews news, int position) {
            timeView.setText(news.date);
            contentView.setText(news.content);
            // The top divider is hidden only for position 1 and shown for every other row.
            topDivider.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            // A new listener is set on each bind, so a click opens the detail for the news now
            // bound, not for an earlier row this holder showed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    FlashNewsDetailActivity.start(getContext(), news);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            List<QuotingSymbol> symbols = news.symbols;
            // For example, two symbols become two StockItem2 items and the strip is shown. Null or
            // empty symbols clear the adapter, and the count of 0 hides the strip.
            if (symbols != null && symbols.size() > 0) {
                List items = new ArrayList<>();
                for (QuotingSymbol symbol : news.symbols) {
                    items.add(new StockItem2(symbol));
                }
                stockAdapter.setItems(items);
            } else {
                stockAdapter.setItems(null);
            }
            stockList.setVisibility(stockAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView dayView = itemView.findViewById(IdRes.tv_day);
        TextView monthView = itemView.findViewById(IdRes.tv_month);

        public HeaderViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(LayoutRes2.information_item_flashnews_header, parent, false));
        }

        public void bind(FlashNews news) {
            String date = news.date;
            // The date string must be at least 10 characters long. Characters 8–9 become the day.
            // The month string is formatted with characters 5–6 and everything from index 8 on.
            dayView.setText(date.substring(8, 10));
            monthView.setText(String.format(getString(StringRes2.informationFlashMonth), date.substring(5, 7), date.substring(8)));
        }
    }

}
