package com.telrobex.stock.helper

/**
 * A point of a segment the area drawing checks for a crossing, kept between frames.
 */
class CrossPoint(var x: Float, var y: Float)
