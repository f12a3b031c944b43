/*
 * Lists chart indicator options in a RecyclerView and keeps an ordered selection of them, one
 * option per slot, which a bottom panel also shows. updateOptions loads the full option list and
 * rebuilds the inline items. It restores the slot order saved in the OptionStore for the current
 * group, capped at getMultiMax. Later changes all go through selectOptions, which enforces the
 * slot limits, refreshes the changed inline item and the panel lists, then notifies the
 * SelectionListener and saves the selection. The click handlers in the inline list, the panel
 * grids and the panel's number strip first ask the Option to change state through a result
 * callback, and call selectOptions only on success.
 */
package com.telrobex.stock.quote.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.common.OptionStore;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.R;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The view owns its adapter, but its layout manager is replaced on every updateOptions call.
 */
public class IndexManagerView extends RecyclerView {

    /**
     * Both callbacks fire from selectOptions, and onOptionsChanged also fires at the end of
     * updateOptions; each passes the live selectedOptions list, not a copy.
     */
    public interface SelectionListener {

        /**
         * 指标选中个数的回调
         *
         * @param options 多指数选中数据
         */
        void onOptionsChanged(@NonNull List<Option> options);

        /**
         * 指标新增的回调
         *
         * @param option 新增的指标
         */
        void onOptionAdded(@NonNull Option option);
    }

    /**
     * Inline adapter whose positions line up with allOptions, because updateOptions adds exactly
     * one item per option in the same order; notifyOptionChanged relies on this.
     */
    private final RecyclerAdapter adapter = new RecyclerAdapter();

    // 已选中的基线指标
    final List<Option> selectedOptions = new ArrayList<>();
    // 所有指标包括基线基线指标
    private final List<Option> allOptions = new ArrayList<>();

    //最多可选多少基线指标
    private int multiMaxSize = -1;
    //是否为单选
    private boolean singleMode = false;

    /**
     * Gates every logDebug call; instanceIndex goes into the log prefix so several instances can
     * be told apart.
     */
    public boolean debugEnabled = false;
    public int instanceIndex = 0;

    /**
     * Key under which the OptionStore loads and saves the selection; stays -1 until setGroup is
     * called.
     */
    private int group = -1;
    private SelectionListener listener;
    /**
     * May stay null: updateOptions then finds no saved keys, and selectOptions skips saving.
     */
    private OptionStore localCache;
    private String titleText;
    private float ratio;
    private String[] multiNames;
    /**
     * Created on the first showMultiSelectPanel call and reused; refreshPanels does nothing before
     * that.
     */
    private MultiSelectPanel panel;

    /**
     * Delegates to the two-argument constructor, which attaches the adapter and loads the slot
     * names.
     */
    public IndexManagerView(Context context) {
        this(context, null);
    }

