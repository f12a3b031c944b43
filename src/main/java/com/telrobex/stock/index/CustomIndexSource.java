/*
 * Holds one indicator's data: rows of float values by position, plus two per-timestamp lookup
 * tables and an optional url.
 */
package com.telrobex.stock.index;

import android.util.LongSparseArray;

import com.telrobex.stock.model.DZIndexSource;
import com.telrobex.stock.repository.tonglian.model.IndexChartConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomIndexSource implements Serializable {

    public String url;//外链

    public final List<float[]> list = new ArrayList<float[]>();

    /**
     * Keyed by timestamp; get returns null for a timestamp with no entry.
     */
    public final LongSparseArray<List<DZIndexSource>> dzIndexSourceMap = new LongSparseArray<>();

    public final LongSparseArray<List<IndexChartConfig>> tlIndexSourceMap = new LongSparseArray<>();

    /**
     * 获取对应时间戳的数据集
     */
    public List<DZIndexSource> getDZIndexExtSourceMap(long time){
        return dzIndexSourceMap.get(time);
    }

    /**
     * 获取通联指标数据集
     */
    public List<IndexChartConfig> getTLIndexExtSourceMap(long time){
        return tlIndexSourceMap.get(time);
    }

    /**
     * Access is bounds-checked: with three rows, positions 0 to 2 return rows, while 3 or -1
     * return null instead of throwing.
     */
    public float[] getItem(int position) {
        if (list.size() > position && position >= 0) {
            return list.get(position);
        }
        return null;
    }

    public int getSize() {
        return list.size();
    }
}
