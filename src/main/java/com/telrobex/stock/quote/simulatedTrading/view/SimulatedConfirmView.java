/*
 * Shows a confirmation panel for a simulated buy or sell, or the status of an entrusted order, by
 * switching between two groups in one inflated layout. showConfirm stores the type, price, count
 * and order number and picks the visible group. For any other type it asks the SimulatedOperations
 * to load the order. showOrderStatus renders the order it is given and stops the refresh spin.
 * onClick sends each button's action to the ops object set through setOpe; with no ops set, those
 * actions do nothing.
 */
package com.telrobex.stock.quote.simulatedTrading.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.simulatedTrading.SimulatedOperations;
import com.telrobex.stock.quote.simulatedTrading.model.EntrustOrder;

public class SimulatedConfirmView extends FrameLayout implements View.OnClickListener {

    /**
     * showConfirm treats every value other than TYPE_BUY and TYPE_SELL as the entrust case, not
     * only TYPE_ENTRUST.
     */
    public static final int TYPE_BUY = 0;
    public static final int TYPE_SELL = 1;
    public static final int TYPE_ENTRUST = 2;

    /**
     * Stays -1 until showConfirm runs; with -1 the confirm button matches neither buy nor sell and
     * does nothing.
     */
    private int type = -1;
    private String price;
    private int count;
    private String orderNo;
    /**
     * Last value passed to showOrderStatus, possibly null; the bottom button reads it to choose
     * between cancelling and help.
     */
    private EntrustOrder order;

    /**
     * Null until setOpe is called; every click handler and the entrust load check it first.
     */
    private SimulatedOperations ope;

    private Group confirmGroup;
    private Group entrustGroup;

    private ImagerView entrustOpeIcon;
    private TextView stockName;
    private TextView stockCode;
    private TextView userName;

    private TextView priceText;
    private TextView countText;

    private ImagerView confirmOpeIcon;

    private ImagerView unsettledIcon;
    private TextView unsettledText;

    private TextView entrustValue;
    private TextView completeCountValue;

    private TextView entrustCompleteButton;
    private ImageView refreshIcon;

    public SimulatedConfirmView(@NonNull Context context) {
        this(context, null);
    }

