/*
 * Supplies the empty hooks every layer overrides, plus the shared pieces. These are the renderer,
 * style and content rect copied in on attach, the title tab drawn by drawFrame, and text drawn run
 * by run in its span colours. drawTitleAndLegend chains these together. hitTest reads the tab
 * bounds from the last frame, so taps on a tab only work after the tab has been drawn.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.SizeColor;
import com.obrerix.ikvstockchart.entry.ValueRange;
import com.obrerix.ikvstockchart.render.Renderer;

/**
 * One layer of a pane: it widens the pane's value range, builds its shapes entry by entry, then
 * draws them. A renderer calls, each frame: updateValues for every visible entry, update for every
 * visible entry, draw, drawBackground, drawIndex, and drawForeground while an entry is selected.
 */
public class ChartDrawing {

    /**
     * Told when the user taps the title tab of a pane.
     */
    public interface Callback {
        void onSettingClick();
    }

    /**
     * Null until attach; drawTitleAndLegend reads this and config without checking, so it must run
     * only after attach.
     */
    protected Renderer renderer;
    protected SizeColor config;
    /** The pane's content area, set on every attach. */
    protected final RectF plotRect = new RectF();
    /**
     * attach resets its size and colour; drawTitleAndLegend leaves it in the label colour until
     * the next attach.
     */
    protected final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected Callback callback;
    /** In landscape the title tab shows the name alone and takes no taps. */
    protected boolean landscape;
    /** Hides the link icon a drawing may put after its title. */
    protected boolean nameDrawableDisabled;

    private String name;
    /**
     * Bounds of the tab as last drawn; hitTest tests taps against them.
     */
    private final RectF titleRect = new RectF();
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetrics titleMetrics = new Paint.FontMetrics();

    /**
     * Runs when the drawing joins a renderer and again whenever the panes are laid out.
     */
    public void attach(Renderer viewport) {
        renderer = viewport;
        config = viewport.getSizeColor();
        // This is a copy, so the renderer's later changes to its rect reach the drawing only on
        // the next attach.
        plotRect.set(viewport.getContentRect());
        labelPaint.setTextSize(config.axisTextSize);
        labelPaint.setColor(config.axisTextColor);
    }

    public boolean isAttached() {
        return renderer != null;
    }

    /**
     * Enabled once attached to a renderer that holds entries.
     */
    protected boolean isEnabled() {
        if (renderer == null) return false;
        EntrySet set = renderer.getEntrySet();
        // A null or empty set turns off labels, lines and legends.
        return set != null && set.getSize() > 0;
    }

    /**
     * Decimal places the pane's values want; 0 keeps the chart's.
     */
    public int getPrecision() {
        return 0;
    }

    /**
     * The pane's height as a multiple of the index height.
     */
    public float getHeightWeight() {
        return 1f;
    }

    /**
     * Extra height below the pane for a view of its own.
     */
    public int getSubViewHeight() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setNameDrawableDisabled(boolean disabled) {
        this.nameDrawableDisabled = disabled;
    }

    /**
     * By default a layer widens no range; overrides extend targetRange with each value they will
     * draw.
     */
    public void updateValues(ValueRange targetRange, int index, ChartEntry next) {
    }

    public void update(int start, int end, int index) {
    }

    public void draw(Canvas canvas, int start, int end, float min, float max) {
    }

    public void drawBackground(Canvas canvas, boolean highlight) {
    }

    /**
     * Draws over the pane's content, after drawBackground.
     */
    public void drawIndex(Canvas canvas, boolean highlight) {
    }

    public void drawForeground(Canvas canvas, int index, int offset, float value, float pixel) {
    }

    /**
     * Draws on the crosshair overlay, above the chart, while an entry is selected.
     */
    public void drawForeground(Canvas canvas) {
    }

    public void reset() {
    }

    /**
     * Null means no legend, and drawTitleAndLegend then draws the tab alone.
     */
    public SpannableStringBuilder getLegend(int offset) {
        return null;
    }

    /**
     * A tap on the title tab goes to the callback.
     */
    public boolean hitTest(float x, float y) {
        // Taps count only in portrait, only with a callback, and only once a non-empty tab has
        // been drawn.
        if (!landscape && callback != null && !titleRect.isEmpty() && titleRect.contains(x, y)) {
            callback.onSettingClick();
            return true;
        }
        return false;
    }

