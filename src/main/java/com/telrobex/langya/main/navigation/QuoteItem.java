/*
 * Builds the market tab, which, while not selected, replaces its icon with a rotating quote
 * ticker. Quotes from the OptionalCondition view model are stored by list position. Every 5
 * seconds refreshQuote shows the next trading quote's change percentage and name, or brings the
 * icon back when no stored quote is trading. Selecting the tab stops the rotation and plays the
 * animation, and deselecting it restarts the rotation at once. Observation and the first refresh
 * happen only when the context is a BaseActivity.
 */
package com.telrobex.langya.main.navigation;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.langya.main.QuotesFragment;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.quote.optional.OptionalCondition;
import com.telrobex.stock.widget.StockTextView;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.List;

public class QuoteItem extends BaseNavigationItem {

    public QuoteItem(
            int resLabelText, int resIconDrawable, int resLottieAnim,
            FragmentFactory<BaseFragment> fragmentFactory
    ) {
        super(resLabelText, resIconDrawable, resLottieAnim, fragmentFactory);
    }

    public static BaseNavigationItem newQuoteItem() {
        return new QuoteItem(
                R.string.app_main_navigation_market,
                R.mipmap.app_main_navigation_market,
                R.raw.app_main_navigation_market,
                new FragmentFactory<BaseFragment>() {
                    @Override
                    public BaseFragment build() {
                        return new QuotesFragment();
                    }
                });
    }

    @Override
    protected String getFragmentTag() {
        return "MAIN_QUOTE";
    }

    private OptionalCondition optionalCondition;
    private BaseActivity activity;

    private StockTextView varyView;
    private TextView quoteNameView;
    /**
     * Keyed by position in the latest list. Entries are overwritten but never removed: if the list
     * shrinks from 5 to 3, keys 3 and 4 keep their old quotes and stay in the rotation, and a null
     * item leaves the earlier entry at its key.
     */
    private final SparseArray<Quote> quotes = new SparseArray<>();
    /**
     * Kept between calls, so each refresh carries on where the last one stopped.
     */
    private int rotationIndex = 0;

    /**
     * Posted on varyView; it reposts itself by way of refreshQuote.
     */
    private final Runnable refreshTask = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            refreshQuote();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    private final Character<List<Quote>> quotesListener = new Character<List<Quote>>() {
        @Override
        public void onValueReceived(@NonNull List<Quote> quoteList) {
            int size = quoteList.size();
            for (int i = 0; i < size; i++) {
                Quote item = quoteList.get(i);
                if (item != null) quotes.put(i, item);
            }
        }
    };

    // Rotates through the stored quotes and returns the next one that is trading.
    private Quote pickTradingQuote() {
        int size = quotes.size();
        if (size > 0) {
            Quote item;
            for (int i = 0; i < size; i++) {
                // The loop tries each slot at most once. Example: with size 3 and rotationIndex 2,
                // it reads key 2, moves the index to 3, resets it to 0, and the next pass reads
                // key 0. A missing key gives null, which is skipped.
                item = quotes.get(rotationIndex++ % size);
                if (rotationIndex >= size) rotationIndex = 0;
                if (item != null && item.isTrading()) return item;
            }
        }
        return null;
    }

    private void refreshQuote() {
        // Returns without reposting, so the rotation stays stopped while the tab is selected.
        if (isSelected()) return;
        Quote item = pickTradingQuote();
        if (item != null) {
            iconView.setVisibility(View.GONE);
            varyView.setVisibility(View.VISIBLE);
            varyView.setText(item.getVaryPercent());
            quoteNameView.setVisibility(View.VISIBLE);
            quoteNameView.setText(item.getName());
            // Copies varyView's current text colour so that the name matches the change value.
            quoteNameView.setTextColor(varyView.getCurrentTextColor());
        } else {
            iconView.setVisibility(View.VISIBLE);
            varyView.setVisibility(View.GONE);
            quoteNameView.setVisibility(View.GONE);
        }
        // Removing the task before posting keeps at most one pending task, so calls from
        // createView, from deselection and from the task itself don't stack timers.
        varyView.removeCallbacks(refreshTask);
        varyView.postDelayed(refreshTask, 5000);
    }

    @Override
    protected BaseFragment createFragment() {
        return super.createFragment();
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.app_main_navigation_item_quote, null);

        animationView = view.findViewById(R.id.viewLottie);
        animationView.setAnimation(lottieRes);
        animationView.setRepeatCount(0);

        iconView = view.findViewById(R.id.iconView);
        iconView.setImageResource(iconRes);

        nameView = view.findViewById(R.id.nameView);
        nameView.setText(titleRes);

        varyView = view.findViewById(R.id.quoteVary);
        quoteNameView = view.findViewById(R.id.quoteName);

        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            optionalCondition = ArchitectureUtil.getActivityViewModel(
                    activity, OptionalCondition.class);
            optionalCondition.observeQuotes(activity, quotesListener);
            // If no quotes have arrived yet, this shows the icon and schedules the next check 5
            // seconds later.
            refreshQuote();
        }

        return view;
    }

    @Override
    protected void onSelectionChanged(boolean selected) {
        if (selected) {
            SensorsTracker.trackPageLocation("行情首页", nameView.getText().toString());
            iconView.setVisibility(View.GONE);
            varyView.setVisibility(View.GONE);
            // Cancels the pending task; together with the isSelected check, this stops the ticker
            // while the page is open.
            varyView.removeCallbacks(refreshTask);
            quoteNameView.setVisibility(View.GONE);

            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        } else {
            animationView.setVisibility(View.GONE);
            // Restarts the rotation at once instead of waiting for a timer.
            refreshQuote();
        }

        // Unlike the base item, the label colour is not changed here; only its selected state is
        // set.
        nameView.setSelected(selected);
    }
}
