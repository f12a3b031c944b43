/*
 * Holds the path fragment that LhjjLoginInterceptor matches URLs against.
 */
package com.telrobex.stock_dz

const val PATH = "/stock/lhjj"
