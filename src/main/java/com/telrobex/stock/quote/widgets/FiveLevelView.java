/*
 * Draws order-book levels on a canvas, one row per level showing a label, a price colored by its
 * sign and a volume, with a fixed-height buy/sell ratio bar inserted before the middle row.
 * setLevels stores the data and setSimpleMode switches onDraw between uiModel.l5 and uiModel.l1;
 * both request a redraw, and onDraw splits the remaining height evenly among the rows. All drawing
 * shares one Paint, whose color, size and alignment the draw steps set before use, and fitTextSize
 * shrinks its size until the text fits its cell. Colors and sizes start from hard-coded defaults,
 * which loadResources replaces from resources during construction.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.model.FiveLevels;
import com.telrobex.stock.quote.QuoteResources;

public class FiveLevelView extends View {

    private FiveLevels levels;


    /**
     * 文字固定权重
     */
    private final float[] ratios = new float[]{
            0.36f,
            0.7f,
    };

    /**
     * 是否是简洁模式
     */
    protected boolean simpleMode = false;

    protected final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Indexed as rise, fall, normal text and empty bar; loadResources replaces the first three, so
     * the gray at index 3 stays.
     */
    private final int[] colors = new int[]{
            Color.RED,
            Color.GREEN,
            Color.BLACK,
            Color.GRAY,
    };

    private final String[] buySellLabels = new String[2];

    /**
     * Pixel defaults that apply only until loadResources replaces them with dimension resources in
     * the constructor.
     */
    private int labelTextSize = 11;
    private int numTextSize = 12;
    private int shortNumTextSize = 11;
    /**
     * 左右间距
     */
    private int edgeSpacing = 12;
    /**
     * 中部委比/委差高度
     */
    private int volumeHeight = 5;

    /**
     * One rectangle reused for every cell, so drawing allocates no rectangles.
     */
    private final RectF textRect = new RectF();

    public FiveLevelView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Volumes longer than four characters get the smaller shortNumTextSize: "1234" keeps
     * numTextSize, "12345" does not; empty text also maps to numTextSize.
     */
    private float textSizeFor(String text) {
        if (TextUtils.isEmpty(text)) {
            return numTextSize;
        }
        if (text.length() <= 4) {
            return numTextSize;
        } else {
            return shortNumTextSize;
        }
    }

    /**
     * 根据宽度自适应大小
     */
    protected void fitTextSize(Paint paint, String text, float textSize, float maxWidth) {
        // Recursion lowers the size by 1 until the measured width drops below maxWidth or the size
        // reaches 1, and the Paint keeps that final size for drawText. Widths of 45 at size 12, 41
        // at 11 and 38 at 10 against a maxWidth of 40 end at 10.
        text = TextUtils.isEmpty(text) ? "" : text;
        paint.setTextSize(textSize);
        float width = paint.measureText(text);
        if (width >= maxWidth && textSize > 1F) {
            fitTextSize(paint, text, textSize - 1F, maxWidth);
        }
    }

    /**
     * 绘制一档的标签、价格与数量
     */
    protected void drawLevelRow(Canvas canvas, FiveLevels.Level level, float left, float top, float right, float bottom) {
        float width = right - left;
        float height = bottom - top;
        if (width <= 0 || height <= 0) {
            return;
        }
        //绘制label
        paint.setColor(colors[2]);
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.LEFT);
        // The label cell runs from edgeSpacing to 36% of the width, and the price cell from 36% to
        // 70%.
        textRect.set(left + edgeSpacing, top, left + width * ratios[0], bottom);
        drawText(canvas, level.label, textRect);
        //绘制price
        if (!TextUtils.isEmpty(level.price)) {
            paint.setTextSize(numTextSize);
            textRect.set(left + width * ratios[0], top, left + width * ratios[1], bottom);
            if (!TextUtils.equals(level.price, "--")) {
                // A leading sign only picks the color and is dropped from the text: "+1.23" draws
                // as 1.23 in the rise color and "-0.50" as 0.50 in the fall color.
                if (level.price.startsWith("+")) {
                    paint.setColor(colors[0]);
                    drawText(canvas, level.price.substring(1), textRect);
                } else if (level.price.startsWith("-")) {
                    paint.setColor(colors[1]);
                    drawText(canvas, level.price.substring(1), textRect);
                } else {
                    paint.setColor(colors[2]);
                    drawText(canvas, level.price, textRect);
                }
            } else {
                // "--" is drawn in the color left over from the label, colors[2].
                drawText(canvas, level.price, textRect);
            }
        }
        //绘制volume
        paint.setColor(colors[2]);
        paint.setTextSize(textSizeFor(level.volume));
        paint.setTextAlign(Paint.Align.RIGHT);
        // With right alignment the text ends at rect.left, edgeSpacing in from the right edge; the
        // rect's width, 30% of the row plus edgeSpacing, only caps the text size.
        textRect.set(right - edgeSpacing, top, right + width * (1F - ratios[1]), bottom);
        drawText(canvas, level.volume, textRect);
    }

    /**
     * 绘制委比条
     *
     * @param buy    买
     * @param sell   卖
     */
    protected void drawBuySellBar(Canvas canvas, float buy, float sell, float left, float top, float right, float bottom) {
        float width = right - left;
        float height = bottom - top;
        if (width <= 0 || height <= 0) {
            return;
        }
        float volume = buy + sell;
        if (volume > 0) {
            //买
            paint.setColor(colors[0]);
            // The buy part takes buy/(buy+sell) of the width from the left and sell takes the
            // rest: buy 300 and sell 100 on 400 px split at 300.
            canvas.drawRect(left, top, width * (buy / volume) + left, bottom, paint);
            //卖
            paint.setColor(colors[1]);
            canvas.drawRect(width * (buy / volume) + left, top, right, bottom, paint);
        } else {
            // A total of zero or less draws the whole bar gray.
            paint.setColor(colors[3]);
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * 绘制文本
     */
    protected void drawText(Canvas canvas, String text, RectF rect) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        fitTextSize(paint, text, paint.getTextSize(), rect.width());
        paint.getFontMetrics(fontMetrics);
        // The baseline is placed so the span from ascent to bottom is centered vertically in the
        // rect; x is rect.left, whose meaning depends on the current text alignment.
        canvas.drawText(text, rect.left, rect.centerY() - (fontMetrics.bottom + fontMetrics.ascent) / 2F, paint);
    }

    public void setMaxHeight(int maxHeight) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (levels == null || levels.uiModel == null) {
            //没数据
            return;
        }
        int width = getWidth();
        int height = getHeight();
        FiveLevels.Levels data;
        if (!simpleMode) {
            data = levels.uiModel.l5;
        } else {
            data = levels.uiModel.l1;
        }

        int rows = data.list.size();
        if (rows > 0) {
            // Integer division leaves any remainder unused at the bottom: a height of 305 with
            // volumeHeight 5 and 10 rows gives 30 px rows.
            int rowHeight = (height - volumeHeight) / rows;
            float offset = 0;
            for (int i = 0; i < rows; i++) {
                // The bar goes before row rows/2, so 10 rows put it before row 5 and 2 rows put it
                // before row 1.
                if (i == rows / 2) {
                    //委比高度不变
                    drawBuySellBar(canvas,
                            data.buy,
                            data.sell,
                            0,
                            offset,
                            width,
                            offset + volumeHeight);
                    offset += volumeHeight;
                }
                FiveLevels.Level level = data.list.get(i);
                // Using offset += rowHeight as the bottom argument both passes the row's bottom
                // and advances offset for the next row.
                drawLevelRow(canvas,
                        level,
                        0,
                        offset,
                        width,
                        offset += rowHeight);
            }
        }
    }

    protected void loadResources(Context context) {
        //颜色
        colors[0] = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_rise);
        colors[1] = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_fall);
        colors[2] = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_normal);
        //尺寸
        volumeHeight = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_level5_volume_height);
        labelTextSize = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_level5_label_text);
        numTextSize = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_level5_num_text);
        shortNumTextSize = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_level5_num_text2);
        edgeSpacing = getResources().getDimensionPixelSize(QuoteResources.DimenRes.space_micro);
        //文本
        buySellLabels[0] = getResources().getString(QuoteResources.StringRes2.stock_time_deal_buy);
        buySellLabels[1] = getResources().getString(QuoteResources.StringRes2.stock_time_deal_sell);
    }

    public FiveLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiveLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadResources(context);
    }

    public boolean isSimpleMode() {
        return simpleMode;
    }

    public void setLevels(FiveLevels levels) {
        this.levels = levels;
        // postInvalidate lets callers set data from threads other than the UI thread.
        postInvalidate();
    }

    public void setSimpleMode(boolean simpleMode) {
        // Redraws only when the mode actually changes.
        if (this.simpleMode != simpleMode) {
            this.simpleMode = simpleMode;
            postInvalidate();
        }
    }
}
