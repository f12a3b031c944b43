/*
 * Bundles everything the member holds, each part nullable and set after construction; every rights
 * check goes through featureList.
 */
package com.telrobex.vip

import com.telrobex.web.Webs
import java.io.Serializable

/**
 * What the member holds: rights, products and exclusive live rooms, and the member it belongs to.
 */
class Service : Serializable {

    var featureList: Features? = null

    var prodList: List<Prod>? = null

    var zxLiveDataList: List<ZXLiveData>? = null

    private var member: VIPMember? = null

    fun getMember(): VIPMember? = member

    fun setMember(member: VIPMember?) {
        this.member = member
    }

    /**
     * The page listing all the member's rights.
     */
    val allAuthUrl: String
        get() = Webs.concatBaseUrl("/ldx/vip/myRights?navbar=0")

    /**
     * Comparing with true turns the null of a missing featureList into false instead of an error.
     */
    fun isAuthing(service: String): Boolean = featureList?.isAuthing(service) == true

    /**
     * Gives the same answer as isAuthing under another name.
     */
    fun hasFeature(service: String): Boolean = isAuthing(service)
}

/**
 * A product the member holds; expiryDate is null for a permanent one.
 */
class Prod(
    val name: String?,
    val expiryDate: String?,
    val level: String?,
    val isNewSystem: Boolean,
    val pausedStatus: Int?
) : Serializable {
    /**
     * An empty expiry string counts as permanent too, not only null.
     */
    val isPermanent: Boolean
        get() = expiryDate.isNullOrEmpty()
}

/**
 * An exclusive live room; the elite video packages (isCZJYH) open the live list instead of a room.
 */
class ZXLiveData : Serializable {
    var name: String? = null
    var roomId: String? = null
    var living = false
    var url: String? = null
    var isCZJYH = false
    var packageNo: String? = null
}
