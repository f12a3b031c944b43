/*
 * Binds an EmoticonsLayout with a listener that records each tap's emoticon and delete flag. It
 * then checks the page count against EmojiData and taps the first and last cells of the second
 * page. On every page the grid's last cell is a delete cell, so each page carries one emoji fewer
 * than it has cells.
 */
package com.telrobex.library.emoticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.robolectric.RuntimeEnvironment;

import com.telrobex.library.emoticons.adpater.PageSetAdapter;
import com.telrobex.library.emoticons.emoji.EmojiData;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.widget.EmoticonPageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmoticonBinderTest {

    @Test
    public void tapsOnTheEmojiPagesReachTheListenerWithTheDeleteCellLastOnEachPage() {
        EmoticonsLayout layout = new EmoticonsLayout(RuntimeEnvironment.getApplication(), null);
        List<Object[]> taps = new ArrayList<>();
        EmoticonBinder.bind(layout, (emoticon, position, delete) -> taps.add(new Object[]{emoticon, delete}));

        PageSetAdapter pages = (PageSetAdapter) layout.funcView.getAdapter();
        // 3 × 7 = 21 cells, less the delete cell, gives 20 emojis per page.
        int perPage = 3 * 7 - 1;
        // Ceiling division. For example, 45 emojis gives (45 + 19) / 20 = 3 pages.
        assertEquals((EmojiData.emojis.length + perPage - 1) / perPage, pages.getCount());

        FrameLayout container = new FrameLayout(layout.getContext());
        // Page 1 is the second page, so its first cell holds emojis[20].
        EmoticonPageView second = (EmoticonPageView) pages.instantiateItem(container, 1);
        GridView grid = second.getEmoticonsGridView();
        ListAdapter cells = grid.getAdapter();
        assertEquals(3 * 7, cells.getCount());

        // getView builds the cell with its click handler wired, so clicking the returned view
        // reaches the listener.
        cells.getView(0, null, grid).performClick();
        // Cell 20 is the last of the 21 cells, which is the delete cell.
        cells.getView(perPage, null, grid).performClick();

        assertEquals(EmojiData.emojis[perPage].text, ((EmojiItem) taps.get(0)[0]).text);
        assertEquals(false, taps.get(0)[1]);
        // The delete tap carries no emoticon, only the true delete flag.
        assertNull(taps.get(1)[0]);
        assertTrue((Boolean) taps.get(1)[1]);
    }
}
