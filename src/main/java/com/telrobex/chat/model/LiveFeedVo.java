/*
 * Serializable response page of live feeds. It holds the feed list, a top feed stored apart from
 * it, an id list, a count, and sinceTime, serverTime and newRate values.
 */
package com.telrobex.chat.model;

import java.io.Serializable;
import java.util.List;

public class LiveFeedVo implements Serializable {

    int feedNum;
    long sinceTime;
    /**
     * Integer feed ids, matching LiveFeed.getFeedId, the same key LiveFeed.equals compares.
     */
    List<Integer> feedIdsDel;
    List<LiveFeed> feeds;
    /**
     * Stored separately from feeds; nothing here adds it to that list.
     */
    LiveFeed feedsTop;
    public long serverTime;

    public int newRate;



    public List<Integer> getFeedIdsDel() {
        return feedIdsDel;
    }

    public int getFeedNum() {
        return feedNum;
    }

    public List<LiveFeed> getFeeds() {
        return feeds;
    }

    public LiveFeed getFeedsTop() {
        return feedsTop;
    }

    public void setFeedIdsDel(List<Integer> feedIdsDel) {
        this.feedIdsDel = feedIdsDel;
    }

    public void setFeedNum(int feedNum) {
        this.feedNum = feedNum;
    }

    public void setFeeds(List<LiveFeed> feeds) {
        this.feeds = feeds;
    }

    public void setFeedsTop(LiveFeed feedsTop) {
        this.feedsTop = feedsTop;
    }

    public long getSinceTime() {
        return sinceTime;
    }

    public void setSinceTime(long sinceTime) {
        this.sinceTime = sinceTime;
    }
}
