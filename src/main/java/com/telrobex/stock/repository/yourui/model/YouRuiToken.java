/*
 * A Room entity whose public fields become the table's columns. The primary key one is not
 * generated, so the caller chooses its value.
 */
package com.telrobex.stock.repository.yourui.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The YouRui quote token kept in the youruitoken table, one row per key "one", with the time it
 * was stored.
 */
@Entity(tableName = "youruitoken")
public class YouRuiToken implements Serializable {

    @PrimaryKey
    public int one;

    public String Token;

    public long time;
}
