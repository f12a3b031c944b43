package com.telrobex.vip.repository

import java.io.Serializable

/**
 * Asks for the member's text live rooms.
 */
class TextRoomReq : Serializable
