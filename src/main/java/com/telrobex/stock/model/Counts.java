/*
 * Counts of rising, flat and falling items, plus eleven level buckets whose largest and smallest
 * stored values are tracked by setLevelNum.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

public class Counts implements Serializable {

    public static int LEVEL_SIZE = 11;// 涨跌平 11个阶梯

    public int riseNum;    //上涨家数
    public int noneNum;    //平盘家数
    public int fallNum;    //下跌家数

    public final int[] levelNums = new int[LEVEL_SIZE];
    /**
     * These start at opposite extremes so the first setLevelNum call sets both, and they keep
     * these values until something is set.
     */
    public int levelNumMax = Integer.MIN_VALUE, levelNumMin = Integer.MAX_VALUE;

    public boolean isEmpty() {
        for (int num : levelNums) {
            if (num > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * level must be 0 to 10 or the array store throws; max and min also take in values later
     * overwritten.
     */
    public void setLevelNum(int level, int num) {
        levelNumMax = Math.max(num, levelNumMax);
        levelNumMin = Math.min(num, levelNumMin);
        levelNums[level] = num;
    }
}
