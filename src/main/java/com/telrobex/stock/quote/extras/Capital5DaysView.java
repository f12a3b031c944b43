/*
 * Draws a five-slot bar chart of net capital values, with an amount label above each bar and a
 * date label below it. setItems copies the entries and onSizeChanged sets the plot area, and both
 * recompute a matrix that maps slot index to x and absolute value to y, with zero at the bottom.
 * onDraw maps each bar through that matrix and colors it by the sign of netValue. With no entries
 * or a zero value range it draws five half-height placeholder blocks instead.
 */
package com.telrobex.stock.quote.extras;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.R;

import java.util.ArrayList;
import java.util.List;

public class Capital5DaysView extends View {

    //指定五天
    private final int dayCount = 5;

    //图的坐标范围
    private Matrix matrix = new Matrix();
    /**
     * Top minus bottom of the value range; zero when there are no entries or every value is zero,
     * which onDraw treats as the empty case.
     */
    private float valueScale;
    private float offsetY;

    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect textBounds = new Rect();

    private RectF chartBounds = new RectF();
    /**
     * Scratch arrays reused on every draw so onDraw allocates nothing.
     */
    private float[] pointBuffer = new float[2];
    private float[] barBuffer = new float[4];

    private List<CapitalEntry> items = new ArrayList<>();

    //柱子两侧间隙占比
    private float innerGapRatio = 0.2f;
    /**
     * Fraction of a slot left blank on each side of a bar; the constructor replaces the 0.2
     * default with 0.3. Example: a 100 px slot gives a bar from 30 to 70, 40 px wide.
     */
    private float outerGapRatio = 0.2f;
    //文字，柱线的颜色
    private int fallColor;
    private int riseColor;
    private int flatColor;
    private int axisColor;

    //字号
    private float valueTextSize = 36f;
    private float labelTextSize = 36f;

    //默认柱子圆角半径
    private float cornerRadius = 36f;

    /**
     * amountText and date are measured by length and drawn directly, so onDraw needs both to be
     * non-null.
     */
    public static class CapitalEntry {
        public float netValue;
        public String amountText;
        public String date;
    }

    public Capital5DaysView(Context context) {
        this(context, null);
    }

