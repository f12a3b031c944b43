/*
 * Shows one flash news item. start serializes a FlashNews to JSON in an intent extra, and onCreate
 * parses it back with Gson, fills the title, time and content views, and lists any related symbols
 * in a horizontal RecyclerView of StockItem2 rows. The remaining lifecycle and input overrides
 * only call their super methods, wrapped in instrumentation hooks.
 */
package com.telrobex.information.tags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telrobex.information.R;
import com.telrobex.information.find.item.StockItem2;
import com.telrobex.information.model.FlashNews;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.stock.model.QuotingSymbol;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题-时间-正文
 */
@NBSInstrumented
public class FlashNewsDetailActivity extends  BaseActivity{

    private TextView titleView;
    private TextView timeView;
    private TextView contentView;
    private RecyclerView stockList;

    private Toolbar toolbar;

    private String newsJson;
    private FlashNews flashNews;

    /**
     * Attached to the list in onCreate before any items are set; it stays empty when the news has
     * no symbols.
     */
    private RecyclerAdapter adapter = new RecyclerAdapter();

    List<QuotingSymbol> symbols = new ArrayList<>();

    /**
     * Intent key that start writes and onCreate reads back.
     */
    public static final String EXTRA_FLASH_NEWS = "flashnewsdata";

    /**
     * Serializing with Gson lets the FlashNews travel as one String extra; onCreate must parse it
     * back into the same class.
     */
    public static void start(Context context, FlashNews item) {
        Intent intent = new Intent(context, FlashNewsDetailActivity.class);
        intent.putExtra(EXTRA_FLASH_NEWS, new Gson().toJson(item));
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The begin and end hooks bracket the whole onCreate body so the instrumentation times it.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_activity_flash_news_detail);
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_time);
        contentView = findViewById(R.id.tv_content);
        stockList = (RecyclerView) findViewById(R.id.rv_stock);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation puts the related symbols in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stockList.setLayoutManager(linearLayoutManager);
        stockList.setAdapter(adapter);

        toolbar = (Toolbar) findViewById(R.id.viewTool);
        setupActionBarWithTool(toolbar);

        newsJson = getIntent().getStringExtra(EXTRA_FLASH_NEWS);
        // Precondition: the extra must be present, because Gson returns null for a null string and
        // flashNews is dereferenced on the next lines.
        flashNews = new Gson().fromJson(newsJson, FlashNews.class);

        titleView.setText(flashNews.title);
        timeView.setText(flashNews.date);
        contentView.setText(flashNews.content);

        // When symbols is null nothing is set and the row stays empty; otherwise each
        // QuotingSymbol is wrapped in a StockItem2, in the original order.
        if (flashNews.symbols != null) {
            List items = new ArrayList<>();
            for (QuotingSymbol item : flashNews.symbols) {
                items.add(new StockItem2(item, 1));
            }

            adapter.setItems(items);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture hook sees each touch event before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
