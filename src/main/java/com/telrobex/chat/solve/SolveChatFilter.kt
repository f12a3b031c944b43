/*
 * Returns the given solve-chat list unchanged, or an empty list when it is null or empty.
 */
package com.telrobex.chat.solve

import com.telrobex.chat.model.SolveChat

object SolveChatFilter {

    fun filterSolveChats(inputList: List<SolveChat>?): List<SolveChat> {
        inputList ?: return emptyList()
        return when {
            inputList.isEmpty() -> emptyList()
            else -> inputList
        }
    }
}
