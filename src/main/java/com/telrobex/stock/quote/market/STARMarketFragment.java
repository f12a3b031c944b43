/*
 * Hosts a STAR rise ranking. The layout holds a more button that opens STARMarketActivity and a
 * frame into which a child RankFragment is placed under the tag STAR. newInstance reuses a
 * fragment from a factory when it can, and onViewReady wires the button and installs the child.
 */
package com.telrobex.stock.quote.market;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.ranks.RankFragment;
import com.telrobex.stock.quote.ranks.STARVaryRankFragment;
import com.telrobex.stock.quote.star.STARMarketActivity;

public class STARMarketFragment extends BaseFragment {
    private static final String TAG = "STAR";
    private RankFragment rankFragment;
    private static final int PAGE_SIZE = 20;

    /**
     * 用已有的对象化身为本类的对象.
     */
    public static STARMarketFragment newInstance(BaseFragment.FragmentFactory reusing, String title) {
        // The factory is asked only when both it and the title are present, keyed by
        // title.hashCode(). A non-null result is cast to this class, so a factory returning
        // another Fragment type throws ClassCastException.
        Fragment fragment = !(reusing == null || TextUtils.isEmpty(title))
                ? reusing.create(title.hashCode())
                : null;
        final STARMarketFragment target = fragment != null ? (STARMarketFragment) fragment : new STARMarketFragment();
        target.setTitle(title);
        return target;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stock_quote_star_market;
    }

    @Override
    protected void onViewReady(View root) {
        super.onViewReady(root);
        TextView moreView = root.findViewById(R.id.btnMore);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsTracker.trackPageLocation("行情首页","科创板涨幅");
                startActivity(new Intent(activity, STARMarketActivity.class));
            }
        });
        // Builds the rise ranking for "SHKC" with 20 passed as both paging values.
        rankFragment = STARVaryRankFragment.createReusing(new BaseFragment.FragmentFactory() {
            @Override
            public Fragment create(long id) {
                // Ignores the id and hands createReusing any child already registered under TAG.
                return getChildFragmentManager().findFragmentByTag(TAG);
            }
        }, getResources().getString(R.string.stock_rank_vary_rise), "SHKC").setPaging(PAGE_SIZE, PAGE_SIZE);
        // Replacing under TAG is what lets the lookup above find this child on a later
        // onViewReady.
        getChildFragmentManager().beginTransaction().replace(R.id.frameView, rankFragment, TAG)
                .commit();
    }
}
