/*
 * Holds one ChartBase and routes every touch through three detectors. A pinch becomes a zoom, and
 * a long press, or a move while selecting, becomes select. A one-finger sideways drag becomes
 * onDrag, which scrolls, moves the selection or asks the handler for another page. select and
 * clearSelection keep the render's highlight, the changed-listener and the handler in step, then
 * redraw. Set the render before any entries, because setEntrySet, drawing, measuring and touches
 * do nothing until it exists. After onLeftRefresh or onRightRefresh the owner must call
 * refreshComplete, or no further page is ever asked for.
 */
package com.obrerix.ikvstockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import com.obrerix.ikvstockchart.compat.ScrollGestureDetector;
import com.obrerix.ikvstockchart.drawing.ChartDrawing;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.SizeColor;
import com.obrerix.ikvstockchart.render.Renderer;

/**
 * The chart's view: it lays out and draws its render, and turns touches into the render's moves:
 * a horizontal drag scrolls a K line (or moves the selection of a time chart), a pinch zooms, a long
 * press selects the entry under the finger, a tap releases it. The handler hears of selections,
 * taps and drags past either end; the changed-listener hears where the crosshair is.
 */
public class ChartView extends View {

    /**
     * Asked to load the chart's data again from the start.
     */
    public interface ChartViewResetCallback {
        void onReset();
    }

    /**
     * Null until setRender; until then touches fall through to View.
     */
    private ChartBase render;
    private KLineHandler action;
    private ChartViewChangedListener changedListener;
    private ChartViewResetCallback resetCallback;

    private boolean enableLeftRefresh;
    private boolean enableRightRefresh;
    /**
     * Set when a page is asked for and cleared only by refreshComplete; while it is set, drags
     * past either end ask for nothing.
     */
    private boolean refreshing;
    /**
     * Set by showLoading and cleared by setEntrySet, even when the new set is empty.
     */
    private boolean loading;
    /**
     * The anchor that drag distance is measured from. It is set on every down and moves only when
     * a scroll is accepted or a selection moves, so a refused scroll lets the distance grow until
     * it passes one item width.
     */
    private float lastX;

