/*
 * Draws candlesticks and labels the highest high and lowest low with arrow text. updateValues
 * collects those extremes into maxValue and minValue. update() then runs per index, adding each
 * entry's wick and body to a rise, fall or flat path and placing a label when the candle holds an
 * extreme. draw() renders the paths inside plotRect. drawBackground paints the two labels and
 * resets the extremes, so the next collection starts over.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.ValueRange;
import com.obrerix.ikvstockchart.render.Renderer;

/**
 * K 线蜡烛的绘制类，并标出区间内的最高、最低价
 */
public class VolumeDrawing extends ChartDrawing {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final PriceLabel maxLabel = new PriceLabel();
    private final PriceLabel minLabel = new PriceLabel();

    /**
     * Six x,y pairs: wick top, upper body edge, lower body edge, wick bottom, body left, body
     * right.
     */
    private final float[] pointBuffer = new float[12];

    private final Path upPath = new Path();
    private final Path dnPath = new Path();
    private final Path flatPath = new Path();

    private float maxValue = Float.MIN_VALUE;
    private float minValue = Float.MAX_VALUE;

    /**
     * NaN values are ignored and a null array is a no-op.
     */
    public void updateRange(float... values) {
        if (values == null) return;

        for (float value : values) {
            if (!Float.isNaN(value)) {
                if (minValue > value) {
                    minValue = value;
                }

                if (maxValue < value) {
                    maxValue = value;
                }
            }
        }
    }

    /**
     * open is drawn as the upper body edge and close as the lower, so callers for rising candles
     * pass close as open. Example: high 12, edges 11 and 10, low 9 give wicks 12→11 and 10→9 with
     * a body from 11 to 10.
     */
    protected void drawCandle(Path path, int index, float high, float open, float close, float low) {

        pointBuffer[0] = pointBuffer[2] = pointBuffer[4] = pointBuffer[6] = index + 0.5f;
        // With candleGap 0.1 the body spans 0.1 to 0.9 of the slot before mapping.
        pointBuffer[8] = index + config.candleGap;
        pointBuffer[10] = index + 1 - config.candleGap;
        pointBuffer[1] = high;
        pointBuffer[3] = open;
        pointBuffer[5] = close;
        pointBuffer[7] = low;
        pointBuffer[9] = open;
        pointBuffer[11] = close;
        renderer.mapPoints(pointBuffer);

        path.moveTo(pointBuffer[0], pointBuffer[1]);
        path.lineTo(pointBuffer[2], pointBuffer[3]);
        path.moveTo(pointBuffer[4], pointBuffer[5]);
        path.lineTo(pointBuffer[6], pointBuffer[7]);
        path.moveTo(pointBuffer[8], pointBuffer[9]);
        // The rect is inset by half the stroke width so the stroked outline stays within the body
        // width.
        path.addRect(pointBuffer[8] + config.candleStrokeWidth / 2f, pointBuffer[9], pointBuffer[10] - config.candleStrokeWidth / 2f, pointBuffer[11], Path.Direction.CW);

        // Uses exact equality with the collected extremes; if several candles share a value, the
        // last one updated holds the label.
        if (high == maxValue) {
            // The max label sits half a text size above the wick top, and the min label one text
            // size below the wick bottom.
            maxLabel.setLabel(pointBuffer[0], pointBuffer[1] - labelPaint.getTextSize() / 2,
                    config.getNumberFormat().format(high));

        }
        if (low == minValue) {
            minLabel.setLabel(pointBuffer[0], pointBuffer[7] + labelPaint.getTextSize(),
                    config.getNumberFormat().format(low));

        }
    }


    @Override
    protected boolean isEnabled() {
        // Enabled whenever the entry set is not empty.
        return this.renderer.getEntrySet().getSize() > 0;
    }

    @Override
    public void updateValues(ValueRange targetRange, int index, ChartEntry next) {
        // Only tracks extremes for the labels; targetRange is not changed.
        updateRange(next.getLow(), next.getHigh());
    }

