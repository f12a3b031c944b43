/*
 * Empty marker interface that GraffitiItem implements; it declares no methods.
 */
package com.telrobex.library.widget.panel;

public interface GraffitiElement {
}
