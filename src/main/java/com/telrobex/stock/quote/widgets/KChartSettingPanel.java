/*
 * Bottom-anchored dialog for K-line chart settings that swaps option pages inside one frame. It
 * starts on a default page with price-adjustment, main-index and sub-index radio groups, and that
 * page has buttons that open MA and BOLL pages. showOption inflates a page into optionFrame, sets
 * the title and pushes the page it replaces onto optionStack. The cancel button, the back key and
 * the MA/BOLL confirm step all return through showPrevious, which pops that stack or dismisses the
 * dialog when it is empty. Pages read and write settings only through four listener interfaces,
 * and bindChartView wires three of them to a KChartView.
 */
package com.telrobex.stock.quote.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.telrobex.stock.quote.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obrerix.ikvstockchart.entry.BOLL;
import com.obrerix.ikvstockchart.entry.MA;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义K线图设置面板
 */
public class KChartSettingPanel extends Panel  {

    /**
     * Initial state of each DefaultPanel selection; onConfirm skips any value still equal to this,
     * so only groups the user touched are written back.
     */
    public static final int INVALID_VALUE = -1;//无效的参数值

    /**
     * Codes stored by DefaultPanel.onCheckedChanged and passed to the listeners in onConfirm: 0 to
     * 2 for the weight group, 3 and 4 for the main-index group, 5 to 8 for the sub-index group.
     */
    public static final int VALUE_0 = 0;//无复权
    public static final int VALUE_1 = 1;//前复权
    public static final int VALUE_2 = 2;//后复权
    public static final int VALUE_3 = 3;//主图均线--->MA
    public static final int VALUE_4 = 4;//主图布林线--->BOLL
    public static final int VALUE_5 = 5;//副图量--->VOL
    public static final int VALUE_6 = 6;//副图MACD
    public static final int VALUE_7 = 7;//副图KDJ
    public static final int VALUE_8 = 8;//副图RSI

    /**
     * 主、副指标状态监听
     */
    public interface IndexListener {
        /**
         * Called by DefaultPanel.onConfirm with the VALUE_3 to VALUE_8 codes, while getMainIndex
         * and getSubIndex are read in their own numbering (main 1 = BOLL; sub 1 = MACD, 2 = RSI, 3
         * = KDJ).
         */
        void setMainIndex(int option);
        int getMainIndex();
        int getSubIndex();
    }

    /**
     * 复权状态监听
     */
    public interface WeightListener {
        /**
         * Receives VALUE_0, VALUE_1 or VALUE_2 on confirm; getValue is read with the same codes to
         * preselect the radio button.
         */
        void setWeight(int weight);
        int getValue();
    }

    /**
     * 均线状态监听
     */
    public interface MaListener {
        /**
         * An empty or null list makes MaPanel fall back to MA.getDefault(); only the first four
         * entries are shown or saved.
         */
        List<MA> getMaList();
        void saveMaList(List<MA> listMA);
    }

    /**
     * 布林状态监听
     */
    public interface BollListener {
        /**
         * A null BOLL from getBoll makes BollPanel use BOLL.getDefault().
         */
        BOLL getBoll();
        void saveBoll(BOLL boll);
    }

    /**
     * Views are looked up in onCreate, so listeners should be set before the dialog is shown;
     * DefaultPanel reads them when it first builds its view.
     */
    public KChartSettingPanel(@NonNull BaseActivity context) {
        super(context);
    }

