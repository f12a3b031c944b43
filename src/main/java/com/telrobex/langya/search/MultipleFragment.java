/*
 * Builds the combined search page, which shows a short preview of three result sections
 * (securities, constituents and ETFs) stacked in one scroll view. It takes activity-scoped view
 * models, so it shares their paging results and query key with the other search screens of the
 * same activity. Each section's paging result arrives through its own observer, which hides the
 * section when the page is empty or fills its adapter with at most 3 rows. Tapping a section title
 * asks the host activity to switch to tab 1, 2 or 3. The container layout follows the merged
 * results of the QueryCondition and shows loading whenever a non-empty query key is set.
 */
package com.telrobex.langya.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.search.model.Constituent;
import com.telrobex.langya.search.model.SPaging;
import com.telrobex.langya.search.model.SearchResult;
import com.telrobex.langya.search.model.Security;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public class MultipleFragment extends BaseFragment {

    /**
     * Taken from the activity rather than the fragment, so these instances are the same ones the
     * separate tabs and the search input use.
     */
    private SecuritiesCondition securitiesCondition;
    private ConstituentsCondition constituentsCondition;
    private ETFCondition etfCondition;
    private QueryCondition queryCondition;

    private ContainerLayout container;
    private NestedScrollView scrollView;

    private View securitiesView;
    private RecyclerView securitiesRecycler;
    private TextView securitiesTitle;

    private View constituentsView;
    private RecyclerView constituentsRecycler;
    private TextView constituentsTitle;

    private View etfView;
    private RecyclerView etfRecycler;
    private TextView etfTitle;

    /**
     * Stays null unless the host context implements SearchTabListener; title clicks then do
     * nothing.
     */
    protected SearchTabListener listener;

    public interface SearchTabListener {
        void selectTab(int position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_search_fragment_multiple;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        // Needs the activity reference from the base class, so this must run after
        // super.onViewReady.
        securitiesCondition = ArchitectureUtil.getActivityViewModel(activity, SecuritiesCondition.class);
        constituentsCondition = ArchitectureUtil.getActivityViewModel(activity, ConstituentsCondition.class);
        etfCondition = ArchitectureUtil.getActivityViewModel(activity, ETFCondition.class);
        queryCondition = ArchitectureUtil.getActivityViewModel(activity, QueryCondition.class);

        scrollView = view.findViewById(R.id.viewScroll);

        securitiesView = view.findViewById(R.id.viewSecurities);
        securitiesRecycler = view.findViewById(R.id.recyclerSecurities);
        // The lists sit inside a NestedScrollView, so nested scrolling is turned off to let the
        // outer view scroll the whole page as one.
        securitiesRecycler.setNestedScrollingEnabled(false);
        securitiesRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter fields are built when the fragment is constructed, so they already exist
        // here.
        securitiesRecycler.setAdapter(securitiesAdapter);
        securitiesTitle = view.findViewById(R.id.textSecurities);
        securitiesTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 1 is the securities tab; constituents use 2 and ETFs 3, so these indexes
                // must match the host's tab order.
                if(listener != null)
                    listener.selectTab(1);
            }
        });

        constituentsView = view.findViewById(R.id.viewConstituents);
        constituentsRecycler = view.findViewById(R.id.recyclerConstituents);
        constituentsRecycler.setNestedScrollingEnabled(false);
        constituentsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        constituentsRecycler.setAdapter(constituentsAdapter);
        constituentsTitle = view.findViewById(R.id.textConstituents);
        constituentsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.selectTab(2);
            }
        });

        etfView = view.findViewById(R.id.viewETF);
        etfRecycler = view.findViewById(R.id.recyclerETF);
        etfRecycler.setNestedScrollingEnabled(false);
        etfRecycler.setLayoutManager(new LinearLayoutManager(activity));
        etfRecycler.setAdapter(etfAdapter);
        etfTitle = view.findViewById(R.id.textETF);
        etfTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.selectTab(3);
            }
        });

        container = view.findViewById(R.id.viewContainer);
        // Wraps the expression the container already loaded, so the search callback is added on
        // top of the container's own setup.
        container.setExpression(new SearchContainerCallback(container.loadExpression()));
        container.bindWithConfig(this, queryCondition.getResults(), new ContainerLayout.StateConfig<SearchResult>() {
            @Override
            protected boolean isValid(SearchResult data) {
                return data.isEmpty();
            }
        });
        // The query key only switches between loading and no state view; the three section
        // observers below fill in the content.
        queryCondition.observeQueryKey(this, queryKeyObserver);

        securitiesCondition.pagingResult.observe(this, securitiesObserver);
        constituentsCondition.pagingResult.observe(this, constituentsObserver);
        etfCondition.pagingResult.observe(this, etfObserver);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a context that implements the interface becomes the listener; any other host leaves
        // it null.
        if(context instanceof SearchTabListener) {
            listener = (SearchTabListener) context;
        }
    }

    private final Observer<String> queryKeyObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            // Any non-empty key starts loading; an empty or null key removes the state view rather
            // than showing loading.
            if(!TextUtils.isEmpty(s)) {
                container.showLoading();
            }
            else {
                container.removeStateView();
            }
        }
    };

    // Securities
    private final Character<SPaging<Security>> securitiesObserver = new Character<SPaging<Security>>() {
        @Override
        public void onValueReceived(SPaging<Security> data) {
            // An empty page hides the whole section, title included, so only sections with hits
            // appear.
            if(data.isEmpty()) {
                securitiesView.setVisibility(View.GONE);
            }
            else {
                securitiesView.setVisibility(View.VISIBLE);
                // Caps the preview at 3 rows; the full list belongs to tab 1.
                securitiesAdapter.setLimitedData(data, 3);
                // The recyclers do not scroll themselves, so the scroll view must measure again
                // after their content changes.
                scrollView.requestLayout();
            }
        }
    };
    @SuppressWarnings("unchecked")
    private final SearchAdapter<Security, SecuritiesViewHolder> securitiesAdapter = new SearchAdapter<Security, SecuritiesViewHolder>() {

        // The flag is true for every row but the last: with 3 rows, positions 0 and 1 get true and
        // position 2 gets false.
        public void bindItem(@NonNull SecuritiesViewHolder holder, int position) {
            holder.bindSecurity(securitiesAdapter.getItemCount()-1 > position, items.get(position));
        }
        @NonNull
        @Override
        public SecuritiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SecuritiesViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull SecuritiesViewHolder holder, int position) {
            bindItem(holder, position);
        }
    };


    // Constituents
    private final Character<SPaging<Constituent>> constituentsObserver = new Character<SPaging<Constituent>>() {
        @Override
        public void onValueReceived(SPaging<Constituent> data) {
            if(data.isEmpty()) {
                constituentsView.setVisibility(View.GONE);
            }
            else {
                constituentsView.setVisibility(View.VISIBLE);
                // Same preview cap of 3 as the securities section; the full list belongs to tab 2.
                constituentsAdapter.setLimitedData(data,3);
                scrollView.requestLayout();
            }
        }
    };

    @SuppressWarnings("unchecked")
    private final SearchAdapter<Constituent, ConstituentViewHolder> constituentsAdapter = new SearchAdapter<Constituent, ConstituentViewHolder>() {
        public void bindItem(@NonNull ConstituentViewHolder holder, int position) {
            holder.bind(constituentsAdapter.getItemCount()-1 > position, items.get(position));
        }

        @NonNull
        @Override
        public ConstituentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ConstituentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ConstituentViewHolder holder, int position) {
            bindItem(holder, position);
        }
    };

    // ETF
    private final Character<SPaging<Security>> etfObserver = new Character<SPaging<Security>>() {
        @Override
        public void onValueReceived(SPaging<Security> data) {
            // ETF pages use the Security model but a separate observer, adapter and view, so this
            // section shows and hides on its own.
            if(data.isEmpty()) {
                etfView.setVisibility(View.GONE);
            }
            else {
                etfView.setVisibility(View.VISIBLE);
                etfAdapter.setLimitedData(data, 3);
                scrollView.requestLayout();
            }
        }
    };

    @SuppressWarnings("unchecked")
    private final SearchAdapter<Security, ETFViewHolder> etfAdapter = new SearchAdapter<Security, ETFViewHolder>() {
        public void bindItem(@NonNull ETFViewHolder holder, int position) {
            // Reads the item count from the same adapter, so the last-row flag follows the limited
            // data and not the full page.
            holder.bind(etfAdapter.getItemCount()-1 > position, items.get(position));
        }

        @NonNull
        @Override
        public ETFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ETFViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ETFViewHolder holder, int position) {
            bindItem(holder, position);
        }
    };
}
