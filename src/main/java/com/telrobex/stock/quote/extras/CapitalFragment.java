/*
 * Shows capital-flow figures for the current stock as four amount texts, a pie chart of the same
 * four flows, and a multi-day list in Capital5DaysView. onViewReady must run first, because it
 * fetches the activity-level StockTimeCondition and CapitalCondition, sets up the chart and
 * registers capitalObserver on capitalDetail. onCurrent starts capitalCondition and watches
 * quotePlot, so every incoming quote triggers loadDetail; onBackward stops the condition and drops
 * that quote observer. Each capitalDetail value flows through capitalObserver into the texts,
 * updatePieChart and the daily entries. StockPieChatRenderer places each slice's value at the end
 * of a two-segment line outside the pie.
 */
package com.telrobex.stock.quote.extras;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.common.AmountFormatter;
import com.telrobex.stock.model.Capital;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.charts.StockTimeCondition;

import java.util.ArrayList;
import java.util.List;

public class CapitalFragment
    extends BaseFragment
{

    private StockTimeCondition stockTimeCondition;
    private CapitalCondition capitalCondition;

    private TextView mainInText;
    private TextView mainOutText;
    private TextView subInText;
    private TextView subOutText;
    private Capital5DaysView capital5DaysView;
    private PieChart pieChart;

    private ContainerLayout containerLayout;

    /**
     * The received quote itself is ignored; its arrival only triggers a reload of the capital
     * detail.
     */
    private final Character<StockQuote> stockQuoteObserver = new Character<StockQuote>() {
        @Override
        public void onValueReceived(@NonNull StockQuote incoming) {
            capitalCondition.loadDetail();
        }
    };

    /**
     * Fills all three parts of the screen from one Capital value: the four texts, the pie, and the
     * daily entries.
     */
    private final Character<Capital> capitalObserver = new Character<Capital>() {
        @Override
        public void onValueReceived(Capital capital) {
            // Each str_ amount is scaled by 10000 before rounding and formatting, e.g. 12.5 is
            // passed on as 125000.0.
            mainInText.setText(AmountFormatter.formatAmountRounded(capital.str_main_in * 10000.0));
            mainOutText.setText(AmountFormatter.formatAmountRounded(capital.str_main_out * 10000.0));
            subInText.setText(AmountFormatter.formatAmountRounded(capital.str_sub_in * 10000.0));
            subOutText.setText(AmountFormatter.formatAmountRounded(capital.str_sub_out * 10000.0));
            // The pie is updated before the list check, so it is refreshed even when the value
            // carries no daily list.
            updatePieChart(capital);

            if (capital.list == null) {
                return;
            }
            List<Capital5DaysView.CapitalEntry> list = new ArrayList<>();
            for (Capital.Day day : capital.list) {
                Capital5DaysView.CapitalEntry entry = new Capital5DaysView.CapitalEntry();
                entry.netValue = day.value;
                // The amount text is the plain String.valueOf of the value, with no scaling or
                // rounding.
                entry.amountText = String.valueOf(entry.netValue);
                String label = day.label;
                // Labels longer than five characters keep only what follows index 5, so a
                // ten-character label keeps its last five; labels of five characters or fewer are
                // kept whole.
                if (label.length() > 5) {
                    label = label.substring(5);
                }
                entry.date = label;
                list.add(entry);
            }

            // The view always receives a freshly built list, in the same order as capital.list.
            capital5DaysView.setItems(list);
        }
    };

    public static CapitalFragment newInstance(String title) {
        CapitalFragment fragment = new CapitalFragment();
        fragment.setTitle(title);
        return fragment;
    }

    /**
     * A null or empty Capital falls back to the placeholder pie. Otherwise entries and colors are
     * added in the same order (main out, sub out, sub in, main in), because the data set matches
     * color to slice by index; reordering one list without the other mismatches the colors.
     */
    private void updatePieChart(Capital capital) {
        if (capital == null || capital.isEmpty()) {
            showEmptyPieChart();
            return;
        }

        List<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        entries.add(new PieEntry(capital.main_out));
        entries.add(new PieEntry(capital.sub_out));
        entries.add(new PieEntry(capital.sub_in));
        entries.add(new PieEntry(capital.main_in));
        colors.add(ColorUtils.getColor(activity, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_main_out));
        colors.add(ColorUtils.getColor(activity, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_sub_out));
        colors.add(ColorUtils.getColor(activity, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_sub_in));
        colors.add(ColorUtils.getColor(activity, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_main_in));

        // With no entry labels set, the value text is the only thing the renderer draws per slice.
        PieDataSet dataSet = new PieDataSet(entries, "Label");
        dataSet.setColors(colors);
        dataSet.setValueTextSize(12f);
        dataSet.setValueFormatter(new PercentFormatter());
        // The value text reuses the slice colors, so each label matches its slice.
        dataSet.setValueTextColors(colors);
        // These are fractions of the label radius: the renderer draws the first segment out to 1.4
        // times the label radius and the horizontal second segment 0.6 times it long.
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.6f);
        // OUTSIDE_SLICE sends drawing through the renderer's polyline branch instead of centering
        // the text inside the slice.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setHighlightEnabled(true);

        PieData data = new PieData(dataSet);
        pieChart.setData(data);
        pieChart.invalidate();
    }

    /**
     * Draws four equal slices of 1.0 each, so 90 degrees apiece, all in the single background
     * color; the 1-pixel slice space keeps the quarters visible as separate shapes.
     */
    private void showEmptyPieChart() {
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(1.0f));
        entries.add(new PieEntry(1.0f));
        entries.add(new PieEntry(1.0f));
        entries.add(new PieEntry(1.0f));
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ColorUtils.getColor(activity, QuoteResources.ChartIndexDrawableIds.colorBackground));

        PieDataSet dataSet = new PieDataSet(entries, "Empty");
        dataSet.setColors(colors);
        // With values off and no entry labels, the renderer has no text to draw for this
        // placeholder.
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(false);
        dataSet.setSliceSpace(1f);
        PieData data = new PieData(dataSet);
        pieChart.setData(data);
        pieChart.invalidate();
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_fragment_capital;
    }

    /**
     * Reverses onCurrent; capitalObserver stays registered with this fragment as owner.
     */
    @Override
    public void onBackward() {
        capitalCondition.onStop();
        stockTimeCondition.quotePlot.removeCharacter(stockQuoteObserver);
    }

    /**
     * Both conditions come from the activity, so other fragments of the same activity share them
     * and their loaded data.
     */
    @Override
    public void onViewReady(View view) {
        stockTimeCondition = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class);
        capitalCondition = ArchitectureUtil.getActivityViewModel(activity, CapitalCondition.class);

        mainInText = view.findViewById(QuoteResources.Id.text_main_in);
        mainOutText = view.findViewById(QuoteResources.Id.text_main_out);
        subInText = view.findViewById(QuoteResources.Id.text_sub_in);
        subOutText = view.findViewById(QuoteResources.Id.text_sub_out);
        capital5DaysView = view.findViewById(QuoteResources.Id.view_capital);
        pieChart = view.findViewById(QuoteResources.Id.pie_chart);
        // Replaces the chart's renderer so its drawValues override places the outside labels.
        pieChart.setRenderer(new StockPieChatRenderer(
                pieChart,
                pieChart.getAnimator(),
                pieChart.getViewPortHandler()
        ));
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        // The renderer divides this by 100, giving 0.6; with the hole drawn and a radius of 100
        // px, labels sit at 80 px from the center.
        pieChart.setHoleRadius(60);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawCenterText(false);
        // The 26-unit side offsets shrink the pie horizontally, leaving room for the horizontal
        // label lines and text.
        pieChart.setExtraOffsets(26,10,26,10);
        pieChart.setRotationEnabled(false);
        // Shows the placeholder so the chart is not blank before the first capital value arrives.
        showEmptyPieChart();

        containerLayout = view.findViewById(QuoteResources.Id.viewContainer);
        containerLayout.bind(this, capitalCondition.capitalDetail);
        // Pull-to-refresh is turned off; reloading happens only through incoming quotes.
        containerLayout.setRefreshEnabled(false);

        capitalCondition.capitalDetail.observeCharacter(this, capitalObserver);
        capitalCondition.linkCondition(this, stockTimeCondition);
    }

    /**
     * Starts the condition before observing quotes, so loadDetail calls from the observer reach a
     * started condition.
     */
    @Override
    public void onCurrent() {
        capitalCondition.onStart();
        stockTimeCondition.quotePlot.observeCharacter(this, stockQuoteObserver);
    }

    /**
     * Draws value lines, values, entry labels and icons for every slice, walking angles through a
     * running index across all data sets.
     */
    public class StockPieChatRenderer extends PieChartRenderer {
        public StockPieChatRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        @Override
        public void drawValues(Canvas c) {
            MPPointF center = mChart.getCenterCircleBox();

            // get whole the radius
            float radius = mChart.getRadius();
            float rotationAngle = mChart.getRotationAngle();
            float[] drawAngles = mChart.getDrawAngles();
            float[] absoluteAngles = mChart.getAbsoluteAngles();

            float phaseX = mAnimator.getPhaseX();
            float phaseY = mAnimator.getPhaseY();

            // With the hole enabled, labels sit midway across the ring: radius 100 and hole 0.6
            // give an offset of 20 and a label radius of 80. Without the hole, the offset is 100 /
            // 10 * 3.6 = 36, giving a label radius of 64.
            float holeRadiusPercent = mChart.getHoleRadius() / 100.f;
            float labelRadiusOffset = radius / 10f * 3.6f;

            if (mChart.isDrawHoleEnabled()) {
                labelRadiusOffset = (radius - (radius * holeRadiusPercent)) / 2f;
            }

            final float labelRadius = radius - labelRadiusOffset;

            PieData data = mChart.getData();
            List<IPieDataSet> dataSets = data.getDataSets();

            float yValueSum = data.getYValueSum();

            boolean drawXVals = mChart.isDrawEntryLabelsEnabled();

            float angle;
            // drawAngles and absoluteAngles cover every entry of every data set in sequence, so
            // this index runs on across data sets instead of resetting with j.
            int xIndex = 0;

            // Paired with the restore at the end so alignment and paint changes made while drawing
            // stay out of later canvas work.
            c.save();

            // Gap in pixels between the end of the value line and the start of the text.
            float offset = Utils.convertDpToPixel(5f);

            for (int i = 0; i < dataSets.size(); i++) {

                IPieDataSet dataSet = dataSets.get(i);

                final boolean drawYVals = dataSet.isDrawValuesEnabled();

                if (!drawYVals && !drawXVals)
                    continue;

                PieDataSet.ValuePosition xValuePosition = dataSet.getXValuePosition();
                PieDataSet.ValuePosition yValuePosition = dataSet.getYValuePosition();

                applyValueTextStyle(dataSet);

                // One text line's height ("Q" plus 4 dp); stacked value and label are spaced by
                // this, and a lone value is shifted down by half of it.
                float lineHeight = Utils.calcTextHeight(mValuePaint, "Q") + Utils.convertDpToPixel(4f);

                IValueFormatter formatter = dataSet.getValueFormatter();

                int entryCount = dataSet.getEntryCount();

                mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getValueLineWidth()));

                final float sliceSpace = getSliceSpace(dataSet);

                // A pooled copy converted from dp to px; it is recycled after the inner loop.
                MPPointF iconsOffsetPx = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffsetPx.x = Utils.convertDpToPixel(iconsOffsetPx.x);
                iconsOffsetPx.y = Utils.convertDpToPixel(iconsOffsetPx.y);

                for (int j = 0; j < entryCount; j++) {

                    PieEntry pe = dataSet.getEntryForIndex(j);


                    // The first slice starts at 1 degree; later slices start at the previous
                    // slice's cumulative end angle times phaseX. For four 90-degree slices, the
                    // second starts at 90.
                    if (xIndex == 0)
                        angle = 1f;
                    else
                        angle = absoluteAngles[xIndex - 1] * phaseX;

                    final float sliceAngle = drawAngles[xIndex];
                    // Turns the pixel gap between slices into degrees at the label radius, so the
                    // center can be pulled back by half of it.
                    final float sliceSpaceMiddleAngle = sliceSpace / (Utils.FDEG2RAD * labelRadius);

                    // offset needed to center the drawn text in the slice
                    final float angleOffset = (sliceAngle - sliceSpaceMiddleAngle / 2f) / 2f;

                    angle = angle + angleOffset;

                    float transformedAngle = rotationAngle + angle * phaseY;

                    // Converts to a percentage of the total only when the chart has percent values
                    // enabled; otherwise the raw y is formatted.
                    float value = mChart.isUsePercentValuesEnabled() ? pe.getY()
                            / yValueSum * 100f : pe.getY();
                    String formattedValue = formatter.getFormattedValue(value, pe, j, null);

                    final boolean isXOutside = drawXVals && xValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                    final boolean isYOutside = drawYVals && yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                    final boolean isXInside = drawXVals && xValuePosition == PieDataSet.ValuePosition.INSIDE_SLICE;
                    final boolean isYInside = drawYVals && yValuePosition == PieDataSet.ValuePosition.INSIDE_SLICE;

                    if (isXOutside || isYOutside) {

                        float valueLineLength1 = dataSet.getValueLinePart1Length();
                        float valueLineLength2 = dataSet.getValueLinePart2Length();
                        float valueLinePart1OffsetPercentage = dataSet.getValueLinePart1OffsetPercentage() / 100.f;

                        float pt2x, pt2y;
                        float labelPtx, labelPty;

                        float line1Radius;

                        // The line starts inside the ring: with a hole radius of 100 px and 0.6, a
                        // start percentage p gives 60 + 40p px from the center.
                        if (mChart.isDrawHoleEnabled())
                            line1Radius = (radius - (radius * holeRadiusPercent))
                                    * valueLinePart1OffsetPercentage
                                    + (radius * holeRadiusPercent);
                        else
                            line1Radius = radius * valueLinePart1OffsetPercentage;

                        // The fixed length is labelRadius * part2, e.g. 80 * 0.6 = 48; the
                        // variable mode scales this by |sin| of the angle, shortening lines near
                        // the horizontal axis.
                        final float polyline2Width = dataSet
                                .isValueLineVariableLength()
                                ? labelRadius * valueLineLength2 * (float) Math.abs(Math.sin(
                                transformedAngle * Utils.FDEG2RAD))
                                : labelRadius * valueLineLength2;

                        // pt0 is where the line leaves the slice, and pt1 is the elbow at
                        // labelRadius * (1 + part1), e.g. 80 * 1.4 = 112 px from the center.
                        final float pt0x = line1Radius * (float) Math.cos(
                                transformedAngle * Utils.FDEG2RAD) + center.x;
                        final float pt0y = line1Radius * (float) Math.sin(
                                transformedAngle * Utils.FDEG2RAD) + center.y;

                        final float pt1x = labelRadius * (valueLineLength1 + 1.f) * (float) Math.cos(
                                transformedAngle * Utils.FDEG2RAD) + center.x;
                        final float pt1y = labelRadius * (valueLineLength1 + 1.f) * (float) Math.sin(
                                transformedAngle * Utils.FDEG2RAD) + center.y;

                        // Angles from 90 to 270 are on the left half, so the second segment runs
                        // left and the text is right-aligned, ending offset pixels before pt2.
                        // Otherwise it runs right with left-aligned text.
                        if (transformedAngle % 360.0 >= 90.0 && transformedAngle % 360.0 <= 270.0) {
                            pt2x = pt1x - polyline2Width;
                            pt2y = pt1y;
                            mValuePaint.setTextAlign(Paint.Align.RIGHT);

                            if (isXOutside)
                                getPaintEntryLabels().setTextAlign(Paint.Align.RIGHT);
                            labelPtx = pt2x - offset;
                            labelPty = pt2y;
                        } else {
                            pt2x = pt1x + polyline2Width;
                            pt2y = pt1y;
                            mValuePaint.setTextAlign(Paint.Align.LEFT);

                            if (isXOutside)
                                getPaintEntryLabels().setTextAlign(Paint.Align.LEFT);
                            labelPtx = pt2x + offset;
                            labelPty = pt2y;
                        }

                        // Lines are drawn only when a line color is set, but they are painted in
                        // the slice's own color.
                        if (dataSet.getValueLineColor() != ColorTemplate.COLOR_NONE) {

                            Integer color = dataSet.getColor(j);

                            mValueLinePaint.setColor(color);

                            c.drawLine(pt0x, pt0y, pt1x, pt1y, mValueLinePaint);
                            c.drawLine(pt1x, pt1y, pt2x, pt2y, mValueLinePaint);
                        }

                        // draw everything, depending on settings
                        if (isXOutside && isYOutside) {

                            drawValue(c, formattedValue, labelPtx, labelPty, dataSet.getValueTextColor(j));

                            if (j < data.getEntryCount() && pe.getLabel() != null) {
                                drawEntryLabel(c, pe.getLabel(), labelPtx, labelPty + lineHeight);
                            }
                        } else if (isXOutside) {
                            if (j < data.getEntryCount() && pe.getLabel() != null) {
                                drawEntryLabel(c, pe.getLabel(), labelPtx, labelPty + lineHeight / 2f);
                            }
                        } else if (isYOutside) {

                            drawValue(c, formattedValue, labelPtx, labelPty + lineHeight / 2f, dataSet.getValueTextColor(j));
                        }
                    }

                    // Inside text is centered at the label radius along the slice's middle angle.
                    if (isXInside || isYInside) {
                        // calculate the text position
                        float x = labelRadius * (float) Math.cos(transformedAngle * Utils.FDEG2RAD) + center.x;
                        float y = labelRadius * (float) Math.sin(transformedAngle * Utils.FDEG2RAD) + center.y;

                        mValuePaint.setTextAlign(Paint.Align.CENTER);

                        // draw everything, depending on settings
                        if (isXInside && isYInside) {

                            drawValue(c, formattedValue, x, y, dataSet.getValueTextColor(j));

                            if (j < data.getEntryCount() && pe.getLabel() != null) {
                                drawEntryLabel(c, pe.getLabel(), x, y + lineHeight);
                            }
                        } else if (isXInside) {
                            if (j < data.getEntryCount() && pe.getLabel() != null) {
                                drawEntryLabel(c, pe.getLabel(), x, y + lineHeight / 2f);
                            }
                        } else if (isYInside) {
                            drawValue(c, formattedValue, x, y + lineHeight / 2f, dataSet.getValueTextColor(j));
                        }
                    }

                    // The icon offset's y pushes the icon outward along the radius, while its x is
                    // added to the vertical coordinate.
                    if (pe.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                        Drawable icon = pe.getIcon();

                        float x = (labelRadius + iconsOffsetPx.y) * (float) Math
                                .cos(transformedAngle * Utils.FDEG2RAD) + center.x;
                        float y = (labelRadius + iconsOffsetPx.y) * (float) Math
                                .sin(transformedAngle * Utils.FDEG2RAD) + center.y;
                        y += iconsOffsetPx.x;

                        Utils.drawImage(
                                c,
                                icon,
                                (int) x,
                                (int) y,
                                icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight());
                    }

                    // Advanced for every entry, including ones that draw nothing, so angle lookups
                    // stay aligned with entries.
                    xIndex++;
                }

                MPPointF.recycleInstance(iconsOffsetPx);
            }
            // Returns the pooled center point and undoes the save made before the loop.
            MPPointF.recycleInstance(center);
            c.restore();
        }
    }

}