    public Capital5DaysView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Capital5DaysView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fallColor = ColorUtils.getColor(getContext(), R.color.stock_fall);
        riseColor = ColorUtils.getColor(getContext(), R.color.stock_rise);
        flatColor = ColorUtils.getColor(getContext(), R.color.stock_text_hint);
        axisColor = flatColor;
        valueTextSize = getResources().getDimensionPixelSize(R.dimen.text_sub);
        labelTextSize = getResources().getDimensionPixelSize(R.dimen.text_sub);
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.corner_min);
        innerGapRatio = 0.3f;
        outerGapRatio = 0.3f;
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1f);
    }

    /**
     * The value axis runs from 0 to the largest absolute netValue, so a negative value is drawn as
     * an upward bar of its magnitude, and only color shows the sign. Example: a 500×200 area with
     * max 50 gives scaleX 100 and scaleY 4. The point (2, 25) becomes (200, -100) after the scale
     * and (200, 100) after the final shift.
     */
    private void computeMatrix() {

        float maxRawValue = 0f;
        for (CapitalEntry entry : items) {
            float value = Math.abs(entry.netValue);
            maxRawValue = Math.max(value, maxRawValue);
        }

        offsetY = 0;
        float valueMin = 0f;
        float valueMax = maxRawValue > 0 ? maxRawValue + 0f : 0f;
        valueScale = valueMax - valueMin;

        float scaleX = chartBounds.width() / dayCount;
        // With valueScale 0 this is infinite or NaN, which is why onDraw checks valueScale before
        // using the matrix.
        float scaleY = chartBounds.height() / valueScale;

        matrix.reset();
        matrix.postTranslate(0, -offsetY);
        matrix.postScale(scaleX, -scaleY);
        matrix.postTranslate(0, chartBounds.height());
    }

    public void setItems(List<CapitalEntry> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // Recomputed here and in onSizeChanged because the scale depends on both the data and the
        // size; postInvalidate may be called from a non-UI thread.
        computeMatrix();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = chartBounds.width();
        float height = chartBounds.height();

        if (valueScale != 0 && !items.isEmpty()) {
            //先画x轴
            pointBuffer[0] = 0f;
            pointBuffer[1] = 0f;
            // Value 0 maps to the bottom of the chart area, giving the baseline y.
            matrix.mapPoints(pointBuffer);
            fillPaint.setColor(axisColor);
            canvas.drawLine(0, pointBuffer[1] + fillPaint.getStrokeWidth(), width, pointBuffer[1] + fillPaint.getStrokeWidth(), fillPaint);

            int size = items.size();
            for (int i = 0; i < size; i++) {

                CapitalEntry entry = items.get(i);

                //计算柱子的位置
                barBuffer[0] = i + outerGapRatio;
                // The magnitude is used, so positive and negative values of the same size get
                // equal heights.
                barBuffer[1] = Math.abs(entry.netValue);
                barBuffer[2] = i + 1 - outerGapRatio;
                barBuffer[3] = 0f;
                matrix.mapPoints(barBuffer);

                //计算文字和柱子的颜色
                int color = flatColor;
                if (entry.netValue > 0) {
                    color = riseColor;
                } else if (entry.netValue < 0) {
                    color = fallColor;
                }

                //画上面的金额文字
                textPaint.setColor(color);
                textPaint.setTextSize(labelTextSize);
                textPaint.getTextBounds(entry.amountText, 0, entry.amountText.length(), textBounds);
                fillPaint.setColor(color);

                //计算柱子绘制的线的最高位置
                float y = Math.min(barBuffer[1] + (textBounds.height() * 2.0f), barBuffer[3] - cornerRadius * 2);

                //画出上部圆角、底部直角的柱形
                canvas.drawRoundRect(barBuffer[0], y, barBuffer[2], barBuffer[3], cornerRadius, cornerRadius, fillPaint);
                // This square rectangle covers the lower rounded corners so the bar sits flat on
                // the axis.
                canvas.drawRect(barBuffer[0], barBuffer[3] - cornerRadius, barBuffer[2], barBuffer[3], fillPaint);

                //绘制金额文字
                canvas.drawText(entry.amountText, barBuffer[0] + (barBuffer[2] - barBuffer[0] - textBounds.width()) / 2f, y - textBounds.height() * 0.5f, textPaint);

                //画下面的日期文字
                textPaint.setColor(flatColor);
                textPaint.setTextSize(valueTextSize);
                textPaint.getTextBounds(entry.date, 0, entry.date.length(), textBounds);
                // Dates are placed 1.5 text heights below the plot area, in the strip reserved by
                // onSizeChanged.
                canvas.drawText(entry.date, barBuffer[0] + (barBuffer[2] - barBuffer[0] - textBounds.width()) / 2f, height + textBounds.height() * 1.5f, textPaint);
            }
        } else {

            //x轴绘制
            fillPaint.setColor(axisColor);
            canvas.drawLine(0, height + fillPaint.getStrokeWidth(), width, height + fillPaint.getStrokeWidth(), fillPaint);

            //处理0数据的空数据绘制
            fillPaint.setColor(ColorUtils.getColor(getContext(), R.color.colorBackground));
            // Each placeholder spans the middle of its slot, from half height down to the
            // baseline, in the background color.
            float blockWidth = width / dayCount;
            for (int i = 0; i < dayCount; i++) {
                canvas.drawRoundRect(i * blockWidth + outerGapRatio * blockWidth, height / 2f - cornerRadius, i * blockWidth + (1 - outerGapRatio) * blockWidth, height, cornerRadius, cornerRadius, fillPaint);
                canvas.drawRect(i * blockWidth + outerGapRatio * blockWidth, height / 2f, i * blockWidth + (1 - outerGapRatio) * blockWidth, height, fillPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Leaves 1.5 value-text sizes at the bottom for the date labels; valueTextSize already
        // holds the dimension set in the constructor.
        chartBounds.set(0f, 0f, w, h - valueTextSize * 1.5f);
        computeMatrix();
    }
}
