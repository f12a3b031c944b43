/*
 * A floating quote panel that shows one selected quote from a list, with an intraday time chart,
 * and switches between a collapsed and an expanded look. setQuotes fills a position-keyed
 * SparseArray and the RecyclerView adapter; selectedIndex picks the quote that bindQuote writes
 * into both the expanded and collapsed text views. switchExpand swaps ConstraintSets on the inner
 * container and fades a mask drawable, then reports the selection through Callback. Taps on the
 * top strip, container, name, chart and list rows all route into switchExpand or notifySelected,
 * which share selectedIndex.
 */
package com.telrobex.stock.quote.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;
import com.obrerix.ikvstockchart.KLineHandler;
import com.obrerix.ikvstockchart.entry.Extras;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.SizeColor;

import java.util.ArrayList;
import java.util.List;

public class FloatTimeChartView extends ConstraintLayout {

    /**
     * Delay in milliseconds between auto-advance steps of autoPlayTask.
     */
    private static final int REFRESH_INTERVAL_MS = 5000;

    /**
     * Host hooks: onSwitchExpand returning true takes over the expand or collapse so no local
     * animation runs; resolveQuote may swap in another Quote before it is displayed.
     */
    public interface Callback {

        boolean onSwitchExpand(boolean expand);

        void onQuoteSelected(Quote quoteTrade);

        Quote resolveQuote(Quote quote);
    }

    private Callback callback;
    private int selectedIndex = 0;
    private final SparseArray<Quote> quotes = new SparseArray<>();
    private final RecyclerAdapter adapter = new RecyclerAdapter();
    private final Extras extras = new Extras();
    /**
     * One animator is reused for both directions; its update listener writes the animated 0..255
     * value into maskDrawable's alpha.
     */
    private final ValueAnimator alphaAnimator = ValueAnimator.ofInt(0, 255);
    private final ColorDrawable maskDrawable = new ColorDrawable();

    private int collapsingLayoutRes = QuoteResources.LayoutRes2.stock_quote_widget_float_time_collapsing;
    private int expandLayoutRes = QuoteResources.LayoutRes2.stock_quote_widget_float_time;

    private boolean autoPlay = false;
    /**
     * Each run moves selectedIndex one step and wraps, e.g. with 3 quotes index 2 goes to 0, then
     * reposts itself; it stops while expanded or when there are no quotes.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Dropping any pending copy first keeps at most one scheduled run of this task.
            removeCallbacks(this);
            if (isExpanded()) {
                return;
            }
            if (quotes.size()<=0) {
                return;
            }
            selectedIndex = (selectedIndex+1)<quotes.size() ? selectedIndex+1 : 0;
            bindQuote(quotes.get(selectedIndex));
            postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    /**
     * 是否允许自动滚动
     */
    public void setAutoPlay(boolean enable) {
        autoPlay = enable;
    }

    /**
     * 当前被选中的 quote
     */
    public Quote getSelectedQuote() {
        // SparseArray.get returns null when no quote is stored at selectedIndex, for example after
        // an empty list was set.
        return quotes.get(selectedIndex);
    }

    /**
     * Always refreshes the displayed quote, but the callback receives null while collapsed, so it
     * only sees a real selection when the panel is expanded.
     */
    private void notifySelected(Quote quote) {
        bindQuote(quote);
        if (!isExpanded()) {
            quote = null;
        }
        if (callback!=null) {
            callback.onQuoteSelected(quote);
        }
    }

    private void bindQuote(Quote quote) {
        // Lets the host substitute a quote; a null quote, or a null result from resolveQuote,
        // leaves every text view unchanged.
        if (callback!=null && quote!=null) {
            quote = callback.resolveQuote(quote);
        }
        if(quote!=null) {
            priceText.setText(quote.getPrice());
            varyValueText.setText(quote.getVaryValue());
            varyPercentText.setText(quote.getVaryPercent());
            collapsingPriceText.setText(quote.getPrice());
            collapsingVaryText.setText(quote.getVaryPercent());
            nameText.setText(quote.getName());
        }
    }

    /**
     * 是否展开
     */
    public boolean isExpanded() {
        // Derived from views rather than a flag: the panel counts as expanded only if it is
        // visible and the last applied ConstraintSet did not hide priceText.
        return getVisibility()==View.VISIBLE && priceText.getVisibility()!=View.GONE;
    }