    private final ScrollGestureDetector scrollDetector;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollDetector = new ScrollGestureDetector(new ScrollGestureDetector.GestureListener() {
            @Override
            public void onHorizontalScroll(MotionEvent e, float x, float y) {
                onDrag(x, y);
            }

            @Override
            public void onVerticalScroll(MotionEvent e, float x, float y) {
            }

            @Override
            public void onTap(MotionEvent e, float x, float y) {
            }
        });
        scrollDetector.setEnabled(false);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                select(e.getX(), e.getY());
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap drops any selection first; the handler hears of the tap either way.
                if (render != null && render.isHighlighting()) {
                    clearSelection();
                }
                if (action != null) action.onSingleTap(e, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (action != null) action.onDoubleTap(e, e.getX(), e.getY());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector reports a factor above 1 while the fingers spread, and zoom gets
                // its inverse: a spread factor of 1.25 passes 0.8. The view redraws only when zoom
                // reports a change.
                if (render != null && render.zoom(1 / detector.getScaleFactor())) {
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setRender(ChartBase render) {
        this.render = render;
        // Before the first layout the width is 0, and onSizeChanged supplies the size instead.
        if (getWidth() > 0) render.setViewRect(getWidth(), getHeight());
        // The measured height can depend on the new render, so a new layout is needed.
        requestLayout();
        invalidate();
    }

    public ChartBase getRender() {
        return render;
    }

    public void setAction(KLineHandler action) {
        this.action = action;
    }

    public void setChartViewChangedListener(ChartViewChangedListener listener) {
        this.changedListener = listener;
    }

    public void setResetCallback(ChartViewResetCallback callback) {
        this.resetCallback = callback;
    }

    public void setEnableLeftRefresh(boolean enable) {
        this.enableLeftRefresh = enable;
    }

    public void setEnableRightRefresh(boolean enable) {
        this.enableRightRefresh = enable;
    }

    /**
     * The key the chart's settings (averages, bands, overlaid stock) are kept under.
     */
    public String getLocalTag() {
        // getClass returns the runtime class, so each subclass keeps its settings under its own
        // name.
        return getClass().getSimpleName();
    }

    /**
     * Takes a set of entries; their averages and bands follow this chart's settings.
     */
    public void setEntrySet(EntrySet entrySet) {
        if (render == null) return;
        // Settings are applied only when the set was last configured under a different key, so a
        // set handed back to the same chart is not recomputed. A null set goes to the render as it
        // is.
        if (entrySet != null && !TextUtils.equals(entrySet.getConfiguration(), getLocalTag())) {
            entrySet.applyConfiguration(getLocalTag());
            entrySet.setConfiguration(getLocalTag());
        }
        loading = false;
        render.setEntrySet(entrySet);
    }

    public EntrySet getEntrySet() {
        return render != null ? render.getEntrySet() : null;
    }

    /**
     * Computes the averages and bands again after their settings changed.
     */
    public void reloadConfiguration() {
        EntrySet entrySet = getEntrySet();
        if (entrySet != null) {
            entrySet.applyConfiguration(getLocalTag());
            entrySet.setConfiguration(getLocalTag());
        }
        refresh();
    }

    public boolean isHighlighting() {
        return render != null && render.isHighlighting();
    }

    /**
     * Shows the loading text until entries arrive.
     */
    public void showLoading() {
        loading = true;
        invalidate();
    }

    /**
     * Draws the entries set last, with the selection where it was.
     */
    public void notifyDataSetChanged() {
        // x is taken again from the selected index, because the entries behind it were just
        // replaced; y stays where the finger last selected.
        if (isHighlighting()) publishSelection(render.getX(render.getEntrySet().getSelectedIndex()), lastY);
        invalidate();
    }

    /**
     * A requested page has arrived (or failed): the next drag past the end may ask again.
     */
    public void refreshComplete() {
        refreshing = false;
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Asks the owner to load the chart's data again.
     */
    public void requestReset() {
        if (resetCallback != null) resetCallback.onReset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An exact height is kept as given. Otherwise the render's wanted height is rounded up and
        // capped by any AT_MOST bound: with AT_MOST 500 and 612.3 wanted, the view is 500 tall;
        // with no limit it is 613.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && render != null) {
            int wanted = (int) Math.ceil(render.measureHeight());
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (render != null) render.setViewRect(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (render == null) return;
        render.draw(canvas);
        SizeColor config = render.getSizeColor();
        // The loading text shows only while loading, with no entries and a non-empty text in the
        // style. This check relies on the render holding a set.
        if (loading && render.getEntrySet().getSize() == 0 && !TextUtils.isEmpty(config.loadingText)) {
            textPaint.setTextSize(config.loadingTextSize);
            textPaint.setColor(config.loadingTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            RectF main = render.getMainRect();
            canvas.drawText(config.loadingText, main.centerX(), main.centerY(), textPaint);
        }
    }

    /**
     * The y of the last selection, reused when notifyDataSetChanged moves the crosshair.
     */
    private float lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (render == null) return super.onTouchEvent(event);
        // The scale and gesture detectors see every event, but the scroll detector sees only
        // one-finger events, so a pinch does not also scroll.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1) {
            boolean horizontal = scrollDetector.onTouchEvent(event, event.getX(), event.getY());
            ViewParent parent = getParent();
            // Stops an enclosing scroller from taking the gesture while the user drags sideways or
            // holds a selection.
            if (parent != null && (horizontal || render.isHighlighting())) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // A down resets the drag anchor. A move while selecting, but not scrolling, drags the
        // crosshair along with the finger.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && render.isHighlighting()
                && !scrollDetector.isScrolling()) {
            select(event.getX(), event.getY());
        }
        // Every event is consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

    private void onDrag(float x, float y) {
        // While selecting, or when the render is fixed, a drag moves the selection instead of
        // scrolling.
        if (render.isHighlighting() || render.isFixed()) {
            select(x, y);
            lastX = x;
        } else {
            // Positive when the finger moves right of the anchor.
            float distance = x - lastX;
            if (render.scroll(distance)) {
                lastX = x;
                invalidate();
            } else if (!refreshing && action != null && Math.abs(distance) > render.getItemWidth()) {
                if (distance > 0 && enableLeftRefresh && render.isOldest()) {
                    // Set before the call, so a handler that answers at once with refreshComplete
                    // still clears it.
                    refreshing = true;
                    action.onLeftRefresh();
                } else if (distance < 0 && enableRightRefresh && render.isNewest()) {
                    refreshing = true;
                    action.onRightRefresh();
                }
            }
        }
    }

    private void select(float x, float y) {
        ChartEntry entry = render.highlight(x);
        // When no entry lies under x, the current selection and the listeners stay as they were.
        if (entry == null) return;
        int index = render.getEntrySet().getSelectedIndex();
        // The crosshair snaps to the entry's x, not the finger's.
        float px = render.getX(index);
        lastY = y;
        publishSelection(px, y);
        if (action != null) action.onEntrySelected(entry, index, px, y);
        invalidate();
    }

    private void clearSelection() {
        render.clearHighlight();
        if (changedListener != null) changedListener.showText(-1, -1, null, null);
        if (action != null) action.onSelectionCleared();
        invalidate();
    }

    /**
     * Tells the listener the panes, their drawings and the crosshair: the value under y and the
     * selected entry's time.
     */
    private void publishSelection(float x, float y) {
        if (changedListener == null) return;
        // The listener is cleared and then sent every pane's content rect and drawings again, so
        // it never keeps a stale layout.
        changedListener.clear();
        for (Renderer renderer : render.getRenderers()) {
            changedListener.drawRange(renderer.getContentRect());
            for (ChartDrawing drawing : renderer.getDrawings()) {
                changedListener.setDrawing(drawing);
            }
        }
        RectF main = render.getMainRect();
        changedListener.showRange(main);
        Renderer pane = render.getRendererAt(y);
        // A y outside every pane falls back to the first pane, so at least one renderer must
        // exist.
        if (pane == null) pane = render.getRenderers().get(0);
        // A pane precision of 0 falls back to the style's: with precision 2, a value of 12.3456
        // shows as 12.35.
        int precision = pane.getPrecision() > 0 ? pane.getPrecision() : render.getSizeColor().precision;
        String value = String.format("%." + precision + "f", pane.getValue(y));
        ChartEntry entry = render.getEntrySet().getSelectedEntry();
        // An entry's note, when it is not empty, is shown instead of its label.
        String time = entry == null ? null : !TextUtils.isEmpty(entry.note) ? entry.note : entry.getLabel();
        changedListener.showText(x, y, value, time);
    }
}
