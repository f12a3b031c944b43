/*
 * Draws the sub-chart placeholder block: while the indicator is unlocked, it paints a background
 * bitmap, a bold title, a wrapped description and an icon above the title. The status text is
 * drawn on `plotRect` whether or not the indicator is locked. With status text set, the block
 * shrinks to the right 31% of `plotRect` and the text is centred in the space to its left;
 * otherwise the block fills `plotRect` and gets a border. `loadResources` runs on every draw: it
 * decodes resources once, recomputes `contentRect` each time, and rebuilds the description layout
 * when the block's left or top edge moves.
 */
package com.telrobex.stock.index;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 副指标，无数据提示样式
 */
@NBSInstrumented
public class SubIndexDrawing extends BaseIndexDrawing {

    protected int titleColor = Color.RED;
    /**
     * Read in the constructor, so the context passed in must be non-null.
     */
    protected int subTitleSize;

    protected int descColor = Color.GRAY;
    protected int descSize = 12;

    protected float padding = 5;
    protected Bitmap noDataBitmap = null;
    protected Bitmap noTitleBitmap = null;

    protected String noTitleText = null;
    protected String noDescText = null;
    protected String noDesc1Text = null;

    protected final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final RectF boundsRect = new RectF();
    /**
     * Compared against the newly chosen description before the layout is rebuilt.
     */
    public String lastText = null;
    /**
     * Description layout that `drawContent` passes to `drawBlock`.
     */
    public StaticLayout textLayout = null;

