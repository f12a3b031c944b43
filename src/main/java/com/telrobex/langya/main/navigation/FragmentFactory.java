/*
 * Builds a new value on demand; tabs call it to create their page fragment lazily.
 */
package com.telrobex.langya.main.navigation;

public interface FragmentFactory<T> {
    T build();
}
