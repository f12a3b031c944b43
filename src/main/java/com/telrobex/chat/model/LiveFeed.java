/*
 * Live-feed entry holding a StudioSummary room and a Ticket show. It implements MessageEvent so it
 * can travel as a chat message. equals treats feeds with the same feedId as the same feed,
 * whatever their other fields. getStrategy builds a new Strategy on each call: it copies the
 * ticket's strategy, close, point and display fields and takes its room from this feed, or returns
 * null when there is no ticket.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class LiveFeed implements MessageEvent, Serializable {

    int feedId;
    int otype;
    int oid;
    public int op;
    /**
     * Public display flag; nothing in this class reads or sets it.
     */
    public boolean isShowTime;
    String pushType;
    String createTime;
    String showTime;
    StudioSummary room;
    public Ticket show;
    public String uid;
    public long updateTime;

    public void setPushType(String type) {
        pushType = type;
    }

    public String getPushType() {
        return pushType;
    }

    public int getFeedId() {
        return feedId;
    }

    public int getOid() {
        return oid;
    }

    public int getOtype() {
        return otype;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public StudioSummary getRoom() {
        return room;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setShow(Ticket show) {
        this.show = show;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public void setRoom(StudioSummary room) {
        this.room = room;
    }

    public Ticket getShow() {
        return show;
    }

    /**
     * Two LiveFeed objects that both have feedId 42 compare equal, so List.contains, indexOf and
     * remove find a freshly parsed copy of a feed. Any other object falls back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LiveFeed && ((LiveFeed) obj).getFeedId() == getFeedId()) {
            return true;
        }
        return super.equals(obj);
    }

    /**
     * Returns null when show is null; otherwise it returns a new Strategy on each call, so setting
     * fields on the result does not change the ticket's primitive fields.
     */
    public Strategy getStrategy() {
        if (getShow() != null) {
            Ticket ticket = getShow();
            Strategy s = new Strategy();
            s.setStrategyId(ticket.getStrategyId());

            s.setStrategyPoint(ticket.getStrategyPoint());
            s.setStrategyType(ticket.getStrategyType());

            s.setStrategyTargetProfit(ticket.getStrategyTargetProfit());
            s.setStrategyTargetLose(ticket.getStrategyTargetLose());

            s.setProduct(ticket.getProduct());
            s.setHands(ticket.getHands());

            s.setStrategyReason(ticket.getStrategyReason());
            s.setCloseType(ticket.getCloseType());

            s.setClosePoint(ticket.getClosePoint());
            s.setCloseReason(ticket.getCloseReason());
            s.setCloseTime(ticket.getCloseTime());
            s.setStrategyTime(ticket.getStrategyTime());
            s.setUser(ticket.getUser());

            // The room comes from this feed, not from the ticket.
            s.setRoom(getRoom());
            s.setJustnow(ticket.getJustnow());
            // These fields are read and written as public fields on both Ticket and Strategy
            // rather than through accessors.
            s.firstClosePoint = ticket.firstClosePoint;
            s.firstCloseRate = ticket.firstCloseRate;
            s.firstCloseReason = ticket.firstCloseReason;
            s.firstCloseTime = ticket.firstCloseTime;
            s.firstCloseType = ticket.firstCloseType;
            s.resume = ticket.resume;
            s.supportPoint = ticket.supportPoint;
            s.supportPointPosition = ticket.supportPointPosition;
            s.handlePoint = ticket.handlePoint;
            s.handlePointPosition = ticket.handlePointPosition;
            s.pressPoint = ticket.pressPoint;
            s.pressPointPosition = ticket.pressPointPosition;
            s.strategyName = ticket.strategyName;
            s.resumeImage = ticket.resumeImage;

            s.openPosition = ticket.openPosition;
            s.closePosition = ticket.closePosition;
            s.dangerTip = ticket.dangerTip;
            s.showCloseType = ticket.showCloseType;
            return s;
        }
        return null;
    }
}
