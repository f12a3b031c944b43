package com.telrobex.vip.repository

import java.io.Serializable

/**
 * A group chat of a room.
 */
class Group : Serializable
