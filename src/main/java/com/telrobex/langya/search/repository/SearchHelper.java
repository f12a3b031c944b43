/*
 * Empty class with no fields or methods; it holds no behavior.
 */
package com.telrobex.langya.search.repository;

public class SearchHelper {
}
