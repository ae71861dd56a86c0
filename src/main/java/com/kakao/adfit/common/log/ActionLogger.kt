/*
 * Counts ad-unit actions through an ActionCounter and, before each new count, checks whether the
 * stored log belongs to an earlier day. If it does, that log goes to DailyLogSender and the counts
 * are cleared, so each day's counts are sent once and a fresh day starts.
 */
package com.kakao.adfit.common.log

import android.content.Context
import com.kakao.adfit.common.report.ErrorReporter
import com.kakao.adfit.common.util.Clock

internal class ActionLogger(
    val context: Context,
    private val clock: Clock = Clock.getDefault()
) {
    private val recorder = ActionCounter(context, clock)

    fun recordAction(adUnitId: String, actionId: String) {
        try {
            // Rolls the day over first, so the new count lands in today's log and not in the one
            // being sent.
            sendPendingLogs()
            recorder.increase(adUnitId, actionId)
        } catch (t: Throwable) {
            ErrorReporter.getInstance().report(t)
            // Any failure while rolling over or counting wipes every stored count instead of
            // keeping a possibly broken log.
            recorder.clear()
        }
    }

    fun getActionCount(adUnitId: String, actionId: String): Int {
        return recorder.getCount(adUnitId, actionId)
    }

    fun flush() {
        try {
            recorder.clear()
        } catch (ignored: Throwable) {
        }
    }

    private fun sendPendingLogs() {
        val dailyLog = recorder.getDailyLog()

        val isSameDay = dailyLog.date.isSameDay(clock.currentTimeMillis())
        if (isSameDay.not()) {
            DailyLogSender(context).send(dailyLog)
            flush()
        }
    }
}
