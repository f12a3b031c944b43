/*
 * Each loader wraps a MainRepository request. The Plot versions subscribe on the io scheduler and
 * publish the outcome through a Plot, while loadNewsInfos hands back the Observable for the caller
 * to subscribe to. reloadJumpers reuses one shared Plot, whereas loadJumpers and loadUpdate create
 * a fresh one per call.
 */
package com.telrobex.langya.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.langya.main.model.Jumper;
import com.telrobex.langya.main.model.Update;
import com.telrobex.information.model.StockNewsInfo;
import com.telrobex.langya.main.repository.MainRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

/**
 * The main screen's shared data: the advert banners of a position and the update check.
 */
public class MainCondition extends Condition {

    private final MainRepository repository = new MainRepository();

    /**
     * The banners last asked for through reloadJumpers.
     */
    public final Plot<List<Jumper>> jumpers = new Plot<>();

    public MainCondition(@NonNull Application application) {
        super(application);
    }

    public void reloadJumpers(String position) {
        // Replaces what the jumpers Plot carries, so every observer of it switches to the banners
        // of the latest position.
        jumpers.subscribeSingle(repository.getAdverts(position).subscribeOn(Schedulers.io()));
    }

    /**
     * Each call gives a new Plot with only this position's banners.
     */
    public Plot<List<Jumper>> loadJumpers(String position) {
        // A separate Plot per call lets two positions load at once without one overwriting the
        // other.
        Plot<List<Jumper>> plot = new Plot<>();
        plot.subscribeSingle(repository.getAdverts(position).subscribeOn(Schedulers.io()));
        return plot;
    }

    public Plot<Update> loadUpdate() {
        Plot<Update> plot = new Plot<>();
        plot.subscribeSingle(repository.checkUpdate().subscribeOn(Schedulers.io()));
        return plot;
    }

    /**
     * The banners of one advert position as the stock-news header shows them (image and link);
     * none when the position's request fails or gives no data.
     */
    public Observable<List<StockNewsInfo>> loadNewsInfos(String position) {
        // No scheduler is set here; the subscriber chooses where the request runs.
        return repository.getAdverts(position).map(jumpers -> {
            List<StockNewsInfo> infos = new ArrayList<>();
            for (Jumper jumper : jumpers) {
                // Each banner keeps only its image and url, in the same order.
                infos.add(new StockNewsInfo(jumper.image, jumper.url));
            }
            return infos;
        }).onErrorReturnItem(new ArrayList<>());
    }
}
