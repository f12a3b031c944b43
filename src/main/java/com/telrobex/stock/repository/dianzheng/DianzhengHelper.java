/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.telrobex.stock.repository.dianzheng;

public final class DianzhengHelper {
}
