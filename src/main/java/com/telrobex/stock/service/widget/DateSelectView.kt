/*
 * Shows a chosen date in a clickable box that opens a DateTimePickerDialog, and stores the choice
 * as epoch millis in selectedTime. Dates come in as yyyyMMdd values and are shown as yyyy-MM-dd.
 * Both formats use Runtime.TIME_ZONE. setFragmentManager must be called first, or clicks open
 * nothing. The listener gets isRefresh true for a picker choice and false for setDisplayDate. The
 * two public retry counters are separate from the date logic and are only changed by
 * increaseRetryTime.
 */
package com.telrobex.stock.service.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.telrobex.platform.Runtime
import com.telrobex.platform.utils.ViewClickThrottle.setDefaultThrottledClickListener
import com.telrobex.stock.service.DateTimePickerDialog
import com.telrobex.stock.service.databinding.StockServiceDateSelectViewBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mCalendarRetryIntervalTime = 0L
    var calendarRetryTotalTime = 0L

    private var fragmentManager: FragmentManager? = null

    /**
     * Inflated and attached to this view at construction, because init reads it.
     */
    private val binding by lazy { StockServiceDateSelectViewBinding.inflate(LayoutInflater.from(context), this, true) }

    private val dateFormatUseShow = SimpleDateFormat(DATE_FORMAT_USE_SHOW, Locale.getDefault()).apply {timeZone = TimeZone.getTimeZone(
        Runtime.TIME_ZONE)}
    private val dateFormatUseParse = SimpleDateFormat(DATE_FORMAT_USE_PARSE, Locale.getDefault()).apply {timeZone = TimeZone.getTimeZone(
        Runtime.TIME_ZONE)}

    private val dateList = mutableListOf<Int>()
    private var selectDateListener: OnSelectDateListener? = null
    var selectedTime: Long? = null

    init {
        binding.dataContainer.setDefaultThrottledClickListener { showDateSelectDialog() }
    }

    private fun formatShowDate(time: Long?): String = try {
        // SimpleDateFormat.format throws on a null time, so null gives an empty string.
        dateFormatUseShow.format(time)
    } catch (e: Exception) {
        ""
    }

    fun formatParseDate(time: Long?): String = try {
        dateFormatUseParse.format(time)
    } catch (e: Exception) {
        ""
    }

    fun restoreSelectedTime(bundle: Bundle?) {
        // getLong returns 0 for a missing key, and a null bundle gives null, which clears
        // selectedTime.
        val time = bundle?.getLong(KEY_SELECTED_TIME)
        // A stored 0 means nothing was saved, so the current value is kept
        if (time != 0L) this.selectedTime = time
    }

    fun saveSelectedTime(bundle: Bundle?) {
        selectedTime?.let {
            // Zero is never written, so it stays free as the "nothing saved" value for
            // restoreSelectedTime.
            if (it != 0L) {
                bundle?.putLong(KEY_SELECTED_TIME, it)
            }
        }
    }

    fun showDateSelectDialog() {
        fragmentManager?.let { fm ->
            DateTimePickerDialog().apply {
                // With no prior choice, the picker opens at the current time.
                setInitTime(selectedTime ?: System.currentTimeMillis())
                setOnTimeSelectedListener { _, t ->
                    selectedTime = t
                    setDateText(formatShowDate(t))
                    selectDateListener?.onDateSelected(formatShowDate(t), true)
                }
                // Each yyyyMMdd value is turned into a string, parsed to millis, then reformatted
                // with dashes to match the picker's display.
                setAvailableDates(dateList.map { formatShowDate(dateFormatUseParse.parse("$it")?.time) })
            }.show(fm, "DateTimePickerDialog")
        }
    }

    fun setDateText(date: String) {
        binding.dateText.text = date
    }

    // Retry step grows by 5s while the total is at most 30s, then by 30s
    fun increaseRetryTime() {
        // From 0 and 0, the step goes 5000, 10000, 15000, 20000, giving totals of 5000, 15000,
        // 30000, 50000. The next step is 50000, for a total of 100000.
        mCalendarRetryIntervalTime += if (calendarRetryTotalTime <= INTERVAL_TIME_30) INTERVAL_TIME_5 else INTERVAL_TIME_30
        calendarRetryTotalTime += mCalendarRetryIntervalTime
    }

    fun setDateList(dateList: List<Int>) {
        this.dateList.clear()
        this.dateList.addAll(dateList)
    }

    fun setDisplayDate(dateStr: String?) {
        if (dateStr == null) return
        // The display and listener change here, but selectedTime does not.
        dateFormatUseParse.parse(dateStr)?.time?.let { time ->
            formatShowDate(time).also {
                setDateText(it)
                selectDateListener?.onDateSelected(it, false)
            }
        }
    }

    fun setFragmentManager(fm: FragmentManager) {
        fragmentManager = fm
    }

    fun setOnSelectDateListener(listener: OnSelectDateListener) {
        this.selectDateListener = listener
    }

    companion object {
        private const val DATE_FORMAT_USE_PARSE = "yyyyMMdd"
        private const val DATE_FORMAT_USE_SHOW = "yyyy-MM-dd"
        private const val INTERVAL_TIME_5 = 5000L
        private const val INTERVAL_TIME_30 = INTERVAL_TIME_5 * 6
        const val KEY_SELECTED_TIME = "selectedTime"
    }

    interface OnSelectDateListener {
        fun onDateSelected(date: String, isRefresh: Boolean)
    }
}
