/*
 * Holds one feed ticket: an id and type, a strategy's open, target and close values, product and
 * hand count, text content and an image, plus public stock and first-close fields. It extends
 * FeedShow and adds getters and setters only for the package-private fields; the public fields are
 * read and written directly. No equals is defined here, so equality is whatever FeedShow provides.
 */
package com.telrobex.chat.model;

public class Ticket extends FeedShow {
    /**
     * id is separate from strategyId, and each has its own getter and setter.
     */
    int id;
    //类型
    public int type;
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
    //是否是刚刚
    int justnow;
    // 文字内容信息
    String content;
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
    //手数
    int hands;
    /**
     * deliveryDate is kept as text, and this class does not parse it.
     */
    String deliveryDate;
    /* 支持位&阻力位&持仓位 */
    public String supportPoint, openPosition, pressPoint, handlePoint, closePosition, dangerTip, firstClosePoint,
                 firstCloseReason, firstCloseTime, resume, strategyName, supportPointPosition, pressPointPosition, handlePointPosition;
    /**
     * Integer codes and a rate, public and without accessors, stored exactly as received.
     */
    public int firstCloseRate, firstCloseType, showCloseType;
    public ResumeImage resumeImage;
    /**
     * Public stock fields with no accessors; they stand apart from product, and this class keeps
     * them in no sync with it.
     */
    public String stockProduct;
    public String stockCode;
    public int stockHandType;
    /**
     * qos is a public int with no accessor and no checks.
     */
    public int qos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * type is public yet also wrapped by getType and setType, so both paths reach the same field.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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


    public int getJustnow() {
        return justnow;
    }

    public void setJustnow(int justnow) {
        this.justnow = justnow;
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

    public int getStrategyId() {
        return strategyId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    /**
     * text_content is a separate field from content, so getText_content and getContent read
     * different values.
     */
    String text_content;
    Image image;

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    /**
     * Returns the stored Image object itself, which may be null.
     */
    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
