// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base, not on a public registry): one
// day's action counts, per ad unit, per action id.
package com.kakao.adfit.common.log

internal class DailyLog(val date: LogDate) {

    constructor(millis: Long) : this(LogDate(millis))

    val actionsByAdUnit: MutableMap<String, AdUnitActions> = LinkedHashMap()

    /** Action id to count; counts read back from the file are kept as their text. */
    class AdUnitActions : LinkedHashMap<String, Any>()
}
