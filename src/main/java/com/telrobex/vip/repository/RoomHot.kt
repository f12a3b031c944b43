package com.telrobex.vip.repository

import java.io.Serializable

/**
 * A room's indexes.
 */
class RoomHot : Serializable
