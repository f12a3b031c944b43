/*
 * Room entity stored in table optionals with a composite primary key of id and belong, both
 * non-null.
 */
package com.telrobex.stock.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "optionals", primaryKeys = {"id", "belong"})
public class Optional implements Serializable {

    @NonNull
    public String id;// 股票号
    public String type;
    public String code;
    public String name;
    public String symbol;
    public String extra;
    @NonNull
    public String belong;

    public String getSymbol() {
        // A null or empty id is derived and stored as type.code, so type "sh" and code "600000"
        // give "sh.600000"; later calls return that stored id.
        if (TextUtils.isEmpty(id)) {
            id = String.format("%s.%s", type, code);
        }
        return id;
    }
}
