/*
 * Holds a chart's main drawing and its per-series renderers on top of ChartContainer. The main
 * drawing is switched through drawingGroup, a DelegatingDrawing, by updateDrawing, and legends are
 * read from it. updateSeries keeps the inherited renderers list at one leading renderer plus one
 * IndexSeries per series, adding or removing at the tail. It then binds each series drawing to the
 * renderer at its index plus one. Both update methods return true when a delegate, the renderer
 * count or a precision changed.
 */
package com.obrerix.ikvstockchart;

import android.text.SpannableStringBuilder;

import com.obrerix.ikvstockchart.drawing.CandleDrawing;
import com.obrerix.ikvstockchart.drawing.ChartDrawing;
import com.obrerix.ikvstockchart.drawing.DelegatingDrawing;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.Index;
import com.obrerix.ikvstockchart.entry.ValueRange;
import com.obrerix.ikvstockchart.render.ChartContainer;
import com.obrerix.ikvstockchart.render.Renderer;

import java.util.List;

/**
 * 表示图表的对象，封装了常用的接口和方法
 * 子类可重写 {@link #createRenderer()} 方法，
 * 并返回自己的渲染器实例。
 */
public abstract class ChartBase extends ChartContainer {

    /**
     * Only its delegate is swapped; getLegend reads through it.
     */
    protected final DelegatingDrawing drawingGroup = new DelegatingDrawing();

    /**
     * Created by createRenderer() during ChartBase field initialization, so an override runs
     * before the subclass's own fields are assigned and must not depend on them.
     */
    protected final Renderer renderer = createRenderer();

    protected Renderer createRenderer() {
        return new Renderer();
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public SpannableStringBuilder getLegend(int offset) {
        return this.drawingGroup.getLegend(offset);
    }

    /**
     * Compares by reference: returns true only when drawing.getDrawing() is a different object
     * from the current delegate, which is then replaced.
     */
    public boolean updateDrawing(Index drawing) {

        if (drawingGroup.getDelegate() != drawing.getDrawing()) {
            drawingGroup.setDelegate(drawing.getDrawing());
            return true;
        }
        return false;
    }

    public boolean updateSeries(List<Index> seriesGroup) {

        // Renderer 0 is never counted, so extend is the number of series renderers now present;
        // for example, 4 renderers give 3.
        int extend = renderers.size() - 1;

        int current = (seriesGroup == null ? 0 : seriesGroup.size());

        if (extend > current) {
            int offset = extend - current;
            for (int i = 0; i < offset; i++) {
                // Each pass drops the current last renderer, and the size check keeps the leading
                // renderer at index 0. Example: 4 renderers and 1 series give offset 2, leaving 2
                // renderers.
                int last = renderers.size();
                if (last > 1)
                    removeRenderer(renderers.get(last - 1));
            }
        } else if (extend < current) {
            int offset = current - extend;
            for (int j = 0; j < offset; j++) {
                // New series renderers are appended, so series i ends up at renderer i + 1.
                IndexSeries seriesRenderer = new IndexSeries();
                addRenderer(seriesRenderer);
            }
        }

        int rendererCount = renderers.size();
        int index = 0, rendererIndex = 0;
        boolean reset = false;
        while (index < current) {
            Index drawing = seriesGroup.get(index);

            rendererIndex = index + 1;
            if (rendererCount > rendererIndex) {
                Renderer renderer = renderers.get(rendererIndex);
                // Renderers that are not IndexSeries are left unbound; a null entry in the list
                // clears that series' delegate.
                if (renderer != null && renderer instanceof IndexSeries) {
                    IndexSeries indexSeries = (IndexSeries) renderer;
                    if (indexSeries.bindDrawing(drawing != null ? drawing.getDrawing() : null))
                        reset = true;
                }
            }

            index++;
        }

        // True when the series count changed or any bindDrawing reported a precision change.
        return current != extend || reset;
    }


    /**
     * Inner class, so it reads the enclosing chart's config for precision, height and spacing.
     */
    public class IndexSeries extends Renderer {

        private final DelegatingDrawing seriesDrawing = new DelegatingDrawing();

        public IndexSeries() {
            this.addDrawing(new CandleDrawing());
            this.addDrawing(seriesDrawing);
            // Range updates go only to the bound series drawing, not to the CandleDrawing layer.
            setValueUpdater(new Renderer.ValueUpdater() {
                @Override
                public void updateValues(ValueRange range, int start, ChartEntry data) {
                    seriesDrawing.updateValues(range, start, data);
                }
            });

            setPrecision(ChartBase.this.config.precision);
            setHeight(ChartBase.this.config.indexHeight + ChartBase.this.config.spacing);

            setSpacing(ChartBase.this.config.spacing);
        }

        /**
         * With a non-null drawing, height becomes indexHeight times its weight plus spacing, e.g.
         * 100 × 2 + 10 = 210. Returns true only when the drawing gives a positive precision
         * different from the current one; null just clears the delegate and keeps the height.
         */
        public boolean bindDrawing(ChartDrawing drawing) {
            seriesDrawing.setDelegate(drawing);
            if (drawing != null) {
                setHeight(ChartBase.this.config.indexHeight * drawing.getHeightWeight() + ChartBase.this.config.spacing);
                if (drawing.getPrecision() > 0 && drawing.getPrecision() != getPrecision()) {
                    setPrecision(drawing.getPrecision());
                    return true;
                }
            }
            return false;
        }
    }
}
