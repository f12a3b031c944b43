/*
 * Holds the current symbol for a quote screen in LiveData and lets other code watch it or change
 * it. setSymbol resolves the symbol through the repository on an IO thread, falls back to the
 * given symbol on error, and on the main thread applies it with updateSymbol, which emits only
 * when the value differs. The constructor adds a permanent observer that passes each change to the
 * onSymbolChanged hook, and onCleared removes it. linkCondition makes this condition follow
 * another condition's symbol.
 */
package com.telrobex.stock.quote;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.model.Symbol;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class QuoteCondition extends QuotesCondition {

    /**
     * Current symbol; null until the first one is resolved.
     */
    protected final MutableLiveData<Symbol> symbolLiveData = new MutableLiveData<>();

    public QuoteCondition(@NonNull Application application) {
        super(application);
        symbolLiveData.observeForever(symbolObserver);
    }

    /**
     * Sets the value and returns true when the symbol changed; for example null to a symbol emits,
     * and null to null does not.
     */
    protected boolean updateSymbol(Symbol symbol) {

        Symbol symbol2 = symbolLiveData.getValue();
        if ((symbol2 == null && symbol != null) || (symbol2 != null && !symbol2.isEqual(symbol))) {
            symbolLiveData.setValue(symbol);
            return true;
        }

        return false;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        symbolLiveData.removeObserver(symbolObserver);
    }

    public Symbol getSymbol() {
        return symbolLiveData.getValue();
    }

    public String getSymbolCode() {
        Symbol symbol = symbolLiveData.getValue();
        // Returns the text "NULL" when no symbol is set.
        return symbol == null ? "NULL" : symbol.getSymbol();
    }

    // falls back to the given symbol when the lookup fails
    protected void loadSymbol(Symbol symbol) {

        // Resolution runs on the IO scheduler, and the result is delivered on the main thread
        // because updateSymbol calls setValue.
        repository.resolveSymbol(symbol).onErrorResumeNext(new io.reactivex.functions.Function<Throwable, ObservableSource<? extends Symbol>>() {

            @Override
            public ObservableSource<? extends Symbol> apply(Throwable throwable) throws Exception {
                return Observable.just(symbol);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Symbol>() {

                    @Override
                    public void accept(Symbol symbol) throws Exception {
                        updateSymbol(symbol);
                    }
                });
    }

    public void setSymbol(String code) {
        try {
            LogUtils.logDefault("setSymbol:%s", code);
            // If the code cannot be built into a symbol, the error is printed and the current
            // symbol stays.
            loadSymbol(Symbol.build(code));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The symbol a page was opened with; none (null) keeps the current one.
     */
    public void setSymbol(Symbol symbol) {
        if (symbol != null) loadSymbol(symbol);
    }

    public void observeSymbol(LifecycleOwner owner, Observer<Symbol> listener) {
        symbolLiveData.observe(owner, listener);
    }

    /**
     * Applies every symbol of the other condition through updateSymbol, so an equal value does not
     * emit again here; the link lasts as long as the owner's lifecycle.
     */
    public <T extends QuoteCondition> void linkCondition(LifecycleOwner owner, T galleryCondition) {
        galleryCondition.symbolLiveData.observe(owner, new Observer<Symbol>() {

            @Override
            public void onChanged(Symbol symbol) {
                updateSymbol(symbol);
            }
        });
    }

    protected void onSymbolChanged(Symbol symbol) {

    }

    public void removeSymbolObservers(LifecycleOwner owner) {
        symbolLiveData.removeObservers(owner);
    }

    /**
     * Removes every observer the owner has on the other condition's symbol, including any added
     * outside linkCondition.
     */
    public <T extends QuoteCondition> void unlinkCondition(LifecycleOwner owner, T galleryCondition) {
        galleryCondition.symbolLiveData.removeObservers(owner);
    }

    /**
     * Registered with observeForever, so onSymbolChanged runs even when no lifecycle owner is
     * active.
     */
    protected final Observer<Symbol> symbolObserver = new Observer<Symbol>() {
        @Override
        public void onChanged(Symbol symbol) {

            onSymbolChanged(symbol);
        }
    };

    public void removeSymbolObserver(Observer<Symbol> listener) {
        symbolLiveData.removeObserver(listener);
    }
}
