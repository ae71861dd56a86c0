// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): counts actions in the current
// DailyLog and keeps it in DailyLogStore's file.
package com.kakao.adfit.common.log

import android.content.Context
import com.kakao.adfit.common.util.Clock

internal class ActionCounter(context: Context, private val clock: Clock = Clock.getDefault()) {

    private val store = DailyLogStore(context, clock)
    private var dailyLog: DailyLog? = null

    @Synchronized
    fun getDailyLog(): DailyLog {
        return dailyLog ?: (if (store.canAccess()) store.load() else DailyLog(clock.currentTimeMillis()))
            .also { dailyLog = it }
    }

    @Synchronized
    fun getCount(adUnitId: String, actionId: String): Int {
        return getDailyLog().actionsByAdUnit[adUnitId]?.get(actionId)?.toString()?.toIntOrNull() ?: 0
    }

    @Synchronized
    fun increase(adUnitId: String, actionId: String) {
        val count = getCount(adUnitId, actionId) + 1
        val log = getDailyLog()
        log.actionsByAdUnit.getOrPut(adUnitId) { DailyLog.AdUnitActions() }[actionId] = count
        store.save(log)
    }

    @Synchronized
    fun clear() {
        dailyLog = null
        store.delete()
    }
}
