/*
 * Keeps the list of panes, the shared style and entry set, and the visible window, and turns them
 * into per-pane layout and drawing calls. Scrolling and zooming change only end and visibleCount;
 * getStart and getEnd derive the window from them on each call. draw hands the same window and
 * slot width to every renderer, then draws the time labels. Adding or removing a pane, a new
 * style, or a new view size each run layout, which places the panes and reattaches their drawings.
 */
package com.obrerix.ikvstockchart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.Extras;
import com.obrerix.ikvstockchart.entry.SizeColor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks the panes of a chart: the main pane first, the time labels under it, then one pane per
 * index. It keeps the entries, which of them are visible, the selected entry, and the style.
 * A set whose extras give a count is drawn whole across that many slots (time charts); any other
 * set shows a window of its newest entries that can be scrolled and zoomed (K lines).
 */
public class ChartContainer {

    public static final int DEFAULT_VISIBLE_COUNT = 60;
    public static final int MIN_VISIBLE_COUNT = 20;
    public static final int MAX_VISIBLE_COUNT = 240;

    /**
     * Index 0 is the main pane; the rest are index panes in stacking order.
     */
    protected final List<Renderer> renderers = new ArrayList<>();
    protected SizeColor config = new SizeColor();
    private EntrySet entrySet = new EntrySet();

    private final RectF viewRect = new RectF();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetrics metrics = new Paint.FontMetrics();

    /**
     * Number of entries a scrollable set shows, held between MIN_VISIBLE_COUNT and
     * MAX_VISIBLE_COUNT by zoom.
     */
    private int visibleCount = DEFAULT_VISIBLE_COUNT;
    /** Exclusive end of the visible window, counted from the oldest entry. */
    private int end;
    private boolean highlighting;
    private boolean zoomEnabled = true;
    private boolean drawExtra = true;

    public void addRenderer(Renderer renderer) {
        renderers.add(renderer);
        // The renderer attaches its drawings to this container before layout places it.
        renderer.setContainer(this);
        layout();
    }

    public void removeRenderer(Renderer renderer) {
        renderers.remove(renderer);
        layout();
    }

    public List<Renderer> getRenderers() {
        return renderers;
    }

    public SizeColor getSizeColor() {
        return config;
    }

    /**
     * Every drawing takes the new style at once.
     */
    public void setSizeColor(SizeColor sizeColor) {
        this.config = sizeColor;
        layout();
    }

    public EntrySet getEntrySet() {
        return entrySet;
    }

    /**
     * Keeps the window the same distance from the newest entry, so entries added before it (older
     * pages) leave the view where it was, and a view at the newest entry stays there.
     */
    public void setEntrySet(EntrySet set) {
        // Example: an old size of 100 with end 80 leaves 20 newer entries off screen, so a new set
        // of 150 gets end 130 and the same entries stay in view. A null set is replaced by an
        // empty one.
        int fromNewest = entrySet != null ? Math.max(0, entrySet.getSize() - end) : 0;
        entrySet = set != null ? set : new EntrySet();
        end = entrySet.getSize() - fromNewest;
        clampWindow();
        // If the new set has no selected entry, the crosshair is turned off.
        if (highlighting && entrySet.getSelectedEntry() == null) highlighting = false;
    }

    public boolean isDrawExtra() {
        return drawExtra;
    }

