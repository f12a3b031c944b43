/*
 * Serializable holder for a market snapshot: quotes keyed by string, rise/fall counts, and
 * industry and concept lists, as public fields with no logic.
 */
package com.telrobex.stock.quote.market;

import com.telrobex.stock.model.Concept;
import com.telrobex.stock.model.Counts;
import com.telrobex.stock.model.Industry;
import com.telrobex.stock.model.Quote;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Market implements Serializable {

    public Map<String, Quote> quoteMap;

    public Counts counts;

    public List<Industry> industryList;

    public List<Concept> conceptList;
}
