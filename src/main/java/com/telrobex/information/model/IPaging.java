/*
 * Wraps one page of results: the items, the overall total, and the page number or time used to ask
 * for the next page.
 */
package com.telrobex.information.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IPaging<T> implements Serializable {
    /**
     * Gson fills this from either a "list" or an "articleList" key in the JSON.
     */
    @SerializedName(alternate = "articleList", value = "list")
    public List<T> list;
    public DiffUtil.DiffResult diffResult;
    public int appendSize;
    public int totalSize;
    public int pageNumber;
    public long sinceTime;// 业务字段，用于分页的时间

    public static <T> IPaging<T> build(){
        IPaging<T> result = new IPaging<>();
        result.list = new ArrayList<>();
        return result;
    }

    /**
     * Null or empty input leaves list null rather than empty, so callers should go through isEmpty
     * and getSize, which both handle null.
     */
    public static <T> IPaging<T> build(List<T> list){
        IPaging<T> result = new IPaging<>();
        if(list == null || list.isEmpty()){
            return result;
        }
        result.list = new ArrayList<>();
        result.list.addAll(list);
        return result;
    }

    public int getSize(){
        return isEmpty() ? 0 : list.size();
    }

    /**
     * With 20 items and totalSize 20 this is true; with totalSize left at 0 it is true even for an
     * empty page.
     */
    public boolean isAll(){
        return getSize() >= totalSize;
    }

    public boolean isEmpty(){
        return list == null || list.isEmpty();
    }
}
