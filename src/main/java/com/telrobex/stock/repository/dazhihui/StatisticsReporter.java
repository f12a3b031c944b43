/*
 * Forwards traffic and request statistics to a service that the Router looks up under a fixed key
 * when start runs. Calls made before start, or while the service is null, are skipped.
 */
package com.telrobex.stock.repository.dazhihui;

import com.sankuai.waimai.router.Router;

public class StatisticsReporter {

    private StatisticsService service;

    public void reportTraffic(int count, long bytes) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if service is replaced in between.
        StatisticsService current = service;
        if (current != null) {
            current.reportTraffic(count, bytes);
        }
    }

    public void reportRequest(int cmd, String requests) {
        StatisticsService current = service;
        if (current != null) {
            current.reportRequest(cmd, requests);
        }
    }

    public void stop() {
        StatisticsService current = service;
        if (current != null) {
            current.stop();
        }
    }

    /**
     * The lookup happens on every call to start. The service is started straight away, with no
     * null check.
     */
    public void start() {
        service = Router.getService(StatisticsService.class, "dzh_statistics_service");
        service.start();
    }

    public interface StatisticsService {

        void reportTraffic(int qid, long bytes);

        void reportRequest(int qid, String requests);

        void stop();

        void start();
    }
}
