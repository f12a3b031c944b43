/*
 * Draws a market rise/fall snapshot: a bar chart with one bar per price level, a three-part
 * proportion bar (fall, flat, rise), and rise and fall count texts. The constructor fills the
 * chart with a fixed placeholder shape in the colour resolved from the background attribute, with
 * blank value labels. It also computes per-level bar, value and label colours that bindCounts
 * applies later. bindCounts pushes real counts into the chart and the proportion drawable, and
 * switches the axis renderer to coloured labels. Two custom renderers change the chart's look:
 * BarRenderer draws rounded bars, and AxisLabelRenderer swaps numeric x labels for strings from a
 * resource array.
 */
package com.telrobex.stock.quote.market;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.model.Counts;
import com.telrobex.stock.quote.QuoteResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Stock level bar view
 */
public class RiseFallView extends ConstraintLayout {

    /**
     * Number of bars. Index 5 is treated as the flat level, lower indexes as falling levels and
     * higher ones as rising levels.
     */
    private static final int levelCount = Counts.LEVEL_SIZE;

    private BarChart chart;

    private PercentBarDrawable percentBar;

    private AxisLabelRenderer axisRenderer;

    /**
     * Real bar colours, applied only in bindCounts; the placeholder chart uses defaultTextColor
     * instead.
     */
    private final int[] barColors = new int[levelCount];
    /**
     * Both lists get exactly one entry per level in the constructor loop, in index order, and
     * labelColors is read by bar index.
     */
    private final List<Integer> valueTextColors = new ArrayList<>(levelCount);
    private final List<Integer> axisLabelColors = new ArrayList<>(levelCount);

    /**
     * Resolved from the background colour attribute; it colours the placeholder bars and the axis
     * labels until bindCounts enables coloured labels.
     */
    private int defaultTextColor = Color.BLACK;

    private TextView riseView;
    private TextView fallView;

    private String[] axisLabels;

    public RiseFallView(@NonNull Context context) {
        this(context, null);
    }

