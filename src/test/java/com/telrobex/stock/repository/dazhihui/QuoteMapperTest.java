package com.telrobex.stock.repository.dazhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorleto.proto.LorletoStkdata;
import com.telrobex.stock.model.StockQuote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed's scaled numbers and the quote state QuoteMapper reads from a snapshot.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteMapperTest {

    // Bits 16-19 pick the scale, bit 20 the sign, the rest is the numerator split around them.
    private static long encode(long numerator, int scaleIndex, boolean negative) {
        long meta = scaleIndex | (negative ? 0x10 : 0);
        return ((numerator >> 16) << 24) | (meta << 16) | (numerator & 0xffff);
    }

    @Test
    public void scaledPricesDecodeByTheirScaleAndSign() {
        assertEquals(778.81, QuoteMapper.decodePrice(0x1003039L), 1e-9);
        assertEquals(-12.5, QuoteMapper.decodePrice(encode(125, 1, true)), 1e-9);
        assertEquals(7.0, QuoteMapper.decodePrice(encode(7, 2, false)), 1e-9);
        assertTrue(Double.isNaN(QuoteMapper.decodePrice(-1)));
    }

    @Test
    public void theTradeStatusSetsTheStateAndElseSuspensionDoes() {
        LorletoStkdata.StkData.Builder data = LorletoStkdata.StkData.newBuilder()
                .setChengJiaoLiangDanWei(encode(100, 2, false))
                .setZuiXinJia(encode(1050, 0, false));
        StockQuote auction = QuoteMapper.toStockQuote(data.setTradeStatus("O").build());
        assertEquals(3, auction.state);
        assertEquals(10.5f, auction.price, 1e-6f);

        StockQuote suspended = QuoteMapper.toStockQuote(data.setTradeStatus("?")
                .setShiFouTingPai(encode(1, 2, false)).build());
        assertEquals(8, suspended.state);
    }
}