    /**
     * 显示一个选项的设置面板
     *
     * @param optionPage 设置面板
     * @param saveStack 是否将当前的选项面板保存到栈中
     */
    private void showOption(OptionPage optionPage, boolean saveStack) {
        // The outgoing page is removed before it is appended, so it sits on the stack at most once
        // and at its top. The stack is updated even if the frame check below returns early.
        if (currentOption != null) {
            if (saveStack) {
                optionStack.remove(currentOption);
                optionStack.add(currentOption);
            }
        }

        // optionFrame is only assigned in onCreate; before that, nothing visible is changed.
        if (optionFrame == null) {
            return;
        }

        // Only one page lives in the frame at a time, so a page view is detached here before it
        // can be re-added later, e.g. DefaultPanel's cached rootView.
        optionFrame.removeAllViews();
        optionFrame.addView(
                optionPage.createView(optionFrame.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        // getTitle is read after createView because MaPanel and BollPanel set their title inside
        // createView; reading it first would show null.
        titleView.setText(optionPage.getTitle());

        this.currentOption = optionPage;

        // button
        if (optionStack.isEmpty()) {
            cancelView.setText(R.string.stock_quote_chart_setting_cancel);
            cancelView.setCompoundDrawables(null, null, null, null);
        }
        else {
            // Whitespace text plus a left drawable turns the cancel button into a back arrow; the
            // click still goes to showPrevious.
            cancelView.setText("         ");
            cancelView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_quote_chart_setting_back, 0, 0, 0);
        }
    }

    /**
     * Leaves only onProgressChanged to the anonymous subclasses; the end of a drag is reported to
     * the analytics helper as a click on the bar.
     */
    private abstract static class SimpleSeekBarListener
            implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    }

    /**
     * 选项面板
     */
    protected abstract static class OptionPage {

        /**
         * DefaultPanel does not override this, so its title text is set from this null.
         */
        public String getTitle() {
            return null;
        }

        /**
         * Called by the save button; subclasses here end by dismissing the dialog or calling
         * showPrevious.
         */
        public void onConfirm() {
            // do nothing
        }

        /**
         * Called by showOption every time the page is shown, not once per instance.
         */
        public abstract View createView(Context context);
    }

    /**
     * Assigned in onCreate; showOption and the button handlers rely on these being set.
     */
    private FrameLayout optionFrame;
    private TextView titleView;
    private TextView cancelView;
    private TextView saveView;

    /**
     * Set through the setters or bindChartView; any may be null, and each page checks before use.
     */
    private IndexListener indexListener;
    private MaListener maListener;
    private BollListener bollListener;
    private WeightListener weightListener;

    // 被添加到 optionFrame 的那个 Option
    private OptionPage currentOption;

    // 可返回的 Option 栈
    private final List<OptionPage> optionStack = new ArrayList<>();

    /**
     * Shared by the back key and the cancel button. Example: the default page opens MA, so the
     * stack holds [Default]; back pops Default and shows it without pushing MA; back again finds
     * the stack empty and dismisses.
     */
    private void showPrevious() {
        if (!optionStack.isEmpty()) {
            // Passing false keeps the page being left from going back onto the stack, so repeated
            // back presses walk down to empty.
            OptionPage optionPage = optionStack.remove(optionStack.size() - 1);
            showOption(optionPage, false);
        }
        else {
            dismiss();
        }
    }

    /**
     * A null chartView leaves all listeners unchanged. The weight listener is never set here and
     * must come from setWeightListener.
     */
    public KChartSettingPanel bindChartView(final KChartView chartView) {
        if (chartView != null) {
            // The index getters read the chart's current selection; setMainIndex does nothing
            // here.
            setIndexListener(new IndexListener() {
                @Override
                public int getMainIndex() {
                    return chartView.getSelectedMainIndex();
                }

                @Override
                public int getSubIndex() {
                    return chartView.getSelectedSubIndex();
                }

                @Override
                public void setMainIndex(int option) {
                }
            });

            setMaListener(new MaListener() {
                @Override
                public List<MA> getMaList() {
                    // Configuration is keyed by the chart's local tag, so charts with different
                    // tags keep separate MA settings.
                    return MA.loadConfiguration(chartView.getLocalTag());
                }

                @Override
                public void saveMaList(List<MA> listMA) {
                    MA.saveConfiguration(chartView.getLocalTag(), listMA);
                    // Reload after saving so the chart redraws with the new periods.
                    chartView.reloadConfiguration();
                }
            });

            setBollListener(new BollListener() {
                @Override
                public BOLL getBoll() {
                    return BOLL.loadConfiguration(chartView.getLocalTag());
                }

                @Override
                public void saveBoll(BOLL boll) {
                    BOLL.saveConfiguration(chartView.getLocalTag(), boll);
                    // Same save-then-reload order as the MA listener, under the same tag key.
                    chartView.reloadConfiguration();
                }
            });
        }
        return this;
    }

