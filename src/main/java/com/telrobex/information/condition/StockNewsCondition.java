/*
 * Loads stock news page by page and publishes the growing list through pagingData for a
 * RecyclerView. loadNews reads the last published value, zips a news page request with the tag
 * request, and builds the new value in buildPaging on the io scheduler. buildPaging copies earlier
 * rows unless resetting, puts a tag header first on reset, wraps each fetched record as a row, and
 * attaches a DiffUtil result computed against the previous value.
 */
package com.telrobex.information.condition;

import android.app.Application;

import androidx.recyclerview.widget.DiffUtil;

import com.telrobex.information.ListHeaderItem;
import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.InfoData;
import com.telrobex.information.model.InfoUi;
import com.telrobex.information.model.StockNewsInfo;
import com.telrobex.information.StockNewsInfoItem;
import com.telrobex.information.repository.InformationRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.recycler.RecyclerItem;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

/**
 * 个股新闻条件
 */
public class StockNewsCondition extends Condition {

    /**
     * Holds the latest built page; its value is the base that the next loadNews appends to.
     */
    public Plot<IPaging<RecyclerItem>> pagingData = new Plot<>();
    InformationRepository repository = new InformationRepository();

    private String keyword;

    public StockNewsCondition(Application application) {
        super(application);
    }

    /**
     * Runs inside the zip combiner, so an exception thrown here reaches the subscriber as an
     * error.
     */
    private IPaging buildPaging(boolean reset, IPaging before, IPaging paging, List<StockNewsInfo> tags) throws Exception {
        IPaging after = IPaging.build();
        if (!reset && before != null && !before.isEmpty()) {
            after.list.addAll(before.list);
        }
        // 顶部有 tags 列表
        if (reset && tags != null && !tags.isEmpty()) {
            after.list.add(0, new ListHeaderItem(tags));
        }

        if (paging.list != null) {
            for (Object data : paging.list) {
                StockNewsInfoItem newsInfoItem = new StockNewsInfoItem(new InfoUi((InfoData) data));
                after.list.add(newsInfoItem);
            }
        }
        after.appendSize = paging.getSize();
        after.pageNumber = paging.pageNumber;
        after.totalSize = paging.totalSize;

        // Rows copied from before keep their identity, so a next page diffs as insertions at the
        // end; on reset none are copied and every old row counts as removed. When before is null
        // the old size is 0, so the two compare callbacks, which read before.list, are never
        // called.
        after.diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return before != null ? before.getSize() : 0;
            }

            @Override
            public int getNewListSize() {
                return after.getSize();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return after.list.get(newItemPosition) == before.list.get(oldItemPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                RecyclerItem newItem = (RecyclerItem) after.list.get(newItemPosition);
                RecyclerItem oldItem = (RecyclerItem) before.list.get(oldItemPosition);
                return newItem.getData() == oldItem.getData() && newItem.getType() == oldItem.getType();
            }
        });
        return after;
    }

    public void loadNews(boolean reset, String suid, Observable<List<StockNewsInfo>> tags) {
        IPaging paging = pagingData.getValue();

        pagingData.cancelSubscription();

        // Asks for page 1 with 15 rows on reset or first load, otherwise the page after the last
        // one, e.g. pageNumber 2 gives page 3; zip waits for both news and tags before building.
        Observable<IPaging> observer = Observable.zip(
                repository.stockNews(reset || paging == null ? 1: paging.pageNumber+1, 15, suid),
                tags,
                (data, tags1) -> buildPaging(reset, paging, data, tags1))
                .subscribeOn(Schedulers.io());

        pagingData.subscribeSingle((Observable) observer);
    }

}
