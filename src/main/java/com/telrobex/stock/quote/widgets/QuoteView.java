/*
 * Base layout for quote panels. It gives helpers that turn signed value strings into rise, fall or
 * neutral colors, and helpers that fill empty values with "--". It also reads the last node of a
 * time series for a LingXian value. The update and reset methods have empty bodies here, so a
 * plain QuoteView ignores those calls.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.quote.QuoteUtils;

import java.util.List;

public class QuoteView extends ConstraintLayout {

    public interface SelectionCallback {
        void onSelected(int index);
    }

    /**
     * Stored by setCallback; nothing in this class calls it.
     */
    protected SelectionCallback callback;
    protected boolean enabled;

    public QuoteView(Context context) {
        this(context, null);
    }

    public QuoteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置选中回调
     */
    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    public static String formatValue(Context context, float value) {
        return QuoteUtils.formatValueAbs(context, value);
    }

    /**
     * 分类前缀文字，后值
     */
    protected SpannableStringBuilder buildKeyValueText(@StringRes int resId, String value) {
        return buildColoredText(getResources().getString(resId), value);
    }

    /**
     * 构建文字，后值
     */
    protected SpannableStringBuilder buildColoredText(String string, String value) {
        // 空值或--显示为--；带+号用上涨色，带-号用下跌色，并去掉符号
        @ColorInt int color = QuoteUtils.getTextMainColor(getContext());
        if (TextUtils.isEmpty(value) || TextUtils.equals("--", value)) {
            value = "--";

        } else if (value.startsWith("+")) {
            color = QuoteUtils.getRiseColor(getContext());
            value = value.substring(1);
        } else if (value.startsWith("-")) {
            color = QuoteUtils.getFallColor(getContext());
            value = value.substring(1);
        }
        // Two spaces separate label and value. With string "Chg" and value "+1.2%", the text is
        // "Chg  1.2%", and the span covers indexes 3 to 9, the spaces plus the stripped value, in
        // the rise color.
        String fullString = String.format("%s  %s", string, value);
        SpannableStringBuilder builder = new SpannableStringBuilder(fullString);
        // SPAN_EXCLUSIVE_INCLUSIVE lets text later appended at the end take on the value color,
        // while text inserted at the span start does not.
        builder.setSpan(
                new ForegroundColorSpan(color),
                string.length(),
                fullString.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 留白
     */
    protected String placeholderIfEmpty(String value) {
        // Only null or empty values are replaced; a string made of spaces stays as it is.
        if (TextUtils.isEmpty(value)) {
            value = "--";
        }
        return value;
    }

    /**
     * 趋势色
     */
    public int getTrendColor(String value) {
        // Follows the same sign rules as buildColoredText, but the value is only inspected, not
        // changed. A value like "1.5" with no sign gets the main text color.
        if (TextUtils.isEmpty(value) || TextUtils.equals(value, "--")) {
            return QuoteUtils.getTextMainColor(getContext());
        } else {
            if (value.startsWith("+")) {
                return QuoteUtils.getRiseColor(getContext());
            } else if (value.startsWith("-")) {
                return QuoteUtils.getFallColor(getContext());
            } else {
                return QuoteUtils.getTextMainColor(getContext());
            }
        }
    }

    /**
     * Only the last node is checked. If that node lacks the flag, earlier nodes are not searched
     * and null comes back, so the boxed Float lets callers tell an absent value from 0.
     */
    protected Float getLastLingXianValue(List<TimeQuotes.Node> timelines) {
        if (timelines == null || timelines.isEmpty()) return null;
        TimeQuotes.Node last = timelines.get(timelines.size() - 1);
        if (last == null || !last.hasLingXianZhiBiao) return null;
        return last.lingXianZhiBiao;
    }

    /**
     * 更新详情
     */
    public void updateQuote(float close, float upDown, float upDownRatio, float high, float low, float open, float pre) {
    }

    /**
     * 更新最新交易数据
     */
    public void updateTrade(float turnover, float tradeVolume, float tradeAmount) {
    }

    public void reset() {
    }
}
