/*
 * Drives a periodic quote refresh for one RecyclerAdapter through a single RxJava stream built by
 * start. On each tick the stream reads the visible rows on the main thread and collects their
 * symbols on an io thread, where it also asks StockRepository.queryQuotesSnapshot for them.
 * changedRows stores the answer and picks the rows that differ, and showChanged redraws on the
 * main thread. The quotes map is shared between threads, while bind sets adapter and listener and
 * the owner's destruction clears them. bind must come before start, because an unbound recycler
 * finds no rows and queries nothing; startWhenDrawn restarts the stream once rows first appear.
 */
package com.telrobex.stock.quote;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.repository.StockRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Refreshes the quotes of a list's visible rows while its screen lives: every interval it asks the
 * repository for the snapshot quotes of the symbols that the rows on screen show, keeps them by
 * symbol (getQuote), and when a row's quote changed hands the list the rows to show again.
 */
public class QuoteRecycler {

    /**
     * How the rows of one list map to symbols and quotes, a row showing several symbols.
     */
    public interface QuoteListener {
        /**
         * May return null or hold null entries, and both are skipped, so such a row never asks for
         * a quote. It is called on the io thread while the query is built, so it must not need the
         * main thread.
         */
        Symbol[] symbolsOf(RecyclerItem item);

        /**
         * The quote the row shows now, which sameQuote compares with the fresh one. Returning null
         * makes any fresh quote count as a change.
         */
        Quote quoteOf(RecyclerItem item, Symbol symbol);

        /**
         * The rows to show once new quotes came in, or null to redraw the changed rows only.
         */
        List<RecyclerItem> itemsForQuotes(Map<String, Quote> quotesMap);

        /**
         * Asked on the main thread each tick; null or an empty list makes that tick skip the
         * query.
         */
        List<RecyclerItem> visibleItems(RecyclerAdapter adapter);
    }

    /**
     * The same for lists whose rows show one symbol each.
     */
    public interface QuoteResolver extends QuoteListener {
        /**
         * Each of these four methods backs one QuoteListener method through the defaults below, so
         * an implementer writes these and not those.
         */
        List<RecyclerItem> getVisibleItems(RecyclerAdapter adapter);

        Symbol getSymbol(RecyclerItem item);

        Quote getQuote(RecyclerItem item);

        List<RecyclerItem> onQuotesUpdated(Map<String, Quote> quotesMap);

        @Override
        default Symbol[] symbolsOf(RecyclerItem item) {
            Symbol symbol = getSymbol(item);
            // A row with no symbol yields null, which symbolsOf and changedRows skip.
            return symbol == null ? null : new Symbol[]{symbol};
        }

        @Override
        default Quote quoteOf(RecyclerItem item, Symbol symbol) {
            // The symbol is ignored: with one symbol per row, the row's quote is the only one it
            // has.
            return getQuote(item);
        }

        @Override
        default List<RecyclerItem> itemsForQuotes(Map<String, Quote> quotesMap) {
            return onQuotesUpdated(quotesMap);
        }

        @Override
        default List<RecyclerItem> visibleItems(RecyclerAdapter adapter) {
            return getVisibleItems(adapter);
        }
    }

    /**
     * Called after each redraw that had changes, with the adapter's full item list.
     */
    public interface OnLoadedListener {
        void onLoaded(List<RecyclerItem> items);
    }

    private final StockRepository repository;
    /**
     * Latest quote per symbol code, the string from Symbol.getSymbol(). It is written on the
     * thread that delivers snapshot answers and read on the main thread, hence the concurrent map.
     * Entries are only added or replaced, so quotes of rows scrolled out of view stay until reset.
     */
    private final Map<String, Quote> quotes = new ConcurrentHashMap<>();
    /**
     * Read only when start builds the stream, so setInterval during a run takes effect at the next
     * start or refresh.
     */
    private long interval = QuoteUtils.minIntervalMs;
    private RecyclerAdapter adapter;
    private QuoteListener listener;
    private OnLoadedListener loadedListener;
    /**
     * Set by start and cleared by stop; the post in startWhenDrawn checks it so that a stopped
     * refresh is not restarted.
     */
    private Disposable disposable;
    /**
     * True while an attach listener is waiting, so repeated empty ticks register only one.
     */
    private boolean waitingForRows;

