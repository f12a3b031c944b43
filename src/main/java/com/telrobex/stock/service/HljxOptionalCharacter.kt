/*
 * Forwards each received OptionalResult to the fragment's updateOptional, while errors are left to
 * the base Character handling.
 */
package com.telrobex.stock.service

import com.telrobex.platform.architecture.Character
import com.telrobex.stock.model.OptionalResult

internal class HljxOptionalCharacter(
    private val fragment: HLJXFragment
): Character<OptionalResult>() {

    override fun onValueReceived(result: OptionalResult) {
        fragment.updateOptional(result)
    }

}
