/*
 * Refund record that adds a signature link to Proto; getUrl ignores the fields and returns the
 * fixed refund list URL.
 */
package com.telrobex.vip.repository

import com.telrobex.web.Webs
import java.io.Serializable

class RefundProto(
    updatedTime: Long,
    status: Int,
    val signPdf: String?, // 签字链接
    ): Proto(updatedTime, status), Serializable {

    fun getUrl(): String? = Webs.concatBaseUrl("/ldx/refund/list")

}
