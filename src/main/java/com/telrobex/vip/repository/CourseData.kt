/*
 * A held course. getUrl routes to the course page with courseCode as the cid parameter, and the
 * other fields are only carried.
 */
package com.telrobex.vip.repository

import com.telrobex.platform.common.Router
import java.io.Serializable

/**
 * A course the member holds; it opens the course page.
 */
class CourseData(
    val courseCode: String?,
    val courseName: String?,
    val courseLevel: String?,
    val dataSource: Int?,
    val coursePage: String?
) : Serializable {
    fun getUrl(): String = Router.newRequest("/course").addParam("cid", courseCode).build()
}
