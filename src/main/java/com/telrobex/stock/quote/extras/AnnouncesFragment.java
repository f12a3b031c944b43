/*
 * Shows the current symbol's announcements in a list. On view setup it fetches AnnounceCondition
 * and StockTimeCondition through the activity, binds the container to the announces plot and feeds
 * each received list to the adapter. The link between the two conditions follows the fragment's
 * state: onCurrent links them and onBackward unlinks them.
 */
package com.telrobex.stock.quote.extras;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.charts.StockTimeCondition;

import java.util.List;

public class AnnouncesFragment extends BaseFragment {

    private AnnounceCondition announceCondition;
    private StockTimeCondition timeCondition;

    private RecyclerView recycler;
    private ContainerLayout container;

    private RecyclerAdapter adapter = new RecyclerAdapter();

    private final com.telrobex.platform.architecture.Character<List<AnnounceItem>> announcesObserver = new com.telrobex.platform.architecture.Character<List<AnnounceItem>>() {
        @Override
        public void onValueReceived(List<AnnounceItem> list) {
            adapter.setItems(list);
        }
    };

    /**
     * Asks the factory for a fragment keyed by the uuid's hash code. A new one is created when
     * there is no factory, the uuid is empty or the factory returns null. The title is set to the
     * uuid on both paths.
     */
    public static AnnouncesFragment createOrReuse(BaseFragment.FragmentFactory factory, String uuid) {

        Fragment fragment = null;
        if (factory != null && !TextUtils.isEmpty(uuid)) {
            fragment = factory.create(uuid.hashCode());
        }

        AnnouncesFragment rslt;
        if (fragment != null) {
            rslt = (AnnouncesFragment) fragment;
        } else {
            rslt = new AnnouncesFragment();
        }
        rslt.setTitle(uuid);

        return rslt;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stock_quote_fragment_announces;
    }

    @Override
    public void onBackward() {
        // Needs announceCondition and timeCondition, which exist only after onViewReady has run.
        announceCondition.unlinkCondition(this, timeCondition);
    }

    @Override
    public void onViewReady(View view) {
        // Fetched here because activity is needed; onCurrent and onBackward rely on these fields
        // being set first.
        timeCondition = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class);
        announceCondition = ArchitectureUtil.getActivityViewModel(activity, AnnounceCondition.class);

        recycler = view.findViewById(R.id.view_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);

        container = view.findViewById(R.id.viewContainer);
        // The container is bound to the same plot the adapter observes, using a collection config.
        container.bindWithConfig(this, announceCondition.announces, ContainerLayout.newCollectionConfig());

        announceCondition.announces.observeCharacter(this, announcesObserver);
    }

    @Override
    public void onCurrent() {
        announceCondition.linkCondition(this, timeCondition);
    }

}