    /**
     * Draws the title tab, the name on a rounded background with the action icon after it, in the
     * top left of the pane, above the content when the pane leaves room for it. Returns its bounds;
     * they are empty at the content's top left when there is no name or the chart hides tabs.
     */
    protected RectF drawFrame(Canvas canvas) {
        // Reset to an empty rect at the content's corner. With no tab, hitTest then misses and the
        // legend starts at the content's left edge.
        titleRect.set(plotRect.left, plotRect.top, plotRect.left, plotRect.top);
        if (TextUtils.isEmpty(name) || renderer == null || !renderer.isDrawExtra()) {
            return titleRect;
        }
        titlePaint.setTextSize(config.titleTextSize);
        titlePaint.getFontMetrics(titleMetrics);
        // With text size 20 and padding 4, the tab is 28 tall and as wide as the name plus 16. An
        // icon adds the title spacing plus a 20-wide square.
        float height = config.titleTextSize + config.titlePadding * 2;
        float width = titlePaint.measureText(name) + config.titlePadding * 4;
        Drawable action = landscape ? null : config.indexActionDrawable;
        if (action != null) {
            width += config.titleSpacing + config.titleTextSize;
        }
        float spacing = renderer.getSpacing();
        // When the gap above the content is tall enough, the tab is centred in it: spacing 40 and
        // height 28 place it from 34 to 6 above the content. Otherwise it sits on the content's
        // top edge.
        float top = spacing >= height ? plotRect.top - (spacing + height) / 2 : plotRect.top;
        titleRect.set(plotRect.left, top, plotRect.left + width, top + height);

        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setColor(config.titleBackgroundColor);
        canvas.drawRoundRect(titleRect, config.titleCorner, config.titleCorner, titlePaint);
        titlePaint.setColor(config.titleNameColor);
        // Placing the midpoint of ascent and descent on the rect's centre centres the text
        // vertically.
        float baseline = titleRect.centerY() - (titleMetrics.ascent + titleMetrics.descent) / 2;
        canvas.drawText(name, titleRect.left + config.titlePadding * 2, baseline, titlePaint);
        if (action != null) {
            // The icon is a square of the text size, centred vertically, with its right edge two
            // paddings in from the tab's right.
            int right = (int) (titleRect.right - config.titlePadding * 2);
            int size = (int) config.titleTextSize;
            int iconTop = (int) (titleRect.centerY() - size / 2f);
            action.setBounds(right - size, iconTop, right, iconTop + size);
            action.draw(canvas);
        }
        return titleRect;
    }

    /**
     * Draws text whose coloured spans keep their colours, from x on the given baseline, and
     * returns where it ends.
     */
    protected float drawColoredText(Canvas canvas, CharSequence text, float x, float baseline, Paint paint) {
        // Null or empty text draws nothing and returns x unchanged.
        if (TextUtils.isEmpty(text)) return x;
        int color = paint.getColor();
        int start = 0;
        while (start < text.length()) {
            int end = text.length();
            int spanColor = color;
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                // Each run ends where a colour span starts or ends. A run covered by several spans
                // takes the colour of the last span returned, and plain text is one run in the
                // paint's colour.
                end = spanned.nextSpanTransition(start, text.length(), ForegroundColorSpan.class);
                ForegroundColorSpan[] spans = spanned.getSpans(start, end, ForegroundColorSpan.class);
                if (spans.length > 0) spanColor = spans[spans.length - 1].getForegroundColor();
            }
            paint.setColor(spanColor);
            canvas.drawText(text, start, end, x, baseline, paint);
            x += paint.measureText(text, start, end);
            start = end;
        }
        // Restores the paint's colour, so callers find it unchanged.
        paint.setColor(color);
        return x;
    }

    /**
     * The title tab, then the legend of the selected entry, or of the last one, after it.
     */
    protected void drawTitleAndLegend(Canvas canvas) {
        RectF frame = drawFrame(canvas);
        EntrySet set = renderer.getEntrySet();
        // Uses the selected entry while selecting, or else the last entry. The set must exist,
        // since every caller shown checks isEnabled first.
        int index = renderer.isHighlighting() ? set.getSelectedIndex() : set.getSize() - 1;
        SpannableStringBuilder legend = getLegend(index);
        if (legend == null) return;
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        // With a tab, the legend is centred vertically on it; with no tab, its top sits on the
        // content's top edge.
        float baseline = frame.height() > 0 ? frame.centerY() - (metrics.ascent + metrics.descent) / 2
                : plotRect.top - metrics.ascent;
        labelPaint.setColor(config.labelTextColor);
        // legendSpacing separates the legend from the tab's right edge, or from the content's left
        // edge when there is no tab.
        drawColoredText(canvas, legend, frame.right + config.legendSpacing, baseline, labelPaint);
    }
}
