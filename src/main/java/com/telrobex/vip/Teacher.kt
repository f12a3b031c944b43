/*
 * Holds a teacher's name, avatar, nickname and link, all nullable.
 */
package com.telrobex.vip

import java.io.Serializable

class Teacher(val name: String?, val avatar: String?, val nickName: String?, val link: String?) : Serializable
