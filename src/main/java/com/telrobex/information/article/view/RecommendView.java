/*
 * Shows a titled vertical list of recommended articles. setData wraps each RecommendBean in a
 * RecommendItem and hands the list to the adapter, which creates a RecommendHolder per row. Each
 * holder fills in the title and date, hides the top spacer on the first row and the divider on the
 * last, and opens the bean's deepLink through Router on tap. setData only ever makes the title
 * visible, never hides it.
 */
package com.telrobex.information.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.ResourceIds;
import com.telrobex.information.model.InformationArticle;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

public class RecommendView extends FrameLayout {
    private RecyclerView recyclerView;
    /**
     * Created with the view and attached in initViews. Holders read its item count to find the
     * last row.
     */
    private RecyclerAdapter adapter = new RecyclerAdapter();
    private TextView titleView;

    public RecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    void initViews() {
        inflate(getContext(), ResourceIds.LayoutRes2.information_layout_recommend, this);
        recyclerView = findViewById(ResourceIds.IdRes.rv_recommend);
        titleView = findViewById(ResourceIds.IdRes.tv_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces all adapter items on each call, and a null list throws in the loop. Example: 3
     * beans give 3 rows and show the title, while an empty list leaves the title's visibility as
     * it was.
     */
    public void setData(List<InformationArticle.RecommendBean> list) {
        List<RecyclerItem> items = new ArrayList<>();
        for (InformationArticle.RecommendBean bean : list) {
            items.add(new RecommendItem(bean));
        }
        if (items.size() > 0) titleView.setVisibility(VISIBLE);
        adapter.setItems(items);
    }

    class RecommendItem extends RecyclerItem<InformationArticle.RecommendBean> {

        public RecommendItem(InformationArticle.RecommendBean bean) {
            super(bean);
        }

        @Override
        public int getLayoutId() {
            return ResourceIds.LayoutRes2.information_item_article_recommend;
        }

        @Override
        protected RecyclerHolder createHolder(View view) {
            return new RecommendHolder(view);
        }

        class RecommendHolder extends RecyclerHolder<RecommendItem> {
            TextView titleView, dateView;
            View dividerView, topView;

            public RecommendHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(ResourceIds.IdRes.tv_title);
                dateView = itemView.findViewById(ResourceIds.IdRes.tv_date);
                dividerView = itemView.findViewById(ResourceIds.IdRes.view_divider);
                topView = itemView.findViewById(ResourceIds.IdRes.view_top);
            }

            @Override
            public void bind(int position, RecommendItem recommendItem) {
                super.bind(position, recommendItem);
                // Only rows after the first get the gap above them.
                topView.setVisibility(position == 0 ? GONE : VISIBLE);
                final InformationArticle.RecommendBean bean = recommendItem.getData();
                titleView.setText(bean.title);
                dateView.setText(bean.createdAt);
                // Uses the adapter's count at bind time: with 3 items, position 2 hides its
                // divider. A row bound as last keeps its divider hidden until it is rebound.
                dividerView.setVisibility(position == adapter.getItemCount() - 1 ? GONE : VISIBLE);
                // A new listener on each bind captures this row's bean, so a recycled holder opens
                // the link of the item it now shows.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.openUrl(getContext(), bean.deepLink);
                    }
                });
            }
        }
    }
}
