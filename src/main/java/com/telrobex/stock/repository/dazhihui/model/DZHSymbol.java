/*
 * Extends Symbol with two category numbers, a category path and a combined code. It builds
 * instances from either a plain Symbol or a stored DZHSymbolMapping, and getSymbol reports the
 * combined code.
 */
package com.telrobex.stock.repository.dazhihui.model;

import com.telrobex.stock.model.Symbol;

public class DZHSymbol extends Symbol {

    public int categoryMain;

    public int categorySub;

    public String categoryPath;

    public String fullCode;

    /**
     * A null input yields an empty instance, not null. fullCode is the market followed by the
     * code, so market "AB" and code "123" give "AB123", and a null market yields "null123".
     */
    public static DZHSymbol from(Symbol symbol) {
        DZHSymbol dzhSymbol = new DZHSymbol();
        if (symbol != null) {
            dzhSymbol.fill(symbol.name, symbol.code, symbol.type, symbol.market);
            dzhSymbol.uniqueCode = symbol.uniqueCode;
            dzhSymbol.fullCode = String.format("%s%s", symbol.market, symbol.code);
        }
        return dzhSymbol;
    }

    /**
     * Here fullCode is copied verbatim from tpCode instead of being built, and lotsPerUnit becomes
     * volumeUnit.
     */
    public static DZHSymbol from(DZHSymbolMapping mapping) {
        DZHSymbol dzhSymbol = new DZHSymbol();
        if (mapping != null) {
            dzhSymbol.fill(mapping.name, mapping.symbol, mapping.type, mapping.market);
            dzhSymbol.uniqueCode = mapping.uniqueCode;
            dzhSymbol.volumeUnit = mapping.lotsPerUnit;
            dzhSymbol.fullCode = mapping.tpCode;
            dzhSymbol.categoryMain = mapping.category;
            dzhSymbol.categorySub = mapping.subCategory;
            dzhSymbol.categoryPath = mapping.tpPath;
        }
        return dzhSymbol;
    }

    /**
     * Returns fullCode, which stays null when from received null.
     */
    @Override
    public String getSymbol() {
        return fullCode;
    }

    @Override
    public String toString() {
        return "DZHSymbol{" +
                "volumeUnit=" + volumeUnit +
                ", categoryMain=" + categoryMain +
                ", categorySub=" + categorySub +
                ", categoryPath='" + categoryPath + '\'' +
                ", fullCode='" + fullCode + '\'' +
                '}' + super.toString();
    }
}