    /**
     * Both panel lists read selectedOptions directly, so a full rebind picks up any change in slot
     * contents or count.
     */
    private void refreshPanels() {
        if (panel != null) {
            panel.listAdapter.notifyDataSetChanged();
            panel.numAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 指标改变时候的通知
     *
     * @param option 发生改变的指标
     */
    private void notifyOptionChanged(Option option) {
        // Stays -1 when the key is not in allOptions, and the bounds check below then skips the
        // adapter notification.
        int index = -1;

        //遍历当前指标，对比一致时刷新
        for (int i = 0, size = allOptions.size(); i < size; i++) {
            // Matches by key rather than by reference, so an Option with the same key still
            // refreshes the right row.
            if (TextUtils.equals(allOptions.get(i).getKey(), option.getKey())) {
                logDebug("notifyRecyclerChanged %s:%s %s", option.getKey(), option.isSelected(), i);
                index = i;
                break;
            }
        }

        // Skips the notification when the key was not found or the position is past the adapter's
        // item count.
        if (adapter.getItemCount() > index && index >= 0) {
            adapter.notifyItemChanged(index);
        }

        logSelectedList();
    }

    /**
     * Syncs selectedOptions with the selected flag each caller has already set on the options,
     * handling them in argument order. A newly flagged option is inserted at index, clamped to the
     * list size; a cleared one is removed unless that would go below getMultiMin. When the list is
     * full, callers pass the option to remove before the one to add, which frees the slot without
     * evicting the last entry. The areas tag "num" suppresses onOptionAdded.
     */
    final void selectOptions(@NonNull String areas, int index, @Nullable Option... options) {
        // Set only when the list actually changed, so a call that changes nothing fires no
        // callback and saves nothing.
        boolean notice = false;

        for (Option option : options) {
            // Null entries are skipped; the single-mode click and the number strip can pass arrays
            // with unfilled slots.
            if (option == null) continue;

            logDebug("##selectOptions[%s] selected:%s list:%s", option.getKey(), option.isSelected(), selectedOptions.size());
            // Addition: in multi mode a full list first drops its last entry and clears that
            // option's flag; single mode skips that check, because its caller clears the replaced
            // option earlier in the same call.
            if (option.isSelected() && !isOptionSelected(option)) {
                //新增筛选条件
                if (selectedOptions.size() >= getMultiMax() && !isSingleMode()) {
                    //超出最大筛选条件时，移除最后一个
                    Option removed = selectedOptions.remove(selectedOptions.size() - 1);
                    if (removed != null) {
                        //删除指标
                        removed.setSelected(false);
                        // Refreshes the evicted option's inline item so it loses its selected
                        // style.
                        notifyOptionChanged(removed);
                    }
                }

                //合入选中
                selectedOptions.add(Math.min(index, selectedOptions.size()), option);
                // onOptionAdded fires for additions from the inline list ("action") and the panel
                // grid ("index"), but not from the number strip ("num").
                if (listener != null) {
                    //处于改变的回调
                    if (!TextUtils.equals("num", areas)) {
                        listener.onOptionAdded(option);
                    }
                }

                //通知改变
                logDebug("-----------add[%s] position:[%s -> %s] size=%s", option.getKey(), index, Math.min(index, selectedOptions.size()), selectedOptions.size());
                // Example of the clamp: with [A, B] and index 5, C goes to min(5, 2) = 2, giving
                // [A, B, C]; appendOptions passes the current size, so it always appends.
                notifyOptionChanged(option);
                notice = true;
            } else if (!option.isSelected() && isOptionSelected(option)) {
                //取消已选择的指标
                if (selectedOptions.size() > getMultiMin() || isSingleMode()) {
                    // 删除该指标
                    selectedOptions.remove(option);

                    //回调改变
                    logDebug("-----------remove[%s] size=%s", option.getKey(), selectedOptions.size());
                    // Removal is allowed above the minimum, and always in single mode; with a
                    // minimum of 1, [A, B] losing B gives [A], but [A] losing A takes the else
                    // branch.
                    notifyOptionChanged(option);
                    notice = true;
                } else {
                    //已到最少数量时，保持选中
                    option.setSelected(true);
                    // Stops at the first refused removal, so any options after it in the array are
                    // left as they are.
                    break;
                }
            }
        }

        //刷新panels面板
        refreshPanels();

        // Saving sits inside the same check, so the store is written only when something changed
        // and a listener is registered.
        if (listener != null && notice) {
            // checked changed.
            listener.onOptionsChanged(selectedOptions);

            if (localCache != null) {
                // save the joined indices.
                localCache.saveOptions(group, selectedOptions);
            }
        }
    }

    /**
     * New selections go in at the current size, that is, at the end; removals behave as in
     * selectOptions.
     */
    final void appendOptions(String area, Option... options) {
        selectOptions(area, selectedOptions.size(), options);
    }

    /**
     * Returns the position of the option's key within keys, or -1 when keys is null or holds no
     * match; updateOptions treats that position as the option's saved slot.
     */
    protected int indexOfKey(Option option, @Nullable String[] keys) {
        if (keys != null) {
            for (int i = 0, length = keys.length; i < length; i++) {
                logDebug("-------isContain:%s %s[%s] %s", option.getKey(), keys[i], i, TextUtils.equals(option.getKey(), keys[i]));
                if (TextUtils.equals(option.getKey(), keys[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 上报指标相关的埋点事件
     */
    protected void trackOptionEvent(@NonNull Option option, @NonNull Symbol symbol, @NonNull String event) {
        if (option != null && symbol != null) {
            // Sends one analytics event carrying the option's key and name and the symbol's code
            // and name under fixed property names.
            SensorsTracker.trackWithProperties(event,
                    PropertyBuilder.newBuilder()
                            .putString("indicators_id", option.key)
                            .putString("indicators_name", option.name)
                            .putString("stock_id", symbol.code)
                            .putString("stock_name", symbol.name)
                            .getProperties()
            );
        }
    }

    /**
     * 判断指标是否已被选中
     *
     * @param option 判断选中的指标
     * @return 如果已选中返回true，否则为false
     */
    protected boolean isOptionSelected(Option option) {
        // contains relies on Option.equals, whereas notifyOptionChanged compares keys.
        logDebug("selectedList isContain:%s", selectedOptions.contains(option));
        return selectedOptions.contains(option);
    }

    /**
     * 获取最大指数数量。
     *
     * @return 最大可选数量
     */
    public int getMultiMax() {
        // The slot names from the resource array set the upper bound; with no array the maximum is
        // 0.
        int total = multiNames != null ? multiNames.length : 0;
        // A positive multiMaxSize can only lower the bound. Example with 4 names: -1 gives 4, 2
        // gives 2, 6 gives min(6, 4) = 4.
        return multiMaxSize > 0 ? Math.min(multiMaxSize, total) : total;
    }

    /**
     * 获取最小指数数量。
     *
     * @return 最小可选数量
     */
    public int getMultiMin() {
        // Equals 1 whenever at least one slot exists, so in multi mode the last selected option
        // cannot be removed; equals 0 when getMultiMax is 0.
        return Math.min(1, getMultiMax());
    }

    /**
     * 获取多指数的名称。
     *
     * @return 不超过最大可选数量的名称
     */
    @Nullable
    protected String[] getMultiNames() {
        if (multiNames == null) {
            //如果没有指数列表 返回null
            return null;
        }

        //获取指数的数量
        int max = getMultiMax();
        // Returns a truncated copy when the cap is below the number of names; example: 4 names and
        // a max of 2 give the first two. The panel shows one name per row and builds one number
        // per name.
        return max < multiNames.length ? Arrays.copyOf(multiNames, max) : multiNames;
    }

    public Option getSelectedFirst() {
        // Returns the option in the first slot, or null when nothing is selected.
        return selectedOptions != null && !selectedOptions.isEmpty() ? selectedOptions.get(0) : null;
    }

    /**
     * 如果此时时单选，则返回true
     *
     */
    public boolean isSingleMode() {
        return this.singleMode;
    }

    public void logDebug(String format, Object... args) {
        if (!debugEnabled) return;
        // The prefix carries the instance number, group, mode and identity hash, so lines from
        // different views can be told apart.
        String prefix = String.format("K%s[Group:%s Single:%s]%s ", this.instanceIndex, this.group, this.isSingleMode(), this.hashCode());
        com.obrerix.ikvstockchart.ChartLog.debug(prefix + format, args);
    }

    /**
     * Logs each slot as [index]key in selection order.
     */
    public void logSelectedList() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedOptions.size(); i++) {
            sb.append("[").append(i).append("]").append(selectedOptions.get(i).getKey()).append(", ");
        }
        logDebug("SUB-INDEX: %s", sb.toString());
    }

    /**
     * The panel is built only once, so the title and slot names present at the first call stay
     * fixed for later calls; getContext() must be a BaseActivity, or the cast throws.
     */
    public void showMultiSelectPanel(@Nullable String source) {
        if (panel == null) {
            //实例化设置的Panel面板
            panel = new MultiSelectPanel((BaseActivity) getContext(), titleText, getMultiNames());
        }
        panel.show();
    }

    /**
     * Replaces the option list and rebuilds the selection from the store. Both lists are cleared
     * first; options whose keys are not in the store keep whatever selected flag the caller gave
     * them. Portrait lays the options out in a row, landscape in a column.
     */
    public void updateOptions(boolean isPortrait, List<Option> data) {
        //清空所有指标
        allOptions.clear();

        //清空所有已选指标
        selectedOptions.clear();

        // update the layout orientation.
        setLayoutManager(new LinearLayoutManager(getContext(), isPortrait ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));

        // One inline item per option keeps adapter positions equal to allOptions positions.
        List<RecyclerItem> items = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            // the index keys from locale-cache.
            String[] options = localCache != null ? localCache.loadOptions(group) : null;

            // init the checked indices caches
            SparseArray<Option> localMap = new SparseArray<>();

            logDebug("============update:%s", data.size());

            for (Option option : data) {
                // Options in a group get a tappable ActionItem; GROUP_NONE options become
                // dividers, which still take a position.
                items.add(option.getGroup() != Option.GROUP_NONE ? new ActionItem(option) : new DividerItem(option));

                // get the index in the indices selection.
                int checkedIndex = indexOfKey(option, options);
                // A match means the option was saved in slot checkedIndex; the SparseArray keeps
                // slot order independent of the order of data.
                if (checkedIndex >= 0) {
                    localMap.put(checkedIndex, option);
                    logDebug("---------------------localMap: [%s]%s", checkedIndex, option.getKey());
                    option.setSelected(true);
                }

                allOptions.add(option);
            }

            // create list by checked-indices keys.
            logDebug("---------------------FOR All:%s localMap:%s", data.size(), localMap.size());

            // Reads slots in ascending order up to the current maximum and skips gaps left by
            // saved keys that no longer exist. Example: saved keys [X, KDJ, RSI] with X missing
            // from data and a max of 2 give localMap {1: KDJ, 2: RSI}; i = 0 is skipped, i = 1
            // adds KDJ, and RSI lies past the cap.
            for (int i = 0, max = getMultiMax(); i < max; i++) {
                Option option = localMap.get(i);
                if (option == null) continue;

                selectedOptions.add(option);
                logDebug("---------------------localMap[%s]->selectedList: %s %s", i, option.getKey(), selectedOptions.size());
            }

            // Falls back to the first entry of data, so a non-empty data list never leaves the
            // selection empty.
            if (selectedOptions.isEmpty()) {
                // no valid index in the local cache, join first indices.
                Option option = data.get(0);
                selectedOptions.add(option.withSelected(true));
            }
        }

        logSelectedList();
        refreshPanels();

        // The listener receives the rebuilt list even when data is empty; the store is not written
        // here.
        if (listener != null) {
            listener.onOptionsChanged(selectedOptions);
        }
        //刷新当前指标的主线和副线
        adapter.setItems(items);
    }

    public void setCallback(SelectionListener listener) {
        this.listener = listener;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setLocalCache(OptionStore cache) {
        this.localCache = cache;
    }

    /**
     * Values of 0 or less leave the cap at the number of slot names; see getMultiMax.
     */
    public void setMultiMaxSize(int size) {
        this.multiMaxSize = size;
    }

    /**
     * Read only when the panel is first created.
     */
    public void setSettingTitleText(String title) {
        this.titleText = title;
    }

    /**
     * Changes how clicks and selectOptions handle adds and removals; the current selection is not
     * touched.
     */
    public void setSingleMode(boolean single) {
        singleMode = single;
    }

    /**
     * Item animations are turned off, and the slot names are loaded once from resources; their
     * count is the default maximum.
     */
    public IndexManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setItemAnimator(null);
        setAdapter(adapter);

        //多线指数设置
        multiNames = getContext().getResources().getStringArray(R.array.stock_index_sub_multi);
    }

    /**
     * Binds one inline option, styled by whether it is selected and by its levelType.
     */
    protected class ActionViewHolder extends RecyclerHolder<ActionItem> {
        private TextView nameText;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textIndex);
        }

        @Override
        @SuppressLint("ResourceType")
        public void bindData(int index, @NonNull ActionItem item) {
            Option option = item.getData();

            if (option.isSelected()) {
                // Cases -2, -1, 1 and 2 share one style; of these, only 2 gets the star flag
                // drawable.
                switch (option.levelType) {
                    case -2:
                    case -1:
                    case 1:
                    case 2:
                        nameText.setBackgroundResource(R.drawable.stock_quote_index_background_free);
                        nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_quote_chart_index_free));
                        nameText.setCompoundDrawablesWithIntrinsicBounds(
                                option.levelType == -2 || option.levelType == -1 || option.levelType == 1 ? 0 : R.drawable.stock_quote_index_flag_star,
                                0, 0, 0);
                        break;

                    case 3:
                        nameText.setBackgroundResource(R.drawable.stock_quote_index_background_v1);
                        nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_quote_chart_index_v1));
                        nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_v1, 0, 0, 0);
                        break;

                    case 4:
                        nameText.setBackgroundResource(R.drawable.stock_quote_index_background_v2);
                        nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_quote_chart_index_v2));
                        nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_v2, 0, 0, 0);
                        break;
                }
            } else {
                // Unselected items share one background and text colour, and only the flag
                // drawable varies by levelType; 3 and 4 use the same flag.
                nameText.setBackgroundResource(R.drawable.stock_quote_index_background_none);
                nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_quote_chart_index_none));

                switch (option.levelType) {
                    case 1:
                    case -1:
                    case -2:
                        nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        break;

                    case 2:
                        nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_none, 0, 0, 0);
                        break;

                    case 3:
                        nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_v0, 0, 0, 0);
                        break;

                    case 4:
                        nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_v0, 0, 0, 0);
                        break;
                }
            }

            nameText.setText(option.getName());
            // Also sets the view's selected state from the option's flag.
            nameText.setSelected(option.isSelected());

            logDebug("===========%s %s", nameText.getText(), nameText.isSelected());
            // A new listener on each bind captures this row's option, so a recycled view acts on
            // the option it currently shows.
            nameText.setOnClickListener(new ActionClickListener(option));
        }

        /**
         * Every change goes through Option.setSelected with a callback, and selectOptions runs
         * only when the callback reports success.
         */
        @NBSInstrumented
        class ActionClickListener implements View.OnClickListener {

            private final Option option;

            ActionClickListener(Option option) {
                this.option = option;
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                // Single mode swaps within a group: the selected option of the same group, if
                // there is one, is cleared and the tapped one is added.
                if (isSingleMode()) {
                    // :: 单选模式
                    if (option.isSelected()) {
                        return;
                    }

                    // Slot 0 holds the option being replaced and slot 1 the new one; this order
                    // makes selectOptions remove before it adds.
                    final Option[] options = new Option[2];
                    for (Option selected : selectedOptions) {
                        logDebug("action[SINGLE] selected:%s[%s] option:%s[%s]", selected.getKey(), selected.getGroup(), option.getKey(), option.getGroup());
                        // Only the first selected option with a matching group is replaced.
                        if (selected.getGroup() == option.getGroup()) {
                            options[0] = selected;
                            break;
                        }
                    }

                    options[1] = option;

                    options[1].setSelected(true, new Option.ResultCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (!success) {
                                // :: vip not valid.
                                return;
                            }

                            // The old option's flag is cleared only after the new one succeeds, so
                            // a refused change leaves the current selection as it was.
                            if (options[0] != null) {
                                options[0].setSelected(false);
                                logDebug( "action[SINGLE] Result:%s replace: %s[%s]%s -> %s[%s]%s",
                                        success,
                                        options[0].getKey(), options[0].getGroup(), options[0].isSelected(),
                                        options[1].getKey(), options[1].getGroup(), options[1].isSelected()
                                );
                            } else {
                                logDebug("action[SINGLE] Result:%s replace:null -> %s[%s]%s",
                                        success,
                                        options[1].getKey(), options[1].getGroup(), options[1].isSelected()
                                );
                            }

                            // join this.
                            appendOptions("action", options);
                        }
                    });
                } else {
                    // :: 多选模式
                    option.setSelected(!option.isSelected(), new Option.ResultCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (!success) {
                                // :: vip not valid.
                                return;
                            }

                            // Toggling on appends to the end; toggling off removes the option
                            // unless only the minimum remains, in which case selectOptions
                            // restores its flag.
                            appendOptions("action", option);
                        }
                    });
                }

            }
        }
    }

    /**
     * Wraps an option for the inline list; its view type comes from the option's layout.
     */
    public class ActionItem extends RecyclerItem<Option> {

        public ActionItem(Option data) {
            super(data);
        }

        @Override
        protected RecyclerHolder buildViewHolder(@NonNull View itemView) {
            return new ActionViewHolder(itemView);
        }

        @Override
        public int getLayout() {
            return getData().getLayout();
        }

        @Override
        public int getType() {
            // Uses the layout id as the view type, with a fixed fallback value when the option has
            // no positive layout.
            return getLayout() > 0 ? getLayout() : 10086;
        }
    }

    // 基线指标item
    public class IndexItem extends RecyclerItem<Option> {

        /**
         * index is the panel row, which is the slot in selectedOptions this grid belongs to; owner
         * marks the option that fills that slot.
         */
        int index = -1;
        private boolean owner;

        public IndexItem(Option data, boolean owner, int index) {
            super(data);
            this.owner = owner;
            this.index = index;
        }

        @Override
        protected RecyclerHolder buildViewHolder(@NonNull View itemView) {
            return new IndexViewHolder(itemView);
        }

        @Override
        public int getLayout() {
            return R.layout.stock_quote_chart_panel_index;
        }
    }

    // 基线指标holder
    public class IndexViewHolder extends RecyclerHolder<IndexItem> {

        /**
         * One cell in a panel row's grid, which lists every option.
         */
        TextView nameText;
        private View container;

        public IndexViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.textContainer);
            nameText = itemView.findViewById(R.id.textIndex);
        }

        @Override
        @SuppressLint("ResourceType")
        public void bindData(int index, @NonNull IndexItem item) {
            Option option = item.getData();
            if (option == null) return;

            nameText.setText(option.getName());
            // A cell is disabled when its option already fills another slot; the owner cell and
            // unselected options stay enabled.
            nameText.setEnabled(!option.isSelected() || item.owner);
            container.setEnabled(!option.isSelected() || item.owner);
            // Only the owner cell is marked selected, and IndexClickListener reads this to ignore
            // taps on it.
            nameText.setSelected(item.owner);
            nameText.setTypeface(item.owner ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Owner cells get a background, colour and flag per levelType; other cells share one
            // background, with dimmed text when the option fills another slot.
            if (item.owner) {
                switch (option.levelType) {
                    case 1:
                        container.setBackgroundResource(R.drawable.stock_quote_index_background_freeb);
                        nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_quote_chart_index_free));
                        nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                    case 2:
                        container.setBackgroundResource(R.drawable.stock_quote_index_background_register);
                        nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_quote_chart_index_free));
                        nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_freeb, 0, 0, 0);
                        break;
                    case 3:
                        container.setBackgroundResource(R.drawable.stock_quote_index_background_v1b);
                        nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_quote_chart_index_v1));
                        nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_v1b, 0, 0, 0);
                        break;
                    case 4:
                        container.setBackgroundResource(R.drawable.stock_quote_index_background_v2b);
                        nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_quote_chart_index_v2));
                        nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_v2b, 0, 0, 0);
                        break;
                }
            } else {
                container.setBackgroundResource(R.drawable.stock_quote_index_background_noneb);
                if (option.isSelected()) {
                    nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_quote_chart_index_text_disabled));

                    switch (option.levelType) {
                        case 1:
                            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;

                        case 2:
                            nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_noned, 0, 0, 0);
                            break;

                        case 3:
                        case 4:
                            nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_v0d, 0, 0, 0);
                            break;
                    }
                } else {
                    nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_quote_chart_index_none));

                    switch (option.levelType) {
                        case 1:
                            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;

                        case 2:
                            nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_noneb, 0, 0, 0);
                            break;

                        case 3:
                        case 4:
                            nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_index_flag_v0b, 0, 0, 0);
                            break;
                    }
                }
            }

            // A new listener on each bind makes the click act on this cell's option and slot.
            container.setOnClickListener(new IndexClickListener(option, item));
        }


        @NBSInstrumented
        class IndexClickListener implements View.OnClickListener {

            private final Option option;
            private final IndexItem item;

            IndexClickListener(Option option, IndexItem item) {
                this.option = option;
                this.item = item;
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                // Tapping the option that already fills this slot does nothing.
                if (nameText.isSelected()) {
                    // :: click itself.
                    return;
                }

                option.setSelected(true, new Option.ResultCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (!success) {
                            // :: vip not valid.
                            return;
                        }

                        // The option now in this slot; panel rows come from selectedOptions, so it
                        // is found whenever the list has not shrunk since binding.
                        Option removed = null;
                        if (item.index < selectedOptions.size()) {
                            removed = selectedOptions.get(item.index);
                        }

                        if (removed != null) {
                            // Cleared before selectOptions runs, so that call treats it as a
                            // removal.
                            removed.setSelected(false);
                        }

                        // When full, the old option goes first, so it is removed before the new
                        // one is inserted and nothing is evicted: max 2 and [A, B], tapping C in
                        // row 1, gives [A], then [A, C]. Otherwise the new option goes first, so
                        // the removal is not blocked by the minimum: max 4 and [A], tapping B in
                        // row 0, gives [B, A], then [B].
                        if (selectedOptions.size() == getMultiMax()) {
                            // :: selection is full, replace the one at the index.
                            selectOptions("index", item.index, removed, option);
                        } else {
                            // :: add one selection.
                            selectOptions("index", item.index, option, removed);
                        }
                    }
                });
            }
        }
    }

    // 分割线item
    public static class DividerItem extends RecyclerItem<Option> {

        public DividerItem(Option data) {
            super(data);
        }

        @Override
        protected RecyclerHolder buildViewHolder(@NonNull View itemView) {
            return new DivViewHolder(itemView);
        }

        @Override
        public int getLayout() {
            return R.layout.stock_quote_chart_index_item_div;
        }
    }

    // 分割线holder
    public static class DivViewHolder extends RecyclerHolder<DividerItem> {

        private View divider;

        public DivViewHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.viewDiv);
        }

        @Override
        public void bindData(int index, @NonNull DividerItem item) {
            // When the option's name is empty, the divider line is hidden but keeps its space.
            divider.setVisibility(!TextUtils.isEmpty(item.getData().getName()) ? VISIBLE : INVISIBLE);
        }
    }

    // 副线的指标item
    public class NumItem extends RecyclerItem<Runnable> {

        /**
         * Carries no data; the holder takes its number from its position.
         */
        public NumItem() {
            super(null);
        }

        @Override
        protected RecyclerHolder buildViewHolder(@NonNull View itemView) {
            return new NumViewHolder(itemView);
        }

        @Override
        public int getLayout() {
            return R.layout.stock_quote_chart_panel_num;
        }
    }

    // 副线的指标holder
    public class NumViewHolder extends RecyclerHolder<NumItem> {

        private TextView numText;
        private View divider;

        public NumViewHolder(@NonNull View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.textNum);
            divider = itemView.findViewById(R.id.viewDiv);
        }

        @Override
        public void bindData(int index, @NonNull NumItem item) {
            // Numbers start at 1, one per slot name.
            numText.setText(String.valueOf(index + 1));

            boolean isDiv = false;
            int selectCount = selectedOptions.size();
            // The number equal to the current selection count is shown as the chosen one.
            if ((index + 1) == selectCount) {
                // :: 被选中，样式处理
                numText.setTypeface(Typeface.DEFAULT_BOLD);
                itemView.setSelected(true);
            } else {
                // :: 未被选中
                numText.setTypeface(Typeface.DEFAULT);
                itemView.setSelected(false);

                int adapterPosition = getBindingAdapterPosition();
                // Unchosen numbers get a divider except at position 0 and the position right after
                // the chosen one; example with 4 numbers and 2 selected: position 1 is chosen, 0
                // and 2 are excluded, and only 3 shows a divider.
                if (adapterPosition != 0 && adapterPosition != selectCount - 1 && adapterPosition != selectCount) {
                    isDiv = true;   // :: 分割线的逻辑处理
                }
            }

            divider.setVisibility(isDiv ? VISIBLE : GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(final View v) {
                    // 点击数字，调整选中的副线指标数量

                    if (itemView.isSelected()) {
                        // Tapping the current count does nothing.
                        return;
                    }

                    int count = index + 1;
                    int size = selectedOptions.size();
                    // Fewer slots: the options in slot count and every later slot are cleared and
                    // removed in one call. Example: with 3 selected, tapping 1 clears slots 1 and
                    // 2 and leaves one option.
                    if (count < size) {
                        // :: 少于当前选中的数量，取消多出的指标
                        Option[] options = new Option[size - count];
                        for (int i = count; i < size; i++) {
                            options[i - count] = selectedOptions.get(i);
                            options[i - count].setSelected(false);
                        }
                        appendOptions("num", options);
                    } else {
                        // :: 超出
                        final Option[] options = new Option[count - size];
                        // More slots: each missing slot takes the first option in allOptions that
                        // is unselected and valid; if none qualifies, that entry stays null and
                        // selectOptions skips it. Each successful callback passes the whole array
                        // to appendOptions.
                        for (int i = size; i < count; i++) {

                            for (Option option : allOptions) {
                                if (option.isSelected() || !option.isValid()) {
                                    // 已选中，或者无效
                                    continue;
                                }

                                options[i - size] = option;
                                options[i - size].setSelected(true, new Option.ResultCallback() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if (!success) {
                                            // :: vip not valid
                                            return;
                                        }

                                        appendOptions("num", options);
                                    }
                                });
                                // Only one option is taken for each missing slot.
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Bottom panel with one row per selected slot, each showing the slot name and a grid of every
     * option, plus a strip of numbers that sets how many slots are used.
     */
    public class MultiSelectPanel extends Panel {

        // :: view references.
        private View closeButton;
        private Guideline guideline;
        private ConstraintLayout constraintContainer;
        private RecyclerView listRecycler;
        private RecyclerView numRecycler;

        /**
         * Holds one NumItem per slot name; refreshPanels rebinds it after every selection change.
         */
        final RecyclerAdapter numAdapter = new RecyclerAdapter();

        private String titleText = null;
        /**
         * Key of the slot to scroll to when the panel starts; no scroll is posted while it is
         * empty.
         */
        private String targetKey = null;
        private float guidelinePercent = 0.33f;

        /**
         * Slot labels, already capped at getMultiMax when the panel was built.
         */
        private String[] subNames;

        /**
         * Rows follow selectedOptions, so the row count changes as slots are added or removed.
         */
        final Adapter<IndicesViewHolder> listAdapter = new Adapter<IndicesViewHolder>() {
            @Override
            public int getItemCount() {
                return selectedOptions.size();
            }

            @Override
            public void onBindViewHolder(@NonNull IndicesViewHolder holder, int position) {
                bindHolder(holder, position);
            }

            @Override
            @NonNull
            public IndicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new IndicesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_quote_chart_panel_indices, parent, false));
            }

            public void bindHolder(@NonNull IndicesViewHolder holder, int index) {
                // A label is set only when a name exists for this row.
                if (subNames != null && subNames.length > index) {
                    holder.nameView.setText(subNames[index]);
                }

                // Each row rebuilds its grid from allOptions and marks as owner only the option
                // that fills this slot, compared by reference.
                Option selected = selectedOptions.get(index);
                List<RecyclerItem> items = new ArrayList<>();
                for (Option option : allOptions) {
                    // item data.
                    items.add(new IndexItem(option, option.isSelected() && option == selected, index));
                }

                holder.valueAdapter.setItems(items);
            }
        };

        /**
         * Scrolls the slot list so the row whose key equals targetKey is at the top, or row 0 if
         * none matches; it returns early when the panel is no longer showing, because it runs from
         * a posted message.
         */
        private final Runnable scrollToTargetTask = new Runnable() {
            @Override
            public void run() {
                if (!isShowing()) {
                    return;
                }

                int position = 0;
                for (int i = 0; i < selectedOptions.size(); i++) {
                    Option option = selectedOptions.get(i);
                    if (option != null && TextUtils.equals(option.key, targetKey)) {
                        position = i;
                        break;
                    }
                }
                ((LinearLayoutManager) listRecycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        };

        public MultiSelectPanel(@NonNull BaseActivity context,
                                String titleText,
                                String[] multiSubNames) {
            super(context);
            this.titleText = titleText;
            subNames = multiSubNames;

            // Each slot name below 4 raises the guideline percent by 0.1: 4 or more names give
            // 0.33, 2 names give 2 × 0.1 + 0.33 = 0.53, and none give 0.73.
            guidelinePercent = Math.max(4 - (multiSubNames != null ? multiSubNames.length : 0), 0) * 0.1f + 0.33f;
        }

        @Override
        public void onPanelDismiss(DialogInterface dialog) {
            if (listRecycler != null) {
                // Drops a pending scroll so it cannot run after the panel closes.
                listRecycler.removeCallbacks(scrollToTargetTask);
            }
            super.onPanelDismiss(dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setCanceledOnTouchOutside(true);
            setContentView(R.layout.stock_quote_chart_setting_pannel);

            // Docks the window at the bottom, full width and as tall as its content.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // text view title
            TextView textTitle = findViewById(R.id.textTitle);
            textTitle.setText(titleText);

            // close button.
            closeButton = findViewById(R.id.btnClose);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                }
            });
            guideline = findViewById(R.id.g1);
            guideline.setGuidelinePercent(guidelinePercent);
            constraintContainer = findViewById(R.id.viewConstraint);
            constraintContainer.setBackgroundResource(R.drawable.stock_quote_chart_panel_bottom);

            // list recycler.
            listRecycler = findViewById(R.id.listRecycler);
            listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            listRecycler.setAdapter(listAdapter);

            // num recycler.
            numRecycler = findViewById(R.id.numRecycler);

            // The number strip is filled only when slot names exist; its grid has one column per
            // name, so all numbers sit in one row.
            if (subNames != null && subNames.length > 0) {
                // 每个副线名称对应一个数字
                List<RecyclerItem> items = new ArrayList<>();
                for (int i = 0; i < subNames.length; i++) items.add(new NumItem());

                numRecycler.setLayoutManager(new GridLayoutManager(getContext(), subNames.length));
                numRecycler.setAdapter(numAdapter);
                numAdapter.setItems(items);
            }
        }

        @Override
        protected void onStart() {
            super.onStart();

            // scroll to the recycler position
            if (listRecycler != null && !TextUtils.isEmpty(targetKey)) {
                // Posted, so the scroll runs after onStart returns rather than inside it.
                listRecycler.post(scrollToTargetTask);
            }
        }
    }

    /**
     * Row holder for one slot: a label and a three-column grid of IndexItems with its own adapter.
     */
    public class IndicesViewHolder extends ViewHolder {

        private TextView nameView;

        private final RecyclerAdapter valueAdapter = new RecyclerAdapter();
        private RecyclerView valueRecycler;

        public IndicesViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textName);

            valueRecycler = itemView.findViewById(R.id.viewRecycler);
            valueRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            valueRecycler.setAdapter(valueAdapter);
        }
    }
}
