/*
 * Mutable shared values; a change shows in every drawing that reads them afterwards.
 */
package com.telrobex.stock.helper

/**
 * The sizes the premium index drawings share: their text, their line width and the space after
 * a pane's title.
 */
object ChartStyle {
    var graphTextSize = 24f
    var lineWidth = 2f
    var titleSpacing = 8f
}
