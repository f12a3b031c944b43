/*
 * Wraps a KChartView in a ConstraintLayout together with a crosshair overlay, a loading spinner, a
 * weight selector and two IndexManagerView pickers, one for main indexes and one for sub indexes.
 * bindDataSource must run first. It stores the StockChartDataSource, receives the IndexOption list
 * through a callback, splits it into main and sub lists and fills the pickers through
 * loadOptionsToManager. Picker and popup selections flow into onSelectedOptionsChanged, which
 * updates the chart indexes, the title views and the OptionStore. They also flow into
 * loadCustomIndexSources, whose per-index callbacks push fetched data into each BaseIndexDrawing
 * and redraw the chart. onOrientationChanged swaps constraint sets and rebuilds the pickers:
 * portrait uses separate lists, while landscape merges everything into one single-select list.
 */
package com.telrobex.stock.quote.widgets;
import com.obrerix.ikvstockchart.KLineHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.stock.common.OptionStore;
import com.telrobex.stock.index.BaseIndexDrawing;
import com.telrobex.stock.index.CustomIndexRequest;
import com.telrobex.stock.index.CustomIndexSource;
import com.telrobex.stock.index.IndexOption;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteResources;
import com.obrerix.ikvstockchart.ChartView;
import com.obrerix.ikvstockchart.drawing.ChartDrawing;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.Index;

import java.util.ArrayList;
import java.util.List;

import stock.UserSession;

/**
 * The child views come from inflating stock_quote_widget_k_ext into this layout. The landscape
 * resource is only used as a source of constraints, so the same child views and listeners serve
 * both orientations.
 */
public class KEXTChartView extends ConstraintLayout {

    /**
     * Outer listener that receives every chart event forwarded by the listener installed in the
     * constructor. It is null until setChartCallback runs; until then, chart events only refresh
     * the title.
     */
    private KChartView.KChartListener chartListener;

    /**
     * Shows the name of the chosen weight option. Only the weight branch of
     * onSelectedOptionsChanged writes it.
     */
    private TextView weightText;
    private ConstraintLayout rootLayout;

    private ProgressBar loadingProgress;
    private ImageButton settingButton;

    /**
     * Holds either the selected main index name or the symbol name. updateTitleTask compares it
     * with getSymbolName to decide which title mode applies.
     */
    private TextView mainIndexName;
    /**
     * Title line. It shows a K-line period name, nothing, or one entry's chart tooltip, as decided
     * by refreshTitle and updateTitleTask.
     */
    private WarningTextView mainIndexText;
    private IndexManagerView mainIndexView;
    private TextView subIndexAll;
    private IndexManagerView subIndexView;
    private KChartView chartView;
    /**
     * Drawn over the chart and fed by the chart's ChartViewChangedListener. adjustOverlayHeight
     * keeps its height tied to the chart's height.
     */
    private CrosshairOverlayView crosshairOverlay;
    private ImageButton fullButton;
    private ImageButton toolButton;

    /**
     * Three fixed weight options built in the constructor. Their selected flags are read by the
     * popup, by the landscape merged list and by the weight check in getUnsupportedReason.
     */
    private List<Option> weightOptions = new ArrayList<>();
    /**
     * Null until the loadIndexOptions callback in bindDataSource fills them. Readers in this class
     * check for null or empty before use.
     */
    private List<IndexOption> mainIndexOptions;
    private List<IndexOption> subIndexOptions;

    /**
     * Set by bindDataSource. Most methods do nothing while it is null, but the onOptionAdded
     * handlers dereference it without a check.
     */
    private StockChartDataSource dataSource;
    // true 横屏, false 竖屏
    private boolean isLandscape;

    /**
     * Resolved once in the constructor. When it is null, login-gated index options are always
     * rejected.
     */
    private UserSession loginManager;

    public KEXTChartView(@NonNull Context context) {
        this(context, null);
    }

    public KEXTChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, builds the three weight options, then wires every child.
     * The settings button opens a WeightPopupWindow, both pickers feed onSelectedOptionsChanged,
     * chart drawing events are mirrored into the crosshair overlay, and chart gestures are
     * forwarded to chartListener.
     */
    public KEXTChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
                .inflate(QuoteResources.LayoutRes2.stock_quote_widget_k_ext, this, true);
        weightText = findViewById(QuoteResources.Id.weightText);
        // Shared select callback for all three weight options. It accepts every selection at once,
        // even in landscape. In landscape it stops there, because the weight options then sit in
        // subIndexView's merged list, whose single-mode listener routes each option by its own
        // group.
        Option.SelectCallback callback = (option, result) -> {
            result.onResult(true);
            if (isLandscape) {
                // 横屏不处理
                return;
            }
            logDebug("weightCallback %s %s", option.getKey(), option.isSelected());
            // Group number 0 is dispatched by the switch in onSelectedOptionsChanged. The selected
            // main indexes are requested again afterwards, because getUnsupportedReason checks
            // main indexes against the selected weight, so a weight change can make a main index
            // loadable or not.
            onSelectedOptionsChanged(0, option);
            if (mainIndexOptions != null && !mainIndexOptions.isEmpty()) {
                for (IndexOption indexOption : mainIndexOptions) {
                    if (indexOption.isSelected()) {
                        logDebug("==========FROM_WEIGHT==================");
                        loadCustomIndexSources(indexOption);
                    }
                }
            }
        };
        // Keys "1", "0" and "2" are what gets stored in OptionStore slot 0 and passed to
        // setWeightKey. Every later lookup matches on the key, never on the list position.
        weightOptions.add(new Option(Option.GROUP_WEIGHT,
                String.valueOf(1),
                getResources().getString(QuoteResources.StringRes2.stock_weight_before),
                null,
                -2,
                callback
        ));
        weightOptions.add(new Option(Option.GROUP_WEIGHT,
                String.valueOf(0),
                getResources().getString(QuoteResources.StringRes2.stock_weight_none),
                null,
                -2,
                callback
        ));
        weightOptions.add(new Option(Option.GROUP_WEIGHT,
                String.valueOf(2),
                getResources().getString(QuoteResources.StringRes2.stock_weight_after),
                null,
                -2,
                callback
        ));
        rootLayout = findViewById(QuoteResources.Id.viewRoot);
        loadingProgress = findViewById(QuoteResources.Id.loadingProgress);