    public SubIndexDrawing(Context context) {
        super(context);
        subTitleSize = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_sub_title);
    }

    @Override
    protected void loadResources(Context context) {
        // One-time setup guarded by `noDataBitmap`; if decoding returns null, it repeats on the
        // next draw.
        if (null == noDataBitmap) {
            Resources resources = context.getResources();
            noDataBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.stock_quote_chart_index_no_sub);
            noTitleBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.stock_quote_chart_index_no_title_left);

            noTitleText = resources.getString(R.string.stock_quote_chart_index_no_title);
            titleColor = ColorUtils.getColor(context, R.color.stock_quote_chart_index_no_sub_title_color);

            noDescText = resources.getString(R.string.stock_quote_chart_index_no_desc);
            noDesc1Text = resources.getString(R.string.stock_quote_chart_index_no_desc1);
            descColor = ColorUtils.getColor(context, R.color.stock_quote_chart_index_no_sub_desc);
            descSize = resources.getDimensionPixelSize(R.dimen.stock_quote_chart_index_sub_desc);

            padding = resources.getDimensionPixelSize(R.dimen.space_small);

            titlePaint.setTextAlign(Paint.Align.CENTER);
            titlePaint.setTextSize(descSize);
        }

        final float top = contentRect.top;
        final float left = contentRect.left;

        if (hasText()) {
            // Example: a `plotRect` from 0 to 400 gives a block from 276 to 400, 124 px wide.
            contentRect.set(plotRect.right - plotRect.width() * 0.31f, plotRect.top, plotRect.right, plotRect.bottom);
        } else {
            contentRect.set(plotRect.left, plotRect.top, plotRect.right, plotRect.bottom);
        }

        // Only the left and top edges are compared, so a size change that keeps both does not
        // rebuild the layout.
        if (left == contentRect.left && top == contentRect.top) {
            return;
        }

        // Example: a 124 px block with padding 8 gives a width of 124 − 32 = 92, floored at 0.
        final int width = (int) Math.max(0, contentRect.width() - padding * 4);


        // 描述文字过宽时改用备用文案
        String tempText = lastText;
        // Falls back to `noDesc1Text` when `noDescText`, measured as a single line, is wider than
        // the block allows.
        String currentText = titlePaint.measureText(noDescText) > width ? noDesc1Text : noDescText;
        if (!TextUtils.equals(tempText, currentText)) {
            textLayout = new StaticLayout(currentText, titlePaint, width, Layout.Alignment.ALIGN_NORMAL, 1.01f, 0, false);
        }
    }

    protected void drawContent(Canvas canvas) {
        if (null != context ) {
            // Called on every draw so the block follows changes in the status text.
            loadResources(context);
        }

        drawBlock(canvas, contentRect, noDataBitmap, textLayout);
    }

    protected void drawBlock(Canvas canvas, RectF rect, Bitmap def, StaticLayout desc) {
        // With no bitmap nothing is drawn, including the border.
        if (def == null) {
            return;
        }

        float centerX = rect.centerX();
        float centerY = rect.centerY();

        canvas.drawBitmap(def, null, rect, null);

        // Example: `centerY` 100 and `subTitleSize` 15 give a top of 95 and a title baseline of
        // 102.5; the description starts one padding below that.
        float top = centerY + (-subTitleSize / 3f);

        //draw title
        titlePaint.setTextSize(subTitleSize);
        titlePaint.setColor(titleColor);
        titlePaint.getFontMetrics(fontMetrics);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);

        canvas.drawText(noTitleText, centerX, top + subTitleSize / 2f, titlePaint);

        // draw tip
        titlePaint.setTypeface(Typeface.DEFAULT);
        titlePaint.setTextSize(descSize);
        titlePaint.setColor(descColor);
        canvas.save();
        // `titlePaint` is centre-aligned, so the layout's lines are centred on `centerX`.
        canvas.translate(centerX, top + subTitleSize / 2f + padding);
        desc.draw(canvas);
        canvas.restore();

        if (noTitleBitmap != null) {
            // The icon's bottom sits one padding above the title band. If the bitmap is taller
            // than the space from one padding below `rect.top`, it is scaled down to
            // `maxTitleBottom − rect.top` and keeps its aspect ratio. Example: `maxTitleBottom` 84
            // with `rect.top` 0 and padding 8 leaves 76, so a 60 px bitmap keeps its size and a
            // 100 px bitmap becomes 84 px tall.
            float maxTitleBottom = centerY - subTitleSize / 2f - padding;
            float height = noTitleBitmap.getHeight() > (maxTitleBottom - rect.top - padding) ?
                    (maxTitleBottom - rect.top) : noTitleBitmap.getHeight();
            float width = noTitleBitmap.getWidth() * height / noTitleBitmap.getHeight();
            boundsRect.set(centerX - width / 2, maxTitleBottom - height, centerX + width / 2, maxTitleBottom);
            canvas.drawBitmap(noTitleBitmap, null, boundsRect, null);
        }

        // 与整个指标区域重合时，绘制外层边框
        if (null != plotRect && plotRect.left == rect.left && plotRect.right == rect.right && plotRect.top == rect.top && plotRect.bottom == rect.bottom) {
            canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, strokePaint);
        }
    }

    /**
     * 绘制状态文字
     * @param canvas
     */
    protected void drawStatusText(Canvas canvas, boolean locked) {
        String text = getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Uses the library's `labelPaint` at the sub-title size.
        labelPaint.setTextSize(subTitleSize);
        labelPaint.setColor(config.titleTextColor);
        labelPaint.getFontMetrics(fontMetrics);
        float textWidth = labelPaint.measureText(text);

        float left;
        if (locked) {
            left = (plotRect.centerX() - textWidth / 2);
        } else {
            // Centres the text on the part of `plotRect` left of the block. Example: a `plotRect`
            // from 0 to 400 with a 124 px block gives a centre of 138.
            left = (plotRect.left + (plotRect.right - contentRect.width())) / 2 - textWidth / 2;
        }
        // Centres the text vertically on plotRect using the font ascent and bottom.
        canvas.drawText(text, left, plotRect.centerY() - (fontMetrics.ascent + fontMetrics.bottom) / 2, labelPaint);
    }

    /**
     * 绘制指标
     * @param canvas
     * @param highlight 是否高亮
     */
    @Override
    public void drawIndex(Canvas canvas, boolean highlight) {
        boolean locked = isIndexLocked();
        if (!locked) {
            drawContent(canvas);
        }
        // The status text is drawn whether or not the indicator is locked.
        drawStatusText(canvas, locked);
    }
}
