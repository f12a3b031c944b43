/*
 * Shows a K chart for the symbol held by an activity-scoped StockTimeCondition. A fragment-scoped
 * StockKCondition loads this chart's entries, and KEXTChartView draws them. onViewReady connects
 * the chart's reset callback and data source to both conditions, and observes orientation, loaded
 * entry sets and the overlay stock picked for the activity. onCurrent links the conditions,
 * subscribes to live quotes and loads the newest entries; onBackward removes the link and the
 * quote subscription. A live quote causes a reload only when the chart is not loading and is
 * showing its newest items.
 */
package com.telrobex.stock.quote.charts;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.common.OptionStore;
import com.telrobex.stock.helper.EmptyHelper;
import com.telrobex.stock.index.CustomIndexRequest;
import com.telrobex.stock.index.IndexOption;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.overly.KChartOverlyPanel;
import com.telrobex.stock.quote.overly.OverlyCondition;
import com.telrobex.stock.quote.widgets.KChartView;
import com.telrobex.stock.quote.widgets.KEXTChartView;
import com.obrerix.ikvstockchart.ChartView;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockKFragment extends ChartFragment implements KChartView.KChartListener, KChartOverlyPanel.OnStockPickedListener {

    private int chartType = 0;
    private StockTimeCondition timeCondition;
    public StockKCondition kCondition;

    private OverlyCondition overlyCondition;
    private KEXTChartView kextChart;

    /**
     * Reuse needs both a factory and a non-empty title; the factory is asked for the fragment
     * keyed by the title's hashCode. For that key it must return a StockKFragment, or the cast
     * throws. Title, type and interval are written whether the instance is reused or new, so a
     * reused fragment takes the latest arguments.
     */
    public static StockKFragment newInstance(BaseFragment.FragmentFactory reusing,  String title, int type, int res) {
        Fragment fragment = null;
        if(reusing != null && !TextUtils.isEmpty(title)) {
            fragment = reusing.create(title.hashCode());
        }

        StockKFragment object = null;
        if(fragment != null) {
            object = (StockKFragment)fragment;
        } else {
            object = new StockKFragment();
        }
        object.setTitle(title);
        //保存type
        object.chartType = type;
        //interval
        object.interval = res;
        return object;
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_fragment_k1;
    }

    @Override
    public void onBackward() {
        // Reverses the link and quote subscription made in onCurrent. Both conditions are assigned
        // in onViewReady, so this must not run before the view is ready.
        kCondition.unlinkCondition(this, timeCondition);
        //去掉行情的订阅
        timeCondition.quotePlot.removeCharacter(quoteObserver);
    }

    @Override
    public void onViewReady(View inflate) {
        super.onViewReady(inflate);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //activity范围的条件
        timeCondition = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class);
        //fragment范围的条件(k线图表)
        kCondition = ArchitectureUtil.getFragmentViewModel(this, StockKCondition.class);
        kextChart = (KEXTChartView) inflate.findViewById(QuoteResources.Id.viewKEXT);
        //重置后加载最新的k线
        kextChart.setChartCallback(this, new ChartView.ChartViewResetCallback() {
            @Override
            public void onReset() {
                // The condition is reset before the newest entries are requested, which is the
                // same order onCurrent uses.
                kCondition.reset();
                kCondition.loadNewKQuotes();
            }
        });

        //关系到控件的数据，完成了业务逻辑与UI控件的绑定
        kextChart.bindDataSource(this, new KEXTChartView.StockChartDataSource() {
            @Override
            public Symbol getSymbol() {
                return timeCondition.getSymbol();
            }

            @Override
            public OptionStore getIndexConfig() {
                return timeCondition.getPrimaryIndexCache();
            }

            @Override
            public void loadIndexOptions(Character<List<IndexOption>> callback) {
                LifecycleOwner owner = asLifecycleOwner();
                // Existing observers for this owner are removed first, so repeated option loads
                // leave only the latest callback attached.
                timeCondition.indexOptionsLoad.removeAllObservers(owner);
                timeCondition.indexOptionsLoad.observeCharacter(owner,callback);
            }


            @Override
            public void onFullScreenClick() {
                if(callback != null)
                    callback.onOrientationRequest(false);
            }

            @Override
            public void loadCustomIndexes(List<CustomIndexRequest> requests) {
                //请求历史
                kCondition.requestHistory(asLifecycleOwner(), requests);
                //请求实时
                kCondition.requestRealTime(asLifecycleOwner(), requests);
            }

            @Override
            public void setWeightKey(String key) {
                //设置复权方式
                kCondition.setWeightType(Integer.parseInt(key));
            }

            @Override
            public int getKType() {
                return chartType;
            }
        });

        //横竖屏切换
        timeCondition.landscape.observe(this, landscapeObserver);
        //k线模式
        kCondition.setKType(chartType);

        //拿到k线的数据后，绑定到K线展示上
        kCondition.entrySetPlot.observeCharacter(this, entrySetObserver);
        // The overlay picked in KChartOverlyPanel, shared by the screen's K charts.
        overlyCondition = ArchitectureUtil.getActivityViewModel(activity, OverlyCondition.class);
        // A null pick from the shared condition is passed on to onStockPicked, which clears the
        // overlay.
        overlyCondition.selectedPlot.observe(asLifecycleOwner(), this::onStockPicked);
    }

    /**
     * 跟旋转有关
     */
    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean landscape) {
            onOrientationChanged(!landscape);
        }
    };


    @Override
    public void onOrientationChanged(boolean portrait) {
        kextChart.onOrientationChanged(portrait);
    }

    /**
     * k线数据的监听，出错时显示已有的数据
     */
    private final Character<EntrySet> entrySetObserver = new Character<EntrySet>() {
        @Override
        public void onValueReceived(EntrySet value) {
            showEntrySet(value); //绑定到界面
        }

        @Override
        public void onErrorReceived(Throwable e) {
            // On error, the last value still held by entrySetPlot is shown again, so the chart
            // keeps the data it already had.
            showEntrySet(kCondition.entrySetPlot.getValue());                     //绑定到界面
        }
    };

    private void showEntrySet(EntrySet value) {
        //真正的绑定
        kextChart.onEntriesLoaded(value);
    }

    @Override
    public void onLeftRefresh() {
        // The loading flag is set before older entries are requested; quoteObserver checks it, so
        // live quotes do not start a reload while that page loads.
        kextChart.setLoading(true);
        kCondition.loadOldKQuotes();
    }

    @Override
    public void onCurrent() {
        // Without a callback the chart assumes portrait.
        onOrientationChanged(callback != null ? callback.isPortrait() : true);
        kCondition.reset();
        kCondition.linkCondition(this, timeCondition);

        //实时数据更新
        timeCondition.quotePlot.observeCharacter(this, quoteObserver);
        kCondition.loadNewKQuotes();
    }

    /**
     * 行情更新的监听，只在图表显示最新数据且没有在加载时刷新
     */
    private final Character<StockQuote> quoteObserver = new Character<StockQuote>() {
        @Override
        public void onValueReceived(StockQuote value) {
            kCondition.log("Quote-------loading:%s newest:%s", kextChart.isLoadingVisible(), kextChart.isAllItemsVisible());
            // If the user has scrolled back so the newest items are off screen, or a load is
            // showing, the quote is ignored and no reload is started.
            if(!kextChart.isLoadingVisible() && kextChart.isAllItemsVisible()) {
                kCondition.loadNewKQuotes();
            }
        }
    };

    @Override
    public void onMainIndexSelected(int pos) {

    }

    @Override
    public void onSubIndexSelected(int pos) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuoteEvent(EmptyHelper eventBusEvent) {
    }


    //实现和图上交互的回调函数
    @Override
    public void onEntrySelected(ChartEntry chartEntry, int index, float pixelX, float pixelY) {
        // The field is copied locally, so the null check and the call use the same reference.
        ChartCallback callback = this.callback;
        if(callback != null && chartEntry != null) {
            //时刻的详情都可以在这里截取
            callback.onEntryHighlight(chartEntry.close, chartEntry.change, chartEntry.changePercent, chartEntry.high, chartEntry.low, chartEntry.open, chartEntry.volume);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onViewReady and is guarded by isRegistered. This call balances
        // it when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A pick (null clears it): the condition loads the stock's series with the chart's, the chart
     * draws it as a line, and the chart's reset reloads both.
     */
    @Override
    public void onStockPicked(@Nullable QuotingSymbol stock) {
        kCondition.setOverlyStock(stock);
        // When the pick is cleared, the chart's overlay name is set to null along with the stock.
        kextChart.getChart().setOverlying(stock != null ? stock.getName() : null);
        kextChart.getChart().setOverlyStock(stock);
    }
}
