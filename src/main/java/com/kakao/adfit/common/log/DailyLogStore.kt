/*
 * Persists one day's action counts as a line-based text file in the app cache directory and reads
 * them back. save writes three header lines (package, format version, date) and then one line per
 * ad unit. load reads the file, and parseDailyLog rebuilds a DailyLog from it. A missing or
 * unreadable file, or one that fails the header checks, gives an empty log stamped with the
 * current time, so callers always get a log.
 */
package com.kakao.adfit.common.log

import android.content.Context
import com.kakao.adfit.common.report.ErrorReporter
import com.kakao.adfit.common.util.Clock
import java.io.File

/**
 * 파일 포멧
 *
 * [AppPackage]
 * [FormatVersion]
 * [YYYY-MM-DD]
 * [AdUnitId1]#[ActionId=Count(action1),ActionId=Count(action2),...]
 * [AdUnitId2]#[ActionId=Count(action1),ActionId=Count(action2),...]
 * ...
 *
 * e.g.)
 * com.kakao.adfit.ads
 * 1.1.0
 * 2017-08-31
 * ABCD1234#VC=1,RC=0,
 * BCDE1234#VC=10,RC=3,
 */
internal class DailyLogStore(
    context: Context,
    private val clock: Clock = Clock.getDefault()
) {
    private val file = File(context.cacheDir, "adfit.sal")

    fun canAccess(): Boolean {
        return file.canRead() && file.canWrite()
    }

    fun save(dailyLog: DailyLog) {
        // Builds the whole text before touching the file, so a formatting problem can't leave a
        // half-written file.
        val payload = with(StringBuilder(appPackage).append(System.lineSeparator())) {
            append(formatVersion).append(System.lineSeparator())
            append(dailyLog.date).append(System.lineSeparator())
            for ((adUnitId, actions) in dailyLog.actionsByAdUnit) {
                append(adUnitId).append("#")
                for ((actionId, count) in actions) {
                    append("$actionId=$count,")
                }
                append(System.lineSeparator())
            }
            toString()
        }
        try {
            if (!file.exists() && !file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            // bufferedWriter truncates and rewrites the file on each save. Any I/O error is
            // swallowed, so the previous contents may remain.
            file
                .bufferedWriter()
                .use {
                    it.write(payload)
                }
        } catch (ignored: Throwable) {
        }
    }

    fun load(): DailyLog {
        val lines: List<String>? = try {
            file
                .bufferedReader()
                .use {
                    it.readLines()
                }
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        return parseDailyLog(lines) ?: DailyLog(clock.currentTimeMillis())
    }

    fun parseDailyLog(lines: List<String>?): DailyLog? {
        if (lines == null) return null
        // Requires at least one line after the three header lines, so a file with only a header is
        // treated as having no log.
        if (lines.size <= 3) return null
        if (lines[0] != appPackage) return null
        if (lines[1] != formatVersion) return null

        val date = LogDate(lines[2])
        // An unparsable date makes LogDate fall back to 0 millis, which isValid rejects.
        if (!date.isValid()) return null

        val dailyLog = DailyLog(date)
        try {
            // Header lines are scanned too, but they contain no "#", so the size check skips them.
            for (line in lines) {
                val tokens = line.split("#")
                if (tokens.size <= 1) continue

                val adUnitId = tokens[0]
                val actions = tokens[1]
                if (adUnitId.isBlank() || actions.isBlank()) continue

                // The trailing comma leaves an empty last token. For example, "VC=1,RC=0," gives
                // "VC=1", "RC=0" and "", and "" splits into a single token that is skipped below.
                val parsedActions = actions.split(",")

                val adUnitActions = DailyLog.AdUnitActions()
                for (parsedAction in parsedActions) {
                    val actionTokens = parsedAction.split("=")
                    // actionId, count
                    if (actionTokens.size <= 1) continue
                    if (actionTokens[0].isBlank() || actionTokens[1].isBlank()) continue
                    // The count is stored as the text after "=", so it is not checked to be a
                    // number here.
                    adUnitActions[actionTokens[0]] = actionTokens[1]
                }
                if (adUnitActions.size > 0) {
                    dailyLog.actionsByAdUnit[adUnitId] = adUnitActions
                }
            }
        } catch (t: Throwable) {
            // A failure partway through still returns the ad units parsed before it.
            ErrorReporter.getInstance().report(t)
        }
        return dailyLog
    }

    fun delete() {
        if (file.exists()) {
            file.delete()
        }
    }

    companion object {
        private const val appPackage = "com.kakao.adfit.ads"
        private const val formatVersion = "1.1.0"
    }
}
