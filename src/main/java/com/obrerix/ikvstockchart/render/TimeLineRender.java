/*
 * Draws an intraday price chart in the main pane. The constructor registers the inherited renderer
 * and gives it a candle drawing, the time-line drawing and the inherited drawing group. For the
 * time-line drawing, updateValues widens the value range entry by entry. update then builds the
 * price, average and fill paths in pixels, and draw strokes them and adds the previous-close line
 * and percent labels. update resets its paths only at index start and closes the fill only at end
 * minus one, so it must be called for every visible index in order before draw.
 */
package com.obrerix.ikvstockchart.render;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.obrerix.ikvstockchart.ChartBase;
import com.obrerix.ikvstockchart.drawing.CandleDrawing;
import com.obrerix.ikvstockchart.drawing.ChartDrawing;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.ValueRange;

/**
 * The time-share render: its main pane holds the price line over a fading fill, the average
 * price line and the previous close, centred on the previous close; index panes follow.
 */
public class TimeLineRender extends ChartBase {

    /**
     * The drawings are added to the renderer after it is registered: candles first, the time line
     * second, then the shared group.
     */
    public TimeLineRender() {
        addRenderer(renderer);
        renderer.addDrawing(new CandleDrawing());
        renderer.addDrawing(new TimeLineDrawing());
        renderer.addDrawing(drawingGroup);
    }

    /**
     * Price and average lines; the range is kept symmetric around the previous close, so its
     * line runs through the middle, with the change in percent at the right edge.
     */
    static class TimeLineDrawing extends ChartDrawing {

        /**
         * Shared by the dashed previous-close line and the price and average strokes, so style,
         * width and colour are set again before each use.
         */
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path pricePath = new Path();
        private final Path averagePath = new Path();
        private final Path fillPath = new Path();
        /**
         * Holds two x,y pairs for mapPoints: slots 0 and 1 carry the close, slots 2 and 3 the
         * average, both at the same x.
         */
        private final float[] point = new float[4];
        private final Paint.FontMetrics metrics = new Paint.FontMetrics();

        @Override
        public void updateValues(ValueRange range, int index, ChartEntry entry) {
            // A start offset of zero or less means there is no previous close, and the range then
            // follows the data alone.
            float previous = renderer.getEntrySet().getStartOffset();
            range.extendRange(entry.getClose());
            // An average of zero or less counts as missing, here and in update, so it never widens
            // the range.
            if (entry.getAverage() > 0) range.extendRange(entry.getAverage());
            if (previous > 0) {
                // Mirroring about the previous close keeps the range symmetric: with a previous
                // close of 10.00 and a close of 10.50, the value 9.50 is also added.
                range.extendRange(previous, 2 * previous - entry.getClose());
                if (entry.getAverage() > 0) range.extendRange(2 * previous - entry.getAverage());
            }
        }

        @Override
        public void update(int start, int end, int index) {
            if (index == start) {
                pricePath.reset();
                averagePath.reset();
                fillPath.reset();
            }
            ChartEntry entry = renderer.getEntry(index);
            // Each entry sits in the middle of its slot, so index 3 maps from x 3.5. mapPoints
            // then turns both value pairs into pixels.
            point[0] = point[2] = index + 0.5f;
            point[1] = entry.getClose();
            point[3] = entry.getAverage();
            renderer.mapPoints(point);
            if (index == start) {
                pricePath.moveTo(point[0], point[1]);
                // The fill starts at the pane bottom under the first point, so once closed it
                // encloses the area below the price line.
                fillPath.moveTo(point[0], plotRect.bottom);
            } else {
                pricePath.lineTo(point[0], point[1]);
            }
            fillPath.lineTo(point[0], point[1]);
            if (entry.getAverage() > 0) {
                // The average line begins at the first entry with a positive average. Later
                // non-positive entries are skipped, so the line bridges across them.
                if (averagePath.isEmpty()) averagePath.moveTo(point[2], point[3]);
                else averagePath.lineTo(point[2], point[3]);
            }
            // A single-entry range runs the start branch and this end branch in the same call.
            if (index == end - 1) {
                fillPath.lineTo(point[0], plotRect.bottom);
                fillPath.close();
            }
        }

        @Override
        public void draw(Canvas canvas, int start, int end, float min, float max) {
            EntrySet set = renderer.getEntrySet();
            float previous = set.getStartOffset();
            if (previous > 0) {
                // Only the y of this pair is used. Slots 2 and 3 still hold values from update and
                // are mapped to no effect.
                point[0] = 0;
                point[1] = previous;
                renderer.mapPoints(point);
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(config.gridWidth);
                linePaint.setColor(config.previousColor);
                linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
                canvas.drawLine(plotRect.left, point[1], plotRect.right, point[1], linePaint);
                // Clearing the dash keeps it off the price and average strokes drawn later with
                // the same paint.
                linePaint.setPathEffect(null);
                drawPercents(canvas, previous, min, max);
            }
            // The previous-close line and percent labels above are drawn even when this drawing is
            // disabled or the range is empty.
            if (!isEnabled() || end <= start) return;
            canvas.save();
            canvas.clipRect(plotRect);
            // The gradient is rebuilt on every draw because it spans the current plotRect from top
            // to bottom.
            fillPaint.setShader(new LinearGradient(0, plotRect.top, 0, plotRect.bottom,
                    config.shaderStartColor, config.shaderEndColor, Shader.TileMode.CLAMP));
            canvas.drawPath(fillPath, fillPaint);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(config.timeLineWidth);
            // The price line takes the gradient's start colour at full opacity, so 0x40FF0000
            // becomes 0xFFFF0000.
            linePaint.setColor(config.shaderStartColor | 0xFF000000);
            canvas.drawPath(pricePath, linePaint);
            linePaint.setColor(config.averageColor);
            canvas.drawPath(averagePath, linePaint);
            canvas.restore();
        }

        /**
         * Only called with a positive previous close, so the division is defined.
         */
        private void drawPercents(Canvas canvas, float previous, float min, float max) {
            labelPaint.getFontMetrics(metrics);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            float right = plotRect.right - config.axisWidth * 2;
            labelPaint.setColor(config.riseColor);
            // With a previous close of 10.00 and a max of 10.50 this prints 5.00%. The ascent is
            // negative, so top minus ascent puts the text just inside the top edge.
            canvas.drawText(String.format("%.2f%%", (max - previous) / previous * 100), right, plotRect.top - metrics.ascent, labelPaint);
            labelPaint.setColor(config.fallColor);
            canvas.drawText(String.format("%.2f%%", (min - previous) / previous * 100), right, plotRect.bottom - metrics.descent, labelPaint);
            // labelPaint is shared with other label drawing, so its colour and alignment are put
            // back afterwards.
            labelPaint.setColor(config.axisTextColor);
            labelPaint.setTextAlign(Paint.Align.LEFT);
        }
    }
}