        settingButton = findViewById(QuoteResources.Id.btnSetting);
        // A new popup is built on every tap, so the stored weight key is re-read each time the
        // popup opens.
        settingButton.setOnClickListener(v -> new WeightPopupWindow().showAsDropDown(v));

        mainIndexName = findViewById(QuoteResources.Id.mainIndexName);
        mainIndexText =(WarningTextView) findViewById(QuoteResources.Id.mainIndexText);
        mainIndexView = (IndexManagerView) findViewById(QuoteResources.Id.mainIndexView);
        // In portrait, a non-empty main selection is sent on as group number 1. An empty list is
        // ignored, so the previous main index stays on the chart.
        mainIndexView.setCallback(new IndexManagerView.SelectionListener() {
            @Override
            public void onOptionsChanged(List<Option> options) {
                if (options != null && !options.isEmpty()) {
                    onSelectedOptionsChanged(1, options.toArray(new Option[options.size()]));
                }
            }

            @Override
            public void onOptionAdded(Option option) {
                // Relies on bindDataSource having run, since dataSource is used without a null
                // check.
                mainIndexView.trackOptionEvent(option, dataSource.getSymbol(), "stockpage_main_indicators");
            }
        });
        // The main picker is single-select, and onSelectedOptionsChanged also reads only the first
        // option of the main group.
        mainIndexView.setSingleMode(true);
        subIndexAll = (TextView)findViewById(QuoteResources.Id.subIndexAll);
        // Opens the sub picker's multi-select panel with a null key, whereas a drawing's settings
        // click passes its own option key.
        subIndexAll.setOnClickListener(v -> {
            subIndexView.showMultiSelectPanel(null);
        });
        subIndexView = (IndexManagerView) findViewById(QuoteResources.Id.subIndexView);
        // The sub picker has two roles. In landscape it is single-select and holds the merged
        // weight, main and sub list, so each option is dispatched under its own group. In portrait
        // it is multi-select, and the whole selection goes out at once as group number 2, so
        // updateIndexes receives the full set.
        subIndexView.setCallback(new IndexManagerView.SelectionListener() {
            @Override
            public void onOptionsChanged(List<Option> options) {
                if (options != null && !options.isEmpty()) {
                    if (subIndexView.isSingleMode()) {
                        for (Option option : options) {
                            onSelectedOptionsChanged(option.getGroup(), option);
                        }
                    } else {
                        onSelectedOptionsChanged(2, options.toArray(new Option[options.size()]));
                    }
                }
            }

            @Override
            public void onOptionAdded(Option option) {
                subIndexView.trackOptionEvent(option, dataSource.getSymbol(), "stockpage_sub_indicators");
            }
        });
        subIndexView.setSettingTitleText(getResources().getString(QuoteResources.StringRes2.stock_quote_chart_action_k));
        chartView = (KChartView) findViewById(QuoteResources.Id.chartView);
        crosshairOverlay =(CrosshairOverlayView)findViewById(QuoteResources.Id.crosshairOverlayView);
        fullButton = (ImageButton) findViewById(QuoteResources.Id.btnFull);
        fullButton.setOnClickListener(v -> {
            if (dataSource != null) {
                dataSource.onFullScreenClick();
            }
        });
        // Keeps the crosshair overlay as tall as the chart whenever the chart's laid-out height
        // changes.
        chartView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                adjustOverlayHeight(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        // Each chart drawing event has a matching overlay call: drawings, the shown range, range
        // rectangles, clearing and crosshair text all go to crosshairOverlay.
        chartView.setChartViewChangedListener(new com.obrerix.ikvstockchart.ChartViewChangedListener() {
            @Override
            public void setDrawing(ChartDrawing chartDrawing) {
                crosshairOverlay.addDrawing(chartDrawing);
            }

            @Override
            public void showRange(RectF rectF) {
                crosshairOverlay.setRectF(rectF);
            }

            @Override
            public void drawRange(RectF rectF) {
                crosshairOverlay.addRect(rectF);
            }

            @Override
            public void clear() {
                crosshairOverlay.clearOverlays();
            }

            @Override
            public void showText(float x, float y, String text, String value) {
                crosshairOverlay.setCrosshair(x, y, text, value);
            }
        });
        // The overlay is given the chart's size and colour object once, here at construction.
        crosshairOverlay.setSizeColor(chartView.getSizeColor());
        // Each chart event is forwarded to chartListener when one is set. Index selection, entry
        // selection and clearing also refresh the title. An entry selection passes its index, so
        // the title shows that entry's tooltip at once instead of the latest entry's.
        chartView.setListener(new KChartView.KChartListener() {
            @Override
            public void onMainIndexSelected(int key) {
                if (chartListener != null) {
                    chartListener.onMainIndexSelected(key);
                }
                refreshTitle(null);
            }

            @Override
            public void onSubIndexSelected(int key) {
                if (chartListener != null) {
                    chartListener.onSubIndexSelected(key);
                }
                refreshTitle(null);
            }

            @Override
            public void onDoubleTap(MotionEvent motionEvent, float x, float y) {
                if (chartListener != null) {
                    chartListener.onDoubleTap(motionEvent, x, y);
                }
            }

            @Override
            public void onLeftRefresh() {
                if (chartListener != null) {
                    chartListener.onLeftRefresh();
                }
            }

            @Override
            public void onRightRefresh() {
                if (chartListener != null) {
                    chartListener.onRightRefresh();
                }
            }

            @Override
            public void onEntrySelected(com.obrerix.ikvstockchart.entry.ChartEntry chartEntry, int index, float x, float y) {
                if (chartListener != null) {
                    chartListener.onEntrySelected(chartEntry, index, x, y);
                }
                refreshTitle(index);
            }

            @Override
            public void onSelectionCleared() {
                if (chartListener != null) {
                    chartListener.onSelectionCleared();
                }
                refreshTitle(null);
            }

            @Override
            public void onSingleTap(MotionEvent motionEvent, float x, float y) {
                if (chartListener != null) {
                    chartListener.onSingleTap(motionEvent, x, y);
                }
                // In landscape a single tap reaches only chartListener. In portrait it also
                // reaches the chart renderer's onTap.
                if (isLandscape) {
                    return ;
                }
                chartView.getRender().onTap(motionEvent, x, y);
            }
        });
        // Service lookup under the "stock_user" key. A null result is handled by the login gate in
        // bindDataSource, which then rejects gated options.
        loginManager = com.sankuai.waimai.router.Router.getService(UserSession.class, "stock_user");
    }

