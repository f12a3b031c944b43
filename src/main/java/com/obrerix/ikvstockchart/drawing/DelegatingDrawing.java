/*
 * Forwards drawing calls to a replaceable delegate so a sub-chart can switch drawing types in
 * place. Drawing, update, index, precision and hit-test calls reach the delegate only once it is
 * attached. updateValues and reset are forwarded whenever a delegate is set, and getLegend
 * whenever it is non-null. A delegate is attached either by setDelegate, if this wrapper is
 * already attached, or later by attach.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.text.SpannableStringBuilder;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.ValueRange;
import com.obrerix.ikvstockchart.render.Renderer;

/**
 * 接收一个绘图对象，并响应属性，方法的设置。
 * 用于子图绘制，类型切换。
 */
public class DelegatingDrawing extends ChartDrawing {

    protected ChartDrawing delegate;

    public ChartDrawing getDelegate() {
        return delegate;
    }

    public boolean hasNoDelegate() {
        return delegate == null;
    }

    /**
     * A null drawing leaves the wrapper drawing nothing; a delegate that is already attached is
     * not attached again here.
     */
    public void setDelegate(ChartDrawing drawing) {
        delegate = drawing;
        if (delegate != null && !delegate.isAttached()
                && isAttached()) {
            delegate.attach(renderer);
        }
    }

    @Override
    public int getPrecision() {
        // Without an attached delegate, the wrapper's own precision and hit test are used.
        return delegate != null && delegate.isAttached() ? delegate.getPrecision() : super.getPrecision();
    }

    @Override
    public boolean hitTest(float x, float y) {
        return delegate != null && delegate.isAttached() ? delegate.hitTest(x, y) : super.hitTest(x, y);
    }

    @Override
    public void updateValues(ValueRange targetRange, int index, ChartEntry next) {
        if (delegate != null) delegate.updateValues(targetRange, index, next);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean highlight) {
        if (delegate != null && delegate.isAttached())
            delegate.drawBackground(canvas, highlight);
    }

    @Override
    public void draw(Canvas canvas, int start, int end, float min, float max) {
        if (delegate != null && delegate.isAttached())
            delegate.draw(canvas, start, end, min, max);
    }

    @Override
    public void drawIndex(Canvas canvas, boolean highlight) {
        if (delegate != null && delegate.isAttached())
            delegate.drawIndex(canvas, highlight);
    }

    @Override
    public void drawForeground(Canvas canvas, int index, int offset, float value, float pixel) {
        if (delegate != null && delegate.isAttached())
            delegate.drawForeground(canvas, index, offset, value, pixel);
    }

    @Override
    public void attach(Renderer viewport) {
        super.attach(viewport);
        // Attaches the current delegate to the same renderer even when it is already attached.
        if (delegate != null) delegate.attach(viewport);
    }

    @Override
    public void update(int start, int end, int index) {
        if (delegate != null && delegate.isAttached())
            delegate.update(start, end, index);
    }

    @Override
    public void reset() {
        if (delegate != null) delegate.reset();
    }

    @Override
    public SpannableStringBuilder getLegend(int offset) {
        // With no delegate, falls back to the base legend.
        return delegate == null ? super.getLegend(offset) : delegate.getLegend(offset);
    }
}
