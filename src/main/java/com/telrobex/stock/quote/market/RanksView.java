/*
 * Shows a market-ranks block made of a header (title, description and an optional "more" link)
 * above a tab strip, and wires the tabs to rank pages. The constructor inflates the layout, finds
 * the views, and reports each tab selection to SensorsTracker. A caller then picks one of two
 * setup paths: setupCategory hands the tabs and a ViewPager2 to CategoryRankFragment.helper, while
 * setupRankPages builds five rank fragments behind a classic ViewPager. Both paths return the same
 * Builder, whose setters fill one shared Header2, and nothing shows until its apply() renders that
 * header into the views.
 */
package com.telrobex.stock.quote.market;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.viewpager.FragmentAdapter;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.ranks.AmplitudeRankFragment;
import com.telrobex.stock.quote.ranks.CategoryRankFragment;
import com.telrobex.stock.quote.ranks.SpeedRankFragment;
import com.telrobex.stock.quote.ranks.TurnoverRankFragment;
import com.telrobex.stock.quote.ranks.VaryRankFragment;
import com.telrobex.stock.quote.ranks.VolumeRankFragment;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.telrobex.widget.tab.TabSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Market ranks section with a header and rank tabs
 */
public class RanksView extends ConstraintLayout {

    /**
     * Page size used in both setup paths: it goes to the category helper, and as both arguments of
     * setPaging on every rank page.
     */
    private static final int pageSize = 100;

    /**
     * The single Builder returned by both setup methods, so any header configured after either
     * call fills the same Header2 and renders into the same views.
     */
    private final Builder builder = new Builder();

    /**
     * Pages behind the ViewPager adapter; setupRankPages appends to this list, and its order is
     * the tab order.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    public RanksView(@NonNull Context context) {
        this(context, null);
    }

    public RanksView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RanksView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation has to come first, because the findViewById calls below look up children that
        // the layout adds to this ConstraintLayout.
        inflate(context, QuoteResources.layout.stock_quote_market_ranks, this);

        titleView = findViewById(QuoteResources.Id.textTitle);
        descView = findViewById(QuoteResources.Id.textDesc);
        moreView = findViewById(QuoteResources.Id.textMore);

        tabLayout = findViewById(QuoteResources.Id.viewTab);
        // On each selection, reports a page-location event with a fixed page name and the tab's
        // text, or a fixed fallback label when the tab has no text.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CharSequence text = tab.getText();
                SensorsTracker.trackPageLocation("行情首页",
                        text != null? text.toString(): "股票排行（空）");
            }
        });
    }

    private TextView titleView;
    private TextView descView;
    private TextView moreView;

    private ExtensionsTabLayout tabLayout;

    /**
     * Header data
     */
    public static class Header2 {
        /**
         * String resource id, passed to TextView.setText(int) by render rather than shown as a
         * number.
         */
        int title;
        String titleUrl;
        String description;
        String moreUrl;
    }

    /**
     * Render header
     */
    private void render(final Header2 header) {
        // A null header, or a missing title view, returns without touching any view.
        if (null == header) return;
        if (null == titleView) return;

        titleView.setText(header.title);
        descView.setText(header.description);
        // A null or empty moreUrl hides the link. Otherwise the click listener reads
        // header.moreUrl when tapped, so a later setMoreUrl on the same Builder changes the target
        // even before apply runs again. Visibility is only updated by apply.
        if (!TextUtils.isEmpty(header.moreUrl)) {
            moreView.setVisibility(VISIBLE);
            moreView.setOnClickListener((v) -> Router.openUrl(v.getContext(), header.moreUrl));
        }
        else {
            moreView.setVisibility(GONE);
        }
    }

    /**
     * Builder for the header data
     */
    public class Builder {

        /**
         * Mutated in place by every setter and re-rendered by each apply call, so apply can be
         * called again after more setter calls.
         */
        final Header2 header;

        public Builder() {
            header = new Header2();
        }

        public Builder setTitle(int title) {
            header.title = title;
            return this;
        }

        public Builder setTitleUrl(String url) {
            header.titleUrl = url;
            return this;
        }

        public Builder setDescription(String description) {
            header.description = description;
            return this;
        }

        public Builder setMoreUrl(String url) {
            header.moreUrl = url;
            return this;
        }

        /**
         * The only step that puts the header into the views; setters alone change nothing on
         * screen.
         */
        public void apply() {
            render(header);
        }
    }

    public Builder setupCategory(Fragment fragment, ViewPager2 viewPager2) {
        // The category helper handles tab creation and ViewPager2 paging here; this view only
        // supplies its tab layout and the page size.
        CategoryRankFragment.helper.attach(fragment, tabLayout, viewPager2, pageSize);
        return builder;
    }

    public Builder setupRankPages(FragmentManager fragmentManager, ViewPager viewPager) {
        // Five pages in a fixed order, each titled from a string resource, and that title is what
        // the tab shows. Each call appends another five to the shared list.
        fragments.add(VaryRankFragment.createWithTitle(getResources()
                        .getString(QuoteResources.string.stock_rank_vary_rise))
                .setPaging(pageSize, pageSize));
        fragments.add(TurnoverRankFragment.createWithTitle(getResources()
                        .getString(QuoteResources.string.stock_rank_percent_turnover))
                .setPaging(pageSize, pageSize));
        fragments.add(VolumeRankFragment.createWithTitle(getResources()
                        .getString(QuoteResources.string.stock_rank_volume))
                .setPaging(pageSize, pageSize));
        fragments.add(AmplitudeRankFragment.createWithTitle(getResources()
                        .getString(QuoteResources.string.stock_rank_percent_amplitude))
                .setPaging(pageSize, pageSize));
        fragments.add(SpeedRankFragment.createWithTitle(getResources()
                        .getString(QuoteResources.string.stock_rank_speed))
                .setPaging(pageSize, pageSize));
        // The adapter is built on the shared fragments list, which feeds the pager.
        viewPager.setAdapter(new FragmentAdapter(fragmentManager, fragments));

        // The expected tab count is set before binding, so the tab layout knows the count (five
        // after one call) when setupWithViewPager creates the tabs.
        tabLayout.setExpectSize(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        return builder;
    }
}
