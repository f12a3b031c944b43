/*
 * A TextView that opens a bottom dialog with a wheel-like scrolling list of (key, label) pairs
 * when tapped, and shows the chosen label once the dialog closes. ListPanel reads a masking band's
 * position from its layout and pads the list with one spacer item before and one after the real
 * items, so the first and last rows can reach the band. While the list scrolls, the row under the
 * band's centre is highlighted and its adapter position is stored in selectedIndex; when scrolling
 * stops, that row's top is snapped to the band's top. getSelectedItem maps positions 1..size back
 * to items. The panel is created only when the context is a BaseActivity, and setList should
 * supply items before tapping, because a tap on an empty list does nothing.
 */
package com.telrobex.langya.user.suggest;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TextPickerView extends AppCompatTextView {

    /**
     * Created only in the three-argument constructor, and only for a BaseActivity context.
     */
    private ListPanel panel;

    public TextPickerView(Context context) {
        this(context, null);
    }

    public TextPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the panel setup happens for every constructor.
     */
    public TextPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof BaseActivity) {
            panel = new ListPanel((BaseActivity) context);
            panel.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // On dismiss, a valid selection sets the view as selected and shows the label;
                    // with no valid selection the selected state is cleared and the old text
                    // stays.
                    Pair<String, String> categoryItem = panel.getSelectedItem();

                    //表示有选择的内容
                    setSelected(null != categoryItem);

                    if (null != categoryItem) {
                        setText(categoryItem.second);
                    }
                }
            });
            // Lets a tap outside the dialog dismiss it, which also runs the dismiss listener.
            panel.setCanceledOnTouchOutside(true);

            //点击唤起面板
            setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Opens only when the panel is not already showing and holds at least one
                    // item.
                    if (!panel.isShowing() && !panel.items.isEmpty()) {
                        panel.show();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Returns null while no real item sits at selectedIndex.
     */
    public Pair<String, String> getSelection() {
        return panel.getSelectedItem();
    }

    /**
     * Formats with String.format, so the arguments must match the placeholders in message.
     */
    public void logDebug(String message, Object... args) {
        Log.d("OPicker", String.format(message, args));
    }

    /**
     * Replaces the items; null or empty input leaves the list empty. The adapter is a field, so
     * this works before the dialog has ever been shown.
     */
    public void setList(List<Pair<String, String>> items) {
        panel.items.clear();
        if (null != items && !items.isEmpty()) {
            panel.items.addAll(items);
        }
        panel.adapter.notifyDataSetChanged();
    }

    //region panel

    protected static class FillViewHolder extends RecyclerView.ViewHolder {

        /**
         * Used for the spacer rows at position 0 and position size+1.
         */
        public static final int VIEW_TYPE_FILL = 0;

        /**
         * Starts full width with wrap-content height; onBindViewHolder later sets the real height.
         */
        public FillViewHolder(@NonNull View itemView) {
            super(itemView);
            //填充视图，宽度铺满，高度二次计算设置
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    protected static class TextViewHolder extends RecyclerView.ViewHolder {

        /**
         * Used for positions 1..size, which hold real items.
         */
        public static final int VIEW_TYPE_TEXT = 1;

        TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textContent);
        }

    }

    /**
     * @param context  Context
     * @param distance 目标距离顶部的像素间距
     */
    protected static class TextSmoothScroller extends LinearSmoothScroller {
        /**
         * Despite the name, this holds a pixel offset from the top of the list, not an adapter
         * position.
         */
        int anchorPosition;

        TextSmoothScroller(Context context, int distance) {
            super(context);
            anchorPosition = distance;
        }

        /**
         * Ignores the box bounds and the snap preference. For example, with an anchor of 200 and
         * viewStart 350 it returns -150, so the view's top moves up to 200.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            //使目标视图的顶部对齐到指定间距
            return anchorPosition - viewStart;
        }
    }

    protected class ListPanel extends Panel {

        int panelHeight = 0;            //整个列表的高度
        int maskingTop = 0;             //视图可见区域距离顶部的位置
        int maskingHeight = 0;          //视图可见区域的高度，即可能被选择的元素
        int centerX = 0, centerY = 0;   //视图中心位置的横纵坐标，用于检测选中的元素
        /**
         * Stays -1 until a scroll first highlights a row; 0 and size+1 are the spacers.
         */
        int selectedIndex = -1;         //当前被选中的内容位置，下标[1~size]

        RecyclerView recyclerView;
        List<Pair<String, String>> items = new ArrayList<>();

        RecyclerView.Adapter adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // For example, 3 items give 5 positions: a spacer, 3 text rows, and a spacer.
            @Override
            public int getItemCount() {
                //首尾各一个填充视图
                return items.size() + 2;
            }

            // Position 0 and any position past items.size() are spacers, and everything in between
            // is text.
            @Override
            public int getItemViewType(int position) {
                return position != 0 && position <= items.size() ?
                    TextViewHolder.VIEW_TYPE_TEXT :
                    FillViewHolder.VIEW_TYPE_FILL;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh,
                int position) {
                NBSActionInstrumentation.setRowTagForList(vh, position);
                final int viewType = getItemViewType(position);
                if (viewType != FillViewHolder.VIEW_TYPE_FILL) {
                    TextViewHolder tvh = (TextViewHolder) vh;
                    //显示内容
                    tvh.textView.setText(items.get(position - 1).second);
                } else {
                    FillViewHolder fvh = (FillViewHolder) vh;
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        fvh.itemView.getLayoutParams();
                    int height;
                    // The top spacer is maskingTop high, so item 1 starts at the band's top. The
                    // bottom spacer fills the rest, for example 600 - 250 - 100 = 250, so the last
                    // item can also scroll up to the band.
                    if (position == 0) {
                        //第一个位置，一直填充到指定位置
                        height = maskingTop;
                    } else {
                        //最后一个位置，填充剩余的位置
                        height = panelHeight - maskingTop - maskingHeight;
                    }
                    //设置高度，宽度铺满
                    params.height = Math.abs(height);
                    // The layout params are set again so that the new height takes effect when the
                    // spacer is laid out.
                    fvh.itemView.setLayoutParams(params);
                }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == FillViewHolder.VIEW_TYPE_FILL) {
                    return new FillViewHolder(new View(parent.getContext()));
                }

                return new TextViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_text_picker_item, parent, false));
            }
        };

        /**
         * Shared by both callbacks below: onScrolled picks the highlighted row, and the idle state
         * snaps to it.
         */
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            // The list that last went idle, which the posted runnable scrolls.
            RecyclerView scrolledRecycler;
            // The row that is highlighted now; it is compared by identity to skip repeat work.
            RecyclerView.ViewHolder selectedHolder;

            SmoothScrollRunnable scrollRunnable = new SmoothScrollRunnable();

            //滚动内容，保证中心点必须在某个元素
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                switch (newState) {
                    // Removing the callback before posting it keeps at most one snap pending.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //滚动完成，确保滚到合适位置
                        scrolledRecycler = recyclerView;
                        scrolledRecycler.removeCallbacks(scrollRunnable);
                        scrolledRecycler.post(scrollRunnable);
                        break;
                }
            }

            //高亮显示中心点的内容
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Finds the row under the band's centre point, worked out in onCreate's posted
                // runnable.
                View hover = recyclerView.findChildViewUnder(centerX, centerY);
                if (null == hover) {
                    return;
                }

                RecyclerView.ViewHolder vh = recyclerView.findContainingViewHolder(hover);
                if (null == vh) {
                    return;
                }

                // The same row as before means the highlight and selectedIndex are already
                // correct.
                if (vh == selectedHolder) {
                    return;
                }

                //记录选择的位置，[0][size+1]表示上下填充的视图，有效位置[1~size]
                selectedIndex = vh.getAdapterPosition();
                // The new row is highlighted before the old one is cleared, so one row always
                // shows as selected.
                vh.itemView.setSelected(true);
                //取消前一个位置的选择
                if (null != selectedHolder) {
                    selectedHolder.itemView.setSelected(false);
                }
                //记录当前选择的
                selectedHolder = vh;
            }

            class SmoothScrollRunnable implements Runnable {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                /**
                 * With no highlighted row yet, it scrolls to position 0, the top spacer. The
                 * layout manager's override then aligns the target's top with maskingTop.
                 */
                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (null == scrolledRecycler) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    //滚动停止后对齐到当前选中的元素
                    scrolledRecycler.smoothScrollToPosition(null == selectedHolder ? 0 : selectedHolder.getAdapterPosition());
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }

        };

        public ListPanel(@NonNull BaseActivity activity) {
            super(activity);
        }

        /**
         * The masking values stay 0 until the posted runnable below runs, and the adapter is
         * attached only after that.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.view_text_picker_list);
            //显示位置
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Pins the dialog window to the bottom of the screen at full width.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            recyclerView = findViewById(R.id.viewRecycler);
            // Replaces the default smooth scroll with TextSmoothScroller anchored at maskingTop,
            // so the target's top lands on the band instead of just coming into view.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView,
                    RecyclerView.State state, int position) {
                    LinearSmoothScroller smoothScroller = new TextSmoothScroller(
                        recyclerView.getContext(), maskingTop);

                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            });
            recyclerView.addOnScrollListener(scrollListener);
            //等待布局完成
            recyclerView.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    //获取面板位置和大小的信息，转化为RecyclerView的配置信息
                    ViewGroup.MarginLayoutParams maskParams = (ConstraintLayout.LayoutParams)
                        findViewById(R.id.viewMasking).getLayoutParams();
                    // These values are read after layout because the runnable is posted. For
                    // example, with a band 1080 wide, top 250 and height 100, the centre point is
                    // (540, 300).
                    maskingTop = maskParams.topMargin;
                    maskingHeight = maskParams.height;
                    centerX = maskParams.width / 2;
                    centerY = maskingTop + maskingHeight / 2;
                    // The adapter is set only after these values exist, so the spacers bind with
                    // the measured heights and not with 0.
                    panelHeight = recyclerView.getHeight();

                    //列表配置数据源
                    recyclerView.setAdapter(adapter);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }

        /**
         * For example, selectedIndex 2 returns items.get(1); -1, 0 and size+1 return null.
         */
        public Pair<String, String> getSelectedItem() {
            return selectedIndex > 0 && selectedIndex <= items.size() ? items.get(selectedIndex - 1) : null;
        }
    }

    //endregion
}
