/*
 * Draws a crosshair over a chart: a horizontal line at the touch point, a vertical line through
 * each registered rectangle, and two boxed labels. setCrosshair stores the touch point and texts
 * and redraws. onDraw draws the x label at the left or right edge and the y label along the top.
 * Their measured sizes set where the lines stop, so the lines do not cross the labels. setRectF
 * must give the content area before anything is drawn. Registered drawings then paint their
 * foreground on top.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obrerix.ikvstockchart.drawing.DelegatingDrawing;
import com.obrerix.ikvstockchart.drawing.ChartDrawing;
import com.obrerix.ikvstockchart.entry.SizeColor;

import java.util.ArrayList;
import java.util.List;

public class CrosshairOverlayView extends View {

    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    private Paint linePaint;
    private Paint textPaint;
    private Paint backgroundPaint;

    /**
     * A negative coordinate means no crosshair; the start value of -1 keeps the view blank until
     * setCrosshair is called.
     */
    private float touchX = -1;
    private float touchY = -1;

    private final RectF contentRect = new RectF();
    /**
     * One rectangle shared by both labels; each label draw overwrites it, so its size is only
     * valid until the next label is drawn.
     */
    private final RectF labelRect = new RectF();

    /**
     * Areas that each get a vertical line segment. The first one is shortened at its top to leave
     * room for the y label.
     */
    private final List<RectF> rects = new ArrayList<>();
    private final List<DelegatingDrawing> drawings = new ArrayList<>();

    private String xLabelText = "";
    private String yLabelText = "";

    private SizeColor style = null;

    public CrosshairOverlayView(Context context) {
        this(context, null);
    }

    public CrosshairOverlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrosshairOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context, attrs, defStyleAttr);
    }

    private void initStyle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (style == null) {
            style = com.obrerix.ikvstockchart.compat.SizeColorFactory.create(context, attrs, defStyleAttr);
        }
        initPaints();
    }

    private void initPaints() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(style.highlightColor);
        linePaint.setStrokeWidth(style.highlightWidth);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(style.markerTextColor);
        textPaint.setTextSize(style.markerTextSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(style.markerBackgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Only DelegatingDrawing drawings are kept, and equal instances are not added twice. Other ChartDrawing types are
     * ignored.
     */
    public void addDrawing(ChartDrawing drawing) {
        if (drawing instanceof DelegatingDrawing) {
            DelegatingDrawing overlay = (DelegatingDrawing) drawing;
            if (!drawings.contains(overlay)) {
                drawings.add(overlay);
            }
        }
    }

    public void addRect(RectF rect) {
        if (!rects.contains(rect)) {
            rects.add(rect);
        }
    }

    public void clearOverlays() {
        rects.clear();
        drawings.clear();
    }

    public void setCrosshair(float touchX, float touchY, String xLabelText, String yLabelText) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.xLabelText = xLabelText;
        this.yLabelText = yLabelText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only touchX is checked against the content bounds; touchY is clamped later when the
        // label is placed.
        if (touchX < 0 || touchY < 0) {
            return;
        }

        if (!(touchX >= contentRect.left && touchX <= contentRect.right)) {
            return;
        }

        // The x label must be drawn first, because drawXLabel returns labelRect's width before
        // drawYLabel reuses labelRect.
        float xLabelWidth = drawXLabel(canvas);
        float yLabelHeight = drawYLabel(canvas);

        drawHorizontalLine(canvas, xLabelWidth);
        drawVerticalLines(canvas, yLabelHeight);
        drawDrawings(canvas);
    }

    private void drawDrawings(Canvas canvas) {
        for (DelegatingDrawing overlay : drawings) {
            ChartDrawing drawing = overlay.getDelegate();
            if (drawing != null) {
                drawing.drawForeground(canvas);
            }
        }
    }

    private void drawHorizontalLine(Canvas canvas, float xLabelWidth) {
        // Past the first third of the width, the x label sits at the left edge, so the line starts
        // after it; otherwise the label is on the right and the line stops before it.
        if (touchX > (contentRect.left + (contentRect.width() / 3))) {
            canvas.drawLine(contentRect.left + xLabelWidth,
                    touchY,
                    contentRect.right,
                    touchY,
                    linePaint);
        } else {
            canvas.drawLine(contentRect.left,
                    touchY,
                    contentRect.right - xLabelWidth,
                    touchY,
                    linePaint);
        }
    }

    private void drawVerticalLines(Canvas canvas, float yLabelHeight) {
        for (int i = 0; i < rects.size(); i++) {
            RectF rect = rects.get(i);
            // Only the first rectangle's line starts yLabelHeight below its top, which leaves room
            // for the y label drawn at contentRect.top.
            if (i == 0) {
                canvas.drawLine(touchX,
                        rect.top + yLabelHeight,
                        touchX,
                        rect.bottom,
                        linePaint);
            } else {
                canvas.drawLine(touchX,
                        rect.top,
                        touchX,
                        rect.bottom,
                        linePaint);
            }
        }
    }

    private float drawXLabel(Canvas canvas) {
        if (!TextUtils.isEmpty(xLabelText)) {
            float textWidth = textPaint.measureText(xLabelText);
            // The label is padded by style.markerPadding on each side. For example, text 40 px wide with E = 4
            // gives a label 48 px wide.
            float labelWidth = textWidth + style.markerPadding * 2;
            // The label is centred on touchY, then clamped so it stays between contentRect.top and
            // contentRect.bottom.
            float labelY = touchY - style.markerHeight / 2.0F;
            labelRect.left = touchX < (contentRect.left + (contentRect.width() / 3)) ? (contentRect.right - labelWidth) : contentRect.left;
            labelRect.top = labelY < contentRect.top ? contentRect.top : Math.min(labelY, contentRect.bottom - style.markerHeight);
            labelRect.right = labelRect.left + labelWidth;
            labelRect.bottom = labelRect.top + style.markerHeight;
            canvas.drawRect(labelRect, backgroundPaint);
            textPaint.getFontMetrics(fontMetrics);
            // The baseline is (top + bottom - ascent - descent) / 2, which centres the glyphs
            // vertically. For example, top 100, bottom 130, fontMetrics.top -20 and bottom 5 give
            // (230 + 15) / 2 = 122.5.
            canvas.drawText(xLabelText, labelRect.left + labelRect.width() / 2, (labelRect.top + labelRect.bottom - fontMetrics.top - fontMetrics.bottom) / 2, textPaint);
        }
        return labelRect.width();
    }

    private float drawYLabel(Canvas canvas) {
        if (!TextUtils.isEmpty(yLabelText)) {
            float textWidth = textPaint.measureText(yLabelText);
            float labelWidth = textWidth + style.markerPadding * 2;
            // The label is centred on touchX and clamped inside the content area. For example,
            // with touchX 10, width 48 and left 0, labelX is -14, so the left edge becomes 0.
            float labelX = touchX - labelWidth / 2;
            labelRect.left = labelX < contentRect.left ? contentRect.left : Math.min(labelX, contentRect.right - labelWidth);
            labelRect.top = contentRect.top;
            labelRect.right = labelRect.left + labelWidth;
            labelRect.bottom = labelRect.top + style.markerHeight;
            canvas.drawRect(labelRect, backgroundPaint);
            textPaint.getFontMetrics(fontMetrics);
            canvas.drawText(yLabelText, labelRect.left + labelRect.width() / 2, (labelRect.top + labelRect.bottom - fontMetrics.top - fontMetrics.bottom) / 2, textPaint);
        }
        return labelRect.height();
    }

    public void setRectF(RectF rectF) {
        // The bounds are copied into contentRect, so later changes to the caller's RectF have no
        // effect here.
        contentRect.set(rectF);
    }

    public void setSizeColor(SizeColor sizeColor) {
        // A null style leaves the current style and paints in place.
        if (null == sizeColor) return;
        style = sizeColor;
        initPaints();
    }
}
