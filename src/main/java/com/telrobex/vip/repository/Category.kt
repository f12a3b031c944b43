package com.telrobex.vip.repository

import java.io.Serializable

/**
 * A file category of a room.
 */
class Category : Serializable
