package com.telrobex.vip.repository

import java.io.Serializable

/**
 * The live rooms the member may enter: exclusive packages, public packages and rooms.
 */
class VIPZXLiveData(
    val chiefPackageList: List<ZXChiefPackageData>? = null,
    val publicPackageList: List<ZXChiefPackageData>? = null,
    val roomSimpleDTOList: List<RoomInfo>? = null
) : Serializable
