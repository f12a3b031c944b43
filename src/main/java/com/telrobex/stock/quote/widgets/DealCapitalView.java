/*
 * Shows a capital-flow pie of eight slices: four inflow sizes, then the same four as outflows.
 * Short side headers are drawn one character per line, and below the pie comes an eight-row table
 * of name, amount and percent. setFlows turns the flow list into pie entries and row texts.
 * onSizeChanged fixes the table's column positions. onDraw paints the headers and the table over
 * the chart. The table is shown only outside simple mode, when the view is measured to maxHeight.
 * The pie's bottom offset reserves the band between minHeight and maxHeight for it.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;
import com.telrobex.platform.utils.OrientationHelper;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.model.Capital;
import com.telrobex.stock.quote.QuoteResources;

import java.util.ArrayList;
import java.util.List;

public class DealCapitalView extends PieChart {

    protected static final String placeholder = "--";

    /**
     * Colour order matches the rows: indexes 0 to 3 are the inflow sizes, 4 to 7 the outflows; a
     * slice, a row indicator and a header use the same index.
     */
    protected final List<Integer> colors = new ArrayList<>(8);

    private boolean portrait;
    protected boolean simpleMode = false;
    /**
     * The pie is laid out in the top minHeight pixels, and the table fills the space from
     * minHeight to maxHeight.
     */
    protected int maxHeight = 200;
    protected int minHeight = 100;
    protected int indicatorWidth = 3;

    /**
     * Index 0 is the centred title; 1 and 2 are the left and right side headers.
     */
    protected final String[] headerTexts = new String[3];
    protected final String[] flowNames = new String[4];

    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    /**
     * Eight rows of name, amount text and percent text, filled by setFlows and read by onDraw.
     */
    protected final String[][] rowTexts = new String[8][3];
    /**
     * The x positions of the table's four vertical borders, set in onSizeChanged.
     */
    protected final int[] columnX = new int[4];

    protected int subTextColor = Color.GRAY;

    protected int valueTextSize = 15;
    protected int labelTextSize = 15;

    protected float pieMargin = 22;
    protected float labelSpace = 15;

    public DealCapitalView(Context context) {
        this(context, null);
    }

    public DealCapitalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DealCapitalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Shrinks the text size by 1 until the text fits strictly within right minus left. It stops
     * at size 1, so a width of zero or less also ends it.
     */
    protected void fitTextSize(Paint textPaint, String text, float textSize, float left, float right) {
        // A null or empty text is measured as "", which fits any positive width at once.
        String placeholder = "";
        if (!TextUtils.isEmpty(text)) {
            placeholder = text;
        }
        textPaint.setTextSize(textSize);
        if (textPaint.measureText(placeholder) < (right - left) || textSize <= 1) {
            return;
        }
        fitTextSize(textPaint, text, textSize - 1, left, right);
    }

    protected String formatPercent(String percent) {
        if (!isEmptyValue(percent)) {
            try {
                // Strips "%" and rounds to one decimal place, so "12.345%" becomes "12.3%". If
                // parsing fails, the input is returned unchanged; empty or "--" input also passes
                // through as is.
                return String.format("%.1f%s", Float.parseFloat(percent.replace("%", "").trim()), "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return percent;
    }

    protected String formatValue(float value) {
        // Drops the sign and truncates, so -1234.7 becomes "1234".
        return String.format("%d", (int) Math.abs(value));
    }

    protected void initView(Context context) {
        maxHeight = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_deal_portrait_max_height);
        minHeight = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_deal_portrait_min_height);
        indicatorWidth = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_deal_pie_indicator);
        //colors
        colors.add(ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_super_in));
        colors.add(ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_large_in));
        colors.add(ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_medium_in));
        colors.add(ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_little_in));
        colors.add(ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_super_out));
        colors.add(ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_large_out));
        colors.add(ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_medium_out));
        colors.add(ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_quote_capital_little_out));
        subTextColor = ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.text_sub);
        //set text
        flowNames[0] = getResources().getString(QuoteResources.StringRes2.stock_time_deal_capital_super);
        flowNames[1] = getResources().getString(QuoteResources.StringRes2.stock_time_deal_capital_large);
        flowNames[2] = getResources().getString(QuoteResources.StringRes2.stock_time_deal_capital_medium);
        flowNames[3] = getResources().getString(QuoteResources.StringRes2.stock_time_deal_capital_little);
        //header
        headerTexts[0] = getResources().getString(QuoteResources.StringRes2.stock_time_deal_capital_title);
        headerTexts[1] = getResources().getString(QuoteResources.StringRes2.stock_time_deal_capital_left);
        headerTexts[2] = getResources().getString(QuoteResources.StringRes2.stock_time_deal_capital_right);
        labelSpace = getResources().getDimension(QuoteResources.DimenRes.stock_quote_chart_deal_pie_label_space);
        pieMargin = getResources().getDimension(QuoteResources.DimenRes.stock_quote_chart_deal_pie_margin);
        labelTextSize = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_deal_pie_label_text);
        valueTextSize = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_deal_pie_value_text);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        valuePaint.setColor(ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.text_main));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(QuoteResources.DimenRes.div));
        linePaint.setColor(ColorUtils.getColor(context, QuoteResources.ChartIndexDrawableIds.colorDiv));
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(labelTextSize);
        setLogEnabled(true);
        setNoDataText("");
        setHoleRadius(0f);
        setTransparentCircleRadius(0f);
        setRotationEnabled(false);
        setDrawCenterText(false);
        setHighlightPerTapEnabled(false);
        setDrawEntryLabels(false);
        Description description = new Description();
        description.setEnabled(false);
        setDescription(description);
        getLegend().setEnabled(false);
        // The extra offsets take dp, so the pixel margin is converted first.
        float halfSize = Utils.convertPixelsToDp(pieMargin);
        setExtraLeftOffset(halfSize);
        setExtraTopOffset(halfSize);
        setExtraRightOffset(halfSize);
        updateBottomOffset();
        // placeholder rows until real data arrives
        List<Capital.Flow> list = new ArrayList<>(flowNames.length);
        for (int i=0, len=flowNames.length; i<len; ++i) {
            list.add(new Capital.Flow(1.0f, 1.0f, placeholder, placeholder));
        }
        setFlows(list);
    }

    protected boolean isEmptyValue(String value) {
        return TextUtils.isEmpty(value) || TextUtils.equals(placeholder, value);
    }

    public boolean isSimpleMode() {
        return simpleMode;
    }

    protected void updateBottomOffset() {
        // Outside simple mode, the table's height is added to the bottom offset, so the pie stays
        // in the top part. The sum is in pixels and is converted to dp.
        setExtraBottomOffset(Utils.convertPixelsToDp(getResources().getDimension(QuoteResources.DimenRes.space_micro) + (simpleMode ? 0 : maxHeight - minHeight)));
    }

    @Override
    public float getDiameter() {
        // The diameter is the shorter side of the content rectangle, so the pie fits inside it.
        RectF content = mViewPortHandler.getContentRect();
        return Math.min(content.width(), content.height());
    }

    public void setFlows(List<Capital.Flow> flows) {
        // A null or empty list leaves the current slices and texts as they are.
        if (null == flows || flows.isEmpty()) return;
        if (null != getContext()) {
            portrait = OrientationHelper.isPortrait(getContext());
        }
        // minHeight depends on orientation, so the pie area and the bottom offset are recomputed
        // on every update.
        minHeight = getResources().getDimensionPixelSize(portrait ? QuoteResources.DimenRes.stock_quote_chart_deal_portrait_min_height :  QuoteResources.DimenRes.stock_quote_chart_deal_landscape_min_height);
        updateBottomOffset();
        List<PieEntry> entries = new ArrayList<>();
        // With four flows, rows 0 to 3 take the inflow values and rows 4 to 7 the outflow values
        // of the same four flows. Indexes beyond the list are skipped, and those rows keep their
        // earlier texts.
        for (int i=0, len=flowNames.length*2; i<len; ++i) {
            int index = i % flowNames.length;
            if (index >= flows.size()) continue;
            rowTexts[i][0] = flowNames[index];
            Capital.Flow flow = flows.get(index);
            if (i < flows.size()) {
                entries.add(new PieEntry(flow.inValue));
                // The amount is shown only when its percent is present; otherwise the placeholder
                // appears in both cells.
                rowTexts[i][1] = isEmptyValue(flow.inPercent) ? placeholder : formatValue(flow.inValue);
                rowTexts[i][2] = formatPercent(flow.inPercent);
            } else {
                entries.add(new PieEntry(flow.outValue));
                rowTexts[i][1] = isEmptyValue(flow.outPercent) ? placeholder : formatValue(flow.outValue);
                rowTexts[i][2] = formatPercent(flow.outPercent);
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        dataSet.setSelectionShift(0f);

        setData(new PieData(dataSet));
        // Clears any highlighted slice after the data is replaced.
        highlightValues(null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        labelPaint.getFontMetrics(fontMetrics);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(subTextColor);
        // A baseline of minus the ascent puts the top of the title at y = 0.
        float vOffset = -fontMetrics.top;
        float hOffset = w / 2.0f;
        canvas.drawText(headerTexts[0], hOffset, vOffset, labelPaint);
        //draw left header
        labelPaint.setColor(colors.get(4)); //out super
        // The side headers are stacked one character per line, starting below the margin and
        // moving down by one text size each step.
        float positionY = pieMargin + labelSpace;
        for (int i=0; i<headerTexts[1].length(); ++i) {
            canvas.drawText(headerTexts[1].substring(i, i+1), pieMargin/2, positionY-fontMetrics.top, labelPaint);
            positionY += labelPaint.getTextSize();
        }
        //draw right header
        labelPaint.setColor(colors.get(0)); //in super
        positionY = pieMargin + labelSpace;
        for (int i=0; i<headerTexts[2].length(); ++i) {
            canvas.drawText(headerTexts[2].substring(i, i+1), w - pieMargin/2, positionY-fontMetrics.top, labelPaint);
            positionY += labelPaint.getTextSize();
        }
        //draw table
        int h = getHeight();
        // The table needs the exact measured maxHeight; onMeasure forces this outside simple mode.
        if (!simpleMode && h == maxHeight) {
            int count = rowTexts.length;
            // Each row's height is the table band divided by eight; for example, 200 and 100 give
            // 12.5 px.
            float itemHeight = (maxHeight - minHeight) * 1.0f / count;
            canvas.drawLine(columnX[1], minHeight, columnX[1], maxHeight, linePaint);
            canvas.drawLine(columnX[2], minHeight, columnX[2], maxHeight, linePaint);
            canvas.drawLine(columnX[3], minHeight, columnX[3], maxHeight, linePaint);
            int startY = minHeight;
            final int indicatorRight = columnX[0] + indicatorWidth;
            for (int i=0; i < count; ++i) {
                canvas.drawLine(columnX[0], startY, columnX[3], startY, linePaint);
                labelPaint.setColor(colors.get(i));
                canvas.drawRect(columnX[0], startY, indicatorRight, startY + itemHeight, labelPaint);
                //draw flow name
                labelPaint.setColor(valuePaint.getColor());
                labelPaint.setTextAlign(Paint.Align.LEFT);
                // Text baselines sit three quarters of the way down each row.
                canvas.drawText(rowTexts[i][0], indicatorRight + 3, startY + 3*itemHeight/4, labelPaint);
                //flow value
                valuePaint.setTextSize(valueTextSize);
                valuePaint.setTextAlign(Paint.Align.RIGHT);
                fitTextSize(valuePaint, rowTexts[i][1], valueTextSize, columnX[1], columnX[2]-3);
                canvas.drawText(rowTexts[i][1], columnX[2] - 3, startY + 3*itemHeight/4, valuePaint);
                //flow percent
                fitTextSize(valuePaint, rowTexts[i][2], valueTextSize, columnX[2], columnX[3]-3);
                canvas.drawText(rowTexts[i][2], columnX[3] - 3, startY + 3*itemHeight/4, valuePaint);
                startY += (int) itemHeight;
            }
            if (portrait) {
                // The closing line is moved up by half the stroke width so it stays inside the
                // table band.
                canvas.drawLine(columnX[0], startY - linePaint.getStrokeWidth() / 2f, columnX[3], startY - linePaint.getStrokeWidth() / 2f, linePaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the parent, but the height is forced to exactly minHeight or
        // maxHeight, depending on simple mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(simpleMode ? minHeight : maxHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int padding = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_quote_chart_deal_space);
        columnX[0] = padding;
        // The columns split the inner width at 27% and 68%. For example, w 400 and padding 20 give
        // an inner width of 360 and columns at 20, 117, 264 and 380.
        columnX[1] = padding + (int) (0.27 * (w - 2*padding));
        columnX[2] = padding + (int) (0.68 * (w - 2*padding));
        columnX[3] = w - padding;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        updateBottomOffset();
    }

    public void setSimpleMode(boolean mode) {
        if (simpleMode != mode) {
            simpleMode = mode;
            updateBottomOffset();
            // A relayout is requested only while the view is visible.
            if (getVisibility() == View.VISIBLE) {
                requestLayout();
            }
        }
    }
}
