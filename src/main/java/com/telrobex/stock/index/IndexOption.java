/*
 * Pairs a selectable option with a library `Index` that holds the option key and its chart
 * drawing, and keeps the drawing's name in step with the option name. `setConfig` merges settings
 * from another option and copies a field only when the incoming value carries something: auth only
 * when it is "1" or "0", the name when it is non-empty, sort when it is positive, arrays when they
 * are non-empty, and flags when they are non-zero. Because of this, a merge can never clear a
 * field back to empty or zero.
 */
package com.telrobex.stock.index;

import android.text.TextUtils;

import com.telrobex.stock.quote.widgets.Option;
import com.obrerix.ikvstockchart.entry.Index;

/**
 * 指标项
 */
public class IndexOption extends Option {
    private Index index;

    /**
     * The drawing may be null here; the name is pushed to it only when it is present.
     */
    public IndexOption(int group, String key, String name, com.obrerix.ikvstockchart.drawing.ChartDrawing drawing, boolean vip) {
        super(group, key, name, vip);
        index = new Index(key, drawing);
        if (null != drawing) {
            drawing.setName(name);
        }
    }

    public com.obrerix.ikvstockchart.drawing.ChartDrawing getDrawing() {
        return index.getDrawing();
    }

    public Index getIndex() {
        return index;
    }

    public void setConfig(Option option) {
        if (null == option) {
            return;
        }
        // Any auth value other than "1" or "0" leaves the current auth unchanged.
        if (TextUtils.equals(option.auth, "1") || TextUtils.equals(option.auth, "0")) {
            this.auth = option.auth;
        }
        if (!TextUtils.isEmpty(option.getName())) {
            setName(option.getName());
        }
        // A sort of zero or below counts as unset and keeps the current order.
        if (option.sort > 0) {
            this.sort = option.sort;
        }
        if (null != option.k && 0 < option.k.length) {
            this.k = option.k;
        }
        if (null != option.weight && 0 < option.weight.length) {
            this.weight = option.weight;
        }
        if (null != option.type && 0 < option.type.length) {
            this.type = option.type;
        }
        if (null != option.market && 0 < option.market.length) {
            this.market = option.market;
        }
        // Zero counts as unset for each of these flags, so an incoming 0 never overrides a value
        // already set.
        if (0 != option.authWithLogin) {
            this.authWithLogin = option.authWithLogin;
        }
        if (0 != option.authWithVip) {
            this.authWithVip = option.authWithVip;
        }

        if (0 != option.hideWithoutLogin) {
            this.hideWithoutLogin = option.hideWithoutLogin;
        }

        if (0 != option.hideWithoutVip) {
            this.hideWithoutVip = option.hideWithoutVip;
        }

        if (0 != option.hideWithoutAuth) {
            this.hideWithoutAuth = option.hideWithoutAuth;
        }
    }

    public void setDrawing(com.obrerix.ikvstockchart.drawing.ChartDrawing drawing) {
        // Swaps the drawing held by the `Index` without copying the option name onto it; a later
        // `setName` does that.
        index.setDrawing(drawing);
    }

    @Override
    public void setName(String name) {
        // Updates both the option name and the drawing's name, so the two stay in step.
        super.setName(name);
        index.getDrawing().setName(name);
    }

    @Override
    public String toString() {
        return "IndexOption{" +
                "group=" + group +
                ", name='" + name + '\'' +
                ", key='" + key + '\'' +
                ", vip=" + isVip() +
                ", extra='" + extra + '\'' +
                ", auth='" + auth + '\'' +
                ", valid='" + isValid() + '\'' +
                ", authWithVip=" + authWithVip +
                ", authWithLogin=" + authWithLogin +
                ", hideWithoutAuth=" + hideWithoutAuth +
                ", hideWithoutVip=" + hideWithoutVip +
                ", hideWithoutLogin=" + hideWithoutLogin +
                '}';
    }

}