    @Override
    public void drawBackground(Canvas canvas, boolean highlight) {
        if (!isEnabled()) return;

        labelPaint.setTextAlign(maxLabel.align);
        canvas.drawText(maxLabel.text, maxLabel.x, maxLabel.y, labelPaint);

        labelPaint.setTextAlign(minLabel.align);
        canvas.drawText(minLabel.text, minLabel.x, minLabel.y, labelPaint);

        //重置最小最大值
        maxValue = Float.MIN_VALUE;
        minValue = Float.MAX_VALUE;
    }

    @Override
    public void draw(Canvas canvas, int start, int end, float min, float max) {
        if (!isEnabled()) return;

        canvas.save();
        canvas.clipRect(this.plotRect);

        // Rising candles are stroked in riseColor, set in attach, so their bodies stay hollow;
        // falling and flat ones are filled.
        canvas.drawPath(upPath, strokePaint);

        fillPaint.setColor(config.fallColor);
        canvas.drawPath(dnPath, fillPaint);

        fillPaint.setColor(config.flatColor);
        canvas.drawPath(flatPath, fillPaint);

        canvas.restore();

    }

    @Override
    public void attach(Renderer viewport) {
        super.attach(viewport);

        fillPaint.setStrokeWidth(config.candleStrokeWidth);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        strokePaint.setStrokeWidth(config.candleStrokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(config.riseColor);

        labelPaint.setTextSize(config.labelTextSize);
        labelPaint.setColor(config.labelTextColor);
    }

    @Override
    public void update(int start, int end, int index) {

        if (!isEnabled()) return;

        if (start == index) {
            flatPath.reset();
            upPath.reset();
            dnPath.reset();

            minLabel.clear();
            maxLabel.clear();
        }

        EntrySet collection = renderer.getEntrySet();

        // An entry must exist at index, because it is read without a null check.
        ChartEntry entry = collection.getEntry(index);

        // Open above close is falling, close above open is rising.
        if (entry.getOpen() > entry.getClose()) {
            drawCandle(dnPath, index, entry.getHigh(), entry.getOpen(), entry.getClose(), entry.getLow());
        } else if (entry.getClose() > entry.getOpen()) {
            drawCandle(upPath, index, entry.getHigh(), entry.getClose(), entry.getOpen(), entry.getLow());
        } else {
            // When open equals close, it is compared with the previous close, or with the start
            // offset at index 0. Example: 10 against a previous close of 9.5 goes to upPath.
            float last;
            if (index > 0) {
                ChartEntry prev = collection.getEntry(index - 1);
                last = prev.getClose();
            } else {
                last = collection.getStartOffset();
            }
            if (entry.getOpen() > last) {
                drawCandle(upPath, index, entry.getHigh(), entry.getClose(), entry.getOpen(), entry.getLow());
            } else if (entry.getOpen() == last) {
                drawCandle(flatPath, index, entry.getHigh(), entry.getClose(), entry.getOpen(), entry.getLow());
            } else {
                drawCandle(dnPath, index, entry.getHigh(), entry.getOpen(), entry.getClose(), entry.getLow());
            }
        }

    }

    protected class PriceLabel {

        float x;
        float y;
        String text = "";
        Paint.Align align = Paint.Align.LEFT;

        public boolean isEmpty() {
            return TextUtils.isEmpty(text);
        }

        public void clear() {
            text = "";
        }

        public void setLabel(float px, float py, String label) {
            x = px;
            y = py;

            // Within 150 px of the plot's right edge the label is right-aligned with its arrow on
            // the right; for example, right 1000 and px 900 give "12.30 →".
            if (px > plotRect.right - 150) {
                align = Paint.Align.RIGHT;
                text = label + " →";
            } else {
                align = Paint.Align.LEFT;
                text = "← " + label;
            }
        }
    }
}
