/*
 * Feeds a list of integer dates into the fragment's date selector; on error it shows today and
 * schedules another calendar request.
 */
package com.telrobex.stock.service

import com.telrobex.platform.architecture.Character

internal class HljxDateCharacter(
    private val fragment: HLJXFragment
): Character<List<Int>>() {

    override fun onErrorReceived(error: Throwable?) {
        super.onErrorReceived(error)
        // Show today's date and schedule another calendar request.
        fragment.binding.dateSelectView.run {
            setDisplayDate(formatParseDate(System.currentTimeMillis()))
            fragment.presenter.retryCalendar(mCalendarRetryIntervalTime)
            // Runs after retryCalendar, so this retry uses the interval read on the line above.
            increaseRetryTime()
        }
    }

    override fun onValueReceived(value: List<Int>) {
        fragment.binding.dateSelectView.run {
            setDateList(value)
            selectedTime.run {
                // With no prior selection, show the first date, or null for an empty list.
                if (this == null) value.firstOrNull()?.toString()
                else formatParseDate(this)
            }.let(::setDisplayDate)
        }
    }

}