    /**
     * 切换展开状态
     * @param expand        true 展开， false 收起
     */
    public void switchExpand(boolean expand) {
        LogUtils.logDefault("=====switchExpand============ %s %s", isExpanded(), expand);
        if (isExpanded()==expand) {
            return;
        }
        // When the callback handles the change, the ConstraintSet and fade are skipped, but the
        // name selection and the selected notification below still run.
        if (callback==null || !callback.onSwitchExpand(expand)) {

            // 取消正在执行的动画
            alphaAnimator.cancel();

            ConstraintSet constraintSet = new ConstraintSet();
            if (expand) {
                constraintSet.clone(getContext(), expandLayoutRes);
                // 展开，渐显
                alphaAnimator.setIntValues(0, 255);
                alphaAnimator.setStartDelay(0);
                alphaAnimator.setDuration(300);
            }
            else {
                // 收起，渐隐
                alphaAnimator.setIntValues(255, 0);
                alphaAnimator.setStartDelay(0);
                alphaAnimator.setDuration(100);
                constraintSet.clone(getContext(), collapsingLayoutRes);
            }
            // Applying the set changes the container's children immediately, so the isExpanded
            // check inside notifySelected already sees the new state.
            constraintSet.applyTo(constraintContainer);
            alphaAnimator.start();
        }
        nameText.setSelected(expand);

        // 触发展开事件
        notifySelected(getSelectedQuote());
    }

    /**
     * Entries are put by position after the old ones are cleared. selectedIndex falls back to the
     * first quote when it is past the new list's end.
     */
    public void setQuotes(List<Quote> listQuote) {
        // Clearing before refilling keeps keys 0..n-1 matching adapter positions, which both the
        // row click handler and autoPlayTask rely on.
        List<RecyclerItem> items = new ArrayList<>();
        quotes.clear();
        if (listQuote!=null && !listQuote.isEmpty()) {
            for (int size=listQuote.size(),index=0; index<size; index++) {
                Quote quote = listQuote.get(index);
                items.add(new QuoteItem(quote));
                quotes.put(index, quote);
            }
            // A still-valid index is kept, e.g. index 1 survives a new list of 3; index 4 with a
            // new list of 3 resets to 0.
            if (selectedIndex>=quotes.size()) {
                selectedIndex = 0;
            }
            bindQuote(getSelectedQuote());
        }
        // A null or empty list leaves an empty adapter and no bound quote, so the text views keep
        // their previous values.
        adapter.setItems(items);
    }

