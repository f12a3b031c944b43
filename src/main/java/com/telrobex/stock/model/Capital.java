/*
 * Serializable money-flow model with four float in/out totals, a per-day value axis and a list of
 * Flow entries carrying preformatted percent strings. empty() builds an instance whose day list is
 * empty, and isEmpty() checks only the four float totals.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class Capital implements Serializable {
    public float main_in, main_out;// 主力 流入、流出
    public float sub_in, sub_out;// 散户 流入、流出
    public List<Day> list;//资金 日期轴

    public List<Flow> flowList;
    public double str_main_in, str_sub_in;//主力 流入、散户 流入
    public double str_main_out, str_sub_out;//主力 流出、散户 流出

    public static Capital empty() {
        Capital capital = new Capital();
        // Collections.emptyList() is immutable: callers can iterate it without a null check, but
        // add() on it throws UnsupportedOperationException.
        capital.list = Collections.emptyList();
        return capital;
    }

    public boolean isEmpty() {
        // list, flowList and the str_ doubles are ignored, so an instance from empty() reports
        // empty because its floats start at 0.
        return main_in == 0 && main_out == 0
                && sub_in == 0 && sub_out == 0;
    }

    public static class Day implements Serializable {
        public String label;
        public float value;
    }

    public static class Flow implements Serializable {
        public float inValue;//流入值
        public float outValue;//流出值
        public String inPercent;//流入百分比；0.22%
        public String outPercent;//流出百分比；1.14%

        public Flow(float inValue, float outValue, String inPercent, String outPercent) {
            this.inValue = inValue;
            this.outValue = outValue;
            this.inPercent = inPercent;
            this.outPercent = outPercent;
        }
    }
}
