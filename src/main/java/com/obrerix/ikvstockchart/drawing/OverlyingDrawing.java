/*
 * Draws one stroked line through the scaled closes of each visible entry's previous entry. It is
 * shown only while it is switched on through setEnabled, the base drawing is enabled, and the
 * entry set has a parent.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.render.Renderer;

/**
 * The overlaid stock: the closes of the set's parent series, scaled to this chart's prices, as
 * one line while it is switched on.
 */
public class OverlyingDrawing extends ChartDrawing {

    private final Path path = new Path();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] point = new float[2];
    /**
     * Off until setEnabled(true) is called.
     */
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void attach(Renderer viewport) {
        super.attach(viewport);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(config.lineStrokeWidth);
    }

    @Override
    protected boolean isEnabled() {
        return enabled && super.isEnabled() && renderer.getEntrySet().getParent() != null;
    }

    @Override
    public void update(int start, int end, int index) {
        // The path is cleared before the enabled check, so switching off leaves no stale line for
        // a later pass.
        if (index == start) path.reset();
        if (!isEnabled()) return;
        EntrySet set = renderer.getEntrySet();
        ChartEntry entry = set.getEntry(index);
        // Entries without a previous entry add no point, and the line joins straight over them.
        if (entry == null || entry.previous == null) return;
        point[0] = index + 0.5f;
        // The previous close goes through the set's scale so that it maps onto this pane's value
        // range.
        point[1] = set.scale(entry.previous.getClose());
        renderer.mapPoints(point);
        if (path.isEmpty()) path.moveTo(point[0], point[1]);
        else path.lineTo(point[0], point[1]);
    }

    @Override
    public void draw(Canvas canvas, int start, int end, float min, float max) {
        if (!isEnabled()) return;
        linePaint.setColor(config.overlyingColor);
        canvas.save();
        canvas.clipRect(plotRect);
        canvas.drawPath(path, linePaint);
        canvas.restore();
    }
}
