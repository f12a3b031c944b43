/*
 * Request body holding a request code plus the room ids to look up.
 */
package com.telrobex.vip.repository

import java.io.Serializable

class OldRoomsReq(val requestCode: String?, val roomIdList: List<String>) : Serializable
