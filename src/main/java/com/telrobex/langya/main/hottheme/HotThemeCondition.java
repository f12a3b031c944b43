/*
 * Fetches hot themes for a window given in hours. Each loadHotThemes call creates a new Plot and
 * subscribes it to the repository request on the io scheduler, so every call starts a fresh fetch,
 * and the caller observes the Plot it gets back.
 */
package com.telrobex.langya.main.hottheme;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.langya.main.hottheme.model.HotThemes;
import com.telrobex.langya.main.hottheme.repository.HotThemeRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;

import io.reactivex.schedulers.Schedulers;

public class HotThemeCondition extends Condition {

    private final HotThemeRepository repository = new HotThemeRepository();

    public HotThemeCondition(@NonNull Application application) {
        super(application);
    }


    public Plot<HotThemes> loadHotThemes(int hour){
        Plot<HotThemes> plot  = new Plot<>();
        plot.subscribeSingle(repository.fetchThemes(hour).subscribeOn(Schedulers.io()));
        return plot;
    }
}
