/*
 * Holds the watch screen's view-model state: each public Plot is an observable slot the activity
 * subscribes to, and the load methods push repository results into them from the io scheduler
 * through subscribeSingle. The page counter and the vods list persist between loadVods calls,
 * unlockedVids accumulates verified vids for isUnlocked, and vod holds the selection that
 * selectVod guards against reselecting.
 */
package com.telrobex.watch;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.watch.model.Vod;
import com.telrobex.watch.model.Vods;
import com.telrobex.watch.model.Watch;
import com.telrobex.watch.model.WatchMediaSource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.telrobex.watch.repository.WatchRepository;

public class WatchCondition extends Condition {

    /**
     * 1 before any load, then the last full page number loaded, or -1 once a page comes back short
     * or empty.
     */
    private int page = 1;
    protected String roomId;
    protected WatchRepository repository;

    public final Plot<Vod> vod;
    public final Plot<Watch> watch;
    public final Plot<Set<String>> unlockedVids;
    public final Plot<WatchMediaSource> mediaSource;
    public final Plot<String> result;

    public final Plot<List<Vod>> vods;

    public final Plot<String> message;

    public static final int PAGE_SIZE = 20;

    public WatchCondition(@NonNull Application app) {
        super(app);
        this.repository = new WatchRepository();
        this.watch = new Plot<>();
        this.vod = new Plot<>();
        this.vods = new Plot<>();
        this.unlockedVids = new Plot<>();
        this.message = new Plot<>();
        this.result = new Plot<>();
        this.mediaSource = new Plot<>();
    }

    /**
     * The existing set is mutated in place and posted again, so earlier readers holding it see the
     * new vid too.
     */
    public void addUnlockedVid(String vid) {
        if(unlockedVids.getValue() == null) {
            Set<String> unlocks = new HashSet<>();
            unlocks.add(vid);
            unlockedVids.postValue(unlocks);
        } else {
            Set<String> unlocks = unlockedVids.getValue();
            unlocks.add(vid);
            unlockedVids.postValue(unlocks);
        }
    }

    /**
     * The map step runs only when checkPassword emits, so a rejected password unlocks nothing and
     * posts nothing.
     */
    public void verifyPassword(String roomId, final String vid, String password, final WatchMediaSource source) {
        Observable<WatchMediaSource> obs = repository.checkPassword(roomId, vid, password)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, WatchMediaSource>() {

                    @Override public WatchMediaSource apply(String result) throws Exception {
                        addUnlockedVid(vid);
                        WatchCondition.this.result.postValue(result);
                        // Returns the caller's source untouched; the activity clears its password
                        // flag when it arrives.
                        return source;
                    }
                });
        this.mediaSource.subscribeSingle(obs);
    }

    public void loadWatch(String roomId, String vid) {
        // Stored here so loadVods pages the room of the last loaded Watch.
        this.roomId = roomId;

        Observable<Watch> obs = repository.getWatch(roomId, vid).subscribeOn(Schedulers.io());
        this.watch.subscribeSingle(obs);
    }

    /**
     * False until at least one vid has been verified, since the set starts null.
     */
    public boolean isUnlocked(String vid) {
        return unlockedVids.getValue() == null ? false : unlockedVids.getValue().contains(vid);
    }

    /**
     * A selected Vod is compared by equals; with no selection the loaded Watch's vid is matched
     * against the vod id, and anything else is not current.
     */
    public boolean isCurrentVod(Vod vod) {
        if(vod != null && this.vod.getValue() != null) {
            return this.vod.getValue().equals(vod);
        }
        if(vod != null && watch.getValue() != null && !TextUtils.isEmpty(watch.getValue().getVid())) {
            return TextUtils.equals(watch.getValue().getVid(), vod.id);
        }
        return false;
    }

    /**
     * True before the first load because page starts at 1, false after a short or empty page.
     */
    public boolean hasMore() {
        return page > 0;
    }

    public void loadVods(final boolean append) {
        Observable<List<Vod>> obs = Observable.just(page)
                .flatMap(new Function<Integer, ObservableSource<List<Vod>>>() {

                    @Override public ObservableSource<List<Vod>> apply(Integer page) throws Exception {
                        // With append false and page 2 this requests page 3; append true, or page
                        // -1, always requests page 1.
                        int po = page != null && page > 0 && !append ? page + 1 : 1;

                        return repository.getVods(roomId, po, PAGE_SIZE)
                                .map(new Function<Vods, List<Vod>>() {

                                    @Override public List<Vod> apply(Vods vods) throws Exception {
                                        List<Vod> list = WatchCondition.this.vods.getValue();

                                        if(vods.list == null || vods.list.isEmpty()) {
                                            WatchCondition.this.page = -1;
                                            // An empty first page clears the list; an empty later
                                            // page keeps what is already shown.
                                            return vods.page == 1 ? Collections.emptyList() : list;
                                        }

                                        // With PAGE_SIZE 20, a page of 20 keeps paging open; 19
                                        // items mark the end.
                                        WatchCondition.this.page = vods.list.size() >= PAGE_SIZE ? vods.page : -1;

                                        // Later pages are appended into the list already held by
                                        // vods, so it grows in place.
                                        if(list != null && vods.page > 1) {
                                            list.addAll(vods.list);
                                            return list;
                                        }

                                        return vods.list;
                                    }
                                });
                    }
                }).subscribeOn(Schedulers.io());

        this.vods.subscribeSingle(obs);
    }

    public void setMessage(String value) {
        message.postValue(value);
    }

    public void selectVod(Vod vod, boolean force) {
        if(vod == null) {
            return;
        }

        // Force sets the value even when equal, so observers such as the activity's vod callback
        // reload the same vod again.
        if(force) {
            this.vod.setValue(vod);
            return;
        }

        if(vod.equals(this.vod.getValue())) {
            return;
        }

        this.vod.setValue(vod);
    }
}
