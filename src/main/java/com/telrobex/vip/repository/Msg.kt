package com.telrobex.vip.repository

import java.io.Serializable

/**
 * A teacher's message in a text room (content is HTML).
 */
class Msg(val teacherId: String?, val nickName: String?, val content: String?, val url: String?) : Serializable