    protected KChartSettingPanel setBollListener(BollListener listener) {
        bollListener = listener;
        return this;
    }

    protected KChartSettingPanel setIndexListener(IndexListener listener) {
        indexListener = listener;
        return this;
    }

    protected KChartSettingPanel setMaListener(MaListener listener) {
        maListener = listener;
        return this;
    }

    public KChartSettingPanel setWeightListener(WeightListener listener) {
        weightListener = listener;
        return this;
    }

    /**
     * The back key walks back one page instead of closing the whole dialog while pages remain on
     * the stack.
     */
    @Override
    public void onBackPressed() {
        showPrevious();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the window attributes and findViewById calls below.
        setContentView(R.layout.stock_quote_panel_chart_setting);

        // 置为底部

        Resources resources = activity.getResources();

        // Full screen width, height following the content, pinned to the bottom edge, so the panel
        // sits like a bottom sheet.
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        // 为对话框设置宽和高
        params.width = (int) (displayMetrics.widthPixels * 1.0f); // 宽度与屏幕相同
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 让高度尽量自动缩放

        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        // 顶栏按钮

        cancelView = findViewById(R.id.textCancel);
        // Back or close, depending on whether the stack holds a page to return to.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showPrevious();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        saveView = findViewById(R.id.textSave);
        // Delegates to the page on screen: DefaultPanel applies its choices and dismisses, while
        // MA and BOLL save and return to the previous page.
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // currentOption is only null before the first showOption; then save simply closes.
                if (currentOption != null) {
                    currentOption.onConfirm();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
                else {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            }
        });

        titleView = findViewById(R.id.textTitle);

        optionFrame = findViewById(R.id.viewFrame);

        // 展示默认选项

