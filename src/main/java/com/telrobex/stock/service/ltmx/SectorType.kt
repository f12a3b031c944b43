/*
 * Defines a closed set of four sector types, each a singleton with a fixed index and display
 * label. The companion's lookups by index or label fall back to AllSector on unknown input.
 */
package com.telrobex.stock.service.ltmx

/**
 * 板块类型
 */
sealed class SectorType(
    val index: Int,
    val label: String
) {
    /**
     * 全部板块
     */
    object AllSector : SectorType(0, "\u5168\u90e8\u677f")

    /**
     * 超跌板块
     */
    object OversoldSector : SectorType(1, "\u8d85\u8dcc\u677f")

    /**
     * 趋势板块
     */
    object TrendSector : SectorType(2, "\u8d8b\u52bf\u677f")

    /**
     * 放量板块
     */
    object VolumeSector : SectorType(3, "\u653e\u91cf\u677f")

    companion object {
        /**
         * 根据索引获取板块类型
         */
        fun getByIndex(index: Int): SectorType {
            // Indices 0 to 3 follow the declared order; negative or larger values, e.g. 7, return
            // AllSector.
            return when (index) {
                0 -> AllSector
                1 -> OversoldSector
                2 -> TrendSector
                3 -> VolumeSector
                else -> AllSector
            }
        }

        /**
         * 根据标签获取板块类型
         */
        fun getByLabel(label: String): SectorType {
            // Only exact label strings match; an unknown or empty label yields AllSector.
            return when (label) {
                "\u5168\u90e8\u677f" -> AllSector
                "\u8d85\u8dcc\u677f" -> OversoldSector
                "\u8d8b\u52bf\u677f" -> TrendSector
                "\u653e\u91cf\u677f" -> VolumeSector
                else -> AllSector
            }
        }

        /**
         * 获取所有板块类型列表
         */
        fun getAllSectors(): List<SectorType> {
            // A new list on each call, ordered by index.
            return listOf(AllSector, OversoldSector, TrendSector, VolumeSector)
        }
    }
}
