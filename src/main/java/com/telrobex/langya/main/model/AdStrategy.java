/*
 * Room entity for the advert_strategy table, one row per ad alias, holding a type, a display
 * count, a last display time and extras; create fills every column except extras, which stays
 * null.
 */
package com.telrobex.langya.main.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "advert_strategy")
public class AdStrategy implements Serializable {

    @PrimaryKey
    @NonNull
    public String alias;
    public int type;
    public int count;
    public long lastTime;
    public String extras;

    public static AdStrategy create(String alias, int type, int count, long lastTime){

        AdStrategy strategy = new AdStrategy();
        strategy.alias = alias;

        strategy.type = type;

        // 展示总次数
        strategy.count = count;

        // 最后一次展示时间
        strategy.lastTime = lastTime;

        return strategy;
    }

}
