/*
 * Declares an empty class with no fields, methods or state.
 */
package com.telrobex.stock.service.ltmx

class LongTouHelper {
}
