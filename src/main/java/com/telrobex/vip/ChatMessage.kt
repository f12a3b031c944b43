package com.telrobex.vip

import java.io.Serializable

/**
 * A message of a text live room: who wrote it, the plain text and an image link.
 */
class ChatMessage(val userId: String, val name: String?, val content: String?, val image: String?) : Serializable
