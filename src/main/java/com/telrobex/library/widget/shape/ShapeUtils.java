/*
 * Declares ShapeUtils, a final class with no fields or methods.
 */
package com.telrobex.library.widget.shape;

public final class ShapeUtils {
}