    public RiseFallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RiseFallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, QuoteResources.layout.stock_quote_market_rise_fall, this);

        chart = findViewById(QuoteResources.Id.viewBar);
        // AxisLabelRenderer indexes this array by bar index, so it needs at least levelCount
        // entries.
        axisLabels = getResources()
                .getStringArray(QuoteResources.array.stock_quote_market_rise_fall_labels);

        defaultTextColor = ColorUtils.resolveAttrColor(
                context, QuoteResources.attr.colorBackground);

        List<BarEntry> entries = new ArrayList<>();
        int[] placeholderColors = new int[levelCount];
        int riseColor = ColorUtils
                .resolveAttrColor(context, QuoteResources.attr.stock_rise);
        // Only the RGB components are kept here, so each level can recombine them with its own
        // alpha.
        int[] riseColorAlpha = {Color.red(riseColor), Color.green(riseColor), Color.blue(riseColor)};
        int fallColor = ColorUtils.resolveAttrColor(context, QuoteResources.attr.stock_fall);
        int[] fallColorAlpha = {Color.red(fallColor), Color.green(fallColor), Color.blue(fallColor)};
        int noneColor = ColorUtils.resolveAttrColor(context, QuoteResources.attr.stock_none);
        for (int index = 0; index < levelCount; ++index) {
            placeholderColors[index] = defaultTextColor;
            int value = 1;
            // Falling levels fade toward index 0: alpha is (index + 1) * 51, so index 0 gets 51
            // and index 4 gets the fully opaque 255.
            if (index < 5) {
                barColors[index] = Color.argb((index + 1) * 51,
                        fallColorAlpha[0], fallColorAlpha[1], fallColorAlpha[2]);
                valueTextColors.add(fallColor);
                axisLabelColors.add(fallColor);
                value = index + 1;
            }
            else if (index == 5) {
                barColors[index] = noneColor;
                valueTextColors.add(ColorUtils.resolveAttrColor(context,
                        QuoteResources.attr.text_main));
                axisLabelColors.add(noneColor);
                // The placeholder heights form a peak: falling levels rise 1 to 5 toward the flat
                // bar, which is fixed at 3.
                value = 3;
            }
            else {
                // Rising levels mirror the fall side with alpha (levelCount - index) * 51. With 11
                // levels, for example, index 6 gets 5 * 51 = 255 and index 10 gets 51, and the
                // heights are the same 5 down to 1.
                barColors[index] = Color.argb((levelCount - index) * 51,
                        riseColorAlpha[0], riseColorAlpha[1], riseColorAlpha[2]);
                valueTextColors.add(riseColor);
                axisLabelColors.add(riseColor);
                value = levelCount - index;
            }
            entries.add(new BarEntry(index, value));
        }

        BarDataSet dataSet = new BarDataSet(entries, "value");
        // Every placeholder bar uses the background-derived colour, and the empty-string formatter
        // below hides value labels, so only the shape is drawn before data arrives.
        dataSet.setColors(placeholderColors);
        dataSet.setValueTextColors(valueTextColors);
        // The dimension comes back in pixels, and dividing by density turns it into dp, the unit
        // MPAndroidChart text sizes take.
        dataSet.setValueTextSize(getResources().getDimension(
                QuoteResources.dimen.stock_quote_market_rise_fall_chart_value)
                / getResources().getDisplayMetrics().density);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        BarData barData = new BarData(dataSet);
        barData.setHighlightEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // One label per bar. The formatter below turns each x value into its integer index, and
        // AxisLabelRenderer parses that index back.
        xAxis.setLabelCount(levelCount);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }
        });
        xAxis.setTextSize(getResources().getDimension(
                QuoteResources.dimen.stock_quote_market_rise_fall_chart_label)
                / getResources().getDisplayMetrics().density);

        // Kept in a field so bindCounts can switch on coloured labels later. It is given the label
        // colour list, which is already filled at this point.
        axisRenderer = new AxisLabelRenderer(axisLabelColors, chart.getViewPortHandler(),
                xAxis, chart.getTransformer(YAxis.AxisDependency.RIGHT));
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDragEnabled(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setMinOffset(getResources().getDimensionPixelSize(
                QuoteResources.dimen.stock_quote_market_rise_fall_chart_padding));

        // Renderers are installed before setData, so the first draw already uses rounded bars and
        // the custom labels.
        chart.setRenderer(new BarRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
        chart.setXAxisRenderer(axisRenderer);
        chart.setData(barData);

        // Initial counts are zero, so until setCounts runs the drawable paints one rounded bar in
        // the flat colour.
        percentBar = new PercentBarDrawable(riseColor, noneColor, fallColor);
        findViewById(QuoteResources.Id.viewPercent).setBackground(percentBar);

        riseView = findViewById(QuoteResources.Id.textRise);
        riseView.setTextColor(riseColor);

        fallView = findViewById(QuoteResources.Id.textFall);
        fallView.setTextColor(fallColor);
    }

    public void bindCounts(Counts counts) {
        // Null counts, or counts that report themselves empty, leave the chart, texts and bar as
        // they were.
        if (null == counts || counts.isEmpty()) return;

        // Argument order is fall, flat, rise, matching the left-to-right order in which the
        // drawable paints its segments.
        percentBar.setCounts(counts.fallNum, counts.noneNum, counts.riseNum);

        riseView.setVisibility(VISIBLE);
        riseView.setText(getResources().getString(QuoteResources.string
                .stock_quote_market_rise_format, counts.riseNum));

        fallView.setVisibility(VISIBLE);
        fallView.setText(getResources().getString(QuoteResources.string
                .stock_quote_market_fall_format, counts.fallNum));

        final float offset;
        // When the spread between the largest and smallest level counts exceeds 1000, every bar is
        // raised by a tenth of that spread so small levels stay visible. With a max of 5000 and a
        // min of 200, the offset is 480, and a level with 200 is drawn 680 tall.
        if (counts.levelNumMax - counts.levelNumMin > 1000) {
            offset = (counts.levelNumMax - counts.levelNumMin) / 10.0f;
        }
        else {
            offset = 0;
        }

        List<BarEntry> entries = new ArrayList<>();
        for (int index = 0; index < levelCount; ++index) {
            // Reads levelNums by bar index, so the array must hold at least levelCount values.
            entries.add(new BarEntry(index, counts.levelNums[index] + offset));
        }

        BarDataSet dataSet = new BarDataSet(entries, "value");
        dataSet.setColors(barColors);
        dataSet.setValueTextColors(valueTextColors);
        dataSet.setValueTextSize(getResources().getDimension(
                QuoteResources.dimen.stock_quote_market_rise_fall_chart_value)
                / getResources().getDisplayMetrics().density);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Subtracting the offset shows the true count on top of each bar: the 680-tall bar
                // in the example above is labelled 200.
                return String.format("%.0f", value - offset);
            }
        });

        BarData barData = new BarData(dataSet);
        barData.setHighlightEnabled(false);

        // From now on, axis labels take their level colour instead of defaultTextColor.
        axisRenderer.coloredLabels = true;
        chart.setData(barData);
        chart.invalidate();
    }

    /**
     * Three-segment bar showing the fall, flat and rise proportions
     */
    private class PercentBarDrawable extends Drawable {

        /**
         * Counts start at zero, so a draw before setCounts takes the total <= 0 branch.
         */
        private int riseCount = 0;
        private int noneCount = 0;
        private int fallCount = 0;

        /**
         * Overwritten by the constructor's arguments.
         */
        private int riseColor = 0xFFFF0000;
        private int noneColor = 0xFF888888;
        private int fallColor = 0xFF00FF00;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        public PercentBarDrawable(int riseColor, int noneColor, int fallColor) {
            this.riseColor = riseColor;
            this.noneColor = noneColor;
            this.fallColor = fallColor;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        public void setCounts(int fallCount, int noneCount, int riseCount) {
            this.riseCount = riseCount;
            this.fallCount = fallCount;
            this.noneCount = noneCount;
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            int width = bounds.width();
            int height = bounds.height();
            // An empty or inverted bound draws nothing.
            if (width <= 0 || height <= 0) return;

            int total = riseCount + noneCount + fallCount;
            int outerRadius = height / 2;
            // With no counts, the whole bounds become one rounded bar in the flat colour with end
            // radius height / 2.
            if (total <= 0) {
                paint.setColor(noneColor);
                canvas.drawRoundRect(bounds.left, bounds.top, bounds.right,
                        bounds.bottom, outerRadius, outerRadius, paint);
                return;
            }

            // Corner size for the slanted joins between segments. radiusMin keeps the fall and
            // flat segments at least a twentieth of the width. With a width of 400 and a height of
            // 20: outerRadius is 10, radiusWrap is 8 and radiusMin is 20.
            final int radiusWrap = outerRadius * 4 / 5;
            final int radiusMin = width / 20;

            // fall
            int fallWidth = Math.max(fallCount * width / total, radiusMin);
            // Each fall or flat segment's width is its share of the total, but at least radiusMin.
            // With fall 30, flat 10 and rise 60 (total 100) at width 400, the fall segment is 120
            // wide and the flat segment 40.
            int fallEnd = bounds.left + fallWidth;
            paint.setColor(fallColor);
            path.reset();
            // The fall path opens with two quarter arcs forming a full rounded left cap. It runs
            // along the bottom and then closes with a slanted right end through small arcs of size
            // radiusWrap.
            path.moveTo(bounds.left + outerRadius, bounds.top);
            path.arcTo(bounds.left, bounds.top, bounds.left + height, bounds.bottom,
                    270, -90, false);
            path.arcTo(bounds.left, bounds.top, bounds.left + height, bounds.bottom,
                    180, -90, false);
            path.lineTo(fallEnd + radiusWrap / 2, bounds.bottom);
            path.arcTo(fallEnd, bounds.bottom - radiusWrap, fallWidth + radiusWrap,
                    bounds.bottom, 90, -90, false);
            path.lineTo(fallWidth + radiusWrap / 2, bounds.top + radiusWrap / 2);
            path.arcTo(fallWidth - radiusWrap * 3 / 4, bounds.top, fallWidth + radiusWrap / 2 / 2,
                    bounds.top + radiusWrap, 0, -90, false);
            path.close();
            canvas.drawPath(path, paint);

            // flat
            int noneWidth = Math.max(noneCount * width / total, radiusMin);
            // Each join leaves a gap of outerRadius + radiusWrap; in the example, the flat segment
            // starts 138 from the left and ends at 178.
            int noneStart = fallEnd + outerRadius + radiusWrap;
            int noneEnd = noneStart + noneWidth;
            paint.setColor(noneColor);
            path.reset();
            path.moveTo(noneStart - radiusWrap / 2, bounds.top);
            path.arcTo(noneStart - radiusWrap, bounds.top, noneStart, bounds.top + radiusWrap,
                    270, -90, false);
            path.lineTo(noneStart - radiusWrap / 2 / 2, bounds.bottom - radiusWrap / 2);
            path.arcTo(noneStart - radiusWrap / 2 / 2, bounds.bottom - radiusWrap, noneStart + radiusWrap * 3 / 4,
                    bounds.bottom, 180, -90, false);
            path.lineTo(noneEnd + radiusWrap / 2, bounds.bottom);
            path.arcTo(noneEnd, bounds.bottom - radiusWrap, noneEnd + radiusWrap,
                    bounds.bottom, 90, -90, false);
            path.lineTo(noneEnd + radiusWrap / 2 / 2, bounds.top + radiusWrap / 2);
            path.arcTo(noneEnd - radiusWrap * 3 / 4, bounds.top, noneEnd + radiusWrap / 2 / 2,
                    bounds.top + radiusWrap, 0, -90, false);
            path.close();
            canvas.drawPath(path, paint);

            // rise, takes the remaining width
            int riseStart = noneEnd + outerRadius + radiusWrap;
            // Rise begins after another gap (196 in the example). Expanding riseStart makes
            // riseEnd equal bounds.left + width, so the rise segment always ends at the right edge
            // and takes whatever width is left.
            int riseEnd = width - fallWidth - noneWidth - (outerRadius + radiusWrap) * 2 + riseStart;
            paint.setColor(riseColor);
            path.reset();
            path.moveTo(riseStart - radiusWrap / 2, bounds.top);
            path.arcTo(riseStart - radiusWrap, bounds.top, riseStart, bounds.top + radiusWrap,
                    270, -90, false);
            path.lineTo(riseStart - radiusWrap / 2 / 2, bounds.bottom - radiusWrap / 2);
            path.arcTo(riseStart - radiusWrap / 2 / 2, bounds.bottom - radiusWrap, riseStart + radiusWrap * 3 / 4,
                    bounds.bottom, 180, -90, false);
            // The right cap mirrors the fall segment's left cap: two quarter arcs over a square of
            // side height at the right end.
            path.lineTo(riseEnd - outerRadius, bounds.bottom);
            path.arcTo(riseEnd - height, bounds.top, riseEnd, bounds.bottom,
                    90, -90, false);
            path.arcTo(riseEnd - height, bounds.top, riseEnd, bounds.bottom,
                    0, -90, false);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }

    /**
     * Bar renderer that draws rounded bars
     */
    private class BarRenderer extends BarChartRenderer {

        public BarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        @Override
        protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
            Transformer transformer = mChart.getTransformer(dataSet.getAxisDependency());

            final float phaseX = mAnimator.getPhaseX();
            final float phaseY = mAnimator.getPhaseY();

            // Fills the buffer with four floats per bar (left, top, right, bottom) in chart
            // values, then converts them to pixels in place.
            final BarBuffer buffer = mBarBuffers[index];
            buffer.setPhases(phaseX, phaseY);
            buffer.setDataSet(index);
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
            buffer.setBarWidth(mChart.getBarData().getBarWidth());
            buffer.feed(dataSet);
            transformer.pointValuesToPixel(buffer.buffer);

            // With one colour the paint keeps the colour set by the base class. Otherwise each bar
            // takes its own colour, and bar j / 4 matches entry index because each bar fills four
            // buffer slots.
            final boolean isSingleColor = dataSet.getColors().size() == 1;
            for (int j = 0; j < buffer.size(); j += 4) {
                // Bars are laid out left to right, so one ending left of the viewport is skipped,
                // and the first one starting past the right edge ends the loop.
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                    // out of viewport area
                    continue;
                }

                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    // out of viewport area
                    break;
                }

                // Drawing uses drawRoundRect with a fixed corner radius of 3 pixels instead of a
                // plain rectangle.
                if (!isSingleColor) {
                    mRenderPaint.setColor(dataSet.getColor(j / 4));
                }

                /**
                 * Modify to round corner rectangle
                 */
                c.drawRoundRect(buffer.buffer[j], buffer.buffer[j + 1],
                        buffer.buffer[j + 2], buffer.buffer[j + 3],
                        3, 3, mRenderPaint);
            }
        }
    }

    /**
     * Renders axis labels with specified color
     */
    private class AxisLabelRenderer extends XAxisRenderer {

        private List<Integer> labelColors;
        /**
         * Starts false so the placeholder chart shows every label in defaultTextColor; bindCounts
         * sets it to true.
         */
        private boolean coloredLabels = false;

        public AxisLabelRenderer(List<Integer> colors, ViewPortHandler viewPortHandler,
                                 XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
            this.labelColors = colors;
        }

        @Override
        protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
            super.drawLabels(c, pos, anchor);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // The x-axis formatter always produces the bar index as an integer string, so the
            // label parses back to an index into the colour list and the label array.
            int value = Integer.parseInt(formattedLabel);
            mAxisLabelPaint.setColor(coloredLabels? labelColors.get(value): defaultTextColor);
            // The numeric label is swapped for the string at the same index in axisLabels and
            // drawn 5 pixels higher.
            super.drawLabel(c, axisLabels[value], x, y - 5, anchor, angleDegrees);
        }
    }
}
