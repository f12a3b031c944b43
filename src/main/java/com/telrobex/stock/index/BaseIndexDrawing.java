/*
 * Extends the chart library's drawing with an indicator data source, an `IndexCallback` for lock
 * state, authorization, status text and link taps, and an optional link icon beside the title.
 * `setCallback` and `setSource` must be called before these features work: with no callback the
 * indicator counts as unlocked and has no text, and with no source it counts as empty. `reset`
 * copies the callback's status text into `text`, and `hasText` and `isEmptyContent` read that
 * copy, so `updateValues` skips range extension while text is set. `drawFrame` places the icon and
 * records its bounds in `iconRect`, and `hitTest` reads those bounds to route taps on the icon to
 * `onUrlClick`.
 */
package com.telrobex.stock.index;
import com.obrerix.ikvstockchart.render.Renderer;
import com.obrerix.ikvstockchart.entry.ValueRange;
import com.obrerix.ikvstockchart.entry.ChartEntry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.telrobex.stock.model.DZIndexSource;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.repository.tonglian.model.IndexChartConfig;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class BaseIndexDrawing extends com.obrerix.ikvstockchart.drawing.ChartDrawing {
    /**
     * Axis-styled stroke paint; `attach` sets its width and colour from the chart config.
     */
    protected final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Panel area that subclasses fill from `plotRect` and draw into.
     */
    protected final RectF contentRect = new RectF();
    protected final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private String url;
    protected Drawable iconDrawable;
    protected Context context;
    /**
     * Written by `drawFrame` and read by `hitTest`; it starts as an empty rect, which `contains`
     * never matches, so taps do nothing until the icon has been drawn.
     */
    protected RectF iconRect = new RectF();
    private CustomIndexSource indexSource;
    /**
     * Kept alongside `super.callback` with the wider `IndexCallback` type, so the lock,
     * authorization, text and URL methods can be called.
     */
    private IndexCallback callback;

    /**
     * Status text copied from the callback in `reset()`; null means no status text.
     */
    protected String text = null;

    public interface IndexCallback extends com.obrerix.ikvstockchart.drawing.ChartDrawing.Callback {
        /**
         * 是否锁定
         */
        boolean isLocked();

        /**
         * 是否已经授权
         */
        boolean isAuthorized();

        /**
         * 内容
         */
        String getText();

        /**
         * 指标点击
         */
        void onUrlClick(String url);
    }

    public BaseIndexDrawing(Context context){
        this.context = context;
    }

    public List<DZIndexSource> getDzSourcesAt(long pos) {
        // Returns null when no source has been set.
        return indexSource != null ? indexSource.getDZIndexExtSourceMap(pos) : null;
    }

    /**
     * 当前视图中可见的item数量
     */
    public int getVisibleCount() {
        return this.renderer != null ? this.renderer.getEntrySet().getSize() : 0;
    }

    /**
     * 指定位置的indext
     * @param pos 位置
     * @return 指标
     */
    public float[] getItemAt(int pos) {
        // Example with 100 items and a tail count of 20: while unlocked, positions 80 to 99 return
        // null; while locked, every position goes to the source. Subclasses change the hidden span
        // by overriding `getTailCount`.
        if (indexSource != null) {
            final int size = indexSource.getSize();
            if (!isIndexLocked() && pos >= size - getTailCount()) {
                return null;
            }
            return indexSource.getItem(pos);
        }
        return null;
    }

    /**
     * 提示文字
     */
    protected String getText() {
        // Returns the copy taken at the last `reset()`, not the callback's current value.
        return text;
    }

    /**
     * 指标大小
     */
    public int getSourceSize() {
        return indexSource != null ? indexSource.getSize() : 0;
    }

    public CustomIndexSource getSource() {
        return indexSource;
    }

    public List<IndexChartConfig> getTlSourcesAt(long pos) {
        return indexSource != null ? indexSource.getTLIndexExtSourceMap(pos) : null;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 未锁定时，末尾不返回数据的条数
     */
    protected int getTailCount() {
        return 20;
    }

    /**
     * @return 指标是否锁定
     */
    protected boolean isIndexLocked() {
        // With no callback set, the indicator counts as unlocked.
        return null != callback && callback.isLocked();
    }

    /**
     * 指数为空
     * @return true为空
     */
    public boolean isEmptyContent() {
        // Counts as empty when isEnabled() is false, there is no data, or a status text is set; any one of
        // these hides the values.
        return !isEnabled() || getSourceSize() <= 0 || hasText();
    }

    /**
     * @return true为指标已授权
     */
    protected boolean isAuthorized() {
        return null != callback && callback.isAuthorized();
    }

    public boolean hasText() {
        return !TextUtils.isEmpty(getText());
    }

    protected boolean isValidValue(float value) {
        // Nan is invalid
        return !Float.isNaN(value);
    }

    protected void loadResources(Context context) {
    }

    public BaseIndexDrawing setCallback(IndexCallback callback) {
        // Assigns both the library's field and this class's typed field, so both see the same
        // callback; returns this for chaining.
        super.callback = this.callback = callback;
        return this;
    }


    public void setSource(CustomIndexSource source) {
        this.indexSource = source;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected RectF drawFrame(Canvas canvas) {
        RectF rect = super.drawFrame(canvas);
        // Without a URL, or while nameDrawableDisabled is set, no icon is drawn and the title bounds stay unchanged.
        if (TextUtils.isEmpty(url) || nameDrawableDisabled) {
            return rect;
        }
        // The icon is decoded once and reused; without a context no icon is drawn.
        if (null != context && null == iconDrawable) {
            iconDrawable = new BitmapDrawable(context.getResources(), NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.stock_quote_index_url));
        }
        if (null == iconDrawable) {
            return rect;
        }
        // The icon is a square the height of the title, placed config.titleSpacing to the right of it, and inset
        // 5 px on each side.
        iconRect.set(rect.right + config.titleSpacing, rect.top, rect.right + config.titleSpacing + rect.height(), rect.bottom);
        iconDrawable.setBounds((int) iconRect.left + 5, (int)iconRect.top + 5, (int)iconRect.right - 5, (int)iconRect.bottom - 5);
        iconDrawable.draw(canvas);
        // Widens the returned title bounds to include the icon.
        rect.right = iconRect.right;
        return rect;
    }

    @Override
    public boolean hitTest(float x, float y) {
        // A tap inside the icon is consumed and reported as a URL click; any other tap goes to the
        // library.
        if (null != callback && !TextUtils.isEmpty(url) && iconRect.contains(x, y)) {
            callback.onUrlClick(url);
            return true;
        }
        return super.hitTest(x, y);
    }

    @Override
    public void updateValues(ValueRange border, int visibleCount, ChartEntry entry) {
        if (isEmptyContent()) {
            return;
        }
        // Shifts the `visibleCount` argument by the difference between the source size and the
        // renderer's entry count. Example: a source of 120 and 100 entries with `visibleCount` 30
        // gives `getItemAt(50)`.
        float values[] = getItemAt(visibleCount + getSourceSize() - getVisibleCount());

        border.extendRange(values);
    }


    @Override
    public void attach(Renderer render) {
        super.attach(render);

        // Reads `config` after `super.attach` has run.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(config.axisWidth);
        strokePaint.setColor(config.axisColor);
    }

    @Override
    public void update(int left, int width, int unit) {
        super.update(left, width, unit);
    }

    @Override
    public void reset() {
        // Refreshes the status text snapshot; with no callback it becomes null.
        this.text = callback != null ? callback.getText() : null;
    }
}
