/*
 * Turns color strings in three formats into opaque Android color ints and finds where two lines
 * meet. Every helper is a stateless companion function. The color parsers never throw on bad input
 * and return a fallback value instead, which differs from parser to parser.
 */
package com.telrobex.stock.helper

import android.graphics.Color
import kotlin.math.abs

class ChartMath {

    companion object {

        /**
         * rgb(255, 0, 0)
         */
        fun parseRgbColor(rgbString: String): Int {
            // Takes the text between the first "(" and the next ")"; with no "(" the whole string
            // is used. A parse failure, a wrong count or an out-of-range value lands in the catch
            // and yields TRANSPARENT, e.g. "rgb(255, 0, 0)" gives opaque red.
            return try {
                val values = rgbString
                    .substringAfter("(")
                    .substringBefore(")")
                    .split(",")
                    .map { it.trim().toInt() }

                require(values.size == 3) { "需要3个数值" }
                require(values.all { it in 0..255 }) { "数值超出范围" }

                val (r, g, b) = values
                Color.rgb(r, g, b)

            } catch (e: Exception) {
                Color.TRANSPARENT
            }
        }

        /**
         * #FF5500,  #F50
         */
        fun parseHexColor(hexColor: String?): Int {
            if (hexColor.isNullOrBlank()) return Color.TRANSPARENT

            // 移除 # 并转大写
            var hex = hexColor.replace("#", "").uppercase()

            // 验证格式
            if (!hex.matches(Regex("^[0-9A-F]{3}|[0-9A-F]{6}$"))) {
                // Every '#' is removed and letters are upper-cased before this. matches() needs
                // the whole string to be exactly 3 or 6 hex digits, so an 8-digit form with alpha
                // is rejected.
                return Color.TRANSPARENT
            }

            // 三位转六位 (F0E -> FF00EE)
            if (hex.length == 3) {
                // Each digit is doubled, e.g. F50 becomes FF5500, giving red 255, green 85, blue
                // 0.
                hex = hex.map { it.toString() + it.toString() }.joinToString("")
            }

            // 解析颜色
            val red = hex.substring(0, 2).toInt(16)
            val green = hex.substring(2, 4).toInt(16)
            val blue = hex.substring(4, 6).toInt(16)

            return Color.rgb(red, green, blue)
        }

        /**
         * 计算两条直线的交点
         * @param line1 第一条直线上的两个点 (起点, 终点)
         * @param line2 第二条直线上的两个点 (起点, 终点)
         * @return 交点坐标，如果平行或共线返回 null
         */
        fun intersectSegments(
            line1: Pair<Point2, Point2>,
            line2: Pair<Point2, Point2>
        ): Point2? {
            // Both pairs are treated as infinite lines, and t is not limited to 0..1, so the
            // result may lie outside either segment. E.g. (0,0)-(2,2) and (0,2)-(2,0) give det -8,
            // t 0.5, point (1,1).
            val (p1, p2) = line1  // 第一条线的起点和终点
            val (p3, p4) = line2  // 第二条线的起点和终点

            // 计算方向向量
            val a = Point2(p2.x - p1.x, p2.y - p1.y)  // 第一条线的方向向量
            val b = Point2(p4.x - p3.x, p4.y - p3.y)  // 第二条线的方向向量

            // 计算行列式
            val det = a.x * b.y - a.y * b.x

            // 如果线平行或共线(行列式≈0)，无交点
            if (abs(det) < 1e-10) return null

            // 计算从p1到p3的向量
            val c = Point2(p3.x - p1.x, p3.y - p1.y)

            // 使用克莱姆法则解线性方程组
            // 计算参数t和s (分别对应第一条和第二条线的参数)
            val t = (c.x * b.y - c.y * b.x) / det
            val s = (c.x * a.y - c.y * a.x) / det

            // 计算交点坐标
            return Point2(
                p1.x + t * a.x,
                p1.y + t * a.y
            )
        }

        /**
         * 解析RGB格式的颜色字符串（以空格分隔）
         * @param rgbString RGB颜色字符串，格式为"R G B"（如"255 0 0"表示红色）
         * @param defaultColor 为空、分量不足或超出范围时返回的默认颜色，默认为0（透明）
         * @return 解析后的颜色值；任一分量不是有效数字时返回-1
         */
        fun parseSpacedRgb(rgbString: String?, defaultColor: Int = Color.TRANSPARENT): Int {
            // 检查输入字符串是否为空
            if (rgbString.isNullOrBlank()) {
                return defaultColor
            }

            // 按空格分割字符串
            val colorParts = rgbString.split(" ")

            // 验证分割后是否有3个分量
            if (colorParts.size < 3) {
                // Fewer than three parts returns the default, but parts after the third are
                // ignored.
                return defaultColor
            }

            // 解析并验证每个颜色分量（红、绿、蓝）、任一分量不是有效数字，立即返回
            val red = colorParts[0].toIntOrNull() ?: return -1 // 无效
            // A non-number in any of the three parts returns -1 instead of defaultColor. Repeated
            // spaces split into empty parts that end up here, e.g. "255  0 0".
            val green = colorParts[1].toIntOrNull() ?: return -1
            val blue = colorParts[2].toIntOrNull() ?: return -1

            // 检查颜色分量范围（0-255）
            if (red !in 0..255 || green !in 0..255 || blue !in 0..255) {
                // Only out-of-range values fall back to defaultColor here, e.g. "300 0 0".
                return defaultColor
            }

            // 使用Android Color类创建颜色值
            return Color.rgb(red, green, blue)
        }
    }
}