    public SimulatedConfirmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so initViews runs once for every way of building
     * the view, before any show call.
     */
    public SimulatedConfirmView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Hides after 500 ms through the view's message queue; nothing in this class removes the
     * pending hide if the view is shown again in that window.
     */
    public void hideDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 500);
    }

    public void initViews() {
        // Passing this as the root attaches the inflated layout to this FrameLayout, so the
        // returned view is this view and all lookups search its children.
        View view = LayoutInflater.from(getContext()).inflate(QuoteResources.LayoutRes.stock_quote_view_simulated_entrust_ope, this);

        confirmGroup = view.findViewById(QuoteResources.Id.group_confirm);
        entrustGroup = view.findViewById(QuoteResources.Id.group_entrust);

        ImageView backIcon = view.findViewById(QuoteResources.Id.iv_entrust_back);

        ImageView opeCloseIcon = view.findViewById(QuoteResources.Id.iv_ope_close);
        ImageView closeSignIcon = view.findViewById(QuoteResources.Id.iv_close_sign);
        refreshIcon = view.findViewById(QuoteResources.Id.iv_status_refresh);

        entrustOpeIcon = view.findViewById(QuoteResources.Id.iv_entrust_ope);
        stockName = view.findViewById(QuoteResources.Id.tv_stock_name);
        stockCode = view.findViewById(QuoteResources.Id.tv_stock_code);
        userName = view.findViewById(QuoteResources.Id.tv_user);

        priceText = view.findViewById(QuoteResources.Id.tv_price);
        countText = view.findViewById(QuoteResources.Id.tv_count);

        confirmOpeIcon = view.findViewById(QuoteResources.Id.iv_confirm_ope);

        unsettledIcon = view.findViewById(QuoteResources.Id.iv_unsettled);
        unsettledText = view.findViewById(QuoteResources.Id.tv_unsettled_text);

        entrustValue = view.findViewById(QuoteResources.Id.tv_entrust_value);
        completeCountValue = view.findViewById(QuoteResources.Id.tv_complete_count_value);

        entrustCompleteButton = view.findViewById(QuoteResources.Id.tv_entrust_complete);

        // onClick compares ids against exactly these six views, so a new button needs both a
        // listener here and a branch there.
        backIcon.setOnClickListener(this);
        opeCloseIcon.setOnClickListener(this);
        closeSignIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);

        confirmOpeIcon.setOnClickListener(this);
        entrustCompleteButton.setOnClickListener(this);
    }

    public void showConfirm(int type, String price, int count, String nickName, String orderNo) {

        // Name and code update only when a quoting symbol is available; otherwise the previous
        // text stays.
        if (ope != null && ope.getQuotingSymbol() != null) {
            stockName.setText(ope.getQuotingSymbol().name);
            stockCode.setText(ope.getQuotingSymbol().code);
        }

        this.type = type;
        this.price = price;
        this.count = count;
        this.orderNo = orderNo;
        userName.setText(nickName);

        // Buy and sell differ only in the icons loaded; both show the confirm group with the
        // stored price and count.
        if (this.type == TYPE_BUY) {
            entrustOpeIcon.loadResource(QuoteResources.DrawableRes.stock_quote_ic_entrust_buy_sign);

            confirmGroup.setVisibility(VISIBLE);
            entrustGroup.setVisibility(GONE);

            priceText.setText(price);
            countText.setText(String.valueOf(count));
            confirmOpeIcon.loadResource(QuoteResources.DrawableRes.stock_quote_ic_entrust_confirm_buy_sign);
        }
        else if (this.type == TYPE_SELL) {
            entrustOpeIcon.loadResource(QuoteResources.DrawableRes.stock_quote_ic_entrust_sell_sign);

            confirmGroup.setVisibility(VISIBLE);
            entrustGroup.setVisibility(GONE);

            priceText.setText(price);
            countText.setText(String.valueOf(count));

            confirmOpeIcon.loadResource(QuoteResources.DrawableRes.stock_quote_ic_entrust_confirm_sell_sign);
        }
        else {
            confirmGroup.setVisibility(GONE);
            entrustGroup.setVisibility(VISIBLE);

            // Without ops the entrust group still becomes visible, showing whatever status was
            // last rendered.
            if (ope == null) return;

            ope.loadOrder(orderNo);
        }
    }

    public void showOrderStatus(EntrustOrder order) {

        // Cleared before the null check, so a refresh spin stops even when no order comes back.
        refreshIcon.clearAnimation();

        this.order = order;

        // A null order still replaces the stored one, which disables the bottom button until a
        // real order arrives.
        if (order == null) return;

        if (order.dealCount == 0) { //未成交
            unsettledIcon.loadResource(QuoteResources.DrawableRes.stock_quote_iv_unsettled);
            unsettledText.setText(QuoteResources.StringRes.stock_quote_simulated_unsettled);

            // For example, price "12.50" with 100 entrusted gives "12.50 * 100", and the deal line
            // reads "12.50 * 0".
            entrustValue.setText(String.format( "%s * %d", order.price, order.entrustCount));
            completeCountValue.setText(String.format( "%s * %d", order.price, order.dealCount));

            entrustCompleteButton.setText(QuoteResources.StringRes.stock_quote_simulated_entrust_cancel);
        }
        else if (order.dealCount < order.entrustCount) { //成交数小于委托数，部分成交

            // Partial fill, e.g. 40 dealt of 100 entrusted; the button still offers cancelling the
            // remaining part.
            unsettledIcon.loadResource(QuoteResources.DrawableRes.stock_quote_iv_unsettled);
            unsettledText.setText(QuoteResources.StringRes.stock_quote_simulated_unsettled_little);

            entrustValue.setText(String.format( "%s * %d", order.price, order.entrustCount));
            completeCountValue.setText(String.format( "%s * %d", order.price, order.dealCount));

            entrustCompleteButton.setText(QuoteResources.StringRes.stock_quote_simulated_entrust_cancel);
        }
        else if (order.dealCount == order.entrustCount) { //成交数 = 委托数 全部成交

            // Fully dealt, e.g. 100 of 100; a deal count above the entrust count matches no branch
            // and leaves the previous status text.
            unsettledIcon.loadResource(QuoteResources.DrawableRes.stock_quote_iv_complete_all);
            unsettledText.setText(QuoteResources.StringRes.stock_quote_simulated_complete_all);

            entrustValue.setText(String.format( "%s * %d", order.price, order.entrustCount));
            completeCountValue.setText(String.format( "%s * %d", order.price, order.dealCount));

            entrustCompleteButton.setText(QuoteResources.StringRes.stock_quote_simulated_entrust_success);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == QuoteResources.Id.iv_entrust_back) {
            // Back only hides this view after the delay; it does not call the ops object.
            hideDelayed();
        }
        else if (v.getId() == QuoteResources.Id.iv_ope_close || v.getId() == QuoteResources.Id.iv_close_sign) {

            if (ope == null) return;

            // Closing hands teardown to the ops object; this view does not hide itself here.
            ope.destroyView();
        }
        else if (v.getId() == QuoteResources.Id.iv_status_refresh) {
            // The spin starts before the null check, so it keeps turning without ops until
            // showOrderStatus clears it.
            Animation animation = AnimationUtils.loadAnimation(getContext(), QuoteResources.AnimRes.ope_refresh);
            animation.setInterpolator(new LinearInterpolator());
            refreshIcon.startAnimation(animation);

            if (ope == null) return;

            // Reloads using the order number stored by the last showConfirm call.
            ope.loadOrder(orderNo);
        }
        else if (v.getId() == QuoteResources.Id.iv_confirm_ope) {

            if (ope == null) return;

            // Uses the price and count saved by showConfirm, not the text shown in the fields.
            if (type == TYPE_BUY) {
                ope.buy(price, count);
            }
            else if (type == TYPE_SELL) {
                ope.sell(price, count);
            }
        }
        else if (v.getId() == QuoteResources.Id.tv_entrust_complete) {

            if (ope == null || order == null) return;
            // Mirrors showOrderStatus: any order with fewer deals than entrusted, including zero
            // deals, opens the cancel panel.
            if (order.dealCount < order.entrustCount) {
                //撤单
                ope.showCancelPanel(order);
            }
            else if (order.dealCount == order.entrustCount) {
                //打开交易帮助
                ope.openHelp();
                // After a fully dealt order, help opens and the panel closes after the delay.
                hideDelayed();
            }
        }
    }

    /**
     * Should be called before showConfirm, since the entrust path and all button actions need it.
     */
    public void setOpe(SimulatedOperations ope) {
        this.ope = ope;
    }
}