    public QuoteRecycler() {
        // Uses the shared repository; the other constructor takes any StockRepository.
        this(StockRepository.getInstance());
    }

    public QuoteRecycler(StockRepository repository) {
        this.repository = repository;
    }

    public void setInterval(long intervalMs) {
        this.interval = intervalMs;
    }

    public void setLoadedListener(OnLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * Joins the list; refreshing stops for good when the owner is destroyed.
     */
    public void bind(LifecycleOwner owner, RecyclerAdapter adapter, QuoteListener listener) {
        // Replaces any earlier adapter and listener. A running stream picks up the new ones on its
        // next tick, because visibleRows and showChanged read these fields each time.
        this.adapter = adapter;
        this.listener = listener;
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Clearing the fields after stop also means that an answer still in flight
                    // finds listener or adapter null and changes nothing on screen.
                    stop();
                    QuoteRecycler.this.adapter = null;
                    QuoteRecycler.this.listener = null;
                    QuoteRecycler.this.waitingForRows = false;
                }
            }
        });
    }

    /**
     * Starts refreshing after delayMs, then every interval; a running refresh starts over.
     */
    public void start(long delayMs) {
        // Disposing first keeps one stream at a time, so calling start twice never doubles the
        // queries.
        stop();
        // Example: start(500) with a 3000 ms interval ticks at 500, 3500, 6500 ms and so on.
        // concatMap queues ticks behind a slow query instead of running queries side by side, so
        // answers arrive in tick order. A failed query turns into no result and the stream goes
        // on. Anything else that throws, in visibleRows, the listener or showChanged, ends the
        // stream in the empty error handler, and refreshing stays off until start is called again.
        disposable = Observable.interval(delayMs, interval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> visibleRows())
                .observeOn(Schedulers.io())
                .concatMap(rows -> rows.isEmpty() ? Observable.<List<RecyclerItem>>empty()
                        : repository.queryQuotesSnapshot(symbolsOf(rows).values().toArray(new Symbol[0]))
                        .map(fresh -> changedRows(rows, fresh))
                        .onErrorResumeNext(Observable.<List<RecyclerItem>>empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showChanged, error -> { });
    }

    public void refresh(long delayMs) {
        // Same as start: the current stream is dropped and a new one begins after delayMs.
        start(delayMs);
    }

    public void stop() {
        // Does nothing when no stream runs; the kept quotes survive it.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Forgets the quotes kept so far.
     */
    public void reset() {
        // Rows keep what they already show, and getQuote returns null for every symbol until the
        // next answer arrives.
        quotes.clear();
    }

    public Quote getQuote(String symbol) {
        // Looks up by the symbol code string, the key changedRows stores under. ConcurrentHashMap
        // rejects a null key, so null is answered here.
        return symbol == null ? null : quotes.get(symbol);
    }

    private List<RecyclerItem> visibleRows() {
        // Unbound or destroyed gives an empty list, which the stream turns into no query.
        if (adapter == null || listener == null) return new ArrayList<>();
        // Before a row is laid out the lists' first and last visible positions are -1, and their
        // subList(-1, 0) would end the refreshing for good; it starts over once a row is drawn.
        RecyclerView view = adapter.getRecyclerView();
        // With no RecyclerView to check, the listener is asked straight away.
        if (view != null && view.getChildCount() == 0) {
            startWhenDrawn(view);
            return new ArrayList<>();
        }
        List<RecyclerItem> rows = listener.visibleItems(adapter);
        // Copied so that the later io-thread steps work on a list the listener or adapter cannot
        // change under them.
        return rows == null ? new ArrayList<RecyclerItem>() : new ArrayList<>(rows);
    }

    /**
     * Starts a running refresh over once a row is next drawn: the first row, or rows just handed
     * to the list.
     */
    public void startWhenDrawn(RecyclerView view) {
        // Only one listener at a time, however many empty ticks call this.
        if (waitingForRows) return;
        waitingForRows = true;
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                // Removed at the first attached row so it fires once; clearing the flag lets a
                // later empty list wait again.
                view.removeOnChildAttachStateChangeListener(this);
                waitingForRows = false;
                // After the layout pass, so that the visible positions are known; a stopped
                // refresh stays stopped.
                view.post(() -> {
                    // Restarting with no delay fetches the new rows' quotes at once instead of at
                    // the next tick.
                    if (disposable != null) start(0);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
            }
        });
    }

    private Map<String, Symbol> symbolsOf(List<RecyclerItem> rows) {
        // Keyed by symbol code, so repeats are dropped and first-seen order is kept. Rows showing
        // codes a, b and b, c ask for a, b and c once each. For a repeated code, the Symbol object
        // from the last row stays in the map.
        Map<String, Symbol> symbols = new LinkedHashMap<>();
        for (RecyclerItem item : rows) {
            Symbol[] itemSymbols = listener.symbolsOf(item);
            if (itemSymbols == null) continue;
            for (Symbol symbol : itemSymbols) {
                if (symbol != null) symbols.put(symbol.getSymbol(), symbol);
            }
        }
        return symbols;
    }

    /**
     * Keeps the new quotes and gives the rows whose quote changed.
     */
    private List<RecyclerItem> changedRows(List<RecyclerItem> rows, Map<String, Quote> fresh) {
        // A symbol the feed gave no quote for comes as null, which this map cannot hold.
        for (Map.Entry<String, Quote> entry : fresh.entrySet()) {
            if (entry.getValue() != null) quotes.put(entry.getKey(), entry.getValue());
        }
        // Each row is added at most once, since the break stops at its first changed symbol.
        List<RecyclerItem> changed = new ArrayList<>();
        QuoteListener listener = this.listener;
        // After destroy the quotes above are still kept, but no rows are reported.
        if (listener == null) return changed;
        for (RecyclerItem item : rows) {
            Symbol[] itemSymbols = listener.symbolsOf(item);
            if (itemSymbols == null) continue;
            for (Symbol symbol : itemSymbols) {
                // A symbol the answer lacks, or answers with null, counts as unchanged for this
                // row.
                Quote quote = symbol == null ? null : fresh.get(symbol.getSymbol());
                if (quote != null && !sameQuote(quote, listener.quoteOf(item, symbol))) {
                    changed.add(item);
                    break;
                }
            }
        }
        return changed;
    }

    private void showChanged(List<RecyclerItem> changed) {
        // No changed row means no redraw and no onLoaded call.
        if (changed.isEmpty() || adapter == null || listener == null) return;
        // Gets every kept quote, including those from earlier answers and from rows no longer
        // visible, not just this answer's.
        List<RecyclerItem> items = listener.itemsForQuotes(quotes);
        if (items != null) {
            adapter.setItems(items);
        } else {
            for (RecyclerItem item : changed) {
                // A row the adapter no longer holds gives a negative index and is skipped.
                int index = adapter.indexOfItem(item);
                if (index >= 0) adapter.notifyItemChanged(index);
            }
        }
        // Reached on both paths, after setItems or after the per-row notifications.
        if (loadedListener != null) loadedListener.onLoaded(adapter.getItems());
    }

    private static boolean sameQuote(Quote a, Quote b) {
        // Two quotes differ when any of price, varyPercent, tradeVolume or timestamp differs, or
        // when the row had no quote at all. So a row showing nothing is redrawn once its first
        // quote arrives. A quote equal in these four fields is not redrawn, even if its other
        // fields changed.
        return b != null && a.price == b.price && a.varyPercent == b.varyPercent
                && a.tradeVolume == b.tradeVolume && a.timestamp == b.timestamp;
    }
}
