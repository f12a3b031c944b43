/*
 * Shows a received date string as the text of the fragment's date selector view.
 */
package com.telrobex.stock.service

internal class HljxConditionDateAction(
    private val fragment: HLJXFragment
) : (String) -> Unit {

    override fun invoke(date: String) {
        // If the fragment has no attached activity, the date is dropped.
        fragment.activity?.runOnUiThread {
            selectDate(fragment, date)
        }
    }

    private fun selectDate(fragment: HLJXFragment, date: String) {
        fragment.binding.dateSelectView.setDateText(date)
    }

}
