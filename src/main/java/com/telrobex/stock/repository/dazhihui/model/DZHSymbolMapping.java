/*
 * Room entity for one row of symbol_mappings, keyed by uniqueCode. SymbolMappingDaoImpl binds its
 * twelve public fields in a fixed column order and reads them back by column name. fillSymbol
 * copies the name, symbol, type, market and uniqueCode onto an existing Symbol.
 */
package com.telrobex.stock.repository.dazhihui.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.telrobex.stock.model.Symbol;

import java.io.Serializable;

@Entity(tableName = "symbol_mappings", primaryKeys = "uniqueCode")
public class DZHSymbolMapping implements Serializable {

    /**
     * 主键
     */
    @NonNull
    public String uniqueCode;

    /**
     * 大主类代码
     */
    public int category;

    /**
     * 子类代码
     */
    public int subCategory;

    public int enable;

    /**
     * 市场
     */
    public String market;

    /**
     * 证券名称
     */
    public String name;

    /**
     * 交易代码
     */
    public String symbol;

    /**
     * 大智慧代码
     */
    public String tpCode;

    /**
     * 大智慧路径
     */
    public String tpPath;

    public int status;

    /**
     * 对象类型
     */
    public String type;

    /**
     * 每单位合约数
     */
    public float lotsPerUnit;

    /**
     * Does nothing on null. The field symbol is passed as the code, and it is qualified with this
     * because the parameter shadows it.
     */
    public void fillSymbol(Symbol symbol) {
        if (symbol != null) {
            symbol.fill(name, this.symbol, type, market);
            symbol.uniqueCode = uniqueCode;
        }
    }

    /**
     * Omits lotsPerUnit, so two mappings that differ only there print alike.
     */
    @Override
    public String toString() {
        return "DZHSymbolMapping{" +
                "uniqueCode='" + uniqueCode + '\'' +
                ", category=" + category +
                ", subCategory=" + subCategory +
                ", enable=" + enable +
                ", market='" + market + '\'' +
                ", name='" + name + '\'' +
                ", symbol='" + symbol + '\'' +
                ", tpCode='" + tpCode + '\'' +
                ", tpPath='" + tpPath + '\'' +
                ", status=" + status +
                ", type=" + type +
                '}';
    }
}
