/*
 * Pairs an Option with a Character typed to CustomIndexSource; the constructor stores both
 * references as given, with no null checks.
 */
package com.telrobex.stock.index;

import com.telrobex.stock.quote.widgets.Option;

import java.io.Serializable;

public class CustomIndexRequest implements Serializable {

    public com.telrobex.platform.architecture.Character<CustomIndexSource> character;

    public Option option;

    public CustomIndexRequest(Option option, com.telrobex.platform.architecture.Character<CustomIndexSource> character) {
        this.option = option;
        this.character = character;
    }
}
