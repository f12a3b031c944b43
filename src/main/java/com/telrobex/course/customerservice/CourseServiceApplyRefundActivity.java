/*
 * Loads the refund options through the shared CourseCondition view model, shows refundable orders
 * as a single-choice list and the chosen reasons as a removable list, then posts the form back
 * through the same view model. The only selection state is the select flags on the beans in orders
 * and reasons. Row clicks and the reason popup change those flags in place, and each list is
 * rebuilt from them. Both observers are attached before loadRefundRequest runs at the end of
 * onCreate. A successful submit shows a toast and closes the screen; a failure only shows the
 * error message.
 */
package com.telrobex.course.customerservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.xggj.R;
import com.telrobex.course.item.CheckedReasonItem;
import com.telrobex.course.item.RefundOrderItem;
import com.telrobex.course.model.CourseOrderBean;
import com.telrobex.course.model.CourseReasonBean;
import com.telrobex.course.model.CourseRefundData;
import com.telrobex.course.repository.CourseCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款（/refund）：选一个可退的订单，选退款原因，填写说明和电话后提交。
 */
public class CourseServiceApplyRefundActivity extends BaseActivity {

    /**
     * Kept after onCreate so submit posts through the same instance whose refund and refundResult
     * streams are observed.
     */
    private CourseCondition condition;
    private final RecyclerAdapter orderAdapter = new RecyclerAdapter();
    private final RecyclerAdapter reasonAdapter = new RecyclerAdapter();
    /**
     * Replaced as a whole on every refund payload; the select flags on its beans are the
     * single-choice state that submit reads, and it starts empty so a submit before data arrives
     * finds no order.
     */
    private List<CourseOrderBean> orders = new ArrayList<>();
    /**
     * The same list reference is handed to CourseServiceReasonsPop, so flags it sets are what
     * showReasons and submit read back.
     */
    private List<CourseReasonBean> reasons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_service_apply_refund);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView orderList = findViewById(R.id.rv_refund_orders);
        orderList.setLayoutManager(new LinearLayoutManager(this));
        orderList.setAdapter(orderAdapter);
        RecyclerView reasonList = findViewById(R.id.rv_refund_reasons);
        reasonList.setLayoutManager(new LinearLayoutManager(this));
        reasonList.setAdapter(reasonAdapter);
        findViewById(R.id.tv_refund_reasons).setOnClickListener(v -> chooseReasons());
        findViewById(R.id.btn_refund_submit).setOnClickListener(v -> submit());

        condition = ArchitectureUtil.getActivityViewModel(this, CourseCondition.class);
        condition.refund.observeCharacter(this, new Character<CourseRefundData>() {
            @Override
            public void onValueReceived(CourseRefundData data) {
                // Null lists in the payload become empty lists so the show methods and submit can
                // loop without null checks; select flags arrive as sent, so preset selections show
                // at once.
                orders = data.orderList != null ? data.orderList : new ArrayList<>();
                reasons = data.reason != null ? data.reason : new ArrayList<>();
                showOrders();
                showReasons();
            }
        });
        // The String value of a successful submit is not read; only its arrival matters.
        condition.refundResult.observeCharacter(this, new Character<String>() {
            @Override
            public void onValueReceived(String result) {
                ToastUtils.show(CourseServiceApplyRefundActivity.this, R.string.course_refund_submitted);
                finish();
            }

            @Override
            public void onErrorReceived(Throwable e) {
                // The base handling runs first, then the message is shown and the screen stays
                // open so the form can be sent again.
                super.onErrorReceived(e);
                ToastUtils.show(CourseServiceApplyRefundActivity.this, e.getMessage());
            }
        });
        // Called last so both observers are attached before the request starts.
        condition.loadRefundRequest();
    }

    /** 订单单选：点中的一条选中，其余取消。 */
    private void showOrders() {
        List<RecyclerItem> items = new ArrayList<>();
        for (CourseOrderBean order : orders) {
            RefundOrderItem item = new RefundOrderItem(order);
            // Every row's flag is set from the tapped position, e.g. three orders and a tap on 1
            // gives false, true, false, so at most one stays selected; positions match orders
            // because items are added in the same order.
            item.setListener(position -> {
                for (int i = 0; i < orders.size(); i++) {
                    orders.get(i).select = i == position;
                }
                showOrders();
            });
            items.add(item);
        }
        orderAdapter.setItems(items);
    }

    /** 已选的原因，可以逐条删除。 */
    private void showReasons() {
        List<RecyclerItem> items = new ArrayList<>();
        for (CourseReasonBean reason : reasons) {
            // Unselected reasons are skipped, so this list shows only chosen ones and is empty
            // when none are chosen.
            if (!reason.select) {
                continue;
            }
            CheckedReasonItem item = new CheckedReasonItem(reason);
            // Matches by id rather than by object, so every bean with that id is cleared before
            // the list is redrawn.
            item.setListener(id -> {
                for (CourseReasonBean bean : reasons) {
                    if (bean.id == id) {
                        bean.select = false;
                    }
                }
                showReasons();
            });
            items.add(item);
        }
        reasonAdapter.setItems(items);
    }

    private void chooseReasons() {
        CourseServiceReasonsPop pop = new CourseServiceReasonsPop(this, reasons);
        // The selected argument is ignored; the chosen list is redrawn from the flags the popup
        // set on the shared beans.
        pop.setListener(selected -> showReasons());
        pop.showAtLocation(getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
    }

    private void submit() {
        // The loop does not stop at the first match, so if several orders were flagged the last
        // one wins.
        CourseOrderBean order = null;
        for (CourseOrderBean bean : orders) {
            if (bean.select) {
                order = bean;
            }
        }
        // Ids are joined with commas in list order, not pick order, e.g. reasons 3 and 7 are sent
        // as "3,7".
        List<String> reasonIds = new ArrayList<>();
        for (CourseReasonBean reason : reasons) {
            if (reason.select) {
                reasonIds.add(String.valueOf(reason.id));
            }
        }
        // An order and at least one reason are required; description and phone are not checked, so
        // empty fields are sent as empty strings.
        if (order == null || reasonIds.isEmpty()) {
            ToastUtils.show(this, getString(com.telrobex.course.CourseResources.StringRes2.course_refund_checked_empty_tip));
            return;
        }
        String describe = ((EditText) findViewById(R.id.et_refund_describe)).getText().toString();
        String phone = ((EditText) findViewById(R.id.et_refund_phone)).getText().toString();
        // Customer id and type come from the chosen order bean, not from the form.
        condition.submitRefund(describe, order.orderCode, TextUtils.join(",", reasonIds), phone, order.customerId, order.type);
    }
}
