package com.telrobex.stock.model

import android.graphics.Path

/**
 * The line of one indicator series, in color; orderIndex as in BarPathConfig.
 */
class LinePathConfig(var path: Path?, var color: Int?, var orderIndex: Int?)
