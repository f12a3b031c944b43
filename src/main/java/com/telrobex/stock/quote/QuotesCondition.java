/*
 * Gives the quote conditions a shared repository instance, an active flag that onStart sets and
 * onStop clears, an empty onRefresh hook and a polling interval looked up per class.
 */
package com.telrobex.stock.quote;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.platform.architecture.Condition;
import com.telrobex.stock.repository.StockRepository;

/**
 * Base of the conditions that load and poll quotes. The screens tell it when they start, stop
 * and ask for a refresh; polling runs every getRefreshInterval() milliseconds, which the remote
 * configuration may raise per condition.
 */
public class QuotesCondition extends Condition {

    protected final StockRepository repository = StockRepository.getInstance();

    public QuotesCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts false and changes only through onStart and onStop.
     */
    private boolean active;

    public void onStart() {
        active = true;
    }

    public void onStop() {
        active = false;
    }

    /**
     * Between the screen's start and stop.
     */
    protected boolean isActive() {
        return active;
    }

    /**
     * Does nothing here, so subclasses override it to react to a refresh request.
     */
    public void onRefresh() {
    }

    protected long getRefreshInterval() {
        // The lookup key is the runtime subclass's simple name, so each subclass is looked up
        // under its own name.
        return QuoteUtils.getIntervalMs(getClass().getSimpleName(), QuoteUtils.minIntervalMs);
    }
}
