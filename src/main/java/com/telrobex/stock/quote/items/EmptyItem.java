/*
 * Declares an empty class with no fields or methods.
 */
package com.telrobex.stock.quote.items;

public class EmptyItem {

}
