/*
 * View model that loads numbered pages of information for one channel and turns each article into
 * a recycler item. Each load cancels the one before it, merges the new page with the current rows
 * unless refreshing, and computes a DiffUtil result against the previous list, all on the io
 * scheduler. The merged page, together with its diff, is published through listPlot.
 */
package com.telrobex.information;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.Information;
import com.telrobex.information.repository.InformationRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.recycler.RecyclerItem;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class InformationListCondition extends Condition {

    private String channelId;
    private final InformationRepository repository;
    /**
     * Fixed at 10 rows for each request.
     */
    private final int pageSize;

    public final Plot<IPaging<RecyclerItem>> listPlot;

    public InformationListCondition(@NonNull Application application) {
        super(application);

        repository = new InformationRepository();

        pageSize = 10;

        listPlot = new Plot<>();
    }

    /**
     * Page choice: refresh always asks for page 1. Otherwise it asks for the stored pageNumber
     * plus one, for example 3 gives 4, or page 1 when nothing is stored.
     */
    public void load(boolean refresh) {
        listPlot.cancelSubscription();

        IPaging<RecyclerItem> data = listPlot.getValue();
        int page = refresh ? 1 : (data != null ? data.pageNumber + 1 : 1);

        Observable<IPaging<Information>> stream = repository.informationList(channelId, page, pageSize);
        Observable<IPaging<RecyclerItem>> paging = stream.map(new Function<IPaging<Information>, IPaging<RecyclerItem>>() {
            @Override
            public IPaging<RecyclerItem> apply(IPaging<Information> paging) throws Exception {
                IPaging<RecyclerItem> result = IPaging.build();

                // Earlier rows are carried over only when adding to a non-empty list; a refresh
                // starts from an empty list.
                if (!(data == null || data.isEmpty() || refresh)){
                    result.list.addAll(data.list);
                }

                RecyclerItem child;
                for (Information info : paging.list){
                    // Only type "IMAGE_BIG" becomes a big-image item; any other type, null
                    // included, becomes an image-text item.
                    if (TextUtils.equals(info.type, "IMAGE_BIG")){
                        child = new BigImageArticleItem(info);
                    } else {
                        child = new ImageTextArticleItem(info);
                    }
                    result.list.add(child);
                }
                // appendSize counts only the rows of the page just fetched, not the total.
                result.appendSize = paging.getSize();

                result.pageNumber = paging.pageNumber;
                result.totalSize = paging.totalSize;

                // Rows match only when they are the same object. Carried-over rows therefore line
                // up with the old list, the fetched rows come out as inserts, and after a refresh
                // every old row is removed and every new one inserted.
                DiffUtil.Callback diffCallback = new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        // When nothing was stored the old size is 0, so the compare methods never
                        // read from data.
                        return data != null ? data.getSize() : 0;
                    }

                    @Override
                    public int getNewListSize() {
                        return result.getSize();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        RecyclerItem newItem = result.list.get(newItemPosition);
                        RecyclerItem oldItem = data.list.get(oldItemPosition);
                        return newItem == oldItem;
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        RecyclerItem newItem = result.list.get(newItemPosition);
                        RecyclerItem oldItem = data.list.get(oldItemPosition);
                        return newItem.getData() == oldItem.getData() && newItem.getType() == oldItem.getType();
                    }
                };
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                result.diffResult = diffResult;

                return result;
            }
        }).subscribeOn(Schedulers.io());

        listPlot.subscribeSingle(paging);
    }

    /**
     * load reads this value, so it has to be set before the first load.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
