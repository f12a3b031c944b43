/*
 * Declares a helper class that holds no members and has no behavior.
 */
package com.telrobex.stock.helper

class EmptyHelper {
}
