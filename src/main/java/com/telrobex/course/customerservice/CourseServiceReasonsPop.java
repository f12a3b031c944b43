/*
 * A popup window that lists reasons as rows. When the choose text is tapped, it copies each row's
 * checked state back into the reason objects and hands the whole list to a listener. Checked
 * states come from the static checkedStates map, keyed by row position, which this class only
 * reads, so its keys must line up with the reasons list. Building the popup dims the host activity
 * window to 0.7 alpha, and the overridden dismiss restores it to full.
 */
package com.telrobex.course.customerservice;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.CourseResources;
import com.telrobex.course.item.RefundReasonItem;
import com.telrobex.course.model.CourseReasonBean;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class CourseServiceReasonsPop extends PopupWindow
        implements View.OnClickListener{

    private RecyclerView recyclerView;
    private TextView chooseText;
    private RecyclerAdapter adapter = new RecyclerAdapter();
    private List<RecyclerItem> items = new ArrayList<>();
    private List<CourseReasonBean> reasons;
    private BaseActivity activity;
    private OnReasonsSelectedListener listener;
    // Checked state of each reason, keyed by its position in the list
    public static Map<Integer, Boolean> checkedStates = new HashMap<>();

    public CourseServiceReasonsPop(BaseActivity activity, List<CourseReasonBean> reasons){
        super(activity);
        // The popup is full width and as tall as its content; being outside-touchable and
        // focusable lets a tap outside close it.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);

        this.activity = activity;
        this.reasons = reasons;

        // The activity is dimmed as soon as the popup is constructed, before it is shown; dismiss
        // sets alpha back to 1.
        setWindowAlpha(0.7f);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(activity)
                .inflate(CourseResources.LayoutRes2.layout_course_reasons,
                        null,
                        false);
        setContentView(view);
        recyclerView = view.findViewById(CourseResources.IdRes.rv_reasons_order);
        chooseText = view.findViewById(CourseResources.IdRes.tv_course_reasons_choose);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        recyclerView.setAdapter(adapter);

        // Each reason gets one RefundReasonItem, in the same order, so row position i matches
        // reasons.get(i) and key i in checkedStates.
        for (CourseReasonBean reason : reasons) {
            items.add(new RefundReasonItem(reason));
        }

        adapter.setItems(items);

        chooseText.setOnClickListener(this);
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup, so 0.7 dims everything
     * behind the popup.
     */
    public void setWindowAlpha(float alpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setListener(OnReasonsSelectedListener listener){
        this.listener = listener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full window alpha after closing so the activity does not stay dimmed.
        setWindowAlpha(1f);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == chooseText) {
            int count = 0;
            // With an empty map the loop is skipped and count stays 0, so the empty-selection
            // toast shows and the reasons keep their old select flags.
            if (checkedStates.size() > 0) {
                for (int i = 0; i < reasons.size(); i++) {
                    boolean check = checkedStates.get(i);

                    if (check) {
                        count++;
                    }
                    // Every reason's select flag is written, and unchecked ones are cleared too.
                    // For three reasons with states false, true, true, count becomes 2 and only
                    // the first ends up unselected.
                    reasons.get(i).select = check;
                }
            }
            // At least one reason must be checked; otherwise a toast is shown, tracking is closed
            // and the method returns early, leaving the popup open.
            if (count == 0) {
                ToastUtils.showToast(activity,activity.getResources().getString(CourseResources.StringRes2.course_refund_checked_empty_tip));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The listener receives the full list, checked and unchecked, and must read select to
            // tell which were chosen; with no listener set, the popup still closes.
            if (listener != null) {
                listener.onSelected(reasons);
            }
            this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnReasonsSelectedListener{
        void onSelected(List reasons);
    }
}
