/*
 * Graffiti item that draws a string at the canvas origin and sizes its bounds from the text's
 * measured extent plus padding.
 */
package com.telrobex.library.widget.panel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

public class TextGraffitiItem extends GraffitiItem {
    /**
     * Every instance shares this Paint, so updateBounds resets text size and style before each
     * measurement.
     */
    private static final Paint measurePaint = new Paint();

    private String text;

    public TextGraffitiItem(
        GraffitiView.Pen pen,
        String text,
        float size,
        GraffitiColor color,
        int degrees,
        int stride,
        float left,
        float top,
        float pivotX,
        float pivotY)
    {
        super(pen, size, color, degrees, stride, left, top, pivotX, pivotY);
        this.text = text;
        // During the super constructor the text was still null and updateBounds returned early, so
        // the bounds are first filled here.
        this.updateBounds(this.getBounds());
    }

    @Override
    public void draw(Canvas canvas, GraffitiView view, Paint paint) {
        paint.setTextSize(this.getSize());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(this.text, 0.0F, 0.0F, paint);
    }

    @Override
    public void updateBounds(Rect rect) {
        if (TextUtils.isEmpty(this.text)) {
            return;
        }
        Paint paint = measurePaint;
        paint.setTextSize(this.getSize());
        paint.setStyle(Paint.Style.FILL);
        paint.getTextBounds(this.text, 0, this.text.length(), rect);
        // getTextBounds gives a box relative to the baseline, and each side grows by 10 times
        // density. At density 3, (0,-40,200,10) becomes (-30,-70,230,40).
        rect.left = (int) (rect.left - 10 * GraffitiUtils.density);
        rect.top = (int) (rect.top - 10 * GraffitiUtils.density);
        rect.right = (int) (rect.right + 10 * GraffitiUtils.density);
        rect.bottom = (int) (rect.bottom + 10 * GraffitiUtils.density);
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
        this.updateBounds(this.getBounds());
    }
}
