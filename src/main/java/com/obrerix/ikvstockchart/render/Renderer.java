/*
 * Runs one pane's drawing pass. render recomputes the value range over the visible entries and
 * then calls every drawing in fixed phases. mapPoints turns entry slots and values into pixels
 * from that range, the content rect, and the window start and slot width saved by render. Drawings
 * reach the container's style, entries and highlight state through this class, which returns null
 * for them until the pane is added to a container.
 */
package com.obrerix.ikvstockchart.render;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.obrerix.ikvstockchart.drawing.ChartDrawing;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.SizeColor;
import com.obrerix.ikvstockchart.entry.ValueRange;

import java.util.ArrayList;
import java.util.List;

/**
 * One pane of a chart: its drawings, its value range over the visible entries, and the mapping of
 * (entry index, value) to pixels inside its content rect.
 */
public class Renderer {

    /**
     * Widens a pane's range in place of its drawings.
     */
    public interface ValueUpdater {
        void updateValues(ValueRange range, int start, ChartEntry data);
    }

    protected final List<ChartDrawing> drawings = new ArrayList<>();
    private final RectF contentRect = new RectF();
    private final ValueRange range = new ValueRange();
    /**
     * When set, only the updater widens the range, and the drawings' updateValues are not called.
     */
    private ValueUpdater valueUpdater;
    private ChartContainer container;

    private int precision;
    private float height;
    private float spacing;

    private int start;
    private float itemWidth = 1;

    public void addDrawing(ChartDrawing drawing) {
        drawings.add(drawing);
        // Drawings added before the pane joins a container are attached later by setContainer.
        if (container != null) drawing.attach(this);
    }

    public List<ChartDrawing> getDrawings() {
        return drawings;
    }

    public void setValueUpdater(ValueUpdater valueUpdater) {
        this.valueUpdater = valueUpdater;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public ValueRange getRange() {
        return range;
    }

    public SizeColor getSizeColor() {
        return container != null ? container.getSizeColor() : null;
    }

    public EntrySet getEntrySet() {
        return container != null ? container.getEntrySet() : null;
    }

    public ChartEntry getEntry(int index) {
        EntrySet set = getEntrySet();
        return set != null ? set.getEntry(index) : null;
    }

    public boolean isHighlighting() {
        return container != null && container.isHighlighting();
    }

    public boolean isDrawExtra() {
        return container != null && container.isDrawExtra();
    }

    void setContainer(ChartContainer container) {
        this.container = container;
        attachDrawings();
    }

    void attachDrawings() {
        if (container == null) return;
        for (ChartDrawing drawing : drawings) {
            drawing.attach(this);
        }
    }

    /**
     * Places the pane; its content starts below the spacing kept for the title tab.
     */
    void layout(float left, float top, float right, float bottom) {
        // The top never passes the bottom, so a spacing larger than the pane gives a zero height
        // rather than a negative one.
        contentRect.set(left, Math.min(bottom, top + spacing), right, bottom);
        // Reattaching lets drawings pick up the new rect and style.
        attachDrawings();
    }

    /**
     * Maps x/y pairs in place: x in entry slots (index 7.5 is the middle of entry 7), y in values.
     */
    public void mapPoints(float[] points) {
        float min = range.getMin();
        float span = range.getMax() - min;
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = contentRect.left + (points[i] - start) * itemWidth;
            // Example: with a range of 10 to 20, bottom 300 and height 100, value 15 maps to 250,
            // and larger values go up.
            points[i + 1] = contentRect.bottom - (points[i + 1] - min) / span * contentRect.height();
        }
    }

    /**
     * The value at a height in the pane.
     */
    public float getValue(float y) {
        float span = range.getMax() - range.getMin();
        // Inverse of the y mapping: with the same numbers, y 250 gives 15.
        return range.getMin() + (contentRect.bottom - y) / contentRect.height() * span;
    }

    public float getItemWidth() {
        return itemWidth;
    }

    /**
     * Draws entries start (inclusive) to end (exclusive) across slots of itemWidth pixels.
     */
    void render(Canvas canvas, int start, int end, float itemWidth) {
        // Saved for mapPoints, which drawings call during update and draw.
        this.start = start;
        this.itemWidth = itemWidth;
        EntrySet set = getEntrySet();
        if (set == null) return;
        boolean highlight = isHighlighting();
        for (ChartDrawing drawing : drawings) {
            drawing.reset();
        }

        range.setBeginIndex(start);
        range.setEndIndex(end);
        // Starting inverted lets any value extend both ends. The checks below catch a range that
        // no value touched and a range of one repeated value.
        range.setMin(Float.MAX_VALUE);
        range.setMax(-Float.MAX_VALUE);
        for (int i = start; i < end; i++) {
            ChartEntry entry = set.getEntry(i);
            if (valueUpdater != null) {
                valueUpdater.updateValues(range, i, entry);
            } else {
                for (ChartDrawing drawing : drawings) {
                    drawing.updateValues(range, i, entry);
                }
            }
        }
        if (range.getMin() > range.getMax()) {
            // No values: a default range of 0 to 1 keeps the mapping defined.
            range.setMin(0);
            range.setMax(1);
        } else if (range.getMin() == range.getMax()) {
            // One value only: pad by 1% of it, or by 1 at zero, so the span is never zero.
            // Example: all values 50 give 49.5 to 50.5.
            float pad = Math.abs(range.getMax()) * 0.01f;
            if (pad == 0) pad = 1;
            range.setMin(range.getMin() - pad);
            range.setMax(range.getMax() + pad);
        }

        // Every drawing sees the indexes in order from start, and drawings reset their paths when
        // the index equals start.
        for (int i = start; i < end; i++) {
            for (ChartDrawing drawing : drawings) {
                drawing.update(start, end, i);
            }
        }
        float min = range.getMin();
        float max = range.getMax();
        // Phases run in this order across all drawings: value drawings, backgrounds, index texts,
        // then the crosshair on top.
        for (ChartDrawing drawing : drawings) {
            drawing.draw(canvas, start, end, min, max);
        }
        for (ChartDrawing drawing : drawings) {
            drawing.drawBackground(canvas, highlight);
        }
        for (ChartDrawing drawing : drawings) {
            drawing.drawIndex(canvas, highlight);
        }
        int selected = set.getSelectedIndex();
        // The crosshair is drawn only when the selected entry is inside the window; its y is that
        // entry's close mapped on this pane's range.
        if (highlight && selected >= start && selected < end) {
            ChartEntry entry = set.getEntry(selected);
            float[] point = {selected + 0.5f, entry.getClose()};
            mapPoints(point);
            for (ChartDrawing drawing : drawings) {
                drawing.drawForeground(canvas, selected, selected - start, entry.getClose(), point[1]);
            }
        }
    }

    /**
     * A tap goes to the first drawing that takes it.
     */
    boolean hitTest(float x, float y) {
        for (ChartDrawing drawing : drawings) {
            // Stops at the first drawing that takes the tap.
            if (drawing.hitTest(x, y)) return true;
        }
        return false;
    }
}
