/*
 * Carries one strategy record with its open, target, close and first-close values, room, product,
 * user and hand count, mostly as text. The earlier fields are package-private behind getters and
 * setters, while the later support, pressure and first-close fields are public with no accessors.
 * Equality rests on strategyId alone.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class Strategy implements MessageEvent, Serializable {


    //策略Id
    int strategyId;
    //策略类型
    int strategyType;
    //策略备注
    String strategyReason;
    // 策略时间
    String strategyTime;
    //策略止盈
    String strategyTargetProfit;
    //策略止损
    String strategyTargetLose;
    //策略点位
    String strategyPoint;
    // 展示时间
    String showTime;
    //是否是刚刚
    int justnow;
    //推送类型
    String pushType;
    //房间信息
    StudioSummary room;
    //平仓点位
    String closePoint;
    //平仓原因
    String closeReason;
    // 平仓时间
    String closeTime;
    //平仓类型
    int closeType;
    //品种详情
    Product product;
    //用户信息
    User user;
    //手数
    int hands;

    // 支持位&阻力位&持仓位
    public String supportPoint, pressPoint, handlePoint, openPosition, supportPointPosition, pressPointPosition, handlePointPosition;
    /**
     * Public and without accessors, like the line above; the values stay as strings and are never
     * parsed in this class.
     */
    public String dangerTip, resume, closePosition, firstClosePoint, firstCloseTime, firstCloseReason, strategyName;
    /**
     * Integer codes with no mapping defined in this class.
     */
    public int firstCloseType, firstCloseRate, showCloseType;
    /**
     * Serialized with the strategy, so when it is non-null its ResumeImage must itself be
     * Serializable for this object to serialize.
     */
    public ResumeImage resumeImage;

    /**
     * Two Strategy objects are equal when their strategyId values match, whatever their other
     * fields hold. Any non-Strategy argument, including null, falls through to Object.equals and
     * gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Strategy) {
            return ((Strategy) o).getStrategyId() == getStrategyId();
        }
        return super.equals(o);
    }

    /**
     * This is the only value equals compares, so changing it through setStrategyId changes which
     * strategies this one equals.
     */
    public int getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    public String getStrategyReason() {
        return strategyReason;
    }

    public void setStrategyReason(String strategyReason) {
        this.strategyReason = strategyReason;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public String getStrategyTime() {
        return strategyTime;
    }

    public void setStrategyTime(String strategyTime) {
        this.strategyTime = strategyTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getJustnow() {
        return justnow;
    }

    public void setJustnow(int justnow) {
        this.justnow = justnow;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    /**
     * room is a StudioSummary, whose own equals compares roomId only.
     */
    public StudioSummary getRoom() {
        return room;
    }

    public void setRoom(StudioSummary room) {
        this.room = room;
    }

    public String getClosePoint() {
        return closePoint;
    }

    public void setClosePoint(String closePoint) {
        this.closePoint = closePoint;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getStrategyTargetProfit() {
        return strategyTargetProfit;
    }

    public void setStrategyTargetProfit(String strategyTargetProfit) {
        this.strategyTargetProfit = strategyTargetProfit;
    }

    public String getStrategyTargetLose() {
        return strategyTargetLose;
    }

    public void setStrategyTargetLose(String strategyTargetLose) {
        this.strategyTargetLose = strategyTargetLose;
    }

    public String getStrategyPoint() {
        return strategyPoint;
    }

    public void setStrategyPoint(String strategyPoint) {
        this.strategyPoint = strategyPoint;
    }

    /**
     * The hand count is a plain int; setHands stores any value, including zero or negatives,
     * without checks.
     */
    public int getHands() {
        return hands;
    }

    public void setHands(int hands) {
        this.hands = hands;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
