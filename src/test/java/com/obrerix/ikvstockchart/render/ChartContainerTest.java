/*
 * Drives the K-line and time-line renders directly, and through a ChartView with synthetic
 * touches. It checks how the visible window of entries moves, how a drawn pane maps prices onto
 * pixels, and how a time set sizes its items. The entries helper builds candles whose prices climb
 * by one per index, so every expected range and index below follows from simple arithmetic.
 */
package com.obrerix.ikvstockchart.render;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.obrerix.ikvstockchart.ChartView;
import com.obrerix.ikvstockchart.KLineHandler;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartContainerTest {

    /**
     * Entry i has open 10+i, high 12+i, low 9+i and close 11+i, with two fixed trailing fields, so
     * for 60 entries the lowest low is 9 and the highest high is 71.
     */
    private static EntrySet entries(int count) {
        List<ChartEntry> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new ChartEntry(10 + i, 12 + i, 9 + i, 11 + i, 100, 1000));
        }
        EntrySet set = new EntrySet();
        set.addAll(list);
        return set;
    }

    @Test
    public void kLineWindowFollowsTheNewestAndStaysPutWhenOlderPagesArrive() {
        KLineRender render = new KLineRender();
        render.setViewRect(600, 400);
        render.setEntrySet(entries(100));
        // A 600-wide view shows 60 items here, ending at the newest: with 100 entries that is
        // index 40 up to, but not including, 100.
        assertEquals(40, render.getStart());
        assertEquals(100, render.getEnd());

        // Scrolling by ten item widths moves the window ten items toward older entries, from 40 to
        // 30.
        render.scroll(render.getItemWidth() * 10);
        assertEquals(30, render.getStart());
        // Fifty older entries arrive in front and the window stays on the same candles, so 30+50
        // gives a start of 80 and the end is 80+60.
        render.setEntrySet(entries(150));
        assertEquals(80, render.getStart());
        assertEquals(140, render.getEnd());
        // A point five and a half items in from the main rect's left edge falls on the sixth
        // visible item, 80+5.
        assertEquals(85, render.getIndexAt(render.getMainRect().left + render.getItemWidth() * 5.5f));
    }

    @Test
    public void aSlowDragScrollsTheKLineBackAndPastItsOldestEntryAsksForOlderOnes() {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 600, 400);
        KLineRender render = new KLineRender();
        view.setRender(render);
        view.setEntrySet(entries(100));
        final List<String> asked = new ArrayList<>();
        view.setEnableLeftRefresh(true);
        view.setAction(new KLineHandler() {
            public void onLeftRefresh() { asked.add("older"); }
            public void onRightRefresh() { asked.add("newer"); }
            public void onEntrySelected(ChartEntry entry, int index, float x, float y) { }
            public void onSelectionCleared() { }
            public void onSingleTap(MotionEvent event, float x, float y) { }
            public void onDoubleTap(MotionEvent event, float x, float y) { }
        });
        // At a third of an item per move, 150 moves add up to 50 items of rightward drag. That is
        // ten more than the 40 items between the start and the oldest entry, so the start stops at
        // 0 and only the older-page request fires, once.
        float step = render.getItemWidth() / 3;
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        for (int i = 1; i <= 150; i++) {
            view.onTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, 10 + i * step, 200, 0));
        }
        assertEquals(0, render.getStart());
        assertEquals("[older]", asked.toString());
    }

    @Test
    public void drawnPaneMapsItsRangeOntoItsRectAndTimeSetsFillTheirCount() {
        KLineRender render = new KLineRender();
        render.setViewRect(600, 400);
        render.setEntrySet(entries(60));
        render.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
        Renderer main = render.getRenderers().get(0);
        assertEquals(9f, main.getRange().getMin(), 0.01f);
        assertEquals(71f, main.getRange().getMax(), 0.01f);
        // Points are given as index and price pairs: x 0.5 is the centre of the first item, and
        // the two prices are the ends of the pane's range.
        float[] point = {0.5f, 71f, 59.5f, 9f};
        main.mapPoints(point);
        RectF rect = main.getContentRect();
        assertEquals(rect.left + render.getItemWidth() / 2, point[0], 0.01f);
        // The range maximum maps to the content rect's top and the minimum to its bottom.
        assertEquals(rect.top, point[1], 0.01f);
        assertEquals(rect.bottom, point[3], 0.01f);

        TimeLineRender time = new TimeLineRender();
        time.setViewRect(482, 300);
        EntrySet set = entries(100);
        set.extras = new Extras();
        // With extras naming 241 slots, the item width divides the main rect by 241 rather than by
        // the entries present, and all 100 entries show from index 0.
        set.extras.count = 241;
        time.setEntrySet(set);
        assertEquals(0, time.getStart());
        assertEquals(100, time.getEnd());
        assertEquals(time.getMainRect().width() / 241, time.getItemWidth(), 0.001f);
    }
}
