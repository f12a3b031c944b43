/*
 * The counters live in this instance: start zeroes them, stop logs them, and every method is
 * synchronized so that reports from different threads lose no counts.
 */
package com.telrobex.langya.service;

import com.telrobex.platform.common.Logger2;

/**
 * Counts the quote feed's use between start and stop: the bytes received and the requests sent,
 * and logs the totals when the feed stops.
 */
public class DzhStatisticsServiceImpl implements com.telrobex.stock.repository.dazhihui.StatisticsReporter.StatisticsService {

    private final Logger2 logger = Logger2.create("DzhStatistics");
    private long bytes;
    /**
     * Incremented once per traffic report, together with the byte total.
     */
    private int responses;
    private int requests;

    @Override
    public synchronized void reportTraffic(int qid, long bytes) {
        this.bytes += bytes;
        responses++;
    }

    @Override
    public synchronized void reportRequest(int qid, String requests) {
        this.requests++;
    }

    @Override
    public synchronized void stop() {
        // stop does not reset the counters, so a second stop with no start in between logs the
        // same totals again.
        logger.info("feed used: %d requests, %d responses, %d bytes", requests, responses, bytes);
    }

    @Override
    public synchronized void start() {
        bytes = 0;
        responses = 0;
        requests = 0;
    }
}
