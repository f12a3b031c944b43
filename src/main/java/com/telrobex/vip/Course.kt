/*
 * One course row. BoutiqueCourseModule shows its name and opens its url; vipFlag and courseType
 * are set after construction.
 */
package com.telrobex.vip

import java.io.Serializable

/**
 * A course the member holds. vipFlag 1 marks a VIP course, and courseType 2 an intensive one.
 */
class Course(
    val code: String?,
    val name: String?,
    val level: String?,
    val dataSource: Int?,
    val page: String?,
    val url: String?
) : Serializable {

    var vipFlag: Int? = null

    var courseType: Int = 0
}