        DefaultPanel options = new DefaultPanel();
        // currentOption is still null here, so nothing is pushed and the stack stays empty, which
        // makes the cancel button read as cancel.
        showOption(options, true);
    }

    /**
     * 默认选项
     */
    protected class DefaultPanel extends OptionPage implements RadioGroup.OnCheckedChangeListener {

        /**
         * Built once and reused, so when the user returns from an MA or BOLL page the radio
         * selections made earlier are still there.
         */
        private View rootView;
        private RadioGroup weightGroup;
        private RadioGroup mainIndexGroup;
        private RadioGroup subIndexGroup;

        /**
         * Hold only user changes: the initial check() calls in createView run before the change
         * listener is attached, so these stay INVALID_VALUE until the user picks something.
         */
        private int weightValue = INVALID_VALUE;//复权选项的状态值
        private int mainIndexValue = INVALID_VALUE;//主指标选项的状态值
        private int subIndexValue = INVALID_VALUE;//副指标选项的状态值

        /**
         * Dispatches by group. Any group other than weight and main is treated as the sub-index
         * group, and any id not matched falls to the default code, e.g. a VOL click gives VALUE_5.
         */
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(RadioGroup parent, int checkedId) {
            // 单选监听，可以设置 id

            int value;

            // 筛选器
            if (parent == weightGroup) {
                // Before maps to VALUE_1 and After to VALUE_2; any other id, including
                // radioWeightNone, gives VALUE_0.
                if (checkedId == R.id.radioWeightBefore) {
                    weightValue = value = VALUE_1;
                } else if (checkedId == R.id.radioWeightAfter) {
                    weightValue = value = VALUE_2;
                } else {
                    weightValue = value = VALUE_0;
                }
            } else if (parent == mainIndexGroup) {
                // Only BOLL is tested; any other main id is stored as MA (VALUE_3).
                if (checkedId == R.id.radioBOLL) {
                    value = VALUE_4;
                } else {
                    value = VALUE_3;
                }
                mainIndexValue = value;
            } else {
                if (checkedId == R.id.radioMACD) {
                    value = VALUE_6;
                } else if (checkedId == R.id.radioKDJ) {
                    value = VALUE_7;
                } else if (checkedId == R.id.radioRSI) {
                    value = VALUE_8;
                } else {
                    value = VALUE_5;
                }
                subIndexValue = value;
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(parent, checkedId);
        }

        @Override
        @SuppressLint("NonConstantResourceId")
        public View createView(Context context) {
            // The null check makes later calls return the same view and skips re-reading the
            // listeners, so changes made elsewhere are not reloaded.
            if (this.rootView == null) {
                rootView = LayoutInflater.from(context).inflate(R.layout.stock_quote_panel_chart_setting_default, null);

                // 复权--单选--放在 RadioGroup 组中
                weightGroup = rootView.findViewById(R.id.radioGroupWeight);
                // Without a weight listener no weight button is preselected.
                if (weightListener != null) {
                    int value = weightListener.getValue();
                    // Codes other than 1 or 2, such as 0 or an unknown value, select "none".
                    switch (value) {
                        case VALUE_1://1前复权
                            weightGroup.check(R.id.radioWeightBefore);
                            break;
                        case VALUE_2://2后复权
                            weightGroup.check(R.id.radioWeightAfter);
                            break;
                        default://0无复权
                            weightGroup.check(R.id.radioWeightNone);
                            break;
                    }
                }
                // Attached after the preselection so that the check() above does not count as a
                // user change.
                weightGroup.setOnCheckedChangeListener(this);

                // 主图指标--单选--放在 RadioGroup 中
                mainIndexGroup = rootView.findViewById(R.id.radioGroupMainIndices);

                // 副图指标--单选--放在 RadioGroup 中
                subIndexGroup = rootView.findViewById(R.id.radioGroupSubIndices);
                // Both index groups are left unselected when there is no index listener.
                if (indexListener != null) {
                    int mainCheckedId = R.id.radioMA;

                    // 1：BOLL
                    if (indexListener.getMainIndex() == 1) {
                        mainCheckedId = R.id.radioBOLL;
                    }
                    mainIndexGroup.check(mainCheckedId);

                    int subCheckedId = R.id.radioVOL;

                    // 1：MACD、2：RSI、3：KDJ，其余为成交量
                    switch (indexListener.getSubIndex()) {
                        case 1:
                            subCheckedId = R.id.radioMACD;
                            break;
                        case 3:
                            subCheckedId = R.id.radioKDJ;
                            break;
                        case 2:
                            subCheckedId = R.id.radioRSI;
                            break;
                    }
                    subIndexGroup.check(subCheckedId);
                }

                // Attached after check() for the same reason as the weight group.
                mainIndexGroup.setOnCheckedChangeListener(this);
                subIndexGroup.setOnCheckedChangeListener(this);

                // MA 按钮
                rootView.findViewById(R.id.btnMA).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // A new MaPanel per click, so that page always reloads the saved list;
                        // this page is pushed and comes back on confirm or back.
                        showOption(new MaPanel(), true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                // BOLL 按钮
                rootView.findViewById(R.id.btnBOLL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Same flow as the MA button: a fresh BollPanel reading the saved BOLL
                        // each time.
                        showOption(new BollPanel(), true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            return rootView;
        }

        @Override
        public void onConfirm() {
            // Each value is sent only if the user changed that group, so untouched groups leave
            // the listener state as it was.
            if (indexListener != null) {
                // 主图指标设置
                if (mainIndexValue != INVALID_VALUE) {
                    indexListener.setMainIndex(mainIndexValue);//3：MA、4：BOLL
                }
                // 副图指标类型设置
                if (subIndexValue != INVALID_VALUE) {
                    indexListener.setMainIndex(subIndexValue);//5：成交量、6：MACD、7：KDJ、8：RSI
                }
            }
            // 复权选择
            if (weightValue != INVALID_VALUE && weightListener != null) {
                weightListener.setWeight(weightValue);//0无复权、1：前复权、2：后复权
            }
            // Confirm on the default page closes the dialog instead of going back a page.
            dismiss();
        }
    }

    /**
     * MA 选项
     */
    protected class MaPanel extends OptionPage {

        /**
         * Set in createView together with the widgets; before that getTitle returns null.
         */
        private String title;
        private AppCompatSeekBar seekDay1;
        private AppCompatSeekBar seekDay2;
        private AppCompatSeekBar seekDay3;
        private AppCompatSeekBar seekDay4;
        private TextView textDay1;
        private TextView textDay2;
        private TextView textDay3;
        private TextView textDay4;
        private Switch switchDay1;
        private Switch switchDay2;
        private Switch switchDay3;
        private Switch switchDay4;
        /**
         * Kept from createView for formatting labels in applyMaList and the seek bar callbacks.
         */
        private Context context;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void onConfirm() {
            // seekDay1 stays null until createView runs, so confirm without a view skips saving
            // but still goes back.
            if (seekDay1 != null) { // 已经初始化或创建 view

                // Builds four MA entries in row order; each row's enable flag is read from the
                // seek bar, which the row's switch keeps in sync.
                if (maListener != null) {

                    // 保存数据
                    List<MA> listMa = new MA.ListBuilder()
                            .add(seekDay1.getProgress(), seekDay1.isEnabled())
                            .add(seekDay2.getProgress(), seekDay2.isEnabled())
                            .add(seekDay3.getProgress(), seekDay3.isEnabled())
                            .add(seekDay4.getProgress(), seekDay4.isEnabled())
                            .build();

                    maListener.saveMaList(listMa);
                }
            }
            // Returns to the page below, normally DefaultPanel, whether or not anything was saved.
            showPrevious();
        }

        @Override
        @SuppressLint("NonConstantResourceId")
        public View createView(Context ctx) {

            // Stored before the listeners below so their callbacks can format text with it.
            context = ctx;

            Resources resources = context.getResources();

            title = resources.getString(R.string.stock_quote_chart_MA_setting);

            View view = LayoutInflater.from(context).inflate(R.layout.stock_quote_panel_chart_setting_ma, null);


            // 滑块
            textDay1 = view.findViewById(R.id.textDay1);
            seekDay1 = view.findViewById(R.id.seekDay1);
            seekDay1.setOnSeekBarChangeListener(new SimpleSeekBarListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Label follows the bar while dragging, using the MA label format with the
                    // current period.
                    textDay1.setText(context.getString(R.string.stock_quote_chart_MA_label, progress));
                }
            });

            // 开关
            switchDay1 = view.findViewById(R.id.switchDay1);
            switchDay1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The switch gates both bar and label; onConfirm later reads the bar's enabled
                    // state as the MA on/off flag.
                    seekDay1.setEnabled(isChecked);
                    textDay1.setEnabled(isChecked);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });


            // 滑块
            textDay2 = view.findViewById(R.id.textDay2);
            seekDay2 = view.findViewById(R.id.seekDay2);
            seekDay2.setOnSeekBarChangeListener(new SimpleSeekBarListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textDay2.setText(context.getString(R.string.stock_quote_chart_MA_label, progress));
                }
            });


            // 开关
            switchDay2 = view.findViewById(R.id.switchDay2);
            switchDay2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    seekDay2.setEnabled(isChecked);
                    textDay2.setEnabled(isChecked);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });


            // 滑块
            textDay3 = view.findViewById(R.id.textDay3);
            seekDay3 = view.findViewById(R.id.seekDay3);
            seekDay3.setOnSeekBarChangeListener(new SimpleSeekBarListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textDay3.setText(context.getString(R.string.stock_quote_chart_MA_label, progress));

                }
            });

            // 开关
            switchDay3 = view.findViewById(R.id.switchDay3);
            switchDay3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    seekDay3.setEnabled(isChecked);
                    textDay3.setEnabled(isChecked);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });


            // 滑块
            textDay4 = view.findViewById(R.id.textDay4);
            seekDay4 = view.findViewById(R.id.seekDay4);
            seekDay4.setOnSeekBarChangeListener(new SimpleSeekBarListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textDay4.setText(context.getString(R.string.stock_quote_chart_MA_label, progress));
                }
            });

            // 开关
            switchDay4 = view.findViewById(R.id.switchDay4);
            switchDay4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    seekDay4.setEnabled(isChecked);
                    textDay4.setEnabled(isChecked);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });


            // 默认值按钮
            view.findViewById(R.id.textReset).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Only updates the widgets; nothing is saved until confirm.
                    applyMaList(MA.getDefault());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // 也可以从配置文件中获取缓存的数据
            List<MA> maList = null;

            if (maListener != null) {
                maList = maListener.getMaList();
            }

            // Falls back to defaults when there is no listener or it returns null or an empty
            // list.
            applyMaList(maList == null || maList.isEmpty() ? MA.getDefault() : maList);

            return view;
        }

        /**
         * Applies entries in order to rows 1 to 4. Extra entries are ignored and missing ones
         * leave their rows unchanged; e.g. a two-entry list sets rows 1 and 2 only. Rows whose
         * widgets are not yet created are skipped.
         */
        protected void applyMaList(List<MA> maList) {

            if (maList != null && !maList.isEmpty()) {

                MA ma;

                if (seekDay1 != null && switchDay1 != null && maList.size() >= 1) {
                    // cycle
                    ma = maList.get(0);
                    // The label is set from getProgress rather than from ma.cycle, so it shows the
                    // value after the bar clamps it to its range, e.g. a cycle above the bar's
                    // maximum shows the maximum.
                    seekDay1.setProgress(ma.cycle);
                    textDay1.setText(context.getString(R.string.stock_quote_chart_MA_label, seekDay1.getProgress()));
                    // enable
                    switchDay1.setChecked(ma.enable);
                }

                if (seekDay2 != null && switchDay2 != null && maList.size() >= 2) {
                    ma = maList.get(1);
                    seekDay2.setProgress(ma.cycle);
                    textDay2.setText(context.getString(R.string.stock_quote_chart_MA_label, seekDay2.getProgress()));
                    switchDay2.setChecked(ma.enable);
                }

                if (seekDay3 != null && switchDay3 != null && maList.size() >= 3) {
                    ma = maList.get(2);
                    seekDay3.setProgress(ma.cycle);
                    textDay3.setText(context.getString(R.string.stock_quote_chart_MA_label, seekDay3.getProgress()));
                    switchDay3.setChecked(ma.enable);
                }

                if (seekDay4 != null && switchDay4 != null && maList.size() >= 4) {
                    ma = maList.get(3);
                    seekDay4.setProgress(ma.cycle);
                    textDay4.setText(context.getString(R.string.stock_quote_chart_MA_label, seekDay4.getProgress()));
                    switchDay4.setChecked(ma.enable);
                }
            }
        }
    }

    /**
     * BOLL 选项面板
     */
    protected class BollPanel extends OptionPage {

        private String title;
        private TextView textCycle;
        private TextView labelCycle;
        private TextView textFeature;
        private TextView labelFeature;
        private AppCompatSeekBar seekCycle;
        private AppCompatSeekBar seekFeature;
        private Switch switchUP;
        private Switch switchMB;
        private Switch switchDN;

        /**
         * The period and width controls stay usable while at least one of the UP, MB or DN lines
         * is on, and are disabled when all three are off. switchUP doubles as the check that
         * createView has run.
         */
        private void updateEnabled() {
            if (switchUP != null) {
                boolean somethingChecked = switchUP.isChecked()
                        || switchMB.isChecked()
                        || switchDN.isChecked();

                labelCycle.setEnabled(somethingChecked);
                textCycle.setEnabled(somethingChecked);
                seekCycle.setEnabled(somethingChecked);
                labelFeature.setEnabled(somethingChecked);
                textFeature.setEnabled(somethingChecked);
                seekFeature.setEnabled(somethingChecked);
            }
        }

        /**
         * Does nothing for a null BOLL or before createView. The label text is read back from the
         * bar so it shows the clamped value.
         */
        private void applyValues(BOLL boll) {
            if (boll != null && seekCycle != null) {
                seekCycle.setProgress((boll.cycle));
                textCycle.setText(String.valueOf(seekCycle.getProgress()));

                // The cast to int drops any fractional part of the stored value before it goes
                // onto the bar.
                seekFeature.setProgress((int) boll.feature);
                textFeature.setText(String.valueOf(seekFeature.getProgress()));

                // Changing a switch runs its listener, which updates the label and the shared
                // enabled state through updateEnabled.
                switchUP.setChecked(boll.upEnable);
                switchMB.setChecked(boll.mbEnable);
                switchDN.setChecked(boll.dnEnable);
            }
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void onConfirm() {
            // seekCycle being non-null means the view exists; without a listener or view nothing
            // is saved, but the page still goes back.
            if (bollListener != null && seekCycle != null) {
                BOLL boll = new BOLL.Builder()
                        .params(seekCycle.getProgress(), seekFeature.getProgress())
                        .enable(switchUP.isChecked(), switchMB.isChecked(), switchDN.isChecked())
                        .build();
                bollListener.saveBoll(boll);
            }
            showPrevious();
        }

        @Override
        @SuppressLint("NonConstantResourceId")
        public View createView(Context ctx) {

            // Title is set here because showOption reads getTitle right after createView.
            title = ctx.getString(R.string.stock_quote_chart_BOLL_setting);

            View view = LayoutInflater.from(ctx).inflate(R.layout.stock_quote_panel_chart_setting_boll, null);

            labelCycle = view.findViewById(R.id.labelCycle);
            textCycle = view.findViewById(R.id.textCycle);
            seekCycle = view.findViewById(R.id.seekCycle);
            seekCycle.setOnSeekBarChangeListener(new SimpleSeekBarListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textCycle.setText(String.valueOf(progress));
                }
            });

            labelFeature = view.findViewById(R.id.labelFeature);
            textFeature = view.findViewById(R.id.textFeature);
            seekFeature = view.findViewById(R.id.seekFeature);
            seekFeature.setOnSeekBarChangeListener(new SimpleSeekBarListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textFeature.setText(String.valueOf(progress));
                }
            });

            // Each line label is captured by its switch's listener and dims when that line is
            // turned off.
            TextView labelUP = view.findViewById(R.id.labelUP);
            switchUP = view.findViewById(R.id.switchUP);
            switchUP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // updateEnabled runs before the label change and reads all three switches.
                    // Switches not yet assigned are only reached for UP, where the null check
                    // covers it.
                    updateEnabled();
                    labelUP.setEnabled(isChecked);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            TextView labelMB = view.findViewById(R.id.labelMB);
            switchMB = view.findViewById(R.id.switchMB);
            switchMB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    updateEnabled();
                    labelMB.setEnabled(isChecked);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            TextView labelDN = view.findViewById(R.id.labelDN);
            switchDN = view.findViewById(R.id.switchDN);
            switchDN.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    updateEnabled();
                    labelDN.setEnabled(isChecked);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            view.findViewById(R.id.textReset).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Resets widgets only; saving still needs confirm.
                    applyValues(BOLL.getDefault());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // A missing listener or a null stored value both fall back to the default BOLL.
            BOLL boll = bollListener == null ? null : bollListener.getBoll();

            if (boll == null) {
                boll = BOLL.getDefault();
            }

            // Applied after every listener is attached, so the switch callbacks run and the
            // enabled states match the loaded flags.
            applyValues(boll);

            return view;
        }
    }
}
