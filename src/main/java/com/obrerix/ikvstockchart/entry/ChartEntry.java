/*
 * Carries one bar of price data (open, high, low, close, volume, amount) plus the indicator values
 * EntrySet writes onto it: moving averages, Bollinger bands, MACD, RSI and KDJ. The fields are
 * public, and most setters and getters only pass them through. The indicator values stay zero,
 * null or empty until EntrySet.applyConfiguration runs over the series.
 */
package com.obrerix.ikvstockchart.entry;

import java.util.List;

public class ChartEntry {

    public float open;
    public float close;
    public float high;
    public float low;

    public String    note = "";
    public String    label = "";

    /**
     * Holds one Display per enabled MA setting, in configured order. It is null when the
     * configuration enables none, or before computeMa has run.
     */
    public List<MA.Display> maValues;

    public float rsi24;
    public float rsi12;
    public float  rsi6;

    public float     k;
    public float     d;
    public float     j;

    public float   dif;
    public float   dea;
    public float  macd;


    /**
     * Null until EntrySet.computeBoll runs with at least one band enabled.
     */
    public BOLL.Display boll;

    public float amplitude;

    public float  change;
    public float  changePercent;

    public long volume;
    public float amount;
    /**
     * Set by EntrySet.computeExtremes to the parent series' entry at the same distance from the
     * end, so the last entries of both series line up.
     */
    public ChartEntry previous;

    /**
     * Time of the entry in milliseconds, 0 when unknown.
     */
    public long timestamp;
    /**
     * Average price up to this entry on time charts, the close on K lines.
     */
    public float average;
    /**
     * Close of the entry before, or the series' previous close for the first one.
     */
    public float preClose;

    /**
     * Produces a flat bar: high and low are both set to close, whatever open is.
     */
    public ChartEntry(float open, float close, float amount, float amplitude) {
        this.open = open;
        this.high = close;
        this.low = close;
        this.close = close;

        this.amount = amount;
        this.amplitude = amplitude;
        // Callers pass the traded volume here, and the volume is read from the volume field.
        this.volume = (long) amplitude;

        this.label = "";
        this.note = "";
    }

    /**
     * A zero open, high or low is read as missing and replaced by close. For example, open 0, high
     * 12, low 9 and close 10 give an entry with open 10.
     */
    public ChartEntry(float open, float high, float low, float close, float amplitude, float amount) {
        this.open = open == 0 ? close : open;
        this.high = high == 0 ? close : high;
        this.low = low == 0 ? close : low;
        this.close = close;

        this.amplitude = amplitude;
        // Callers pass the traded volume here, and the volume is read from the volume field.
        this.volume = (long) amplitude;
        this.amount = amount;

        this.label = "";
        this.note = "";
    }


    public void setKValue(float k) {
        this.k = k;
    }

    public void setMaValues(List<MA.Display> maValues) {
        this.maValues = maValues;
    }

    public void setMacd(float macd) {
        this.macd = macd;
    }

    public void setRsi6(float rsi6) {
        this.rsi6 = rsi6;
    }

    public void setRsi12(float rsi12) {
        this.rsi12 = rsi12;
    }

    public void setRsi24(float rsi24) {
        this.rsi24 = rsi24;
    }


    public void setVolume(long volume) {
        this.volume = volume;
    }

    public List<MA.Display> getMaValues() {
        return maValues;
    }

    /**
     * Rounds changePercent to two decimals: 1.23456 becomes 123.456, rounds to 123 and divides
     * back to 1.23. getPercent4 does the same with four decimals.
     */
    public float getPercent2() {
        return Math.round(changePercent * 100) / 100f;
    }

    public float getPercent4() {
        return Math.round(changePercent * 10000) / 10000f;
    }

    public BOLL.Display getBoll() {
        return boll;
    }

    public float getClose() {
        return close;
    }

    public float getD() {
        return d;
    }

    public float getDea() {
        return dea;
    }

    public float getDif() {
        return dif;
    }

    public float getHigh() {
        return high;
    }

    public float getJ() {
        return j;
    }

    public float getK() {
        return k;
    }

    public float getLow() {
        return low;
    }

    public float getMacd() {
        return macd;
    }


    public float getOpen() {
        return open;
    }

    public float getRsi6() {
        return rsi6;
    }

    public float getRsi12() {
        return rsi12;
    }

    public float getRsi24() {
        return rsi24;
    }


    public long getVolume() {
        return volume;
    }

    public float getAmount() {
        return amount;
    }

    public float getAmplitude() {
        return amplitude;
    }

    public float getAverage() {
        return average;
    }


    @Override
    public String toString() {
        return "Entry{" +
                "open=" + open +
                ", high=" + high +
                ", low=" + low +
                ", close=" + close +
                 '}';
    }

    public String getLabel() {
        return label;
    }

    public void setBoll(BOLL.Display bollDisplay) {
        this.boll = bollDisplay;
    }

    public void setD(float d) {
        this.d = d;
    }

    public void setDea(float dea) {
        this.dea = dea;
    }

    public void setDif(float dif) {
        this.dif = dif;
    }

    public void setJ(float j) {
        this.j = j;
    }
}
