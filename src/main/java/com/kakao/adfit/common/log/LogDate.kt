/*
 * Represents one calendar day in GMT+9, formatted as yyyy-MM-dd. startMillis is that day's
 * midnight in GMT+9, and the day and retention checks measure timestamps from it. The text
 * constructor parses a date string and falls back to 0 millis when it can't.
 */
package com.kakao.adfit.common.log

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal class LogDate(millis: Long = System.currentTimeMillis()) {

    private val dateText: String = dateFormat.format(millis)
    val startMillis = startOfDay(millis)

    val date: String
        get() = dateText

    constructor(dateText: String) : this(
        try {
            dateFormat.parse(dateText).time
        } catch (t: Throwable) {
            0L
        }
    )

    /**
     * Example: for a start at midnight, a timestamp at 23:59:59.999 that day is true, and the next
     * midnight is false.
     */
    fun isSameDay(millis: Long = System.currentTimeMillis()): Boolean {
        // 1일
        return millis in startMillis..(startMillis + 86400000L - 1)
    }

    /**
     * Only an upper bound is checked, so timestamps before the start also count as within
     * retention.
     */
    fun isWithinRetention(millis: Long = System.currentTimeMillis()): Boolean {
        // 8일
        return millis < startMillis + 691200000L
    }

    fun isValid(): Boolean {
        return startMillis > 0
    }

    override fun toString(): String {
        return dateText
    }

    private fun startOfDay(millis: Long): Long {
        // Uses the formatter's own calendar, so midnight is computed in GMT+9 and not in the
        // device zone.
        return dateFormat.calendar.apply {
            timeInMillis = millis
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }.timeInMillis
    }

    companion object {

        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT+9")
        }
    }
}
