package com.telrobex.stock.repository.dianzheng.model

/**
 * One series of an indicator: its name, how it is drawn (lType, see DZIndexSource), whether it
 * shows in the title and the graphics (lTypeEx), its colours and its points.
 */
data class DZResponseLines(
    val lName: String?,
    val lType: String?,
    val lTypeEx: String?,
    val kind: String?,
    val color: String?,
    val titleColor: String?,
    val areaColors: List<String>?,
    val data: List<DZResponseData>?
)
