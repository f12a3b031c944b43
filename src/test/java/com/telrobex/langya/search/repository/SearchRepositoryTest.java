/*
 * Search history through SearchRepository on an in-memory Room QuoteDatabase. It is swapped into
 * the static QuoteDatabase.instance for this test, and the earlier instance is put back at the
 * end. Each repository call returns an observable that the test reads with blockingFirst:
 * hasHistory is false when empty, saveHistory reports true, and loadHistory returns the saved
 * security.
 */
package com.telrobex.langya.search.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.telrobex.langya.search.model.Security;
import com.telrobex.stock.database.QuoteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Search history: a picked security is saved and comes back as the history the
 * search page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRepositoryTest {

    @Test
    public void aPickedSecurityComesBackAsHistory() {
        // The database another test opened stays in use by the quote repositories made then; it comes back after.
        QuoteDatabase opened = QuoteDatabase.instance;
        // Room refuses main-thread queries unless allowed, and Robolectric runs the test on its
        // main thread, where the blocking reads below happen.
        QuoteDatabase.instance = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QuoteDatabase.class)
                .allowMainThreadQueries().build();
        SearchRepository repository = new SearchRepository();
        // A new in-memory database starts with no rows, so there is no history yet.
        assertFalse(repository.hasHistory().blockingFirst());

        Security security = new Security();
        security.fill("浦发银行", "600000", "1", "SH");
        assertTrue(repository.saveHistory(security).blockingFirst());

        assertTrue(repository.hasHistory().blockingFirst());
        List<Security> history = repository.loadHistory(10).blockingFirst();
        assertEquals(1, history.size());
        // displayCode and displayName are compared through toString, as the check needs text, not
        // the object held.
        assertEquals("600000", history.get(0).displayCode.toString());
        assertEquals("浦发银行", history.get(0).displayName.toString());
        // Only this test's database is closed; the one other tests opened goes back into place
        // untouched.
        QuoteDatabase.instance.close();
        QuoteDatabase.instance = opened;
    }
}
