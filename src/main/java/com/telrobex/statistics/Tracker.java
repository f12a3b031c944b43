/*
 * Tracked events are stamped with the time and with the provider's user, app and device codes,
 * listed as in flight and posted on the io scheduler. The answer removes an event from that list
 * and from the database, and a failed post is stored there as Gson JSON. flush() stores the
 * in-flight events, and upload() reposts stored rows one at a time, deleting each one the server
 * takes. trackEvent and upload return at once until init has set repository.
 */
package com.telrobex.statistics;

import android.content.Context;

import com.google.gson.Gson;
import com.telrobex.statistics.repository.TrackerEvent;
import com.telrobex.statistics.tracker_database.TrackerDatabase;
import com.telrobex.statistics.tracker_database.dao.MissingTrackerDao;
import com.telrobex.statistics.tracker_database.table.MissingTrackerEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import tracker.TrackerRepository;

/**
 * The app's own behaviour events. Each event is posted to the collection server as it happens; one
 * that fails is kept in the TrackerDatabase, and upload() sends the kept ones again. Until init has
 * run, which happens only after the privacy consent, events are dropped.
 */
public class Tracker {

    private static final int PAGE_SIZE = 20;

    private static final Tracker instance = new Tracker();

    private final Gson gson = new Gson();
    /**
     * Events posted and not answered yet; flush() keeps them in the database.
     */
    private final List<TrackerEvent> inFlight = new ArrayList<>();
    /**
     * Set by init together with repository; trackEvent reads it only once repository is set.
     */
    private SensorsTracker.TrackerConfigProvider provider;
    private TrackerRepository repository;

    public static Tracker getInstance() {
        return instance;
    }

    public void init(Context context, SensorsTracker.TrackerConfigProvider provider) {
        TrackerDatabase.init(context);
        this.provider = provider;
        this.repository = new TrackerRepository();
    }

    /**
     * @param properties the event's own properties as a JSON object text
     */
    public void trackEvent(String behaviorEventCode, String properties, String behaviorTypeCode, String pageCode) {
        if (repository == null) {
            return;
        }
        TrackerEvent event = new TrackerEvent();
        event.behaviorEventCode = behaviorEventCode;
        event.behaviorTypeCode = behaviorTypeCode;
        event.pageCode = pageCode;
        event.behaviorMetadata = properties;
        // Epoch milliseconds as text; together with the two codes it keys the deletion of a stored
        // copy.
        event.reportTime = String.valueOf(System.currentTimeMillis());
        event.shortUserCode = provider.getShortUserCode();
        event.applicationCode = provider.getApplicationCode();
        event.systemCode = provider.getSystemCode();
        event.terminalType = provider.getTerminalType();
        event.dId = provider.getDeviceId();
        event.dIdType = provider.getDeviceIdType();
        // Listed before posting, so a flush() during the request stores it; the lock guards the
        // list against answered(), which may run on another thread.
        synchronized (inFlight) {
            inFlight.add(event);
        }
        repository.report(event)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> answered(event, true), error -> answered(event, false));
    }

    /**
     * Called for either outcome of the post; remove finds this very object, because TrackerEvent
     * keeps Object's identity equality.
     */
    private void answered(TrackerEvent event, boolean reported) {
        synchronized (inFlight) {
            inFlight.remove(event);
        }
        MissingTrackerDao dao = TrackerDatabase.getInstance().getMissingTrackerDao();
        // A copy that flush() kept while the answer was on its way goes, so none is sent twice.
        dao.deleteByCodesAndTime(event.behaviorEventCode, event.behaviorTypeCode, event.reportTime);
        if (!reported) {
            // Inserted after the delete, so that delete cannot remove the new row.
            dao.insert(toEntity(event));
        }
    }

    /**
     * Sends the kept events again, page by page; each one the server takes leaves the database.
     */
    public void upload() {
        if (repository == null) {
            return;
        }
        // Runs the whole pass on the io thread; its error is dropped, and the rows stay for the
        // next upload().
        Observable.fromCallable(() -> {
            MissingTrackerDao dao = TrackerDatabase.getInstance().getMissingTrackerDao();
            int offset = 0;
            List<MissingTrackerEntity> page;
            // Sent rows are deleted, so the same offset already reaches new rows; only failures
            // move it on. A page of 20 with 3 failures gives offset 3, and the loop ends once only
            // failed rows remain.
            while (!(page = dao.getPage(offset, PAGE_SIZE)).isEmpty()) {
                for (MissingTrackerEntity entity : page) {
                    try {
                        // blockingFirst waits on this io thread and throws on an error or an empty
                        // answer, which counts as a failure; the rebuilt event keeps its first
                        // reportTime.
                        repository.report(gson.fromJson(entity.jsonData, TrackerEvent.class)).blockingFirst();
                        dao.deleteByCodesAndTime(entity.behaviorEventCode, entity.behaviorTypeCode, entity.reportTime);
                    } catch (Exception e) {
                        offset++;
                    }
                }
            }
            return true;
        }).subscribeOn(Schedulers.io()).subscribe(done -> { }, error -> { });
    }

    /**
     * Keeps the events still waiting for an answer, so they are sent again if the answer never
     * comes.
     */
    public void flush() {
        final List<TrackerEvent> events;
        synchronized (inFlight) {
            if (inFlight.isEmpty()) {
                return;
            }
            events = new ArrayList<>(inFlight);
        }
        Observable.fromCallable(() -> {
            MissingTrackerDao dao = TrackerDatabase.getInstance().getMissingTrackerDao();
            for (TrackerEvent event : events) {
                dao.insert(toEntity(event));
            }
            return true;
        }).subscribeOn(Schedulers.io()).subscribe(done -> { }, error -> { });
    }

    private MissingTrackerEntity toEntity(TrackerEvent event) {
        MissingTrackerEntity entity = new MissingTrackerEntity();
        entity.behaviorEventCode = event.behaviorEventCode;
        entity.behaviorTypeCode = event.behaviorTypeCode;
        entity.reportTime = event.reportTime;
        // Every field is kept as JSON, so upload() can rebuild the same event.
        entity.jsonData = gson.toJson(event);
        return entity;
    }
}
