/*
 * Hosts a stock chart with a crosshair overlay and two indicator pickers (main and sub), and
 * connects them to each other. Indicator options arrive through the ChartDataSource given to
 * bindDataSource. They are split into a main list and a sub list, then pushed into the pickers by
 * loadOptionsToManager, which builds one layout for landscape and another for portrait. Picker
 * selections come back through onSelectedOptionsDisplaying, which updates the chart's indexes and
 * requests custom indicator data; when that data arrives, the chart refreshes. The chart's
 * listener forwards gestures to an external KLineHandler and drives the indicator value text,
 * using entrySelected and selectedIndex to track the held entry.
 */
package com.telrobex.stock.quote.widgets;
import com.obrerix.ikvstockchart.KLineHandler;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.common.OptionStore;
import com.telrobex.stock.index.BaseIndexDrawing;
import com.telrobex.stock.index.CustomIndexRequest;
import com.telrobex.stock.index.CustomIndexSource;
import com.telrobex.stock.index.IndexOption;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteResources;
import com.obrerix.ikvstockchart.ChartView;
import com.obrerix.ikvstockchart.drawing.ChartDrawing;
import com.obrerix.ikvstockchart.entry.Index;
import com.obrerix.ikvstockchart.entry.EntrySet;


import java.util.ArrayList;
import java.util.List;

import stock.UserSession;

/**
 * Every view field below is assigned once, in the three-argument constructor, from the inflated
 * layout; nothing reassigns them later.
 */
public class TEXTChartView extends ConstraintLayout {

    /**
     * The body is empty, so the logging calls throughout produce no output unless a subclass
     * overrides this protected hook.
     */
    protected void logMessage(String format, Object... args) {}

    private ConstraintLayout rootLayout;
    private TextView weightText;
    private FrameLayout sideLayout;
    private ImageButton settingButton;
    private CrosshairOverlayView crosshairOverlay;
    private ImageButton fullButton;
    private TextView mainIndexName;
    private TextView mainIndexText;
    private IndexManagerView mainIndexView;
    private TextView subIndexAll;
    private IndexManagerView subIndexView;
    private TChartView chartView;

    /**
     * Set only through setChartCallback. Every forward checks it for null, because the chart
     * listener can fire before a handler is set.
     */
    private KLineHandler chartCallback;

    /**
     * Starts false, so the widget treats itself as portrait until onOrientationChanged(false) is
     * called. Drawing callbacks and single-tap handling read it live.
     */
    private boolean landscape;
    private List<IndexOption> mainOptions;
    private List<IndexOption> subOptions;
    /**
     * Together with selectedIndex, this decides whether the deferred text update may overwrite the
     * value text; selectedIndex -1 means no entry is held.
     */
    private boolean entrySelected = false;
    private int selectedIndex = -1;
    /**
     * Applied to sub drawings only when portrait options are loaded; the landscape branch sets the
     * selected sub drawing's flag to true instead.
     */
    private boolean extNameDrawableDisabled = false; // 是否禁用了底部选项的链接show

    /**
     * Delegates to the three-argument constructor with null attributes and default style 0.
     */
    public TEXTChartView(@NonNull Context context) {
        this(context, null);
    }

    public TEXTChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TEXTChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the portrait layout into this view itself, so the findViewById calls below
        // search its children. The landscape layout is only ever applied later, as a
        // ConstraintSet.
        ViewGroup.inflate(context, QuoteResources.LayoutRes2.stock_quote_widget_time_ext, this);

        rootLayout = findViewById(QuoteResources.Id.viewRoot);
        weightText = findViewById(QuoteResources.Id.weightText);
        sideLayout = findViewById(QuoteResources.Id.sideLayout);
        settingButton = findViewById(QuoteResources.Id.btnSetting);
        crosshairOverlay = findViewById(QuoteResources.Id.crosshairOverlayView);

