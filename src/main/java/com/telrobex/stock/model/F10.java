package com.telrobex.stock.model;

import com.google.gson.JsonArray;

import java.io.Serializable;
import java.util.List;

/**
 * Page of named info sections; each Item carries raw JSON rows shown by section type.
 */
public class F10 implements Serializable{

    public List<Item> list;

    public static class Item implements Serializable{
        public String name;//名称，比如基本资料，区块热点等
        public String title;//标题(个股资料)
        public JsonArray titles;// 标题数组，仅适用于更多页
        public JsonArray list;
        public int more; //信息前是否带...更多 0不带，1带
        public String url;//更多的跳转页地址
        public int type;//信息前是否带三角形 0不带，1带
        public int keepleft;  //信息前是否带空格,0不带空格，1带空格

        /**
         * Only the value 1 counts as having a more link; any other value reads as no.
         */
        public boolean isMore(){
            return more == 1;
        }
    }
}
