/*
 * Extends Quote with counts of falling and rising members; every other figure comes from Quote,
 * and Index builds on this class from a Symbol.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 指数
 */
public class IndexQuote extends Quote implements Serializable {
    public int fallCount, riseCount;// 下跌家数、上涨家数

    @Override
    public String toString() {
        // Logs fallCount, the inherited price, volume and state fields, and volumeUnit. timeNodes
        // appears only as its size, or -1 when null, so a long node list is never expanded into
        // the text.
        return "IndexQuote{" +
                "fallCount=" + fallCount +
                ", timestamp=" + timestamp +
                ", price=" + price +
                ", highPrice=" + highPrice +
                ", openPrice=" + openPrice +
                ", lowPrice=" + lowPrice +
                ", preClosePrice=" + preClosePrice +
                ", varyValue=" + varyValue +
                ", varyPercent=" + varyPercent +
                ", varyM5Percent=" + varyM5Percent +
                ", tradeVolume=" + tradeVolume +
                ", tradeValue=" + tradeValue +
                ", amplitudePercent=" + amplitudePercent +
                ", volumeRatio=" + volumeRatio +
                ", turnoverPercent=" + turnoverPercent +
                ", currentVolume=" + currentVolume +
                ", volumeUnit=" + volumeUnit +
                ", timeNodes=" + (null != timeNodes ? timeNodes.size() : -1) +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", market='" + market + '\'' +
                ", classification='" + classification + '\'' +
                ", state=" + state +
                ", isOptional=" + isOptional +
                '}';
    }
}
