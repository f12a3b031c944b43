/*
 * Built once from the server's text fields: colours are parsed to ints in the constructor, with
 * gray, the line colour or transparent used when a text is empty or cannot be parsed. Every field
 * but orderIndex is final, and the is-methods compare lType or lTypeEx to fixed words,
 * case-sensitively.
 */
package com.telrobex.stock.model;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One point of one series of an indicator at one bar, as the indicator drawings read it. lType
 * says how the series is drawn: bar, line, dashedLine, dotLine, barLine, area, icon, text, number,
 * specifiedText, relativeRect, colorBar, cjlBar or lineWithVerticalLine. lTypeEx "title" shows the
 * series only in the title, "graphics" only in the chart, anything else in both.
 */
public class DZIndexSource implements Serializable {

    private final String lName;
    private final String lType;
    private final String lTypeEx;
    private final String kind;
    private final int color;
    private final int titleColor;
    private final int[] areaColors;
    private final String datetime;
    private final long time;
    private final Double value1;
    private final Double value1_2;
    private final Double loose;
    /**
     * The only mutable field; it stays 0 until setOrderIndex, because the constructor does not set
     * it.
     */
    private int orderIndex;

    public DZIndexSource(String lName, String lType, String lTypeEx, String kind, String color, String titleColor,
                         List<String> areaColors, String datetime, long time, Double value1, Double value1_2, Double loose) {
        this.lName = lName;
        this.lType = lType;
        this.lTypeEx = lTypeEx;
        this.kind = kind;
        // Color.parseColor takes forms such as #RRGGBB; an empty or unparseable text gives
        // Color.GRAY.
        this.color = parseColor(color, Color.GRAY);
        // A series without its own title colour uses its line colour.
        this.titleColor = parseColor(titleColor, this.color);
        // Each bad entry becomes TRANSPARENT, so the array keeps the list's length and positions;
        // a null list stays null.
        if (areaColors != null) {
            this.areaColors = new int[areaColors.size()];
            for (int i = 0; i < this.areaColors.length; i++) {
                this.areaColors[i] = parseColor(areaColors.get(i), Color.TRANSPARENT);
            }
        } else {
            this.areaColors = null;
        }
        this.datetime = datetime;
        this.time = time;
        this.value1 = value1;
        this.value1_2 = value1_2;
        this.loose = loose;
    }

    /**
     * Catches the IllegalArgumentException that Color.parseColor throws for text it cannot read,
     * so a bad colour text gives the fallback instead.
     */
    private static int parseColor(String text, int fallback) {
        try {
            return TextUtils.isEmpty(text) ? fallback : Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public String getLName() {
        return lName;
    }

    public String getKind() {
        return kind;
    }

    public int getColor() {
        return color;
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * Returns the array itself, so a change made by the caller changes this source too.
     */
    public int[] getAreaColors() {
        return areaColors;
    }

    public String getDatetime() {
        return datetime;
    }

    public long getTime() {
        return time;
    }

    public Double getValue1() {
        return value1;
    }

    public Double getValue1_2() {
        return value1_2;
    }

    public Double getLoose() {
        return loose;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * A null lTypeEx matches neither word, so the series shows both in the title and in the chart.
     */
    public boolean isDrawTitleByLTypeEx() {
        return !"graphics".equals(lTypeEx);
    }

    public boolean isDrawGraphicsByLTypeEx() {
        return !"title".equals(lTypeEx);
    }

    /**
     * Calling equals on the constant makes a null lType give false for every type check.
     */
    public boolean isBarData() {
        return "bar".equals(lType);
    }

    public boolean isLineData() {
        return "line".equals(lType);
    }

    public boolean isDashedLine() {
        return "dashedLine".equals(lType);
    }

    public boolean isDotLineData() {
        return "dotLine".equals(lType);
    }

    public boolean isBarLine() {
        return "barLine".equals(lType);
    }

    public boolean isAreaData() {
        return "area".equals(lType);
    }

    public boolean isIconData() {
        return "icon".equals(lType);
    }

    public boolean isTextData() {
        return "text".equals(lType);
    }

    public boolean isNumberData() {
        return "number".equals(lType);
    }

    /**
     * DZProcessDataHelper shows these only while the newest entry has a source with the same
     * lName.
     */
    public boolean isSpecifiedTextData() {
        return "specifiedText".equals(lType);
    }

    public boolean isRelativeRectData() {
        return "relativeRect".equals(lType);
    }

    public boolean isColorBarData() {
        return "colorBar".equals(lType);
    }

    public boolean isCJLBar() {
        return "cjlBar".equals(lType);
    }

    /**
     * DZProcessDataHelper draws these down to loose, or to the bottom of the pane when there is
     * none.
     */
    public boolean isLineWithVerticalLine() {
        return "lineWithVerticalLine".equals(lType);
    }
}
