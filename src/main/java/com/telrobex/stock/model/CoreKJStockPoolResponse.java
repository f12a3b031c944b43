package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * A core (KJ) or value-leader stock pool, the answer of the full-portfolio and core pool queries.
 */
public class CoreKJStockPoolResponse implements Serializable {
}
