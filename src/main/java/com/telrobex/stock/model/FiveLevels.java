/*
 * Five-level order book of buy and sell prices and volumes. from() fills it from twenty floats,
 * and onTransform then turns it into a UIModel for display. The UIModel holds formatted Level rows
 * and volume sums for all five levels (l5) and for level 1 alone (l1). Prices are formatted
 * against preClosePrice with priceScale, and zero entries show "--".
 */
package com.telrobex.stock.model;

import android.content.Context;

import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FiveLevels implements Serializable {

    public static final int SIZE = 5;
    public UIModel uiModel;

    public int priceScale = 2;
    /**
     * from() leaves this at 0, and then the difference passed to QuoteUtils is the price itself.
     */
    public float preClosePrice = 0;
    // 0.买手1(小) -> 4.买手5(大)
    // 0.卖手1(小) -> 4.卖手5(大)
    public float[] buyPrice = new float[SIZE];
    public float[] sellPrice = new float[SIZE];
    public float[] buyVolume = new float[SIZE];
    public float[] sellVolume = new float[SIZE];

    public String getBuyPrice(int i) {
        // A zero or negative price shows "--"; otherwise 10.50 over preClosePrice 10.00 passes
        // 0.50 and 10.50 with priceScale.
        return buyPrice[i] > 0 ? QuoteUtils.formatSignedPriceScaled(buyPrice[i] - preClosePrice, buyPrice[i], priceScale) : "--";
    }

    public String getSellPrice(int i) {
        return sellPrice[i] > 0 ? QuoteUtils.formatSignedPriceScaled(sellPrice[i] - preClosePrice, sellPrice[i], priceScale) : "--";
    }

    /**
     * Raw volume with no bounds check; onTransform adds these into its sums.
     */
    public float getBuyVolume(int i) {
        return buyVolume[i];
    }

    public float getSellVolume(int i) {
        return sellVolume[i];
    }

    public String getBuyVolume(Context context, int i) {
        // Range-checked, unlike the raw getter: an out-of-range index or a zero volume shows "--".
        return null != buyVolume && 0 <= i && i < buyVolume.length
                ? buyVolume[i] == 0 ? "--" : QuoteUtils.formatValueDecimal(context, buyVolume[i])
                : "--";
    }

    public String getSellVolume(Context context, int i) {
        return null != sellVolume && 0 <= i && i < sellVolume.length
                ? sellVolume[i] == 0 ? "--" : QuoteUtils.formatValueDecimal(context, sellVolume[i])
                : "--";
    }

    /**
     * 20 个值依次为：买价、卖价、买量、卖量，各 5 档
     */
    public static FiveLevels from(float... args){
        FiveLevels fiveLevels = new FiveLevels();
        // Any other argument count leaves every array at zero, so all prices and volumes later
        // show "--".
        if (20 == args.length) {
            int i;
            // Slot i is read from each block of five: args[7] goes to sellPrice[2] and args[13] to
            // buyVolume[3].
            for (i=0; i< SIZE; i++) {
                fiveLevels.buyPrice[i] = args[i];
                fiveLevels.sellPrice[i] = args[i+SIZE];
                fiveLevels.buyVolume[i] = args[i+2*SIZE];
                fiveLevels.sellVolume[i] = args[i+3*SIZE];
            }
        }
        return fiveLevels;
    }

    public static class UIModel implements Serializable {
        public final Levels l1 = new Levels();
        public final Levels l5 = new Levels();
    }

    public static class Levels implements Serializable {
        public float buy, sell;
        public List<Level> list = new ArrayList<>();
    }

    public static class Level implements Serializable {
        public String label, price, volume;

        public Level(String label, String price, String volume) {
            this.label = label;
            this.price = price;
            this.volume = volume;
        }
    }

    public void onTransform(Context context) {
        UIModel uiModel = new UIModel();
        // Replaces any earlier uiModel; a Context is needed for the label strings and the volume
        // text.
        this.uiModel = uiModel;
        String d1 = context.getResources().getString(QuoteResources.StringRes2.stock_time_deal_buy),
               d2 = context.getResources().getString(QuoteResources.StringRes2.stock_time_deal_sell);
        for (int i=0; i< SIZE; i++) {
            // Labels are the buy or sell resource string followed by 1 to 5.
            String index = String.valueOf(i+1);
            Level el1 = new Level(d1.concat(index), getBuyPrice(i), getBuyVolume(context, i)),
                  el2 = new Level(d2.concat(index), getSellPrice(i), getSellVolume(context, i));
            uiModel.l5.buy += getBuyVolume(i);
            uiModel.l5.sell += getSellVolume(i);
            uiModel.l5.list.add(el1);
            // Sell rows go to the front, so l5.list ends as sell 5 down to sell 1, then buy 1 up
            // to buy 5.
            uiModel.l5.list.add(0, el2);
            // At i = 0 the running sums hold only level 1's volumes, so l1 gets those sums and the
            // rows sell 1 then buy 1.
            if (0 == i) {
                uiModel.l1.buy += uiModel.l5.buy;
                uiModel.l1.sell += uiModel.l5.sell;
                uiModel.l1.list.add(el2);
                uiModel.l1.list.add(el1);
            }
        }
    }
}
