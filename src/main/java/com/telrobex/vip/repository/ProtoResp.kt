package com.telrobex.vip.repository

import java.io.Serializable

/**
 * The agreements the user has still to sign.
 */
class ProtoResp : Serializable
