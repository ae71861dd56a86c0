// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): sends a finished day's log
// through LogSender, unless it is past the 8-day retention of LogDate.
package com.kakao.adfit.common.log

import android.content.Context

internal class DailyLogSender(private val context: Context) {

    fun send(dailyLog: DailyLog) {
        if (!dailyLog.date.isWithinRetention()) return
        LogSender(context).send(LogPayloadBuilder(context).buildPayload(dailyLog))
    }
}
