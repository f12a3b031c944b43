/*
 * Shows a paged feed of flash news in a vertical list that mixes date header rows with news rows.
 * On view setup it gets the TagsCondition view model, observes its news stream and asks for page
 * 0, and each load-more request asks for the next page number. Each non-empty page is added to the
 * shared news list and the adapter is refreshed in full, while an empty page stops further paging.
 * The adapter picks a header or news holder from each item's itemType, and news rows build a
 * horizontal list of stock items from their symbols.
 */
package com.telrobex.information;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.find.item.StockItem2;
import com.telrobex.information.model.FlashNews;
import com.telrobex.information.tags.FlashNewsDetailActivity;
import com.telrobex.information.tags.TagsCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.stock.model.QuotingSymbol;

import java.util.ArrayList;
import java.util.List;

public class FlashNewsFragment extends BaseFragment {

    private ContainerLayout container;
    private RecyclerView newsRecyclerView;
    private View dividerView;
    /**
     * Holds every row received so far, in the order the pages arrived; the adapter reads from it
     * directly.
     */
    protected final List<FlashNews> news = new ArrayList<>();
    private TagsCondition tagsCondition;
    /**
     * The page number last requested. pagingObserver checks it to tell whether an empty result
     * means no data at all (page 0) or only the end of the feed.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.information_fragment_flash_news;
    }

    @Override
    protected void onViewReady(View contentView) {
        super.onViewReady(contentView);
        tagsCondition = ArchitectureUtil.getFragmentViewModel(this, TagsCondition.class);
        // The observer is registered before the first load is requested below.
        tagsCondition.news.observeCharacter(this, pagingObserver);
        newsRecyclerView = contentView.findViewById(R.id.rv_flashnews);
        dividerView = contentView.findViewById(R.id.view_divider);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        newsRecyclerView.setAdapter(adapter);
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true once the list has moved away from its top, so
                // the divider shows only while content has scrolled under it.
                boolean visible = newsRecyclerView.canScrollVertically(-1);
                dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });

        container = contentView.findViewById(R.id.container);
        container.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The counter goes up before the request, so the first load-more asks for page 1.
                page++;
                tagsCondition.loadFlashNews(String.valueOf(page));
            }
        });
        // Paging restarts from page 0 on each view setup, and the rows held from an earlier view
        // are dropped first.
        page = 0;
        news.clear();
        tagsCondition.loadFlashNews(String.valueOf(page));
    }

    private Character<List<FlashNews>> pagingObserver = new Character<List<FlashNews>>() {
        @Override
        public void onValueReceived(List<FlashNews> list) {
            container.finishLoading();
            // A null or empty page ends paging; the empty state is shown only when even page 0 had
            // nothing. Rows of a page are added below the ones already shown.
            if (list == null || list.isEmpty()){
                container.setNoMoreData(true);
                if (page == 0){
                    container.showEmpty();
                }
            } else {
                news.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Dispatches on the same view type the adapter reported: type 1 binds a header, and any other
     * type binds a news row.
     */
    protected void bindNewsHolder(RecyclerView.ViewHolder holder, FlashNews item, int position) {
        int type = adapter.getItemViewType(position);
        if (type != 1) {
            FlashNewsItemHolder itemHolder = (FlashNewsItemHolder) holder;
            itemHolder.bind(item, position);
        } else {
            FlashNewsHeaderHolder headerHolder = (FlashNewsHeaderHolder) holder;
            headerHolder.bind(item);
        }
    }


    /**
     * Must agree with getItemViewType: type 1 builds a header holder, and everything else,
     * including type 2, builds a news row holder.
     */
    protected RecyclerView.ViewHolder createNewsHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            return new FlashNewsItemHolder(parent);
        }
        return new FlashNewsHeaderHolder(parent);
    }


    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

        // Returns null for a position outside the news list rather than throwing.
        protected FlashNews getNews(int position) {
            if (position < news.size() && position >= 0) {
                return news.get(position);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return news.size();
        }

        @Override
        public int getItemViewType(int position) {
            FlashNews item = getNews(position);
            // Header items (itemType 1) map to view type 1, and all other items, including a null
            // one, map to 2.
            return item != null && item.itemType == 1 ? 1 : 2;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindNewsHolder(holder, getNews(position), position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createNewsHolder(parent, viewType);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
        }
    };

    /**
     * Inner, non-static holder, so it can use the fragment's getContext when inflating and when
     * starting the detail screen.
     */
    class FlashNewsItemHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView contentView;
        RecyclerView stockList;
        View topDivider;

        /**
         * Each row holder owns its own stock adapter, which is filled again on every bind.
         */
        RecyclerAdapter stockAdapter = new RecyclerAdapter();

        public FlashNewsItemHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(R.layout.information_item_flashnews, parent, false));
            timeView = itemView.findViewById(R.id.tv_time);
            contentView = itemView.findViewById(R.id.tv_content);
            stockList = itemView.findViewById(R.id.rv_stock);
            topDivider = itemView.findViewById(R.id.view_top);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            // The stock list starts hidden and becomes visible only when bind gives it at least
            // one stock.
            stockList.setVisibility(View.GONE);
            stockList.setLayoutManager(layoutManager);
            stockList.setAdapter(stockAdapter);
        }

        public void bind(FlashNews item, int position) {
            timeView.setText(item.date);
            contentView.setText(item.content);
            // Position 1 gets no top divider; when position 0 holds a header, this is the first
            // news row below it.
            topDivider.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlashNewsDetailActivity.start(getContext(), item);
                }
            });
            List<QuotingSymbol> symbols = item.symbols;
            // Each symbol is wrapped in a StockItem2; when there are no symbols, setItems(null) is
            // passed, so a recycled row does not keep the stocks of an earlier item.
            if (symbols != null && symbols.size() > 0){
                List stocks = new ArrayList<>();
                for (QuotingSymbol symbol : item.symbols){
                    StockItem2 stockItem = new StockItem2(symbol);
                    stocks.add(stockItem);
                }
                stockAdapter.setItems(stocks);
            } else {
                stockAdapter.setItems(null);
            }
            // Visibility follows the adapter's item count after the update, so an empty symbol
            // list hides the strip.
            stockList.setVisibility(stockAdapter.getItemCount() != 0? View.VISIBLE : View.GONE);

        }

    }

    /**
     * Header row that splits the item's date string into a day and a month label.
     */
    class FlashNewsHeaderHolder extends RecyclerView.ViewHolder {

        TextView dayView;
        TextView monthView;

        public FlashNewsHeaderHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(R.layout.information_item_flashnews_header, parent, false));
            dayView = itemView.findViewById(R.id.tv_day);
            monthView = itemView.findViewById(R.id.tv_month);
        }

        public void bind(FlashNews item) {
            String createDate = item.date;
            // Relies on fixed character positions: 8 to 9 for the day and 5 to 6 for the month,
            // with substring(8) passing everything from position 8 on. A date shorter than 10
            // characters throws StringIndexOutOfBoundsException.
            String day = createDate.substring(8, 10);
            dayView.setText(day);
            monthView.setText(String.format(getString(R.string.informationFlashMonth), createDate.substring(5, 7), createDate.substring(8)));
        }

    }

}
