/*
 * Lists the actions a simulated-trading panel or view can ask of its controller: loading account
 * data, placing and cancelling orders, showing dialogs and tabs, and opening help pages.
 * SimulatedController implements every one of them.
 */
package com.telrobex.stock.quote.simulatedTrading;

import com.telrobex.stock.model.QuotingSymbol;

import com.telrobex.stock.quote.simulatedTrading.model.EntrustOrder;

public interface SimulatedOperations {
    void dismissView();

    void openHelp();

    void sell(String inputPrice,int quantity);

    void buy(String inputPrice,int quantity);

    void loadOrders();

    void loadPosition();

    void cancelOrder(String orderNo,String type);

    void showBuyDialog(String stockPrice,int quantity);

    void showSellDialog(String stockPrice,int quantity);

    void showCancelPanel(EntrustOrder order);

    void destroyView();

    void loadOrder(String orderNo);

    void loadStock();

    void showSimulatedTab();

    QuotingSymbol getQuotingSymbol();

    void showMessage(String msg);

    void openFullscreen();

    void cancel();
}
