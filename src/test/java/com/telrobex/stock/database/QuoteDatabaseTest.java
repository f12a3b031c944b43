/*
 * Exercises the quote database's DAOs on a fresh in-memory Room database for each test. Symbol
 * mappings are inserted, and one is re-inserted under the same unique code. The test then looks
 * them up by unique code, by symbol and type, by symbol, market and type, and by tp code, and
 * finally clears them. Search history rows are read back as the newest entries of one category, up
 * to a limit.
 */
package com.telrobex.stock.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.telrobex.stock.database.table.SearchHistory;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbolMapping;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The quote database's tables through its DAOs: the symbol mappings the quote feed resolves codes
 * with, and the search history.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteDatabaseTest {

    private QuoteDatabase db;

    @Before
    public void open() {
        // Main-thread queries are allowed so the DAOs can be called directly from the test thread;
        // @Before and @After give each test its own database.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QuoteDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Builds a mapping with only the fields these lookups read.
     */
    private static DZHSymbolMapping mapping(String uniqueCode, String symbol, String market, String type, String tpCode) {
        DZHSymbolMapping m = new DZHSymbolMapping();
        m.uniqueCode = uniqueCode;
        m.symbol = symbol;
        m.market = market;
        m.type = type;
        m.tpCode = tpCode;
        return m;
    }

    @Test
    public void symbolMappingsReplaceByUniqueCodeAndAreFoundByCode() {
        db.symbolMappingDao().insert(Arrays.asList(
                mapping("1", "600000", "SH", "0", "SH600000"),
                mapping("2", "000001", "SZ", "0", "SZ000001"),
                mapping("3", "000001", "SH", "1", "SH000001")));
        // Re-inserting unique code "1" with a new tpCode replaces the row, so the table still
        // holds three rows.
        db.symbolMappingDao().insert(Arrays.asList(mapping("1", "600000", "SH", "0", "SH600000X")));

        assertEquals("SH600000X", db.symbolMappingDao().getByUniqueCode("1").tpCode);
        // Symbol "000001" occurs twice, once with type "0" (SZ) and once with type "1" (SH), so
        // the two lookups give 1 + 1 = 2.
        assertEquals(2, db.symbolMappingDao().getBySymbolAndType("000001", "0").size()
                + db.symbolMappingDao().getBySymbolAndType("000001", "1").size());
        // Adding the market narrows "000001" type "1" to the SH row, whose unique code is "3".
        List<DZHSymbolMapping> index = db.symbolMappingDao().getBySymbolMarketAndType("000001", "SH", "1");
        assertEquals("3", index.get(0).uniqueCode);
        assertEquals("2", db.symbolMappingDao().getByTpCode("SZ000001").get(0).uniqueCode);

        // clear returns the number of rows it deleted: 3 and not 4, which confirms that the
        // re-insert replaced the row instead of adding one.
        assertEquals(3, db.symbolMappingDao().clear());
        assertNull(db.symbolMappingDao().getByUniqueCode("2"));
    }

    @Test
    public void recentSearchesAreTheNewestOfTheirCategory() {
        // Rows are content, category, addTime. The plate row carries the newest time, 4, but
        // belongs to another category.
        String[][] rows = {{"a", "stock", "1"}, {"b", "stock", "3"}, {"c", "plate", "4"}, {"d", "stock", "2"}};
        for (String[] row : rows) {
            SearchHistory h = new SearchHistory();
            h.content = row[0];
            h.category = row[1];
            h.addTime = Long.parseLong(row[2]);
            db.searchHistoryDao().insert(h);
        }
        // With limit 2, the stock rows sorted newest first are b (3) and d (2), and a (1) is
        // dropped; blockingFirst takes the query's first emission.
        List<SearchHistory> recent = db.searchHistoryDao().findRecent("stock", 2).blockingFirst();
        assertEquals("b", recent.get(0).content);
        assertEquals("d", recent.get(1).content);
        assertEquals(2, recent.size());
    }
}