    /**
     * 设置当前的股票图表数据
     */
    public void setChartData(EntrySet entrySet) {
        // Every entry set gets the same time-axis extras built in the constructor, so the tick
        // marks stay the same when new data arrives.
        entrySet.extras = extras;
        timeChart.applyEntrySet(entrySet);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private ConstraintLayout constraintContainer;

    private TimeChartView timeChart;
    private TextView nameText;
    private StockTextView priceText;
    private StockTextView varyValueText;
    private StockTextView varyPercentText;

    private StockTextView collapsingPriceText;
    private StockTextView collapsingVaryText;
    private RecyclerView recycler;
    private View topBgView;

    public FloatTimeChartView(@NonNull Context context) {
        this(context, null);
    }

    public FloatTimeChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatTimeChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both layout resources can be overridden by XML attributes; a missing attribute keeps the
        // field default.
        TypedArray array = context.obtainStyledAttributes(
                attrs, QuoteResources.StyleableRes.FloatTime,
                defStyleAttr, 0
        );
        this.collapsingLayoutRes = array.getResourceId(
                QuoteResources.StyleableRes.FloatTime_layout_collapsing,
                this.collapsingLayoutRes
        );
        this.expandLayoutRes = array.getResourceId(
                QuoteResources.StyleableRes.FloatTime_layout_expand,
                this.expandLayoutRes
        );
        array.recycle();

        // The view starts from the collapsing layout; the expand layout is only read later as a
        // ConstraintSet source, so it has to use the same view ids.
        inflate(context, this.collapsingLayoutRes, this);

        priceText = findViewById(QuoteResources.Id.textPrice);
        priceText.setAdjust(true);
        varyValueText = findViewById(QuoteResources.Id.textVaryValue);
        varyPercentText = findViewById(QuoteResources.Id.textVaryPercent);

        collapsingPriceText = findViewById(QuoteResources.Id.textPriceCollapsing);
        collapsingPriceText.setAdjust(true);
        collapsingVaryText = findViewById(QuoteResources.Id.textVaryCollapsing);

        // 分时图的时间刻度
        extras.count = 241;
        // Five ticks sit at positions 0, 60, 120, 180 and count-1 = 240; only the first, middle
        // and last carry a label.
        extras.moments = new ArrayList<>();
        extras.moments.add(new Extras.Moment(0,"9:30"));
        extras.moments.add(new Extras.Moment(60,null));
        extras.moments.add(new Extras.Moment(120,"11:30"));
        extras.moments.add(new Extras.Moment(180,null));
        extras.moments.add(new Extras.Moment(extras.count -1,"15:00"));

        timeChart = findViewById(QuoteResources.Id.viewTime);
        timeChart.setChartAction(new KLineHandler() {

            @Override
            public void onEntrySelected(com.obrerix.ikvstockchart.entry.ChartEntry entry, int entryIndex, float pixelX, float pixelY) {
            }

            @Override
            public void onSingleTap(MotionEvent event, float pixelX, float pixelY) {
                // 点击股票图表时转到股票详情页面
                Quote quote = quotes.get(selectedIndex);
                if(quote!=null) {
                    QuoteUtils.navigateToQuote(getContext(), quote.getSymbol());
                }
                switchExpand(false);
            }

            @Override
            public void onDoubleTap(MotionEvent event, float pixelX, float pixelY) {

            }

            @Override
            public void onLeftRefresh() {

            }

            @Override
            public void onRightRefresh() {

            }

            @Override
            public void onSelectionCleared() {

            }

        });
        timeChart.getRender().setDrawExtra(false);

        // 四边的内边距统一取坐标轴宽度
        SizeColor options = timeChart.getSizeColor();
        float color = options.axisWidth;
        options.contentPaddingRight = color;
        options.contentPaddingTop = color;
        options.contentPaddingBottom = color;
        options.contentPaddingLeft = color;

        recycler = findViewById(QuoteResources.Id.viewRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);

        maskDrawable.setColor(ColorUtils.getColor(
                context, QuoteResources.ChartIndexDrawableIds.stock_quote_float_time_masking
        ));

        // 点击顶部
        topBgView = findViewById(QuoteResources.Id.viewTopBg1);
        // The top strip only expands; tapping it while already expanded does nothing.
        topBgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isExpanded()) {
                    switchExpand(true);
                }
                else {
                    // NOOP
                }
            }
        });
        constraintContainer = findViewById(QuoteResources.Id.viewConstraint);
        constraintContainer.setBackground(maskDrawable);
        // The container only collapses; with the mask as its background, a tap on the shaded area
        // closes an expanded panel.
        constraintContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded()) {
                    switchExpand(false);
                }
                else {
                    // NOOP
                }
            }
        });
        nameText = findViewById(QuoteResources.Id.textName);
        // Tapping the name toggles, so it is the only control that works in both directions.
        nameText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchExpand(!isExpanded());
            }
        });
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                maskDrawable.setAlpha((Integer) animation.getAnimatedValue());
            }
        });
    }

    /**
     * List row wrapping one Quote; as an inner class its holder reads the enclosing view's
     * selectedIndex and adapter.
     */
    private class QuoteItem extends RecyclerItem<Quote> {

        public QuoteItem(Quote data) {
            super(data);
        }

        @Override
        protected RecyclerHolder buildViewHolder(@NonNull View convertView) {
            return new StockViewHolder(convertView);
        }

        @Override
        public int getLayout() {
            return QuoteResources.LayoutRes2.stock_quote_widget_float_time_item;
        }
    }

    public class StockViewHolder extends RecyclerHolder<QuoteItem> {

        private TextView nameText;
        private StockTextView varyText;

        public StockViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(QuoteResources.Id.textName);
            varyText = itemView.findViewById(QuoteResources.Id.textVary);
        }

        @Override
        public void bindData(final int position, @NonNull final QuoteItem item) {
            // Rows whose item holds no quote keep their recycled content and get no new click
            // listener.
            final Quote quote = item.getData();
            if (quote==null) {
                return;
            }
            // Selection is compared by adapter position, which matches the SparseArray key set in
            // setQuotes.
            boolean selected = position==selectedIndex;
            nameText.setText(quote.getName());
            nameText.setSelected(selected);
            varyText.setText(quote.getVaryPercent());
            varyText.setColorLocked(selected);
            itemView.setSelected(selected);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing, so no duplicate
                    // notification is sent.
                    if (selectedIndex==position) {
                        return;
                    }
                    int lastSelectedIndex = selectedIndex;
                    selectedIndex = position;
                    // Both the previous and the new row are refreshed so their selected styling
                    // swaps; without the first call the old row would still look selected.
                    adapter.notifyItemChanged(lastSelectedIndex);
                    adapter.notifyItemChanged(selectedIndex);
                    notifySelected(quote);
                }
            });
        }
    }
}