    public void setDrawExtra(boolean drawExtra) {
        this.drawExtra = drawExtra;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public boolean isHighlighting() {
        return highlighting;
    }

    /**
     * Entries in the chart.
     */
    public int getItemSize() {
        return entrySet.getSize();
    }

    /**
     * Slots across the chart.
     */
    public int getMaxVisibleItem() {
        Extras extras = entrySet.extras;
        return isFixed() ? extras.getCount() : visibleCount;
    }

    public boolean isFixed() {
        return entrySet.extras != null && entrySet.extras.count > 0;
    }

    public int getStart() {
        // A fixed set always starts at its first entry; otherwise start is visibleCount before
        // end, never below zero.
        return isFixed() ? 0 : Math.max(0, end - visibleCount);
    }

    public int getEnd() {
        // A fixed set shows at most its count of entries, even if it holds more.
        return isFixed() ? Math.min(entrySet.getSize(), entrySet.extras.getCount()) : end;
    }

    public boolean isOldest() {
        return getStart() == 0;
    }

    public boolean isNewest() {
        return getEnd() >= entrySet.getSize();
    }

    private void clampWindow() {
        int size = entrySet.getSize();
        // end ends up between min(size, visibleCount) and size. Example with 150 entries and 60
        // visible: an end of 30 or -5 becomes 60, and an end of 200 becomes 150, so the window
        // stays full while there are enough entries.
        end = Math.max(Math.min(size, visibleCount), Math.min(size, end));
    }

    public RectF getMainRect() {
        return renderers.isEmpty() ? viewRect : renderers.get(0).getContentRect();
    }

    public float getItemWidth() {
        // At least one slot, so a count of zero does not divide by zero.
        return getMainRect().width() / Math.max(1, getMaxVisibleItem());
    }

    /**
     * Moves the window by a number of pixels; a positive distance shows older entries. Returns
     * whether it moved.
     */
    public boolean scroll(float distance) {
        if (isFixed()) return false;
        // Example: slots of 10 pixels and a distance of 25 move the window 3 entries older, since
        // 2.5 rounds up.
        int slots = Math.round(distance / getItemWidth());
        int old = end;
        end -= slots;
        clampWindow();
        return old != end;
    }

    /**
     * Shows scale times as many entries, keeping the newest visible one in place.
     */
    public boolean zoom(float scale) {
        if (!zoomEnabled || isFixed() || scale <= 0) return false;
        // Example: 60 visible at scale 1.5 gives 90, and any result is held between 20 and 240.
        // end is kept, so the newest visible entry stays in place while start moves.
        int count = Math.max(MIN_VISIBLE_COUNT, Math.min(MAX_VISIBLE_COUNT, Math.round(visibleCount * scale)));
        if (count == visibleCount) return false;
        visibleCount = count;
        // A wider window may need a larger end to stay full.
        clampWindow();
        return true;
    }

    /**
     * The visible entry under x, or -1 without entries.
     */
    public int getIndexAt(float x) {
        int start = getStart();
        int last = getEnd() - 1;
        if (last < start) return -1;
        // Example: with the left edge at 0, slots of 10 pixels and start 40, x 35 gives entry 43.
        // Positions outside the rect clamp to the first or last visible entry.
        int index = start + (int) ((x - getMainRect().left) / getItemWidth());
        return Math.max(start, Math.min(last, index));
    }

    /**
     * The middle of an entry's slot, in pixels.
     */
    public float getX(int index) {
        return getMainRect().left + (index - getStart() + 0.5f) * getItemWidth();
    }

    /**
     * Selects the entry under x; returns it, or null when there is none.
     */
    public ChartEntry highlight(float x) {
        int index = getIndexAt(x);
        if (index < 0) return null;
        // The selection lives in the entry set, and renderers read it from there while
        // highlighting is true.
        entrySet.setSelectedIndex(index);
        highlighting = true;
        return entrySet.getEntry(index);
    }

    public void clearHighlight() {
        highlighting = false;
    }

    /**
     * The pane whose rect holds y, or null.
     */
    public Renderer getRendererAt(float y) {
        for (Renderer renderer : renderers) {
            RectF rect = renderer.getContentRect();
            // Edges are inclusive, so a y on the border between two panes goes to the upper one.
            if (y >= rect.top && y <= rect.bottom) return renderer;
        }
        return null;
    }

    /**
     * A tap goes to the drawings of the panes, first taker wins.
     */
    public boolean onTap(MotionEvent event, float x, float y) {
        for (Renderer renderer : renderers) {
            if (renderer.hitTest(x, y)) return true;
        }
        return false;
    }

    /**
     * The height the panes need: the main pane's own, the time labels and every index pane.
     */
    public float measureHeight() {
        // The main pane counts mainHeight from the style, while index panes count their renderer's
        // own height.
        float height = config.contentPaddingTop + config.contentPaddingBottom + config.labelHeight;
        for (int i = 0; i < renderers.size(); i++) {
            height += i == 0 ? config.mainHeight : renderers.get(i).getHeight();
        }
        return height;
    }

    public void setViewRect(float width, float height) {
        viewRect.set(0, 0, width, height);
        layout();
    }

    /**
     * The index panes keep their heights; the main pane takes what is left.
     */
    protected void layout() {
        // With no size yet, drawings are still attached so they take the current style.
        if (viewRect.isEmpty() || renderers.isEmpty()) {
            for (Renderer renderer : renderers) renderer.attachDrawings();
            return;
        }
        float left = viewRect.left + config.contentPaddingLeft;
        float right = viewRect.right - config.contentPaddingRight;
        float bottom = viewRect.bottom - config.contentPaddingBottom;
        float series = 0;
        for (int i = 1; i < renderers.size(); i++) {
            series += renderers.get(i).getHeight();
        }
        float top = viewRect.top + config.contentPaddingTop;
        // The main pane gets whatever the index panes and labels leave, but never a negative
        // height.
        float mainBottom = Math.max(top, bottom - series - config.labelHeight);
        renderers.get(0).layout(left, top, right, mainBottom);
        // The time labels fill the band between the main pane and the first index pane.
        top = mainBottom + config.labelHeight;
        for (int i = 1; i < renderers.size(); i++) {
            Renderer renderer = renderers.get(i);
            renderer.layout(left, top, right, top + renderer.getHeight());
            top += renderer.getHeight();
        }
    }

    public void draw(Canvas canvas) {
        // One window and one slot width, taken from the main pane, are shared by every pane so
        // that entries line up vertically.
        int start = getStart();
        int end = getEnd();
        float itemWidth = getItemWidth();
        for (Renderer renderer : renderers) {
            renderer.render(canvas, start, end, itemWidth);
        }
        drawLabels(canvas, start, end);
    }

    /**
     * The time labels under the main pane: the moments of a time chart, or the labels of the first,
     * middle and last visible entries.
     */
    protected void drawLabels(Canvas canvas, int start, int end) {
        if (config.labelHeight <= 0) return;
        RectF main = getMainRect();
        textPaint.setTextSize(config.labelTextSize);
        textPaint.setColor(config.labelTextColor);
        textPaint.getFontMetrics(metrics);
        // Centres the text in the label band; ascent is negative, so the middle of the glyphs
        // lands at the middle of the band.
        float baseline = main.bottom + (config.labelHeight - metrics.ascent - metrics.descent) / 2;
        Extras extras = entrySet.extras;
        if (isFixed() && extras.moments != null) {
            float slot = getItemWidth();
            for (Extras.Moment moment : extras.moments) {
                if (TextUtils.isEmpty(moment.time)) continue;
                // Moments place their labels by their own slot index, not by the visible window.
                drawLabel(canvas, moment.time, main.left + (moment.index + 0.5f) * slot, baseline, main);
            }
        } else if (end > start) {
            // Example: start 40 and end 100 label entries 40, 69 and 99. With one or two entries
            // the same index can repeat.
            int[] indexes = {start, (start + end - 1) / 2, end - 1};
            for (int index : indexes) {
                ChartEntry entry = entrySet.getEntry(index);
                if (entry != null && !TextUtils.isEmpty(entry.getLabel())) {
                    drawLabel(canvas, entry.getLabel(), getX(index), baseline, main);
                }
            }
        }
    }

    private void drawLabel(Canvas canvas, String text, float x, float baseline, RectF main) {
        float width = textPaint.measureText(text);
        // Keeps the label inside the main pane by moving it right at the left edge and left at the
        // right edge; a label wider than the pane starts at the left edge.
        float left = Math.max(main.left, Math.min(main.right - width, x - width / 2));
        canvas.drawText(text, left, baseline, textPaint);
    }
}