        fullButton = findViewById(QuoteResources.Id.btnFull);
        fullButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dataSource stays null until bindDataSource runs, so a click before binding is
                // ignored.
                if (dataSource != null) {
                    dataSource.onFullScreenClick();
                }
            }
        });

        mainIndexName = findViewById(QuoteResources.Id.mainIndexName);
        mainIndexText = findViewById(QuoteResources.Id.mainIndexText);

        mainIndexView = findViewById(QuoteResources.Id.mainIndexView);
        mainIndexView.setCallback(new IndexManagerView.SelectionListener() {
            @Override
            public void onOptionsChanged(List<Option> options) {
                // An empty or null list leaves the chart unchanged. Main selections go through
                // with the literal group 1, the same number the portrait branch gives
                // mainIndexView.setGroup.
                if (options != null && !options.isEmpty()) {
                    onSelectedOptionsDisplaying(1, options.toArray(new Option[options.size()]));
                }

            }

            @Override
            public void onOptionAdded(Option option) {
                // Reads the symbol from dataSource directly, so it requires bindDataSource to have
                // run with a non-null source.
                mainIndexView.trackOptionEvent(option, dataSource.getSymbol(), "stockpage_main_indicators");
            }
        });
        mainIndexView.setSingleMode(true); // 主图指标单选

        subIndexAll = findViewById(QuoteResources.Id.subIndexAll);
        subIndexAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the multi-select panel with no preselected key, unlike a
                // drawing's onSettingClick, which passes that indicator's key.
                subIndexView.showMultiSelectPanel(null);
            }
        });

        subIndexView = findViewById(QuoteResources.Id.subIndexView);
        subIndexView.setCallback(new IndexManagerView.SelectionListener() {
            @Override
            public void onOptionsChanged(List<Option> options) {
                if (options != null && !options.isEmpty()) {
                    // Single mode is the landscape setup, where this picker holds both main and
                    // sub choices, so each option is routed by its own group. In portrait the
                    // whole list goes to group 2 at once.
                    if (subIndexView.isSingleMode()) {
                        for(Option opt : options) {
                            onSelectedOptionsDisplaying(opt.getGroup(), opt);
                        }
                    } else {
                        onSelectedOptionsDisplaying(2, options.toArray(new Option[options.size()]));
                    }
                }
            }

            @Override
            public void onOptionAdded(Option option) {
                subIndexView.trackOptionEvent(option, dataSource.getSymbol(), "stockpage_sub_indicators");
            }
        });
        subIndexView.setMultiMaxSize(2); // 最大可选数
        subIndexView.setSettingTitleText(getResources().getString(QuoteResources.StringRes2.stock_quote_chart_action_time)); // 设置标题

        chartView = findViewById(QuoteResources.Id.chartView);
        // Relays the chart's overlay requests, so the crosshair, highlighted ranges and extra
        // drawings render on the separate overlay view above the chart.
        chartView.setChartViewChangedListener(new com.obrerix.ikvstockchart.ChartViewChangedListener() {
            @Override
            public void setDrawing(ChartDrawing chartDrawing) {
                crosshairOverlay.addDrawing(chartDrawing);
            }

            @Override
            public void showRange(RectF rect) {
                crosshairOverlay.setRectF(rect);
            }

            @Override
            public void drawRange(RectF rect) {
                crosshairOverlay.addRect(rect);
            }

            @Override
            public void clear() {
                crosshairOverlay.clearOverlays();
            }

            @Override
            public void showText(float cx, float cy, String xLabel, String yLabel) {
                crosshairOverlay.setCrosshair(cx, cy, xLabel, yLabel);
            }
        });
        // The overlay copies the chart's size and color settings once, at construction.
        crosshairOverlay.setSizeColor(chartView.getSizeColor());

        // Re-runs on every chart layout pass, so the overlay's height can follow the chart's
        // height.
        chartView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            onChartLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });

        chartView.setChartAction(new KChartView.KChartListener() {
            @Override
            public void onMainIndexSelected(int arrayPosition) {
                // Index switches inside the chart only queue the latest-value text refresh; they
                // never write a specific entry's text.
                updateMainIndexText(null);
            }

            @Override
            public void onSubIndexSelected(int arrayPosition) {
                updateMainIndexText(null);
            }

            @Override
            public void onDoubleTap(MotionEvent event, float velocityX, float velocityY) {
                if (chartCallback != null) {
                    chartCallback.onDoubleTap(event, velocityX, velocityY);
                }
            }

            @Override
            public void onRightRefresh() {
                if (chartCallback != null) {
                    chartCallback.onRightRefresh();
                }
            }

            @Override
            public void onLeftRefresh() {
                if (chartCallback != null) {
                    chartCallback.onLeftRefresh();
                }
            }

            @Override
            public void onEntrySelected(com.obrerix.ikvstockchart.entry.ChartEntry e, int index, float x, float y) {
                // Set before the text update so that any deferred runnable knows an entry is being
                // held.
                entrySelected = true;

                if (chartCallback != null) {
                    chartCallback.onEntrySelected(e, index, x, y);
                }

                // A non-null index writes that entry's tooltip at once and records it in
                // selectedIndex.
                updateMainIndexText(index);
            }

            @Override
            public void onSelectionCleared() {
                // Both are reset so that the next deferred refresh shows the last entry again.
                entrySelected = false;
                selectedIndex = -1;

                if (chartCallback != null) {
                    chartCallback.onSelectionCleared();
                }

                updateMainIndexText(null);
            }

            @Override
            public void onSingleTap(MotionEvent event, float durationX, float durationY) {
                if (chartCallback != null) {
                    chartCallback.onSingleTap(event, durationX, durationY);
                }

                // The render's own tap handling runs only in portrait; in landscape only the
                // external callback sees the tap.
                if (!landscape) {
                    chartView.getRender().onTap(event, durationX, durationY);
                }
            }

        });

        // Looks up the UserSession service registered as "stock_user". If it is null, the login
        // gate in bindDataSource reports every login-required selection as not executed.
        loginService = com.sankuai.waimai.router.Router.getService(UserSession.class, "stock_user");
    }

    /**
     * Acts only when the chart's height changes; width-only changes leave the overlay alone.
     * Example: moving from top 0 and bottom 480 to top 0 and bottom 600 gives lastHeight 480 and
     * nextHeight 600, so the overlay's height constraint is set to 600 pixels.
     */
    private void onChartLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        int nextHeight = bottom - top;
        int lastHeight = oldBottom - oldTop;

        // 检测是否高度是否发生的变化
        if (lastHeight != nextHeight) {
            // The LayoutParams here is ConstraintLayout.LayoutParams, so this check ensures the
            // parent is a ConstraintLayout before the casts below.
            if (crosshairOverlay.getLayoutParams() instanceof LayoutParams) {

                // Cloning the parent's current constraints first keeps every other view's
                // constraints; only the overlay's height is replaced before applying the set back.
                ConstraintSet cs = new ConstraintSet();
                cs.clone((ConstraintLayout) crosshairOverlay.getParent());
                cs.constrainHeight(crosshairOverlay.getId(), nextHeight);
                cs.applyTo((ConstraintLayout) crosshairOverlay.getParent());

            }
        }
    }

    /**
     * true shows the trailing link drawable; false clears it and also removes the click listener.
     * In landscape, the caller sets a listener and then passes false, so the name ends up not
     * clickable there.
     */
    private void setMainIndexNameDrawable(boolean upDate) {
        if (mainIndexName == null) {
            return;
        }

        if (upDate) {
            mainIndexName.setCompoundDrawablesWithIntrinsicBounds(0, 0, QuoteResources.Color2.stock_quote_index_url, 0);
        } else {
            mainIndexName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mainIndexName.setOnClickListener(null);
        }
    }

    /**
     * Returns whatever setStyle returns, and the callers add that value to their picker lists.
     */
    private Option applyOptionStyle(Option option, int layout) {
        option.setSelected(false); //清除之前的选中状态
        return option.setStyle(layout);
    }

    /**
     * 隐藏索引UI
     */
    public void hideIndexViews() {
        // Hides only the pickers and the "all" button; the main indicator name and value text stay
        // visible.
        if (mainIndexView != null) {
            mainIndexView.setVisibility(GONE);
        }

        if (subIndexView != null) {
            subIndexView.setVisibility(GONE);
        }

        if (subIndexAll != null) {
            subIndexAll.setVisibility(GONE);
        }
    }

    /**
     * 更新指标值文本
     *
     * @param selectIndex 下标 null表示默认的最后一个
     */
    public void updateMainIndexText(final Integer selectIndex) {
        // Cancels any pending deferred refresh first, so a queued update cannot later overwrite
        // the specific entry written below.
        mainIndexText.removeCallbacks(updateTextRunnable);

        if (selectIndex != null) {
            selectedIndex = selectIndex;
            mainIndexText.setText(chartView.getTooltipText(selectIndex));
        } else {
            // A null index defers the refresh with post, so it runs on a later pass of the view's
            // message queue, after the current call (for example applyEntrySet or updateIndex)
            // returns.
            mainIndexText.post(updateTextRunnable);
        }
    }

    /**
     * Writes the last entry's tooltip when no entry is held, or when the held entry is the last
     * one. Example: with 120 entries it writes tooltip 119, unless entry 50 is held, in which case
     * entry 50's text stays.
     */
    private final Runnable updateTextRunnable = new Runnable() {
        @Override
        public void run() {
            EntrySet entrySet = chartView.getEntrySet();
            // An empty entry set is skipped, since getSize() - 1 would be -1 and is not a valid tooltip
            // index.
            if (entrySet.getSize() > 0) {
                if (!entrySelected || selectedIndex == entrySet.getSize() - 1){
                    mainIndexText.setText(chartView.getTooltipText(entrySet.getSize() - 1));
                }
            }
        }
    };

    //登录服务
    private UserSession loginService;

    /**
     * 加载自定义指标数据源
     */
    protected void loadCustomIndexSources(Option... options) {
        // Does nothing before a source is bound or when no options are given. Otherwise it builds
        // at most one request per option and sends them all in a single loadCustomIndexes call,
        // even if the list ends up empty.
        if (dataSource != null && options != null && options.length > 0) {
            List<CustomIndexRequest> requests = new ArrayList<>();

            for (final Option option : options) {
                logMessage("loadCustomIndexSources[%s] vip:%s data:%s", option.getName(), option.isVip(), option.isNeedData());
                // 下载自定义指标源
                if (option.isNeedData()) {
                    // Options in neither the main nor the sub group leave captured null, so they
                    // get no request.
                    List<IndexOption> captured = null;

                    if (option.getGroup() == Option.GROUP_MAIN) {
                        captured = mainOptions;
                    } else if (option.getGroup() == Option.GROUP_SUB) {
                        captured = subOptions;
                    }

                    // A non-empty hint means the current symbol's type or market does not support
                    // this option.
                    String nst = getUnsupportedHint(option);

                    logMessage("loadCustomIndexSources[%s] nst:%s", option.getName(), nst);
                    // 过滤当前股票不支持的指标
                    if (captured != null && TextUtils.isEmpty(nst)) {

                        logMessage("loadCustomIndexSources[%s] ADD", option.getName());
                        // The list reference is fixed when the request is built, so a later
                        // bindDataSource that replaces mainOptions or subOptions does not change
                        // which list the callback searches.
                        final List<IndexOption> optionList = captured;
                        // 把自定义源的指标也加入下载队列
                        requests.add(new CustomIndexRequest(option, new com.telrobex.platform.architecture.Character<CustomIndexSource>() {
                            @Override
                            public void onValueReceived(@NonNull CustomIndexSource source) {
                                // 第一步 在供列表寻找选中的条目
                                IndexOption indexOption = findIndexOption(optionList, option.getKey());
                                if (indexOption != null) {
                                    //第二步 取得该条目的绘图
                                    ChartDrawing drawing1 = indexOption.getDrawing();
                                    if (drawing1 != null && drawing1 instanceof BaseIndexDrawing) {
                                        ((BaseIndexDrawing) drawing1).setSource(source); //第三步 找到已选绘图，设置数据源
                                        // 更新chart数据
                                        chartView.refresh();

                                        //刷新主指标
                                        updateMainIndexText(null);
                                    }
                                }
                            }
                        }));
                    }
                }
            }

            dataSource.loadCustomIndexes(requests);
        }
    }

    /**
     * 按横竖屏加载所有选项
     */
    protected void loadOptionsToManager() {

        logMessage("========loadOptionsToManager==========");

        // In landscape, both pickers collapse into one single-select list in subIndexView. It
        // holds the current main choice, the current sub choice (each only if present) and a
        // trailing divider.
        if (landscape) {
            int layoutType = QuoteResources.LayoutRes2.stock_quote_chart_index_item_landscape;

            // Slot 0 holds the main choice and slot 1 the sub choice; both slots must be filled
            // for the pair to be saved below.
            Option[] history = new Option[]{null, null};
            List<Option> singles = new ArrayList<>();

            //主图
            Option main = mainIndexView.getSelectedFirst();
            if (main != null) {
                history[0] = main;
                singles.add(applyOptionStyle(main, layoutType));
            }

            //副图
            Option sub = subIndexView.getSelectedFirst();
            if (sub != null) {
                history[1] = sub;
                singles.add(applyOptionStyle(sub, layoutType));

                // Only the drawing whose key matches the selected sub option switches to landscape
                // with its name link hidden; the loop stops at the first match.
                if (subOptions != null && !subOptions.isEmpty()) {
                    for (IndexOption item : subOptions) {

                        if (TextUtils.equals(sub.getKey(), item.getKey())) {
                            ChartDrawing drawing = item.getDrawing();
                            if (drawing != null) {
                                drawing.setLandscape(true);
                                drawing.setNameDrawableDisabled(true);
                            }
                            break;
                        }
                    }
                }
            }

            singles.add(new Option(Option.GROUP_NONE, "DIV", null, null)); //加入分割线

            if (dataSource != null) {
                OptionStore optionStore = dataSource.getLocalCache();
                if (optionStore != null) {
                    // 主图与副图都已选中时才保存
                    optionStore.saveOptions(-1, (history[0] != null && history[1] != null) ? history : null);
                }
            }

            subIndexView.setSingleMode(true); //关闭双选
            subIndexView.setGroup(Option.GROUP_NONE); //关闭副图独立分组
            subIndexView.updateOptions(false, singles);

        } else {

            // Portrait restores separate pickers: main in group 1, single-select as set in the
            // constructor; sub in group 2, multi-select with at most two choices. Every sub
            // drawing returns to portrait using the configured name-link flag.
            int layoutType = QuoteResources.LayoutRes2.stock_quote_chart_index_item;

            if (mainOptions != null && !mainOptions.isEmpty()) {
                List<Option> list = new ArrayList<>();
                for (Option option : mainOptions) {
                    list.add(applyOptionStyle(option, layoutType));
                }
                mainIndexView.setGroup(1);
                mainIndexView.updateOptions(true, list);
            }

            if (subOptions != null && !subOptions.isEmpty()) {
                List<Option> list = new ArrayList<>();
                for (IndexOption option : subOptions) {

                    ChartDrawing drawing = option.getDrawing();
                    if (drawing != null) {
                        drawing.setLandscape(false);
                        drawing.setNameDrawableDisabled(extNameDrawableDisabled);
                    }

                    list.add(applyOptionStyle(option, layoutType));
                }
                subIndexView.setGroup(2);
                subIndexView.setSingleMode(false);
                subIndexView.updateOptions(true, list);
            }

            //刷新主指标
            updateMainIndexText(null);
        }
    }

    /**
     * 方向变化
     *
     * @param isPortrait true竖屏 false横屏
     */
    public void onOrientationChanged(boolean isPortrait) {
        // The flag is inverted to compare it with the landscape field. A call with the current
        // orientation does nothing, including a first portrait call, since landscape starts false.
        boolean bLandscape = !isPortrait;
        logMessage("onOrientation isLandscape:%s -> %s", landscape, bLandscape);

        if (landscape != bLandscape) {
            // 控制chart布局
            landscape = bLandscape;

            // Extra chart drawing is switched on only in portrait.
            chartView.getRender().setDrawExtra(!landscape);

            ConstraintSet constraintSet = new ConstraintSet();
            // The constraints are read from the layout resource and applied to rootLayout, which
            // moves the existing views without inflating them again.
            constraintSet.clone(getContext(), landscape ?
                    QuoteResources.LayoutRes2.stock_quote_widget_time_ext_landscape : QuoteResources.LayoutRes2.stock_quote_widget_time_ext);
            constraintSet.applyTo(rootLayout);

            // 加载一次所有选项
            loadOptionsToManager();
        }
    }

    /**
     * 回调过来选中
     */
    protected void onSelectedOptionsDisplaying(int group, Option... options) {
        logMessage("selectedOptionsDisplaying Group[%s] size:%s", group, options != null ? options.length : 0);
        switch (group) {
            case Option.GROUP_MAIN:


                if (options != null && options.length > 0) {
                    // Only the first option drives the main chart, and nothing happens if its key
                    // is not in mainOptions.
                    IndexOption option = findIndexOption(mainOptions, options[0].getKey());
                    if (option != null) {
                        // 加载自定义指标数据
                        loadCustomIndexSources(options);
                        // 更新指标本身
                        chartView.updateIndex(option.getIndex());
                        //更新指标信息
                        mainIndexText.removeCallbacks(updateTextRunnable);
                        mainIndexText.post(updateTextRunnable);

                        //更新指标名字
                        if (!TextUtils.equals(option.getKey(), "NONE")) {
                            mainIndexName.setText(option.getName());
                            mainIndexName.setTextColor(ColorUtils.getColor(getContext(), QuoteResources.ColorRes2.stock_quote_chart_index_action_name));
                        } else {
                            mainIndexName.setText("");
                        }

                        // 判断是否有后台指标跳转并更新指标名后方链接show
                        ChartDrawing chartDrawing = option.getDrawing();
                        if (chartDrawing instanceof BaseIndexDrawing) {
                            final String url = ((BaseIndexDrawing) chartDrawing).getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                mainIndexName.setOnClickListener((v) -> {
                                    Router.openUrl(v.getContext(), url);
                                });

                                // The link drawable appears only in portrait.
                                setMainIndexNameDrawable(!landscape);
                            } else {
                                setMainIndexNameDrawable(false);
                            }
                        } else {
                            setMainIndexNameDrawable(false);
                        }
                    }
                }
                break;
            case Option.GROUP_SUB:
                // Keys not found in subOptions are dropped. updateIndexes runs even when indexes
                // ends up empty, for example when no option matched.
                List<Index> indexes = new ArrayList<>();
                if (options != null) {
                    for (Option option : options) {
                        IndexOption indexOption = findIndexOption(subOptions, option.getKey());
                        if (indexOption != null) {
                            indexes.add(indexOption.getIndex());
                        }
                    }
                }
                // 加载自定义指标数据
                loadCustomIndexSources(options);
                // 更新指标
                chartView.updateIndexes(indexes);
                break;
            default:
                break;
        }
    }

    /**
     * 显示一个EntrySet个展示数据源
     */
    public void showEntrySet(EntrySet entrySet) {
        // Replaces the chart data, then queues the latest-value refresh so the text follows the
        // new last entry.
        chartView.applyEntrySet(entrySet);
        updateMainIndexText(null);
    }

    private ChartDataSource dataSource;

    // 数据源回调
    public interface ChartDataSource {
        /**
         * 加载指标选项
         */
        void loadIndexOptions(com.telrobex.platform.architecture.Character<List<IndexOption>> callback);

        /**
         * 读取指标的自定义指标
         *
         */
        void loadCustomIndexes(List<CustomIndexRequest> sources);

        /**
         * 获取一个股票
         */
        Symbol getSymbol();

        /**
         * 全屏与返回
         */
        void onFullScreenClick();

        /**
         * 获取本地缓存
         *
         */
        OptionStore getLocalCache();
    }

    /**
     * 获取图表
     */
    public ChartView getChartView() {
        return chartView;
    }

    /**
     * 获取侧边布局
     */
    public FrameLayout getSideLayout() {
        return sideLayout;
    }

    /**
     * 获取当前股票的名称
     *
     * @return 股票名称
     */
    protected String getSymbolName() {
        // Returns null when no source is bound or the source has no symbol.
        if (dataSource != null) {
            Symbol symbol = dataSource.getSymbol();
            if (symbol != null) {
                return symbol.getName();
            }
        }

        return null;
    }

    /**
     * 设置chart的触摸事件回调
     *
     * @param callback 触摸事件回调
     */
    public void setChartCallback(KLineHandler callback, ChartView.ChartViewResetCallback resetCallback) {
        // The reset callback goes straight to the chart, while the handler is kept here and called
        // from the chart listener set up in the constructor.
        this.chartCallback = callback;
        chartView.setResetCallback(resetCallback);
    }

    /**
     * 设置是否禁用副图指标名的链接显示
     */
    public void setEXTNameDrawableDisable(boolean disable) {
        // Takes effect only on the next portrait load of options, such as after a new options
        // delivery or a switch back to portrait.
        extNameDrawableDisabled = disable;
    }

    /**
     * 指标的数据源
     *
     * @param dataSource ChartDataSource
     */
    public void bindDataSource(LifecycleOwner lifecycleOwner, ChartDataSource dataSource) {
        // The source is stored even when null. A null source skips loading, so the existing option
        // lists and picker caches stay as they are.
        this.dataSource = dataSource;

        if (dataSource != null) {

            // 请求指标列表
            dataSource.loadIndexOptions(new com.telrobex.platform.architecture.Character<List<IndexOption>>() {
                @Override
                public void onValueReceived(@NonNull List<IndexOption> indexOptions) {

                    // Each delivery rebuilds both lists from scratch, so repeated callbacks
                    // replace the lists rather than append to them.
                    mainOptions = new ArrayList<>();
                    subOptions = new ArrayList<>();

                    for (final IndexOption index : indexOptions) {

                        // Options that need login get a select gate; the picker proceeds with a
                        // selection only after result.onResult(true).
                        if (index.isNeedLogin()) {

                            // 指标回调 -> 是否需要登录
                            index.setCallback(new Option.SelectCallback() {
                                @Override
                                public void onSelect(Option option, Option.ResultCallback result) {
                                    if (loginService != null) {
                                        // 是否已经登录
                                        if (!loginService.isLoggedIn()) {

                                            // Requires the hosting context to be a BaseActivity,
                                            // because the activity is both the login target and
                                            // the lifecycle owner of the observer below.
                                            BaseActivity activity = (BaseActivity) getContext();

                                            // 触发登录
                                            loginService.requestLogin(activity).observe(activity, new Observer<Boolean>() {
                                                @Override
                                                public void onChanged(Boolean aBoolean) {
                                                    // Login state is read again when the result arrives,
                                                    // instead of trusting the Boolean passed in.
                                                    if (!loginService.isLoggedIn()) {
                                                        result.onResult(false); //登录失败 通知已处理
                                                    } else {
                                                        if (TEXTChartView.this.dataSource != null) {
                                                            OptionStore optionStore = TEXTChartView.this.dataSource.getLocalCache();
                                                            if (optionStore != null) {
                                                                optionStore.setUseTemp(true);
                                                            }
                                                        }
                                                        result.onResult(true); //登录成功 通知执行
                                                    }
                                                }
                                            });
                                        } else {
                                            result.onResult(true); //已登录 通知执行
                                        }
                                    } else {
                                        result.onResult(false); //无登录服务 通知已处理
                                    }
                                }
                            });
                        }

                        // 为每个指标绘图类添加回调
                        ChartDrawing drawing = index.getDrawing();
                        if (drawing != null) {
                            // The callback captures this option and reads landscape when called,
                            // so its answers follow orientation changes without rebuilding.
                            BaseIndexDrawing.IndexCallback callback = new BaseIndexDrawing.IndexCallback() {
                                @Override
                                public boolean isLocked() {
                                    return index.isAuth();
                                }

                                @Override
                                public boolean isAuthorized() {
                                    return landscape;
                                }

                                @Override
                                public String getText() {
                                    return getUnsupportedHint(index);
                                }

                                @Override
                                public void onSettingClick() {
                                    // Settings clicks from any drawing, main or sub, open the sub
                                    // picker's panel preselected to this option's key.
                                    subIndexView.showMultiSelectPanel(index.getKey());
                                }

                                @Override
                                public void onUrlClick(String url) {
                                    Router.openUrl(getContext(), url);
                                }
                            };

                            // BaseIndexDrawing gets the full callback through its typed setter.
                            // Other drawings get it through setCallback.
                            if (drawing instanceof BaseIndexDrawing) {
                                ((BaseIndexDrawing) drawing).setCallback(callback);
                            } else {
                                drawing.setCallback(callback);
                            }
                        }

                        // Options in any other group still get callbacks but join neither list, so
                        // they never appear in the pickers.
                        if (index.getGroup() == Option.GROUP_MAIN) {
                            mainOptions.add(index);
                        } else if (index.getGroup() == Option.GROUP_SUB) {
                            subOptions.add(index);
                        }
                    }

                    logMessage("allOptions:%s -> main:%s sub:%s", indexOptions.size(), mainOptions.size(), subOptions.size());
                    // 加载一次所有选项
                    loadOptionsToManager();
                }
            });

            // Both pickers receive the same store straight away, even though the options callback
            // may arrive later.
            OptionStore optionStore = dataSource.getLocalCache();

            subIndexView.setLocalCache(optionStore);
            mainIndexView.setLocalCache(optionStore);
        }
    }

    /**
     * Linear search that returns the first item whose key matches, or null for a null or empty
     * list or no match; TextUtils.equals lets a null key match an item whose key is null.
     */
    protected IndexOption findIndexOption(List<IndexOption> options, String key) {
        if (options != null && !options.isEmpty()) {
            for (IndexOption item : options) {

                if (TextUtils.equals(key, item.getKey())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the option is supported, or when no source or symbol is bound, so an
     * unknown context counts as supported. Otherwise it returns one string resource for main
     * options and a different one for every other group.
     */
    public String getUnsupportedHint(Option option) {

        if (dataSource != null) {

            Symbol symbol = dataSource.getSymbol();
            if (symbol != null) {
                // 当前股票的类型或市场不支持该指标
                if (!option.isSupporting(symbol.getType(), option.type) || !option.isSupporting(symbol.getMarket(), option.market)) {
                    return getContext().getResources().getString(option.getGroup() == Option.GROUP_MAIN ? QuoteResources.StringRes2.stock_index_cycle_no : QuoteResources.StringRes2.stock_index_cycle_yes);
                }
            }
        }

        return null;
    }
}