    /**
     * Sets the text and measures it with unspecified width and height, so getMeasuredWidth returns
     * its unconstrained width. It then adds fixed dp and pixel allowances plus subIndexView's left
     * and right padding. Because it overwrites the text of enoughText, the caller passes a freshly
     * inflated item view that is not attached anywhere.
     */
    private int measureTextWidth(TextView enoughText, String longestText) {
        enoughText.setText(longestText);
        enoughText.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int COMPOUND_DRAWABLE_PADDING = 50;
        return enoughText.getMeasuredWidth() + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15 + 16) + COMPOUND_DRAWABLE_PADDING
                + subIndexView.getPaddingLeft() + subIndexView.getPaddingRight();
    }

    /**
     * Example: the chart goes from top 0 and bottom 600 to top 0 and bottom 480. newHeight is 480,
     * oldHeight is 600, so the overlay is constrained to 480. On the first layout the previous
     * bounds are all 0, so any non-zero height is applied. An unchanged height returns early.
     */
    private void adjustOverlayHeight(View chartView, int left, int top, int right, int bottom,
                                     int prevLeft, int prevTop, int prevRight, int prevBottom) {
        int newHeight = bottom - top;
        int oldHeight = prevBottom - prevTop;
        if (oldHeight == newHeight) {
            // no changes, ignore
            return ;
        }
        // Handled only when the overlay's layout params are ConstraintLayout params. The height is
        // set through a cloned ConstraintSet, so the overlay's other constraints survive; in any
        // other case the overlay is left as it is.
        ViewGroup.LayoutParams params = crosshairOverlay.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) crosshairOverlay.getParent());
            constraintSet.constrainHeight(crosshairOverlay.getId(), newHeight);
            constraintSet.applyTo((ConstraintLayout) crosshairOverlay.getParent());
        }
    }

    /**
     * Sizes the sub picker to its longest option name, counted in characters. Ties keep the
     * earlier name. For example, with "MA", "BOLL", "MACD", the result is "BOLL", because "MACD"
     * is not longer. Options with null names, such as the closing divider, are skipped, but the
     * "DIV" divider name still counts.
     */
    private void adjustSubIndexWidth(TextView enoughText, List<Option> optionList) {
        String longestText = "";
        for (Option option : optionList) {
            if (option != null && option.getName() != null) {
                if (option.getName().length() > longestText.length()) {
                    longestText = option.getName();
                }
            }
        }
        // Empty when every name is null or empty, including an empty list. The picker then keeps
        // its current width.
        if (TextUtils.isEmpty(longestText)) {
            // no changes, ignore
            return ;
        }
        int newWidth = measureTextWidth(enoughText, longestText);
        ViewGroup.LayoutParams params = subIndexView.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) subIndexView.getParent());
            constraintSet.constrainWidth(subIndexView.getId(), newWidth);
            constraintSet.applyTo((ConstraintLayout) subIndexView.getParent());
        } else {
            params.width = newWidth;
            subIndexView.setLayoutParams(params);
        }
    }

    /**
     * WeightPopupWindow is only ever created by the settings button's click handler, so hiding the
     * button stops this view from opening the popup.
     */
    public void hideSettingButton() {
        if (settingButton != null) {
            settingButton.setVisibility(View.GONE);
        }
    }

    /**
     * Drop-down that lists the three weight options in a grid. Building it dims the host window to
     * 0.7 alpha, and dismiss is overridden so full alpha is restored whenever the popup closes
     * through it.
     */
    private class WeightPopupWindow extends PopupWindow {

        private RecyclerView weightRecycler;

        public WeightPopupWindow() {
            // initialize weight state
            String[] weightKeys = null;
            // Selection is resynced from OptionStore slot 0 each time the popup is built, using
            // only the first stored key. A stored key that matches no option leaves all three
            // unselected. With nothing stored, the current flags are kept.
            if (dataSource != null && dataSource.getIndexConfig() != null) {
                OptionStore optionStore = dataSource.getIndexConfig();
                weightKeys = optionStore.loadOptions(0);
            }
            if (weightKeys != null && weightKeys.length > 0) {
                for (Option option : weightOptions) {
                    option.setSelected(TextUtils.equals(option.getKey(), weightKeys[0]));
                }
            }

            View contents = LayoutInflater.from(getContext())
                    .inflate(QuoteResources.LayoutRes2.stock_quote_chart_panel_weights, null);
            weightRecycler = contents.findViewById(QuoteResources.Id.weightRecycler);
            // Three columns, so the three weight options fit in a single row.
            weightRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            weightRecycler.setAdapter(new RecyclerView.Adapter<WeightViewHolder>() {

                @Override
                public void onBindViewHolder(@NonNull WeightViewHolder holder, int position) {
                    Option weight = weightOptions.get(position);
                    holder.weightLabel.setText(weight.getName());
                    holder.weightLabel.setSelected(weight.isSelected());
                    // Tapping the already selected weight does nothing. Otherwise the tapped
                    // option is selected through setSelected(true, null), the others are cleared
                    // by key comparison, the grid is redrawn, and the popup closes, which restores
                    // window alpha.
                    holder.weightLabel.setOnClickListener(v -> {
                        if (weight.isSelected()) {
                            return;
                        }
                        for (Option option : weightOptions) {
                            if (TextUtils.equals(option.getKey(), weight.getKey())) {
                                option.setSelected(true, null);
                            } else {
                                option.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                        dismiss();
                    });
                }

                @NonNull
                @Override
                public WeightViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
                    return new WeightViewHolder(LayoutInflater.from(getContext())
                            .inflate(QuoteResources.LayoutRes2.stock_quote_chart_panel_weight, container, false));
                }

                @Override
                public int getItemCount() {
                    return weightOptions.size();
                }
            });

        // Fixed size comes from dimension resources. Outside touches and focus let a tap outside
        // the popup or the back key close it.
        setWidth(getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_weight_width));
        setHeight(getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_weight_height));
        setContentView(contents);
        setOutsideTouchable(true);
        setFocusable(true);
        setWindowAlpha(0.7f);
        }

        @Override
        public void dismiss() {
            setWindowAlpha(1f);
            super.dismiss();
        }
    }

    private class WeightViewHolder extends RecyclerView.ViewHolder {
        private TextView weightLabel;

        public WeightViewHolder(@NonNull View itemView) {
            super(itemView);
            weightLabel = itemView.findViewById(QuoteResources.Id.textWeight);
        }
    }

    /**
     * What the host supplies through bindDataSource: the symbol, the OptionStore, the index option
     * list by callback, and sinks for custom index requests, weight changes and full-screen taps.
     * The getKType value drives both the title string in getKTypeName and the period check in
     * getUnsupportedReason.
     */
    public interface StockChartDataSource {
        /**
         * 获取当前标的
         * @return 当前标的
         */
        Symbol getSymbol();

        /**
         * 获取主图副图配置工具
         * @return 图表配置
         */
        OptionStore getIndexConfig();

        /**
         * 获取指标设置
         * @param callback 设置回调
         */
        void loadIndexOptions(com.telrobex.platform.architecture.Character<List<IndexOption>> callback);

        /**
         * Called from the full-screen button, and only while a data source is bound.
         */
        void onFullScreenClick();

        /**
         * 加载自定义指标
         * @param requests 自定义指标列表
         */
        void loadCustomIndexes(List<CustomIndexRequest> requests);

        /**
         * 选择复权类型
         * @param weightKey 复权key
         */
        void setWeightKey(String weightKey);

        /**
         * 获取K线类型
         * @return K线类型
         */
        int getKType();
    }

    /**
     * 加载当前周期的指标数据
     */
    protected void loadCustomIndexSources(Option ... options) {
        // Nothing is requested without a data source or without options.
        if (dataSource == null || options == null || options.length <= 0) {
            // ignore
            return ;
        }
        // A request is added only for an option that needs data, belongs to the main or sub group,
        // and has no unsupported reason. The list goes to loadCustomIndexes even when it ends up
        // empty.
        List<CustomIndexRequest> requests = new ArrayList<>();
        for (Option option : options) {
            logDebug("loadCustomIndexSources[%s] vip:%s data:%s",
                    option.getName(), option.isVip(), option.isNeedData());
            // 如果不需要数据则不添加
            if (option.isNeedData()) {
                List<IndexOption> indexes = null;
                if (option.getGroup() == Option.GROUP_MAIN) {
                    indexes = mainIndexOptions;
                } else if (option.getGroup() == Option.GROUP_SUB) {
                    indexes = subIndexOptions;
                }

                String nst = getUnsupportedReason(option);
                logDebug("loadCustomIndexSources[%s] nst:%s", option.getName(), nst);
                if (indexes != null && TextUtils.isEmpty(nst)) {
                    logDebug("loadCustomIndexSources[%s] ADD", option.getName());
                    // The list reference is captured now. If bindDataSource later replaces
                    // mainIndexOptions or subIndexOptions, a late reply still looks up its key in
                    // the old list.
                    List<IndexOption> capturedOptions = indexes;
                    requests.add(new CustomIndexRequest(option,
                            new com.telrobex.platform.architecture.Character<CustomIndexSource>() {
                        @Override
                        public void onValueReceived(@NonNull CustomIndexSource value) {
                            // When data arrives, the option is found again by key. Only a
                            // BaseIndexDrawing receives the source, after which the chart is
                            // redrawn and the title refreshed. A key no longer in the list, or a
                            // drawing of another type, drops the data.
                            IndexOption indexOption = findIndexOption(capturedOptions, option.getKey());
                            if (indexOption != null) {
                                ChartDrawing chartDrawing = indexOption.getDrawing();
                                if (chartDrawing != null) {
                                    if (chartDrawing instanceof BaseIndexDrawing) {
                                        BaseIndexDrawing indexDrawing = (BaseIndexDrawing) chartDrawing;
                                        indexDrawing.setSource(value);
                                        chartView.refresh();
                                        refreshTitle(null);
                                    }
                                }
                            }
                        }
                    }));
                }
            }
        }
        dataSource.loadCustomIndexes(requests);
    }

    /**
     * With an index, the title shows that entry's tooltip at once. With null, one updateTitleTask
     * is posted after cancelling any pending one, so several calls in a row cause a single update
     * on a later pass of the message queue. The cancel also runs in the index case, so an already
     * posted update cannot overwrite the entry tooltip.
     */
    public void refreshTitle(final Integer index) {
        mainIndexText.removeCallbacks(updateTitleTask);
        if (index != null) {
            mainIndexText.setSpannable(chartView.getTooltipText(index));
            return ;
        }
        mainIndexText.post(updateTitleTask);
    }

    /**
     * Picks the title mode from mainIndexName. When it holds the symbol name, which
     * onSelectedOptionsChanged sets for the "NONE" main index, the title is the K-line period name
     * in portrait and empty in landscape. Otherwise it is the tooltip of the last entry: with 100
     * entries loaded, that is entry 99. With no entries, the title is left unchanged.
     */
    private final Runnable updateTitleTask = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.equals(getSymbolName(), mainIndexName.getText())) {
                // k线标题显示逻辑
                if (isLandscape) {
                    mainIndexText.setText(null);
                    return ;
                } else {
                    mainIndexText.setText(getKTypeName());
                    ((TextView) mainIndexText).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    return ;
                }
            }
            // 指标标题显示逻辑
            EntrySet entries = chartView.getEntrySet();
            if (entries.getSize() > 0) {
                mainIndexText.setSpannable(chartView.getTooltipText(entries.getSize() - 1));
            }
        }
    };

    /**
     * Maps the data source's K type to a string resource. 1 to 4 map to the day, week, month and
     * year strings. 101 to 105 map to the minute strings named 1, 5, 15, 30 and 60. Any other
     * value, or no data source, yields 0.
     */
    private int getKTypeName() {
        if (dataSource != null) {
            switch (dataSource.getKType()) {
                case 1:
                    return  QuoteResources.StringRes2.stock_chart_k_day;
                case 2:
                    return QuoteResources.StringRes2.stock_chart_k_week;
                case 3:
                    return  QuoteResources.StringRes2.stock_chart_k_month;
                case 4:
                    return QuoteResources.StringRes2.stock_chart_k_year;
                case 101:
                    return QuoteResources.StringRes2.stock_chart_k_minute1;
                case 102:
                    return QuoteResources.StringRes2.stock_chart_k_minute5;
                case 103:
                    return QuoteResources.StringRes2.stock_chart_k_minute15;
                case 104:
                    return QuoteResources.StringRes2.stock_chart_k_minute30;
                case 105:
                    return QuoteResources.StringRes2.stock_chart_k_minute60;
            }
        }
        return 0;
    }

    /**
     * 加载主副图指标到控件中
     */
    protected void loadOptionsToManager() {
        logDebug("========loadOptionsToManager==========");
        // Landscape: weight options, a divider, main options, sub options and a closing divider
        // are merged into one single-select list on subIndexView.
        if (isLandscape) {
            // 加载横屏 单选模式
            int landscapeItem = QuoteResources.LayoutRes2.stock_quote_chart_index_item_landscape;
            View landscapeItemView = LayoutInflater.from(getContext()).inflate(landscapeItem, null);
            TextView enoughText = landscapeItemView.findViewById(QuoteResources.Id.textIndex);
            List<Option> mergedOptions = new ArrayList<>();
            // selected for save local
            Option[] selectedOptions = new Option[3];
            // Each option's selection is read before applyItemStyle clears it, so the order inside
            // each loop matters. Slots 0, 1 and 2 collect the weight, main and sub option to save.
            // The last selected weight and main option win, the first selected sub option wins,
            // and the main slot falls back to the first main option when none is selected.
            for (Option option : weightOptions) {
                if (option.isSelected()) {
                    selectedOptions[0] = option;
                }
                mergedOptions.add(applyItemStyle(option, landscapeItem));
            }
            // Dividers use GROUP_NONE. The closing divider has a null name, which
            // adjustSubIndexWidth skips.
            mergedOptions.add(new Option(Option.GROUP_NONE, "DIV", "DIV", null));
            if (mainIndexOptions != null && !mainIndexOptions.isEmpty()) {
                for (Option option : mainIndexOptions) {
                    if (option.isSelected()) {
                        selectedOptions[1] = option;
                    }
                    mergedOptions.add(applyItemStyle(option, landscapeItem));
                }
                if (selectedOptions[1] == null) {
                    selectedOptions[1] = mainIndexOptions.get(0);
                }
            }
            if (subIndexOptions != null && !subIndexOptions.isEmpty()) {
                for (IndexOption option : subIndexOptions) {
                    if (option.isSelected()) {
                        if (selectedOptions[2] == null) {
                            selectedOptions[2] = option;
                        }
                    }
                    ChartDrawing drawing = option.getDrawing();
                    if (drawing != null) {
                        // Sub drawings are switched to landscape here and back to portrait in the
                        // other branch.
                        drawing.setLandscape(true);
                    }
                    mergedOptions.add(applyItemStyle(option, landscapeItem));
                }
            }
            mergedOptions.add(new Option(Option.GROUP_NONE, "DIV", null, null));
            // 本地保存指标设置
            if (dataSource != null) {
                OptionStore optionStore = dataSource.getIndexConfig();
                if (optionStore != null) {
                    // The selection is saved to slot -1 only when both a main and a sub option
                    // were found; otherwise null is saved. The weight slot can still be null
                    // inside a saved array.
                    boolean hasSelected = selectedOptions[1] != null
                            && selectedOptions[2] != null;
                    optionStore.saveOptions(-1, hasSelected ? selectedOptions : null);
                }
            }
            subIndexView.setSingleMode(true);
            subIndexView.setGroup(Option.GROUP_NONE);
            // The picker width is fitted to the longest merged name before the options are handed
            // over.
            adjustSubIndexWidth(enoughText, mergedOptions);
            subIndexView.updateOptions(false, mergedOptions);
        } else {
            // 加载竖屏 多选模式
            int portraitItem = QuoteResources.LayoutRes2.stock_quote_chart_index_item;
            // Portrait: main and sub options go to their own pickers, and the sub picker switches
            // to multi-select with its padding removed. Each picker is updated only when its list
            // is non-empty, so an empty list leaves that picker's previous entries in place. The
            // title is forced to refresh afterwards.
            if (mainIndexOptions != null && !mainIndexOptions.isEmpty()) {
                List<Option> mainListOptions = new ArrayList<>();
                for (Option option : mainIndexOptions) {
                    mainListOptions.add(applyItemStyle(option, portraitItem));
                }
                mainIndexView.setGroup(Option.GROUP_MAIN);
                mainIndexView.updateOptions(true, mainListOptions);
            }
            if (subIndexOptions != null && !subIndexOptions.isEmpty()) {
                List<Option> subListOptions = new ArrayList<>();
                for (IndexOption option : subIndexOptions) {
                    ChartDrawing drawing = option.getDrawing();
                    if (drawing != null) {
                        drawing.setLandscape(false);
                    }
                    subListOptions.add(applyItemStyle(option, portraitItem));
                }
                subIndexView.setPadding(0, 0, 0, 0);
                subIndexView.setGroup(Option.GROUP_SUB);
                subIndexView.setSingleMode(false);
                subIndexView.updateOptions(true, subListOptions);
            }
            // 强制更新一次标题
            refreshTitle(null);
        }
    }

    /**
     * Clears the selection flag and returns whatever setStyle returns. Callers must read
     * isSelected before calling this.
     */
    private Option applyItemStyle(Option option, int itemStyle) {
        // 清除选中状态
        option.setSelected(false);
        return option.setStyle(itemStyle);
    }

    public boolean isLoadingVisible() {
        return loadingProgress.getVisibility() == View.VISIBLE;
    }

    /**
     * True when the chart's maximum visible item count equals its total item count.
     */
    public boolean isAllItemsVisible() {
        return chartView.getMaxVisibleItem() == chartView.getItemSize();
    }

    public void setLoading(boolean shown) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        // Visibility is set only when it actually changes.
        if (loadingProgress.getVisibility() != visibility) {
            loadingProgress.setVisibility(visibility);
        }
    }

    public void onOrientationChanged(boolean isPortrait) {
        boolean newLandscape = !isPortrait;
        logDebug("onOrientation isLandscape:%s -> %s", this.isLandscape, newLandscape);
        // Repeated calls with the same orientation do nothing, so the layout and the picker lists
        // are rebuilt only on a real change.
        if (this.isLandscape != newLandscape) {
            this.isLandscape = newLandscape;
            // Extra drawing is on in portrait and off in landscape.
            chartView.getRender().setDrawExtra(!this.isLandscape);
            // 更新布局
            ConstraintSet constraintSet = new ConstraintSet();
            // Constraints are cloned from the matching layout resource and applied to rootLayout.
            // The existing child views and their listeners are kept; only their constraints
            // change.
            constraintSet.clone(getContext(), this.isLandscape ?
                    QuoteResources.LayoutRes2.stock_quote_widget_k_ext_landscape
                    : QuoteResources.LayoutRes2.stock_quote_widget_k_ext);
            constraintSet.applyTo(rootLayout);
            // 更新指标列表
            loadOptionsToManager();
        }
    }

    /**
     * 更新指标选择显示
     */
    protected void onSelectedOptionsChanged(int group, Option ... options) {
        // Dispatches a selection by group number. The constructor's handlers pass 0 for weight, 1
        // for main and 2 for a portrait sub selection; in landscape, each option's own group is
        // passed.
        logDebug("selectedOptionsDisplaying Group[%s] size:%s", group, options != null ? options.length : 0);
        switch (group) {
            // Keys are mapped to Index values from subIndexOptions, and unknown keys are skipped.
            // Custom data is requested for every passed option (loadCustomIndexSources filters
            // them), and updateIndexes receives the full resulting list, which may be empty.
            case Option.GROUP_SUB: {
                List<Index> subIndexes = new ArrayList<>();
                if (options != null) {
                    for (Option option : options) {
                        IndexOption selectedOption = findIndexOption(subIndexOptions, option.getKey());
                        if (selectedOption != null) {
                            subIndexes.add(selectedOption.getIndex());
                        }
                    }
                }
                loadCustomIndexSources(options);
                chartView.updateIndexes(subIndexes);
            }
            break;
            // An unknown key changes nothing. Otherwise the chart index is swapped and a title
            // update is rescheduled. mainIndexName then shows the index name, or, for the "NONE"
            // key, the symbol name, which switches updateTitleTask to the period-name title.
            case Option.GROUP_MAIN: {
                // 主图指标只能单选，忽略多选
                if (options != null && options.length > 0) {
                    IndexOption selectedOption = findIndexOption(mainIndexOptions, options[0].getKey());
                    if (selectedOption != null) {
                        loadCustomIndexSources(options);
                        chartView.updateIndex(selectedOption.getIndex());
                        mainIndexText.removeCallbacks(updateTitleTask);
                        mainIndexText.post(updateTitleTask);
                        if (!TextUtils.equals(selectedOption.getKey(), "NONE")) {
                            mainIndexName.setText(selectedOption.getName());
                        } else {
                            mainIndexName.setText(getSymbolName());
                        }
                        // A BaseIndexDrawing with a non-empty URL makes the name clickable and
                        // adds an end drawable. Every other case clears both, so a previous
                        // index's link never stays attached.
                        final ChartDrawing drawing = selectedOption.getDrawing();
                        if (drawing != null && drawing instanceof BaseIndexDrawing) {
                            String url = ((BaseIndexDrawing) drawing).getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                mainIndexName.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Router.openUrl(view.getContext(), url);
                                    }
                                });
                                mainIndexName.setCompoundDrawablesWithIntrinsicBounds(0, 0, QuoteResources.Color2.stock_quote_index_url, 0);
                            } else {
                                mainIndexName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                mainIndexName.setOnClickListener(null);
                            }
                        } else {
                            mainIndexName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            mainIndexName.setOnClickListener(null);
                        }
                    }
                }
            }
            break;
            // Needs a bound data source. The weight key is passed on, shown in weightText and
            // stored in OptionStore slot 0, the slot the popup and bindDataSource read back.
            case Option.GROUP_WEIGHT: {
                if (options != null && options.length > 0) {
                    Option option = options[0];
                    if (dataSource != null) {
                        dataSource.setWeightKey(option.getKey());
                        weightText.setText(option.getName());
                        OptionStore optionStore = dataSource.getIndexConfig();
                        if (optionStore != null) {
                            optionStore.saveOptions(0, option);
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Linear search by key that returns the first match. It returns null for a null or empty list,
     * or when nothing matches. A null key matches an option whose key is also null.
     */
    protected IndexOption findIndexOption(List<IndexOption> options, String key) {
        if (options == null || options.isEmpty()) {
            return null;
        }
        for (IndexOption option : options) {
            if (TextUtils.equals(key, option.getKey())) {
                return option;
            }
        }
        return null;
    }

    /**
     * New entries go to the chart, the spinner is hidden, and a title refresh is scheduled, so the
     * title shows the latest entry's tooltip.
     */
    public void onEntriesLoaded(EntrySet entries) {
        chartView.setEntries(entries);
        setLoading(false);
        refreshTitle(null);
    }

    public KChartView getChart() {
        return chartView;
    }

    /**
     * Returns null without a data source or symbol. updateTitleTask compares this value with
     * mainIndexName's text.
     */
    protected String getSymbolName() {
        if (dataSource != null) {
            Symbol symbol = dataSource.getSymbol();
            if (symbol != null) {
                return symbol.getName();
            }
        }
        return null;
    }

    /**
     * The listener receives the forwarded chart events, while the reset callback is handed
     * straight to the chart.
     */
    public void setChartCallback(KChartView.KChartListener listener, ChartView.ChartViewResetCallback callback) {
        chartListener = listener;
        chartView.setResetCallback(callback);
    }

    public void setFullEnabled(boolean enabled) {
        fullButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Binding runs three steps in order: an index option request, the initial weight taken from
     * the store, and the local cache setup of both pickers.
     */
    public void bindDataSource(LifecycleOwner owner, StockChartDataSource callback) {
        // Passing null unbinds the data source and skips every step below.
        this.dataSource = callback;
        // bind load
        if (callback != null) {
            // Each delivery of index options builds fresh main and sub lists. It attaches the
            // login gate and drawing callbacks, drops options of any other group, and then fills
            // the pickers.
            callback.loadIndexOptions(new com.telrobex.platform.architecture.Character<List<IndexOption>>() {
                @Override
                public void onValueReceived(@NonNull List<IndexOption> value) {
                    mainIndexOptions = new ArrayList<>();
                    subIndexOptions = new ArrayList<>();
                    for (IndexOption option : value) {
                        if (option.isNeedLogin()) {
                            // A login-gated option is accepted at once when the user is logged in,
                            // and rejected when loginManager is null. When logged out, the login
                            // flow starts and the answer waits for its LiveData. A result that is
                            // still logged out rejects the option; otherwise the OptionStore is
                            // switched to its temp state and the option is accepted.
                            option.setCallback(new Option.SelectCallback() {
                                @Override
                                public void onSelect(Option option, Option.ResultCallback result) {
                                    if (loginManager != null) {
                                        if (!loginManager.isLoggedIn()) {
                                            // The view's context must be a BaseActivity, because
                                            // it serves both as the login host and as the
                                            // observer's lifecycle owner.
                                            BaseActivity activity = (BaseActivity) getContext();
                                            loginManager.requestLogin(activity)
                                                    .observe(activity, new Observer<Boolean>() {
                                                        @Override
                                                        public void onChanged(Boolean aBoolean) {
                                                            if (!loginManager.isLoggedIn()) {
                                                                result.onResult(false);
                                                                return ;
                                                            }
                                                            if (dataSource != null) {
                                                                OptionStore optionStore = dataSource.getIndexConfig();
                                                                if (optionStore != null) {
                                                                    optionStore.setUseTemp(true);
                                                                }
                                                            }
                                                            result.onResult(true);
                                                        }
                                                    });
                                            // Returns before the answer is known; the observer
                                            // answers later.
                                            return ;
                                        }
                                        result.onResult(true);
                                        return ;
                                    }
                                    result.onResult(false);
                                }
                            });
                        }
                        ChartDrawing drawing = option.getDrawing();
                        if (drawing != null) {
                            // Each callback reads the option and this view at call time. getText
                            // re-runs getUnsupportedReason, so it follows the current K type,
                            // symbol and weight. A settings click opens the sub picker panel for
                            // this option's key, and URL clicks go through Router.
                            BaseIndexDrawing.IndexCallback indexCallback = new BaseIndexDrawing.IndexCallback() {
                                @Override
                                public boolean isLocked() {
                                    return option.isAuth();
                                }

                                @Override
                                public boolean isAuthorized() {
                                    return isLandscape;
                                }

                                @Override
                                public String getText() {
                                    return getUnsupportedReason(option);
                                }

                                @Override
                                public void onSettingClick() {
                                    subIndexView.showMultiSelectPanel(option.getKey());
                                }

                                @Override
                                public void onUrlClick(String url) {
                                    Router.openUrl(getContext(), url);
                                }
                            };
                            if (drawing instanceof BaseIndexDrawing) {
                                ((BaseIndexDrawing) drawing).setCallback(indexCallback);
                            } else {
                                drawing.setCallback(indexCallback);
                            }
                        }
                        if (option.getGroup() == Option.GROUP_MAIN) {
                            mainIndexOptions.add(option);
                        } else if (option.getGroup() == Option.GROUP_SUB) {
                            subIndexOptions.add(option);
                        }
                    }
                    logDebug("allOptions:%s -> main:%s sub:%s", value.size(), mainIndexOptions.size(), subIndexOptions.size());
                    loadOptionsToManager();
                }
            });

            // 初始化复权
            OptionStore optionStore = dataSource.getIndexConfig();
            // The initial weight comes from slot 0. The first option whose key matches is selected
            // through setSelected(true, null), and the other options' flags are not touched here.
            String[] weightKeys = null;
            if (optionStore != null) {
                weightKeys = optionStore.loadOptions(0);
            }
            if (weightKeys != null && weightKeys.length > 0) {
                for (Option option : weightOptions) {
                    if (TextUtils.equals(weightKeys[0], option.getKey())) {
                        option.setSelected(true, null);
                        break;
                    }
                }
            }

            // Both pickers use the same OptionStore as their local cache.
            subIndexView.setLocalCache(optionStore);
            mainIndexView.setLocalCache(optionStore);
            mainIndexView.instanceIndex = dataSource.getKType();
        }
    }

    /**
     * Sets the alpha of the whole host window. WeightPopupWindow uses 0.7 while open and 1 on
     * dismiss. Nothing happens when the context is not an Activity.
     */
    public void setWindowAlpha(float bgAlpha) {
        Context context = getContext();
        if (context != null && (context instanceof Activity)) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha; // 0.0-1.0
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    /**
     * Returns null when the option can be used, otherwise a message. The checks run in order and
     * the first failure wins. First the period: a K type of 2 is checked as "2" against option.k.
     * Then the symbol's type and market. Then, for main indexes, the selected weight key against
     * option.weight. Main and sub options get different period messages.
     */
    public String getUnsupportedReason(Option option) {
        if (dataSource != null) {
            // 检测周期
            if (!option.isSupporting(String.valueOf(dataSource.getKType()), option.k)) {
                return getContext().getResources().getString(option.getGroup() == Option.GROUP_MAIN ?
                        QuoteResources.StringRes2.stock_index_cycle_no : QuoteResources.StringRes2.stock_index_cycle_yes);
            }
            Symbol symbol = dataSource.getSymbol();
            if (symbol != null) {
                // 检测类型
                if (!option.isSupporting(symbol.getType(), option.type)
                        || !option.isSupporting(symbol.getMarket(), option.market)) {
                    return getContext().getResources().getString(option.getGroup() == Option.GROUP_MAIN ?
                            QuoteResources.StringRes2.stock_index_cycle_no : QuoteResources.StringRes2.stock_index_cycle_yes);
                }
            }
        }
        // Only the first selected weight is checked, and with no weight selected the weight check
        // passes.
        if (option.getGroup() == Option.GROUP_MAIN) {
            for (int i = 0; i < weightOptions.size(); i++) {
                if (weightOptions.get(i).isSelected()) {
                    if (!option.isSupporting(weightOptions.get(i).getKey(), option.weight)) {
                        return getContext().getResources().getString(QuoteResources.StringRes2.stock_index_weight_before_only);
                    }
                    break;
                }
            }
        }
        return null;
    }

    protected void logDebug(String message, Object... args) {

    }

}
