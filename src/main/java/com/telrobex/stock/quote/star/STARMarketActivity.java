/*
 * Shows the STAR rank list as a full page. onCreate sets the rank layout and toolbar, titles the
 * page, and adds a STARVaryRankFragment into the frame.
 */
package com.telrobex.stock.quote.star;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.ranks.STARVaryRankFragment;

/**
 * The whole STAR market (科创板) ranking, opened from the market page's STAR section: the same rank
 * list as there, on a page of its own.
 */
public class STARMarketActivity extends BaseActivity {

    private static final int PAGE_SIZE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(QuoteResources.layout.stock_quote_activity_rank);
        Toolbar toolbar = findViewById(QuoteResources.Id.view_tool);
        TextView titleView = findViewById(QuoteResources.Id.text_title);
        setupActionBarWithTool(toolbar);
        // The title is read once and shared by the toolbar text and the fragment.
        String title = getString(QuoteResources.string.stock_quote_star_title);
        titleView.setText(title);
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // it had, and adding again would put a second list on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(QuoteResources.Id.frameView,
                    STARVaryRankFragment.createReusing(null, title, "SHKC").setPaging(PAGE_SIZE, PAGE_SIZE)).commit();
        }
    }
}
